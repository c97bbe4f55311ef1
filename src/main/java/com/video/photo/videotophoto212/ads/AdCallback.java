/*
 * Declares the hook that AdManager.showAd invokes when its ad step ends.
 */
package com.video.photo.videotophoto212.ads;

/**
 * Called once the ad shown before a screen change has closed.
 */
public interface AdCallback {
    void onAdResult(Object object, int result);
}

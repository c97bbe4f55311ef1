/*
 * Runs the given callback at once on the caller's thread, passing null and 0.
 */
package com.video.photo.videotophoto212.ads;

/**
 * Stand-in for the ad network: no ad is shown, and the callback runs at once.
 */
public class AdManager {
    public static void showAd(AdCallback callback) {
        callback.onAdResult(null, 0);
    }
}

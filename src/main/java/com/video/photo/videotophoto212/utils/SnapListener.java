/*
 * AutoCaptureFragment implements this; each hub's onTabUnselected calls it for every registered
 * listener.
 */
package com.video.photo.videotophoto212.utils;

/**
 * A capture tab that empties itself when the user leaves it.
 */
public interface SnapListener {
    void onReset();
}

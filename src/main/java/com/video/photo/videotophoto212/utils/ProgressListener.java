/*
 * Declares a progress callback taking a position, a duration and a float percent.
 */
package com.video.photo.videotophoto212.utils;

public interface ProgressListener {
    void onProgress(int position, int duration, float percent);
}

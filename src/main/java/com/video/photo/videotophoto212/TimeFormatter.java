/*
 * Turns millisecond times into minute and second labels, and reads a video's length through the
 * platform MediaMetadataRetriever. AutoCaptureFragment uses both to step through a video one
 * second at a time and to label each frame.
 */
package com.video.photo.videotophoto212;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import java.util.Locale;

public class TimeFormatter {
    /**
     * "mm:ss" of a time in milliseconds: 125400 gives "02:05".
     */
    public static String formatTime(long ms) {
        long seconds = ms / 1000;
        // Minutes are never folded into hours: 3725000 ms gives 3725 s, so the label is "62:05".
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * The video's length in milliseconds, 0 when it cannot be read.
     */
    public static long getDuration(Context context, Uri uri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, uri);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            retriever.release();
            // extractMetadata gives null when the duration key is absent, and Long.parseLong(null)
            // throws NumberFormatException, which the catch turns into 0.
            return Long.parseLong(duration);
        } catch (Exception e) {
            return 0;
        }
    }
}

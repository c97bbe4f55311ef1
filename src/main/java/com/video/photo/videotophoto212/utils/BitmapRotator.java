/*
 * Rotates a bitmap through a Matrix, and createBitmap sizes a new, filtered bitmap to the rotated
 * bounds: a 640 by 480 bitmap turned 90 degrees comes back 480 by 640.
 */
package com.video.photo.videotophoto212.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class BitmapRotator {
    /**
     * Returns a copy of the bitmap turned clockwise by the given degrees.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}

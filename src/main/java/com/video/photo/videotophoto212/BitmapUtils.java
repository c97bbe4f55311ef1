/*
 * Decodes images from files, app resources and the asset folder into bitmaps or drawables, and
 * shrinks bitmaps that exceed a size limit. The file and resource decoders first read only the
 * image bounds. They pick a power-of-two sample size from those bounds and then decode again with
 * it, so large images load at reduced resolution. Both return null when either pass runs out of
 * memory. The asset loaders open a path built by joining folder names with slashes, and they
 * return null after printing any IOException.
 */
package com.video.photo.videotophoto212;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

public class BitmapUtils {
    /**
     * Limits both sides to 500 through the sampled file decoder, so the bitmap keeps roughly the
     * source shape at a reduced size.
     */
    public static Bitmap loadBitmap(String filePath) {
        return decodeSampledFile(filePath, 500, 500);
    }

    public static Bitmap decodeSampledFile(String filePath, int heightRequired, int widthRequired) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass fills only outWidth and outHeight and allocates no pixels.
        options.inJustDecodeBounds = true;
        try {
            BitmapFactory.decodeFile(filePath, options);
        } catch (OutOfMemoryError e) {
            return null;
        }
        int outHeight = options.outHeight;
        int outWidth = options.outWidth;
        int inSampleSize = 1;
        if (outHeight > heightRequired || outWidth > widthRequired) {
            int halfHeight = outHeight / 2;
            int halfWidth = outWidth / 2;
            // Doubles the sample size while both halved sides still exceed their limits, so
            // neither decoded side drops below its limit. Example: for a 4000 wide, 3000 high file
            // with limits of 500, the halves are 2000 and 1500. At sample sizes 1 and 2 both
            // quotients exceed 500. At 4 the height gives 375, so the loop stops and the image
            // decodes at about 1000x750.
            while (halfHeight / inSampleSize > heightRequired && halfWidth / inSampleSize > widthRequired) {
                inSampleSize *= 2;
            }
        }
        options.inSampleSize = inSampleSize;
        // The second pass must turn bounds-only mode off again, or decodeFile would return no
        // bitmap.
        options.inJustDecodeBounds = false;
        try {
            return BitmapFactory.decodeFile(filePath, options);
        } catch (OutOfMemoryError e2) {
            return null;
        }
    }

    /**
     * Uses the same two-pass sampling as the file decoder, applied to a resource id; the height
     * limit comes before the width limit here too.
     */
    public static Bitmap decodeSampledResource(Resources res, int resId, int reqHeight, int reqWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try {
            BitmapFactory.decodeResource(res, resId, options);
        } catch (OutOfMemoryError e) {
            return null;
        }
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while (halfHeight / inSampleSize > reqHeight && halfWidth / inSampleSize > reqWidth) {
                inSampleSize *= 2;
            }
        }
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        try {
            return BitmapFactory.decodeResource(res, resId, options);
        } catch (OutOfMemoryError e2) {
            return null;
        }
    }

    public static Drawable loadAssetDrawable(Context context, String filename, String mainAssetPath) {
        AssetManager manager = context.getAssets();
        // Try-with-resources closes the asset stream once decoding returns.
        try (InputStream asset = manager.open(mainAssetPath + "/" + filename)) {
            return new BitmapDrawable(context.getResources(), BitmapFactory.decodeStream(asset));
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Bitmap loadAssetBitmap(Context context, String filename, String mainAssetPath) {
        AssetManager manager = context.getAssets();
        try (InputStream asset = manager.open(mainAssetPath + "/" + filename)) {
            return BitmapFactory.decodeStream(asset);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Works like the single-folder drawable loader, with one more folder level in the asset path.
     */
    public static Drawable loadNestedAssetDrawable(Context context, String filename, String mainAssetPath, String subAssetPath) {
        AssetManager manager = context.getAssets();
        try (InputStream asset = manager.open(mainAssetPath + "/" + subAssetPath + "/" + filename)) {
            return new BitmapDrawable(context.getResources(), BitmapFactory.decodeStream(asset));
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Bitmap scaleBitmap(Bitmap bmp, int maxWidth, int maxHeight) {
        if (bmp != null) {
            int width = bmp.getWidth();
            int height = bmp.getHeight();
            // Returns the same object only when both sides are strictly below the limits; a side
            // equal to its limit goes on to the loop and a rescale.
            if (width < maxWidth && height < maxHeight) {
                return bmp;
            }
            // Halve both dimensions until one of them fits
            while (width > maxWidth && height > maxHeight) {
                width /= 2;
                height /= 2;
            }
            // Example: 1600x1200 with limits of 500x500 halves to 800x600, then to 400x300, and
            // stops because 400 is not above 500. The rescale runs with filtering off. A null
            // bitmap returns null.
            return Bitmap.createScaledBitmap(bmp, width, height, false);
        }
        return null;
    }
}

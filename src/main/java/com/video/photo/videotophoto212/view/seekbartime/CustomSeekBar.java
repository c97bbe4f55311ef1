/*
 * SeekBar whose thumb can be replaced by a resource image. Both constructors only pass through, so
 * it inflates from layouts like a plain SeekBar.
 */
package com.video.photo.videotophoto212.view.seekbartime;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class CustomSeekBar extends SeekBar {

    public CustomSeekBar(Context context) {
        super(context);
    }

    public CustomSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Uses the image, scaled to a square of the given size, as the thumb.
     */
    public void setThumbImage(int drawableRes, int sizePx) {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), drawableRes);
        // The image is scaled with filtering to sizePx on both sides, so it is stretched rather
        // than cropped: a 40 by 20 image with sizePx 30 becomes 30 by 30.
        setThumb(new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, sizePx, sizePx, true)));
    }
}

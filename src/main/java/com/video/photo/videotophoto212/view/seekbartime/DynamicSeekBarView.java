/*
 * A seek bar with a label that follows the thumb, built from an inflated layout and styled from
 * XML attributes for thumb, colors, padding, range and label. The view listens to its own bar:
 * each progress change moves the label over the thumb, writes the number into it and then forwards
 * the event to an optional outside listener. The label's x is derived from the thumb position,
 * pinned to the right edge or the bar's left when it would run past them. Because widths are zero
 * before layout, the first placement is retried after a delay, and setInfo can show text other
 * than the number.
 */
package com.video.photo.videotophoto212.view.seekbartime;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.video.photo.videotophoto687.R;

public class DynamicSeekBarView extends LinearLayout implements SeekBar.OnSeekBarChangeListener {

    private CustomSeekBar seekBar;
    private LinearLayout infoLayout;
    private TextView infoView;
    private String text = "";
    /**
     * Receives every callback only after this view has moved and rewritten its label.
     */
    private SeekBar.OnSeekBarChangeListener changeListener;

    /**
     * Added on top of the seek bar's own padding from the layout, not in place of it.
     */
    private int extraPaddingLeft = 0;
    private int extraPaddingTop = 0;
    private int extraPaddingBottom = 0;
    private int extraPaddingRight = 0;

    public DynamicSeekBarView(Context context) {
        super(context);
        initView(context, null);
    }

    public DynamicSeekBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public DynamicSeekBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without attaching so the views can be configured first; the tree is added to
        // this layout at the end of initView.
        View v = inflater.inflate(R.layout.dynamic_seek_bar_view, this, false);

        seekBar = v.findViewById(R.id.seekBar);
        infoView = v.findViewById(R.id.tvInfo);
        infoLayout = v.findViewById(R.id.llInfo);

        // The listener is set before the attribute max and progress are applied, so those calls
        // already move and rewrite the label.
        seekBar.setOnSeekBarChangeListener(this);
        infoView.setText("" + seekBar.getProgress());

        // Without attributes, as with the one-argument constructor, the bar keeps its layout
        // defaults and the label shows only the starting progress.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs,
                    com.video.photo.videotophoto212.R.styleable.DynamicSeekBarView, 0, 0);

            int thumbSize = typedArray.getDimensionPixelSize(R.styleable.DynamicSeekBarView_dsbv_thumbSize, getResources().getDimensionPixelSize(R.dimen.default_thumb_size));
            extraPaddingLeft = typedArray.getDimensionPixelSize(R.styleable.DynamicSeekBarView_dsbv_extraPaddingLeft, 0);
            extraPaddingTop = typedArray.getDimensionPixelSize(R.styleable.DynamicSeekBarView_dsbv_extraPaddingTop, 0);
            extraPaddingRight = typedArray.getDimensionPixelSize(R.styleable.DynamicSeekBarView_dsbv_extraPaddingRight, 0);
            extraPaddingBottom = typedArray.getDimensionPixelSize(R.styleable.DynamicSeekBarView_dsbv_extraPaddingBottom, 0);

            int thumbImage = typedArray.getResourceId(R.styleable.DynamicSeekBarView_dsbv_thumbImage, 0);
            int progressValueDrawable = typedArray.getResourceId(R.styleable.DynamicSeekBarView_dsbv_progressDrawable, 0);
            int progressColor = typedArray.getResourceId(R.styleable.DynamicSeekBarView_dsbv_progressColor, 0);
            int backgroundColor = typedArray.getResourceId(R.styleable.DynamicSeekBarView_dsbv_backgroundColor, 0);

            int infoViewWidth = typedArray.getDimensionPixelSize(R.styleable.DynamicSeekBarView_dsbv_infoWidth, 0);
            int infoViewTextSize = typedArray.getDimensionPixelSize(R.styleable.DynamicSeekBarView_dsbv_infoTextSize, 0);
            int infoViewTextColor = typedArray.getResourceId(R.styleable.DynamicSeekBarView_dsbv_infoTextColor, 0);
            // Read as a plain int and passed to setCornerRadius unchanged, so the value counts as
            // pixels.
            int infoViewCornerRadius = typedArray.getInt(R.styleable.DynamicSeekBarView_dsbv_infoCornerRadius, 0);
            int infoViewBackgroundColor = typedArray.getResourceId(R.styleable.DynamicSeekBarView_dsbv_infoBackgroundColor, 0);

            int max = typedArray.getInt(R.styleable.DynamicSeekBarView_dsbv_max, 100);
            int progress = typedArray.getInt(R.styleable.DynamicSeekBarView_dsbv_progress, 0);
            boolean hideInfoView = typedArray.getBoolean(R.styleable.DynamicSeekBarView_dsbv_hideInfo, false);
            String text = typedArray.getString(R.styleable.DynamicSeekBarView_dsbv_text);

            if (thumbImage != 0) {
                seekBar.setThumbImage(thumbImage, thumbSize);
            }

            PorterDuff.Mode mode = PorterDuff.Mode.SRC_ATOP;
            // A whole progress drawable replaces the bar's; only without one are the existing
            // layers tinted, which needs the current drawable to be a LayerDrawable or the cast
            // throws ClassCastException.
            if (progressValueDrawable != 0) {
                Drawable drawable = getResources().getDrawable(progressValueDrawable);
                seekBar.setProgressDrawable(drawable);
            } else {
                LayerDrawable layerDrawable = (LayerDrawable) seekBar.getProgressDrawable();
                if (progressColor != 0) {
                    Drawable progressDrawable = layerDrawable.findDrawableByLayerId(android.R.id.progress);
                    // SRC_ATOP keeps the layer's shape and alpha and paints the resolved color
                    // over it.
                    progressDrawable.setColorFilter(resolveColor(progressColor), mode);
                    layerDrawable.setDrawableByLayerId(android.R.id.progress, progressDrawable);
                }
                if (backgroundColor != 0) {
                    Drawable backDrawable = layerDrawable.findDrawableByLayerId(android.R.id.background);
                    backDrawable.setColorFilter(resolveColor(backgroundColor), mode);
                    layerDrawable.setDrawableByLayerId(android.R.id.background, backDrawable);
                }
            }

            seekBar.setPadding(seekBar.getPaddingLeft() + extraPaddingLeft, seekBar.getPaddingTop() + extraPaddingTop,
                    seekBar.getPaddingRight() + extraPaddingRight, seekBar.getPaddingBottom() + extraPaddingBottom);

            // Max goes first so the progress is not clamped to the old max: with max 200 and
            // progress 150, the reverse order would cap progress at 100.
            seekBar.setMax(max);
            seekBar.setProgress(progress);

            if (!hideInfoView) {
                infoLayout.setVisibility(VISIBLE);
                if (infoViewWidth != 0) {
                    LayoutParams llInfoLayoutParams = (LayoutParams) infoView.getLayoutParams();
                    llInfoLayoutParams.width = infoViewWidth;
                    infoView.setLayoutParams(llInfoLayoutParams);
                }
                if (infoViewTextSize != 0) {
                    // Pixel units because getDimensionPixelSize already converted the attribute to
                    // pixels.
                    infoView.setTextSize(TypedValue.COMPLEX_UNIT_PX, infoViewTextSize);
                }
                if (infoViewTextColor != 0) {
                    infoView.setTextColor(resolveColor(infoViewTextColor));
                }

                if (infoViewBackgroundColor != 0) {
                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setShape(GradientDrawable.RECTANGLE);
                    if (infoViewCornerRadius != 0) {
                        drawable.setCornerRadius(infoViewCornerRadius);
                    }
                    drawable.setColor(resolveColor(infoViewBackgroundColor));
                    infoView.setBackground(drawable);
                } else {
                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setShape(GradientDrawable.RECTANGLE);
                }

                // Width is 0 before layout, so the label position is computed after a 500 ms
                // delay, once real widths exist, for the progress the bar has by then.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setInfoPosition(seekBar.getProgress());
                    }
                }, 500);

                // The text attribute, when given, replaces the number that setProgress wrote
                // through onProgressChanged.
                if (!TextUtils.isEmpty(text)) {
                    infoView.setText(text);
                } else {
                    infoView.setText(progress + "");
                }
            } else {
                infoLayout.setVisibility(GONE);
            }
        }
        // Added last, so the finished tree becomes the only child this view adds.
        addView(v);
    }

    /**
     * Sets seekbar progress
     *
     * @param progress progress of seekbar
     */
    public void setProgress(int progress) {
        seekBar.setProgress(progress);
    }

    /**
     * Sets max value of seekbar
     *
     * @param max max value
     */
    public void setMax(int max) {
        seekBar.setMax(max);
    }

    private int resolveColor(int resId) {
        // A null theme resolves the color from resources alone, so theme attributes are not
        // applied.
        return ResourcesCompat.getColor(getResources(), resId, null);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Any progress change sets the label back to the number, replacing text set earlier by
        // setInfo or the text attribute.
        setInfoPosition(progress);
        // Any progress change sets the label back to the number, replacing text set earlier by
        // setInfo or the text attribute.
        infoView.setText(progress+ "");
        if (changeListener != null) {
            changeListener.onProgressChanged(seekBar, progress, fromUser);
        }
    }

    private void setInfoPosition(int progress) {
        progress = roundProgress(progress);
        // Setting the same progress the bar already has causes no new change callback, so calling
        // this from onProgressChanged does not recurse.
        seekBar.setProgress(progress);
        infoView.setX(computeInfoX(seekBar, infoView));
    }

    /**
     * Picks one of three x positions: flush right when half the label would pass the bar's right
     * edge, the bar's own x near the left padding, otherwise centred on the thumb.
     */
    private int computeInfoX(SeekBar seekbar, View info) {
        int thumbX = computeThumbX(seekbar);
        int viewWidth = seekbar.getWidth();
        // Example: width 500, label 60, thumb at 480 gives 480 + 30 >= 500, so the label starts at
        // 440.
        if (thumbX + info.getWidth() / 2 >= viewWidth)
            return viewWidth - info.getWidth();
        else if (thumbX - info.getWidth() / getResources().getDimensionPixelSize(R.dimen.view) <= seekbar.getPaddingLeft())
            return (int) seekbar.getX();
        // Example: thumb at 250 with a 60 pixel label centres it at 220.
        return thumbX - info.getWidth() / 2;
    }

    private int roundProgress(int progress) {
        // Integer division makes 1 / 2 equal 0, so the progress comes back as given.
        progress = ((progress + 1 / 2) * 1);
        return progress;
    }

    private int computeThumbX(SeekBar seekbar) {
        // Multiplying before dividing keeps integer precision: padding 20 on each side, width 500,
        // progress 50 of 100 gives 20 + 460 * 50 / 100 = 250.
        int thumbPos = seekbar.getPaddingLeft() +
                (seekbar.getWidth() - seekbar.getPaddingLeft() - seekbar.getPaddingRight())
                        * seekbar.getProgress()
                        / seekbar.getMax();
        return thumbPos;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Touch start and stop are passed on only when an outside listener is set.
        if (changeListener != null) {
            changeListener.onStartTrackingTouch(seekBar);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (changeListener != null) {
            changeListener.onStopTrackingTouch(seekBar);
        }
    }

    /**
     * Sets listener of seekbar, which hears each change after this view has moved its label
     *
     * @param onSeekBarChangeListener listener callback
     */
    public void setSeekBarChangeListener(SeekBar.OnSeekBarChangeListener onSeekBarChangeListener) {
        changeListener = onSeekBarChangeListener;
    }

    /**
     * Sets info text and position
     * @param info info text
     * @param progress progress to show
     */
    public void setInfo(String info, int progress) {
        // Moved first, so that the number a progress change puts in the label gives way to info.
        setInfoPosition(progress);
        infoView.setText(info);
    }

}

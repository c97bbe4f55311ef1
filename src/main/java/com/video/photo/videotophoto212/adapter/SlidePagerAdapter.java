/*
 * Supplies ViewPager pages that each show one SlideItem image. Each image is decoded through
 * BitmapUtils.loadBitmap, so it is sampled down toward 500 pixels per side. Each page view serves
 * as its own key: it is added to the container when created, matched by identity in
 * isViewFromObject and removed in destroyItem.
 */
package com.video.photo.videotophoto212.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.video.photo.videotophoto212.BitmapUtils;
import com.video.photo.videotophoto212.model.SlideItem;
import com.video.photo.videotophoto687.R;

import java.util.ArrayList;

public class SlidePagerAdapter extends PagerAdapter {
    private ArrayList<SlideItem> items;
    private View pageView;
    private Context context;
    private LayoutInflater inflater;

    public SlidePagerAdapter(ArrayList<SlideItem> items, Context context) {
        this.items = items;
        this.context = context;
        Log.d("##C", items.size() + "");
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The inflater and page view fields are reassigned on every call; the pager tracks the
        // returned view, not the field.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        pageView = inflater.inflate(R.layout.item_slide_show_viewpager, container, false);
        ImageView imageView = pageView.findViewById(R.id.imgSlider);
        // loadBitmap returns null when it runs out of memory, which leaves the page without an
        // image.
        imageView.setImageBitmap(BitmapUtils.loadBitmap(items.get(position).getPath()));
        container.addView(pageView);
        return pageView;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}

/*
 * A ViewPager that, when paging is disabled, neither intercepts nor handles touches, so the user
 * cannot swipe between pages while code can still change the page.
 */
package com.video.photo.videotophoto212.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CusttomViewPager extends ViewPager {
    private Boolean pagingDisabled;

    public CusttomViewPager(Context context) {
        super(context);
        pagingDisabled = false;
    }

    public CusttomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        pagingDisabled = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Short-circuit: with paging disabled the parent method is never called, so no drag is
        // started.
        return !pagingDisabled && super.onInterceptTouchEvent(ev);

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !pagingDisabled && super.onTouchEvent(ev);
    }

    public void setPagingDisabled(Boolean disable) {
        this.pagingDisabled = disable;
    }
}

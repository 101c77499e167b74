// Stand-in for the auto-image-slider's SliderView: shows the adapter's current item and, on each run(), moves to
// the next one, posting itself again after mScrollTimeInMillis ms while auto-cycle is on.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SliderView extends FrameLayout implements Runnable {
    /** Handler the auto-cycle posts on. */
    public Handler mHandler = new Handler(Looper.getMainLooper());
    /** Delay between pages, ms. */
    public int mScrollTimeInMillis = 2000;
    public SliderViewAdapter adapter;
    public SliderViewAdapter.ViewHolder holder;
    public int currentPosition;
    public boolean autoCycle;
    public int autoCycleDirection;
    public IndicatorAnimations indicatorAnimation;
    public SliderAnimations transformAnimation;
    public int indicatorSelectedColor;
    public int indicatorUnselectedColor;

    public SliderView(Context context) {
        super(context);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSliderAdapter(SliderViewAdapter sliderAdapter) {
        adapter = sliderAdapter;
        adapter.sliderView = this;
        removeAllViews();
        holder = adapter.onCreateViewHolder(this);
        addView(holder.itemView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        currentPosition = 0;
        showCurrent();
    }

    /** Binds the current item into the page (the first one again when the list got shorter). */
    public void showCurrent() {
        if (adapter == null || holder == null) {
            return;
        }
        int count = adapter.getCount();
        if (count <= 0) {
            return;
        }
        if (currentPosition >= count) {
            currentPosition = 0;
        }
        adapter.onBindViewHolder(holder, currentPosition);
    }

    /** Next page (previous one for direction 1), then again after mScrollTimeInMillis ms while auto-cycle is on. */
    @Override
    public void run() {
        if (adapter != null && adapter.getCount() > 0) {
            int count = adapter.getCount();
            // Any direction but 1 moves forward here; the library's back-and-forth direction turns
            // at the ends.
            currentPosition = autoCycleDirection == 1
                    ? (currentPosition + count - 1) % count
                    : (currentPosition + 1) % count;
            showCurrent();
        }
        if (autoCycle) {
            mHandler.postDelayed(this, mScrollTimeInMillis);
        }
    }

    public void setIndicatorAnimation(IndicatorAnimations animation) {
        indicatorAnimation = animation;
    }

    public void setSliderTransformAnimation(SliderAnimations animation) {
        transformAnimation = animation;
    }

    public void setAutoCycleDirection(int direction) {
        autoCycleDirection = direction;
    }

    /**
     * Only recorded: this stub draws no page indicator, unlike the library's slider.
     */
    public void setIndicatorSelectedColor(int color) {
        indicatorSelectedColor = color;
    }

    public void setIndicatorUnselectedColor(int color) {
        indicatorUnselectedColor = color;
    }

    public void setScrollTimeInSec(int seconds) {
        mScrollTimeInMillis = seconds * 1000;
    }

    /** Turns the cycling on or off; off also drops a pending step. */
    public void setAutoCycle(boolean on) {
        autoCycle = on;
        if (!on) {
            mHandler.removeCallbacks(this);
        }
    }
}

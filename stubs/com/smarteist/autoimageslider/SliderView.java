// Stand-in for the auto-image-slider's SliderView: shows the adapter's current item and, on each run(), moves to
// the next one, posting itself again after f ms while auto-cycle is on.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import d.e.a.a_2;
import d.e.a.g_2;
import d.e.a.h_2;

public class SliderView extends FrameLayout implements Runnable {
    /** Handler the auto-cycle posts on. */
    public Handler b = new Handler(Looper.getMainLooper());
    /** Delay between pages, ms. */
    public int f = 2000;
    public h_2 adapter;
    public h_2.b_2 holder;
    public int currentPosition;
    public boolean autoCycle;
    public int autoCycleDirection;
    public a_2 indicatorAnimation;
    public g_2 transformAnimation;
    public int indicatorSelectedColor;
    public int indicatorUnselectedColor;

    public SliderView(Context context) {
        super(context);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSliderAdapter(h_2 sliderAdapter) {
        adapter = sliderAdapter;
        adapter.sliderView = this;
        removeAllViews();
        holder = adapter.a(this);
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
        int count = adapter.a();
        if (count <= 0) {
            return;
        }
        if (currentPosition >= count) {
            currentPosition = 0;
        }
        adapter.a(holder, currentPosition);
    }

    /** Next page (previous one for direction 1), then again after f ms while auto-cycle is on. */
    @Override
    public void run() {
        if (adapter != null && adapter.a() > 0) {
            int count = adapter.a();
            currentPosition = autoCycleDirection == 1
                    ? (currentPosition + count - 1) % count
                    : (currentPosition + 1) % count;
            showCurrent();
        }
        if (autoCycle) {
            b.postDelayed(this, f);
        }
    }

    public void setIndicatorAnimation(a_2 animation) {
        indicatorAnimation = animation;
    }

    public void setSliderTransformAnimation(g_2 animation) {
        transformAnimation = animation;
    }

    public void setAutoCycleDirection(int direction) {
        autoCycleDirection = direction;
    }

    public void setIndicatorSelectedColor(int color) {
        indicatorSelectedColor = color;
    }

    public void setIndicatorUnselectedColor(int color) {
        indicatorUnselectedColor = color;
    }

    public void setScrollTimeInSec(int seconds) {
        f = seconds * 1000;
    }

    /** Turns the cycling on or off; off also drops a pending step. */
    public void setAutoCycle(boolean on) {
        autoCycle = on;
        if (!on) {
            b.removeCallbacks(this);
        }
    }
}

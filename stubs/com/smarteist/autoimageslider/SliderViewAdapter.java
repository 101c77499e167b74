// Stand-in for the auto-image-slider's SliderViewAdapter: makes and binds the one page SliderView shows.
package com.smarteist.autoimageslider;

import android.view.View;
import android.view.ViewGroup;

public abstract class SliderViewAdapter {
    /** The slider showing this adapter, told when the data changes. */
    public SliderView sliderView;

    /** Page holder: the page's root view. */
    public static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract int getCount();

    /** A new page holder for the parent. */
    public abstract ViewHolder onCreateViewHolder(ViewGroup parent);

    /** Shows item position in the holder. */
    public abstract void onBindViewHolder(ViewHolder holder, int position);

    public void notifyDataSetChanged() {
        if (sliderView != null) {
            sliderView.showCurrent();
        }
    }
}

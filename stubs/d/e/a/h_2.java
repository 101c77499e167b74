// Stand-in for the auto-image-slider's SliderViewAdapter: makes and binds the one page SliderView shows.
package d.e.a;

import android.view.View;
import android.view.ViewGroup;

import com.smarteist.autoimageslider.SliderView;

public abstract class h_2 {
    /** The slider showing this adapter, told when the data changes. */
    public SliderView sliderView;

    /** Page holder: the page's root view. */
    public static class b_2 {
        public final View itemView;

        public b_2(View itemView) {
            this.itemView = itemView;
        }
    }

    /** getCount. */
    public abstract int a();

    /** onCreateViewHolder: a new page holder for the parent. */
    public abstract b_2 a(ViewGroup parent);

    /** onBindViewHolder: shows item position in the holder. */
    public abstract void a(b_2 holder, int position);

    /** notifyDataSetChanged. */
    public void b() {
        if (sliderView != null) {
            sliderView.showCurrent();
        }
    }
}

// Stand-in for the Google Mobile Ads SDK's banner AdView: no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import d.d.b.b.a.b_2;
import d.d.b.b.a.d_2;

/**
 * A banner, inflated from XML. a(request) answers on the main looper (so a listener set just
 * after it still hears it): a plain "Test Ad" text shown in the banner and d() (loaded) to the
 * listener, or a(errorCode) while MobileAds.setLoadError is set.
 */
public class AdView extends FrameLayout {
  public b_2 listener;

  public AdView(Context context) {
    super(context);
  }

  public AdView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setAdListener(b_2 listener) {
    this.listener = listener;
  }

  public void a(d_2 request) {
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override public void run() {
        int error = MobileAds.getLoadError();
        if (error >= 0) {
          if (listener != null) {
            listener.a(error);
          }
          return;
        }
        removeAllViews();
        TextView text = new TextView(getContext());
        text.setText("Test Ad");
        addView(text);
        if (listener != null) {
          listener.d();
        }
      }
    });
  }
}

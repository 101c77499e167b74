// Stand-in for the Google Mobile Ads SDK's banner AdView: no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A banner, inflated from XML. loadAd(request) answers on the main looper (so a listener set just
 * after it still hears it): a plain "Test Ad" text shown in the banner and onAdLoaded to the
 * listener, or onAdFailedToLoad(errorCode) while MobileAds.setLoadError is set.
 */
public class AdView extends FrameLayout {
  public AdListener listener;

  public AdView(Context context) {
    super(context);
  }

  public AdView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setAdListener(AdListener listener) {
    this.listener = listener;
  }

  /**
   * Loads with no ad size or unit id, where the SDK throws.
   */
  public void loadAd(AdRequest request) {
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override public void run() {
        int error = MobileAds.getLoadError();
        if (error >= 0) {
          if (listener != null) {
            listener.onAdFailedToLoad(error);
          }
          return;
        }
        removeAllViews();
        TextView text = new TextView(getContext());
        text.setText("Test Ad");
        addView(text);
        if (listener != null) {
          listener.onAdLoaded();
        }
      }
    });
  }
}

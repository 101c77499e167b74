/*
 * Ad listener bound to a StoreActivity; it overrides only the ad-load failure callback, and leaves
 * that callback empty.
 */
package app.activity.callback;

import com.google.android.gms.ads.AdListener;

import editor.hyper.time.lapse.recorder.activity.StoreActivity;

public class StoreActivityHandler extends AdListener {

  public final StoreActivity activity;

  public StoreActivityHandler(StoreActivity activity) {
    this.activity = activity;
  }

  @Override public void onAdFailedToLoad(int errorCode) {
  }
}

package app.activity.callback;

import d.d.b.b.a.b_2;

import editor.hyper.time.lapse.recorder.activity.StoreActivity;

public class StoreActivityHandler extends b_2 {

  public final StoreActivity activity;

  public StoreActivityHandler(StoreActivity activity) {
    this.activity = activity;
  }

  /**
   * The override body is empty, so every error code passed here is ignored.
   */
  @Override public void a(int errorCode) {
  }
}

// Stand-in for the Google Mobile Ads SDK's VideoOptions and its Builder.
package com.google.android.gms.ads;

/** Video options of a native ad. */
public class VideoOptions {
  public final boolean startMuted;

  public VideoOptions(Builder builder) {
    this.startMuted = builder.startMuted;
  }

  /** Builder of the video options. */
  public static class Builder {
    public boolean startMuted = true;

    public VideoOptions build() {
      return new VideoOptions(this);
    }
  }
}

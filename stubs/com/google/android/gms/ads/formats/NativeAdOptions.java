// Stand-in for the Google Mobile Ads SDK's NativeAdOptions and its Builder.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoOptions;

/** Native ad options, holding the video options. */
public class NativeAdOptions {
  public final VideoOptions videoOptions;

  public NativeAdOptions(Builder builder) {
    this.videoOptions = builder.videoOptions;
  }

  /** Builder of the native ad options. */
  public static class Builder {
    public VideoOptions videoOptions;

    public NativeAdOptions build() {
      return new NativeAdOptions(this);
    }
  }
}

// Stand-in for ExoPlayer's old ExtractorMediaSource, which 2.19.1 no longer has: wraps the real ProgressiveMediaSource of ExoPlayer 2.19.1.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

/**
 * Builds a media item from the URI, cache key and tag, then plays it through a wrapped progressive
 * media source configured with the given factories, error policy and load-check interval.
 */
public class ExtractorMediaSource extends WrappingMediaSource {

    /** (uri, dataSourceFactory, extractorsFactory, loadErrorHandlingPolicy, customCacheKey, continueLoadingCheckIntervalBytes, tag). */
    public ExtractorMediaSource(Uri uri, DataSource.Factory dataSourceFactory, ExtractorsFactory extractorsFactory,
            LoadErrorHandlingPolicy loadErrorHandlingPolicy, String customCacheKey,
            int continueLoadingCheckIntervalBytes, Object tag) {
        super(create(uri, dataSourceFactory, extractorsFactory, loadErrorHandlingPolicy, customCacheKey,
                continueLoadingCheckIntervalBytes, tag));
    }

    public static MediaSource create(Uri uri, DataSource.Factory dataSourceFactory,
            ExtractorsFactory extractorsFactory, LoadErrorHandlingPolicy loadErrorHandlingPolicy,
            String customCacheKey, int continueLoadingCheckIntervalBytes, Object tag) {
        MediaItem item = new MediaItem.Builder().setUri(uri).setCustomCacheKey(customCacheKey).setTag(tag).build();
        return new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
                .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
                .setContinueLoadingCheckIntervalBytes(continueLoadingCheckIntervalBytes)
                .createMediaSource(item);
    }
}

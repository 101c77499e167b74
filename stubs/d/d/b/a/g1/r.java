// Stand-in for ExoPlayer's DefaultDataSourceFactory under the name the app calls: hands on to the real one
// (local files, content and assets; http with the given user agent).
package d.d.b.a.g1;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

public class r implements DataSource.Factory {
    public final DefaultDataSourceFactory factory;

    public r(Context context, String userAgent) {
        factory = new DefaultDataSourceFactory(context, userAgent);
    }

    @Override
    public DataSource createDataSource() {
        return factory.createDataSource();
    }
}

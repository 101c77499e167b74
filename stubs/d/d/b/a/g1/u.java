// Stand-in for ExoPlayer's DefaultLoadErrorHandlingPolicy under the name the app calls: the real one.
package d.d.b.a.g1;

import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;

public class u extends DefaultLoadErrorHandlingPolicy {
}

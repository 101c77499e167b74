/*
 * Connects AboutActivity's @BindView fields to the views in the inflated layout, and clears them
 * again on unbind. The constructor looks up each id under the given root view;
 * findRequiredViewAsType throws when a view is missing or of the wrong type, naming the field in
 * its message.
 */
package editor.hyper.time.lapse.recorder.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import editor.hyper.time.lapse.recorder.R;

public class AboutActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; non-null means the bindings are live.
     */
    public AboutActivity target;

    public AboutActivity_ViewBinding(AboutActivity target, View view) {
        this.target = target;
        target.mTvBack = Utils.findRequiredViewAsType(view, R.id.tv_back, "field 'mTvBack'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvVersion = Utils.findRequiredViewAsType(view, R.id.tv_version, "field 'mTvVersion'", TextView.class);
        target.mTvEmail = Utils.findRequiredViewAsType(view, R.id.tv_email, "field 'mTvEmail'", TextView.class);
        target.mTvRate = Utils.findRequiredViewAsType(view, R.id.tv_rate, "field 'mTvRate'", TextView.class);
        target.mTvMore = Utils.findRequiredViewAsType(view, R.id.tv_more, "field 'mTvMore'", TextView.class);
        target.mRcvApp = Utils.findRequiredViewAsType(view, R.id.rcv_app, "field 'mRcvApp'", RecyclerView.class);
        target.mRlMore = Utils.findRequiredViewAsType(view, R.id.rl_more, "field 'mRlMore'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        AboutActivity target = this.target;
        // A second call to unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.mTvBack = null;
        target.mTvTitle = null;
        target.mTvVersion = null;
        target.mTvEmail = null;
        target.mTvRate = null;
        target.mTvMore = null;
        target.mRcvApp = null;
        target.mRlMore = null;
    }
}

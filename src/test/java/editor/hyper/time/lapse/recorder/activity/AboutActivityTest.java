/*
 * Builds AboutActivity three times under different conditions: with no remote config, after a
 * more_app value listing two apps is fetched and activated, and with no active network. The
 * more-apps section must be hidden in the first and last cases and shown with a two-row list in
 * the second. The fetched config stays in place for the offline build, so that last case differs
 * only in connectivity.
 */
package editor.hyper.time.lapse.recorder.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import editor.hyper.time.lapse.recorder.App;
import editor.hyper.time.lapse.recorder.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void showsVersionAndTheConfiguredMoreAppsOnlyWhenOnline() {
        AboutActivity unconfigured = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals(View.GONE, unconfigured.mRlMore.getVisibility());

        // The top-level Apps key matches MoreApps' @SerializedName, so Gson fills its list with
        // these two entries.
        FirebaseRemoteConfig.setFetched("more_app", "{\"Apps\":["
                + "{\"PackageName\":\"com.example.first\",\"AppName\":\"First\",\"Description\":\"One\"},"
                + "{\"PackageName\":\"com.example.second\",\"AppName\":\"Second\",\"Description\":\"Two\"}]}");
        // A value given to setFetched takes effect only after this activation; the first build
        // above ran without it.
        FirebaseRemoteConfig.activateFetched();
        AboutActivity a = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("Version 1.0", a.mTvVersion.getText().toString());
        assertEquals(View.VISIBLE, a.mRlMore.getVisibility());

        RecyclerView list = a.mRcvApp;
        // RecyclerView creates no rows until it is measured and laid out, so the test gives it an
        // exact 480 by 800 box before asking for a holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        assertEquals(2, list.getAdapter().getItemCount());
        // Position 1 is checked so the test shows that rows bind in list order, not only the first
        // entry.
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Second", ((TextView) row.findViewById(R.id.tv_app_name)).getText().toString());
        assertEquals("Two", ((TextView) row.findViewById(R.id.tv_description)).getText().toString());

        // A tap on an app that is not installed opens its store page.
        row.findViewById(R.id.rl_container).performClick();
        Intent store = shadowOf(a).getNextStartedActivity();
        // The store link is built from the tapped row's PackageName.
        assertEquals("market://details?id=com.example.second", store.getDataString());

        ConnectivityManager cm = (ConnectivityManager) App.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the activity must hide the section even though the config
        // still holds two apps.
        shadowOf(cm).setActiveNetworkInfo(null);
        AboutActivity offline = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals(View.GONE, offline.mRlMore.getVisibility());
    }
}

/*
 * Runs the Launch test through JUnitCore from a plain main method, prints each failure's trace,
 * and exits with 0 on success or 1 otherwise. Launch finds the launcher activity from the package
 * manager's launch intent and builds it through create, start and resume. It then idles the main
 * looper and walks the decor view tree, printing each visible view that has an id or text,
 * indented by depth.
 */
package editor.hyper.time.lapse.recorder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * Starts the app in its host, Robolectric: the real App and the launcher activity named by the
 * manifest, then prints what the home screen shows. Run with `mvn -q test-compile exec:exec`.
 */
public class Start {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Launch.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // The exit status lets a shell or build step tell a pass from a failure.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Launch {
        @Test
        public void launcher() throws Exception {
            Context app = RuntimeEnvironment.getApplication();
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // asSubclass throws ClassCastException if the launcher class named by the intent is
            // not an Activity.
            Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
            // Idling runs the work the activity posted during startup, so the printed tree
            // includes its effects.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            System.out.println(app.getClass().getSimpleName() + " started " + launcher.getSimpleName());
            print(activity.getWindow().getDecorView(), "");
        }

        private static void print(View view, String indent) {
            // Skipping an invisible view also skips its whole subtree, even children marked
            // visible.
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
            String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
            // A view with neither id nor text is not printed, but its children still are, each one
            // indent deeper.
            if (!id.isEmpty() || !text.isEmpty()) {
                System.out.println(indent + view.getClass().getSimpleName() + id + text);
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    print(group.getChildAt(i), indent + "  ");
                }
            }
        }
    }
}

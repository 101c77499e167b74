/*
 * Holds a single Activity reference in a plain, mutable wrapper object.
 */
package timer;

import android.app.Activity;

public class ActivityHolder {
    public Activity activity;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }
}

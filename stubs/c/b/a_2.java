// Stand-in for ButterKnife's butterknife.internal.Utils under the name the generated bindings call; hands on to it.
package c.b;

import android.view.View;

import butterknife.internal.Utils;

public class a_2 {
    /** Finds the required view by id and casts it to the given class (Utils.findRequiredViewAsType). */
    public static <T> T a(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }
}

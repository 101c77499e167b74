/*
 * Callback interface that is handed the view of a chosen menu item.
 */
package menu;

import android.view.View;

public interface MenuListener {

	public void onMenuItem(View v);	
	
}

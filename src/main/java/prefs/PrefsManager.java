/*
 * Keeps unlock flags in the default shared preferences and mirrors two of them in a lazily built
 * singleton. The constructor loads active and activeAll, setUnlocked writes through the shared
 * editor, and isUnlocked answers from activeAll or from the per-product key.
 */
package prefs;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import editor.hyper.time.lapse.recorder.App;

public class PrefsManager {
   public boolean active = false;public boolean activeAll = false;
   // Also stores the default preferences in prefs.
   public SharedPreferences.Editor editor = (prefs = PreferenceManager.getDefaultSharedPreferences(App.context)).edit();
   /**
    * Has no initializer, so it keeps the object assigned by the editor initializer above, which
    * runs before the constructor body reads it.
    */
   public SharedPreferences prefs;
   public static PrefsManager instance;








  @SuppressLint("DefaultLocale")
  public PrefsManager() {
    this.active = prefs.getBoolean("active_pref", false);
    this.activeAll = prefs.getBoolean("active_all_pref", false);
  }


  public static PrefsManager getInstance() {
    if (null == instance) {
      instance = new PrefsManager();
    }
    return instance;
  }

   /**
    * A false purchase only writes false under the product key and never clears active or
    * activeAll; commit saves synchronously.
    */
   public void setUnlocked(String productId, boolean isPurchased) {
    if (isPurchased) {
      this.active = isPurchased;
      this.editor.putBoolean("active_pref", isPurchased);
      if (productId.equals("sku_unlock_all")) {
        this.activeAll = true;
        this.editor.putBoolean("active_all_pref", isPurchased);
      }
    }
    this.editor.putBoolean(productId, isPurchased);
    this.editor.commit();
  }
	public boolean isUnlocked(String productId) {
        if (this.activeAll)
            return true;
        return prefs.getBoolean(productId, false);
    }
}

/*
 * Checks that PrefsManager persists unlocks so that a new instance reads them back, and how single
 * products and sku_unlock_all map onto its active and activeAll flags.
 */
package prefs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrefsManagerTest {

    @Before
    public void freshInstance() {
        PrefsManager.instance = null;
    }

    @Test
    public void oneProductUnlocksOnlyItselfAndSurvivesANewInstance() {
        // Buying one product sets active but not activeAll, and unlocks no other id.
        PrefsManager.getInstance().setUnlocked("sku_unlock_60", true);

        PrefsManager reloaded = new PrefsManager();
        assertTrue(reloaded.isUnlocked("sku_unlock_60"));
        assertFalse(reloaded.isUnlocked("sku_unlock_70"));
        assertTrue(reloaded.active);
        assertFalse(reloaded.activeAll);
    }

    @Test
    public void unlockAllUnlocksEveryIdAndAFalsePurchaseClearsNothing() {
        PrefsManager prefs = PrefsManager.getInstance();
        prefs.setUnlocked("sku_unlock_all", true);
        // Passing false after a purchase leaves the purchase unlocked. sku_unlock_all makes even
        // sku_unlock_time, an id never set, report as unlocked.
        prefs.setUnlocked("sku_unlock_all", false);

        PrefsManager reloaded = new PrefsManager();
        assertTrue(reloaded.activeAll);
        assertTrue(reloaded.active);
        assertTrue(reloaded.isUnlocked("sku_unlock_time"));
    }
}

/*
 * Reads the app's stored settings from the one cached preferences file, giving a fixed default for
 * each key not yet written. Every read goes through getPrefs.
 */
package app.core.util.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyreno.spinthewheel.spinandwin.spintowin.earnmoney.Common.Controller;

import storage.prefs.PreferenceSource;
import storage.prefs.PreferencesHolder;

/**
 * The app's stored settings: balance, spins left and ad placement ids, all in the one preferences
 * file that PreferencesHolder caches for the application.
 */
public final class AdConfig {

    /**
     * Every getter goes through here, so all of them read the one SharedPreferences instance
     * PreferencesHolder keeps for Controller.instance. Any exception from loading is rethrown
     * unchecked as IllegalStateException, so callers need no throws clause.
     */
    public static SharedPreferences getPrefs() {
        try {
            return PreferencesHolder.loadPreferences(Controller.instance);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The balance as stored, "" before MainActivity seeds it.
     */
    public static String getMainCoin() {
        return getPrefs().getString("MainCoin", "");
    }

    public static int getSpinCount() {
        // Gives 0 while the key is unset; the daily reset stores 36 (see HomeScreenTest).
        return getPrefs().getInt("SpinCount", 0);
    }

    public static String getBannerId() {
        // With no stored id the literal default string is returned as the placement id.
        return getPrefs().getString("FBBanner", "FB_BANNER_PLACEMENT_ID");
    }

    /**
     * Throws NullPointerException with a message on null and otherwise does nothing.
     */
    public static void checkContext(Context context) {
        if (context == null) {
            throw new NullPointerException("context must not be null");
        }
    }

    /**
     * Reads through the given source rather than the cached file, so the result comes from that
     * source's context.
     */
    public static SharedPreferences readPreferences(PreferenceSource preferenceSource) {
        return preferenceSource.getPreferences();
    }
}

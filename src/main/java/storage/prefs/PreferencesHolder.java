/*
 * Lazily builds one shared SharedPreferences from a PreferenceSource and caches it in a static
 * field. Later calls return the cached object whatever context they pass.
 */
package storage.prefs;

import app.core.util.config.AdConfig;
import android.content.Context;
import android.content.SharedPreferences;

public final class PreferencesHolder {
    public static SharedPreferences prefs;

    public static SharedPreferences loadPreferences(Context context) throws Exception {
        synchronized (SharedPreferences.class) {
            if (prefs == null) {
                PreferenceSource preferenceSource = new PreferenceSource(context);
                // If readPreferences throws, prefs stays null and the next call tries again.
                prefs = AdConfig.readPreferences(preferenceSource);
            }
            return prefs;
        }
    }

}

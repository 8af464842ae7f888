/*
 * Opens the private preferences file named "spintowin" through a held context, on every call.
 */
package storage.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preferences file, "spintowin", the file DailyReset writes too.
 */
public final class PreferenceSource {
    public final Context context;

    public PreferenceSource(Context context) {
        this.context = context;
    }

    public SharedPreferences getPreferences() {
        // The context is asked each time; the platform hands back the same instance for the same
        // name within one process.
        return context.getSharedPreferences("spintowin", Context.MODE_PRIVATE);
    }
}

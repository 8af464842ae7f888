/*
 * Stores an application context once, in a static field; later init calls are ignored.
 */
package security.signature;

import android.content.Context;

/**
 * Keeps the context that the signature checks run in; only the first call sets it.
 */
public final class SignatureSetup {
    public static Context context;

    /**
     * Synchronized so two threads making the first call cannot both set the field.
     */
    public static synchronized void init(Context context) {
        if (SignatureSetup.context == null) {
            // The application context is kept rather than the one passed, so a passed activity is
            // not held for the life of the process.
            SignatureSetup.context = context.getApplicationContext();
        }
    }
}

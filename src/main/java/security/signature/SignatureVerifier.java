/*
 * Picks which expected signature, if any, matches the single signing certificate in a PackageInfo,
 * and hands out one shared instance of the verifier. The matching helper is static and needs no
 * instance. getInstance validates the context through AdConfig, then, under a class-wide lock,
 * runs SignatureSetup.init once before the first instance is built.
 */
package security.signature;

import app.core.util.config.AdConfig;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.util.Log;

public class SignatureVerifier {
    public static SignatureVerifier instance;

    public SignatureVerifier(Context context) {
        context = context.getApplicationContext();
    }

    public static ExitHelper findMatchingSignature(PackageInfo packageInfo,
            ExitHelper... expectedSigs) {
        Signature[] signatures = packageInfo.signatures;
        // A package with no signature array, or with any count other than exactly one (including
        // zero), yields null. Only a single certificate is ever compared.
        if (signatures == null) {
            return null;
        } else if (signatures.length != 1) {
            Log.w("GoogleSignatureVerifier", "Package has more than one signature.");
            return null;
        } else {
            SignatureKey input = new SignatureKey(signatures[0].toByteArray());
            // Returns the first expected entry that reports equality with the wrapped certificate
            // bytes, so earlier entries win over later duplicates.
            for (int i = 0; i < expectedSigs.length; i++) {
                if (expectedSigs[i].equals(input)) {
                    return expectedSigs[i];
                }
            }

            return null;
        }
    }


    public static SignatureVerifier getInstance(Context context) {
        AdConfig.checkContext(context);
        synchronized (SignatureVerifier.class) {
            // The null check sits inside the lock, so concurrent first calls run the setup and
            // construction only once.
            if (instance == null) {
                SignatureSetup.init(context);
                instance = new SignatureVerifier(context);
            }
        }
        return instance;
    }

}

/*
 * Tests SignatureVerifier's two entry points. findMatchingSignature returns the expected
 * certificate equal to a package's single signing certificate, and null otherwise. getInstance
 * returns one shared verifier and refuses a null context.
 */
package security.signature;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SignatureVerifierTest {

    /**
     * The two arrays differ only in their last byte, so a match must compare every byte.
     */
    private static final byte[] OURS = {0x30, 0x01, 0x02};
    private static final byte[] OTHER = {0x30, 0x01, 0x03};

    private static PackageInfo signedBy(byte[]... certificates) {
        PackageInfo info = new PackageInfo();
        // With no certificates, signatures is left null, the PackageInfo default, rather than an
        // empty array.
        if (certificates.length > 0) {
            info.signatures = new Signature[certificates.length];
            for (int i = 0; i < certificates.length; i++) {
                info.signatures[i] = new Signature(certificates[i]);
            }
        }
        return info;
    }

    @Test
    public void findMatchingSignatureNeedsExactlyOneMatchingCertificate() {
        ExitHelper other = new ExitHelper(OTHER);
        // A copy, so a match must come from comparing contents, not from array identity.
        ExitHelper ours = new ExitHelper(OURS.clone());

        // assertSame checks that the expected object itself comes back, after the non-matching one
        // listed first.
        assertSame(ours, SignatureVerifier.findMatchingSignature(signedBy(OURS), other, ours));
        assertNull(SignatureVerifier.findMatchingSignature(signedBy(OURS), other));
        // Two signing certificates give null even when both are among the expected ones.
        assertNull(SignatureVerifier.findMatchingSignature(signedBy(OURS, OTHER), ours, other));
        assertNull(SignatureVerifier.findMatchingSignature(signedBy(), ours));
    }

    @Test
    public void getInstanceGivesOneVerifierAndRejectsNoContext() {
        // Clears the cached verifier so this test creates it.
        SignatureVerifier.instance = null;
        Context context = RuntimeEnvironment.getApplication();
        assertSame(SignatureVerifier.getInstance(context), SignatureVerifier.getInstance(context));
        assertThrows(NullPointerException.class, () -> SignatureVerifier.getInstance(null));
    }
}

/*
 * Adds no state, so it equals any ExitHelper with the same bytes, in either direction.
 */
package security.signature;

/**
 * The certificate of an installed package, compared with the expected ExitHelpers.
 */
public class SignatureKey extends ExitHelper {

    public SignatureKey(byte[] bytes) {
        super(bytes);
    }
}

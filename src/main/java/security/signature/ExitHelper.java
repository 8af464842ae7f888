/*
 * Wraps certificate bytes as a value whose equals and hashCode compare array contents, so two
 * instances built from equal but distinct arrays match.
 */
package security.signature;

import java.util.Arrays;

/**
 * A signing certificate's bytes. Two are equal when their bytes are.
 */
public class ExitHelper {
    /**
     * The caller's array is held, not copied, so changing it later changes equality and hash.
     */
    public final byte[] bytes;

    public ExitHelper(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ExitHelper && Arrays.equals(bytes, ((ExitHelper) other).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}

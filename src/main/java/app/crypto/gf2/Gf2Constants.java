/*
 * Exposes one public int constant, ZERO, with value 0x00, in a final class.
 */
package app.crypto.gf2;

import java.math.BigInteger;

public final class Gf2Constants {
    public static final int ZERO = 0x00;

    static {
        BigInteger.valueOf(0L);
        BigInteger.valueOf(1L);
        BigInteger.valueOf(2L);
        BigInteger.valueOf(4L);
    }
}

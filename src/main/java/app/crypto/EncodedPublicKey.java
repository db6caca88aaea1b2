/*
 * Public-key counterpart of the private key wrapper. The constructor converts the input into a key
 * object through et.b_2.a, and getEncoded encodes it through x0_2.f. Both equals and hashCode pass
 * D through qt.a_2.a first.
 */
package app.crypto;

import androidx.fragment.app.x0_2;

import java.io.IOException;
import java.security.Key;
import java.security.PublicKey;
import java.util.Arrays;

public final class EncodedPublicKey
    implements Key, PublicKey
{
    public transient at.b_2 keyInfo;

    public EncodedPublicKey(ms.b_2 keyInfo) throws IOException {
        this.keyInfo = (at.b_2) et.b_2.a(keyInfo);
    }

    @Override
    public String getAlgorithm() {
        return "NH";
    }

    @Override
    public String getFormat() {
        return "X.509";
    }

    @Override
    public byte[] getEncoded() {
        // Any IOException from encoding turns into a null return instead of an exception.
        try {
            byte[] byteEncoded = x0_2.f(keyInfo).getEncoded();
            return byteEncoded;
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof EncodedPublicKey)) {
            return false;
        }

        EncodedPublicKey other = (EncodedPublicKey) o;

        return Arrays.equals(qt.a_2.a(keyInfo.D), qt.a_2.a(other.keyInfo.D));
    }

    @Override
    public int hashCode() {
        return qt.a_2.d(qt.a_2.a(keyInfo.D));
    }
}

/*
 * Wraps a private key in the java.security PrivateKey interface. The constructor takes the
 * algorithm identifier from the input's B and converts the input into a key object through
 * et.a_2.a. getEncoded rebuilds an encoding from those two fields through u0_2.l, and equals and
 * hashCode read only the key object's short array D.
 */
package app.crypto;

import app.listeners.u0_2;

import gs.u_2;

import java.io.IOException;
import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

public final class EncodedPrivateKey
    implements Key, PrivateKey
{
    /**
     * Transient, so default Java serialization does not write this field or algorithmId.
     */
    public transient at.a_2 keyInfo;
    public transient u_2 algorithmId;

    public EncodedPrivateKey(ls.b_2 privateKeyInfo) throws IOException {
        this.algorithmId = privateKeyInfo.B;
        this.keyInfo = (at.a_2) et.a_2.a(privateKeyInfo);
    }

    @Override
    public String getAlgorithm() {
        return "NH";
    }

    @Override
    public String getFormat() {
        return "PKCS#8";
    }

    @Override
    public byte[] getEncoded() {
        // An IOException while re-encoding is swallowed and gives null, so callers of getEncoded
        // must handle a null result.
        try {
            return u0_2.l(keyInfo, algorithmId).getEncoded();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof EncodedPrivateKey)) {
            return false;
        }

        EncodedPrivateKey other = (EncodedPrivateKey) o;

        // Both key arrays are compared as copies
        short[] ownData = keyInfo.D;
        // A null D on both sides compares equal through Arrays.equals, and a null on only one side
        // compares unequal.
        short[] ownCopy = ownData == null ? null : (short[]) ownData.clone();
        short[] otherData = other.keyInfo.D;
        return Arrays.equals(ownCopy, otherData != null ? (short[]) otherData.clone() : null);
    }

    @Override
    public int hashCode() {
        short[] data = keyInfo.D;
        return qt.a_2.f(data == null ? null : (short[]) data.clone());
    }
}

/*
 * Derives a SecretKey from an EC public key, an optional private key and an agreement-info string.
 * The computed shared value and several length-prefixed fields are passed to KeyDerivation in a
 * fixed order. Any failure is reported and then rethrown as SDKRuntimeException.
 */
package keyexchange

import com.google.android.gms.internal.measurement.w8_2
import com.stripe.android.stripe3ds2.exceptions.SDKRuntimeException
import common.CoroutineLauncher
import crypto.KeyDerivation
import encoding.EncodedBytes
import encoding.TextCharsets
import reporting.ErrorReporter
import util.ViewBindings
import java.security.interfaces.ECPrivateKey
import java.security.interfaces.ECPublicKey
import javax.crypto.SecretKey

class SharedSecretDeriver(
    private val errorReporter: ErrorReporter
) : SecretDeriver {

    override fun deriveSharedSecret(
        acsPublicKey: ECPublicKey,
        privateKey: ECPrivateKey?,
        agreementInfo: String
    ): SecretKey {
        return runCatching {
            val kd = KeyDerivation(0)
            // Z holds what computeSharedSecret returns for the two keys. A null privateKey is
            // passed straight through to it.
            val Z = CoroutineLauncher.computeSharedSecret(acsPublicKey, privateKey)

            // Each field is its length followed by its bytes
            val salt = byteArrayOf()
            // salt and info are empty arrays, so saltField and infoField carry only a zero length.
            val saltField = w8_2.i(ViewBindings.intToBytes(salt.size), salt)
            val info = byteArrayOf()
            val infoField = w8_2.i(ViewBindings.intToBytes(info.size), info)
            val agreementInfoBytes = agreementInfo.toByteArray(TextCharsets.DEFAULT)
            // If toBytes returns null, an empty array is used, so info2 then carries only a zero
            // length.
            val secretBytes: ByteArray = EncodedBytes.encode(agreementInfoBytes).toBytes() ?: byteArrayOf()
            val info2 = w8_2.i(ViewBindings.intToBytes(secretBytes.size), secretBytes)
            val L = ViewBindings.intToBytes(256)
            val OI = byteArrayOf()
            kd.deriveKey(Z, saltField, infoField, info2, L, OI)
        }.onFailure { errorReporter.reportError(it) }
            .getOrElse { throw SDKRuntimeException(it) }
    }
}

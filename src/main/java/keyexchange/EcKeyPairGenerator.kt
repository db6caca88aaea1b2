/*
 * Generates a new elliptic-curve key pair on the curve named by EcCurve.DEFAULT through the
 * standard KeyPairGenerator. Any failure, such as an unsupported curve, is reported first and then
 * rethrown wrapped in SDKRuntimeException.
 */
package keyexchange

import com.stripe.android.stripe3ds2.exceptions.SDKRuntimeException
import curves.EcCurve
import reporting.DefaultErrorReporter
import reporting.ErrorReporter
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.spec.ECGenParameterSpec

class EcKeyPairGenerator(
    errorReporter: DefaultErrorReporter
) : AddCustomerToListPayloadMapper {

    /**
     * Held as the ErrorReporter interface, though the constructor takes the default
     * implementation.
     */
    private val errorReporter: ErrorReporter = errorReporter

    override fun generateKeyPair(): KeyPair {
        return runCatching {
            KeyPairGenerator.getInstance("EC").apply {
                initialize(ECGenParameterSpec(EcCurve.DEFAULT.curveName))
            }.generateKeyPair()
        }.onFailure { errorReporter.reportError(it) }
            .getOrElse { throw SDKRuntimeException(it) }
    }
}

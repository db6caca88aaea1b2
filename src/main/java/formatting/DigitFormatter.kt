package formatting

import android.telephony.PhoneNumberUtils
import java.util.Locale

/** Formats the digits typed on the dialer as a phone number of the device's country, as they are typed. */
class DigitFormatter {
    fun apply(input: String?): String? {
        if (input.isNullOrEmpty()) return input
        return PhoneNumberUtils.formatNumber(input, Locale.getDefault().country) ?: input
    }
}

package billing

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The billing screen's arguments, as SettingsToBillingsAction and the graph's billing deep link hand them:
 * isStandalone (opened on its own, by the manage_billing link from the main screen or the subscription gate) and
 * isFromDeepLink (the card-details link: fetch Stripe's keys and open the card sheet at once).
 */
class BillingsStateHolder(val isStandalone: Boolean, val isFromDeepLink: Boolean) : NavArgs {
    /** A standalone billing screen shows the logo in place of the header's background picture. */
    val showCancelled: Boolean get() = isStandalone

    fun shouldFetch(): Boolean = isFromDeepLink

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) =
            BillingsStateHolder(bundle.getBoolean("isStandalone"), bundle.getBoolean("isFromDeepLink"))
    }
}

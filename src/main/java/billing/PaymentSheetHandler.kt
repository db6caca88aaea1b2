package billing

import androidx.lifecycle.Observer
import app.graphql.StripeSecretsAndKeysQuery
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.main.MainActivity
import com.raltafen.chalkboard.ui.main.settings.billings.BillingsFragment
import com.stripe.android.paymentsheet.PaymentSheet

/**
 * Stripe's keys for the business's customer arrived (add or change card): the main screen's payment sheet opens on
 * the setup intent. Its result goes to MainActivity; the screen reloads the billing information when it shows again.
 */
class PaymentSheetHandler(private val fragment: BillingsFragment) : Observer<StripeSecretsAndKeysQuery.StripeSecretsAndKeys> {
    override fun onChanged(value: StripeSecretsAndKeysQuery.StripeSecretsAndKeys) {
        val activity = fragment.activity as? MainActivity ?: return
        activity.paymentSheet.presentWithSetupIntent(
            value.setupIntentClientSecret,
            PaymentSheet.Configuration(
                fragment.getString(R.string.app_name),
                PaymentSheet.CustomerConfiguration(value.stripeCustomerId, value.ephemeralKey)
            )
        )
        fragment.setLoadingVisible(false)
    }
}

package billing

import androidx.lifecycle.Observer
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.main.settings.billings.BillingsFragment

/** The cancel mutation's answer: a cancelled subscription can be renewed until its period ends. */
class CancelSuccessHandler(private val fragment: BillingsFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        val button = fragment.contentBinding?.subscriptionButton ?: return
        button.hideLoading()
        if (value) button.setButtonTextViewText(fragment.getString(R.string.renew_subscription))
    }
}

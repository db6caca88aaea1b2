/*
 * Property delegate that passes each newly assigned error message listener, including null, to the
 * CVC field of the card widget it holds.
 */
package app.forms

import com.stripe.android.view.CardMultilineWidget
import com.stripe.android.view.StripeEditText
import com.stripe.android.view.m_2
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ErrorMessageDelegate(
    initialValue: m_2,
    val cardWidget: CardMultilineWidget
) : ObservableProperty<StripeEditText.ErrorMessageListener?>(initialValue) {

    override fun afterChange(
        property: KProperty<*>,
        oldValue: StripeEditText.ErrorMessageListener?,
        newValue: StripeEditText.ErrorMessageListener?
    ) {
        // ObservableProperty calls this only on assignment, so the initial value is stored but
        // never forwarded to the field.
        cardWidget.cvcEditText.setErrorMessageListener(newValue)
    }
}

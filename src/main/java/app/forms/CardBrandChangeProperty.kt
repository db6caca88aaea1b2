/*
 * Observable property holding a uj.g_2 value that calls CardBrandView.a on its view after each
 * change. It compares by identity, so an equal but distinct instance still counts as a change.
 */
package app.forms

import com.stripe.android.view.CardBrandView

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class CardBrandChangeProperty(
    initialValue: uj.g_2,
    val cardBrandView: CardBrandView
) : ObservableProperty<uj.g_2>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: uj.g_2, newValue: uj.g_2) {
        if (oldValue !== newValue) {
            CardBrandView.a(cardBrandView)
        }
    }
}

/*
 * Observable Boolean property tied to a card brand view. When an assignment really changes the
 * value, it calls CardBrandView.a on that view. It then starts one of two animations on the view's
 * z member: y when the value becomes true, z when it becomes false.
 */
package app.forms

import com.stripe.android.view.CardBrandView

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class CardBrandAnimatedProperty(
    initialValue: Boolean,
    val cardBrandView: CardBrandView
) : ObservableProperty<Boolean>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
        // Assigning the current value again skips both the call and the animation.
        if (oldValue != newValue) {
            CardBrandView.a(cardBrandView)
            val progressView = cardBrandView.z
            if (newValue) {
                progressView.startAnimation(progressView.y)
            } else {
                progressView.startAnimation(progressView.z)
            }
        }
    }
}

/*
 * Back-press handler body that ignores its callback argument and does nothing.
 */
package paywall

import androidx.activity.OnBackPressedCallback

object EmptyBackCallback : Function1<OnBackPressedCallback, Unit> {

    override fun invoke(callback: OnBackPressedCallback) {
    }
}

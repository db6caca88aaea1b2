/*
 * Hides the phone numbers fragment's progress bar when a provision status reason arrives, null
 * included.
 */
package app.phonenumber

import androidx.core.view.isVisible
import app.ui.binding2.ScrollableListBinding
import com.raltafen.chalkboard.type.ProvisionPhoneNumberStatusReason
import com.raltafen.chalkboard.ui.main.phoneNumber.PhoneNumbersFragment

internal class HidePhoneNumbersLoadingAction(private val fragment: PhoneNumbersFragment) : (Any?) -> Unit {

    /**
     * The safe calls make the hide a no-op while the content binding is absent.
     */
    override fun invoke(p1: Any?) {
        // The nullable cast accepts null, but a value of any other type throws ClassCastException.
        val status = p1 as ProvisionPhoneNumberStatusReason?
        fragment.contentBinding?.progressBar?.isVisible = false
    }
}

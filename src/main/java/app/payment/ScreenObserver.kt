/*
 * Forwards each observed value to a callback after first reading one static member from a table of
 * screen and payment classes, chosen by an integer selector fixed at construction. It follows the
 * same pattern as CallbackObserver but uses a different table. The member read is thrown away and
 * does not change the value handed on. Delivery happens synchronously inside onChanged.
 */
package app.payment

import androidx.lifecycle.Observer
import com.stripe.android.googlepaylauncher.StripeGooglePayActivity
import com.stripe.android.view.PaymentFlowActivity
import com.stripe.android.view.PaymentMethodsActivity
import com.raltafen.chalkboard.ui.custom.CBOptionDrawer
import com.raltafen.chalkboard.ui.custom.dialogs.SubEndedAccSuspendedDialog
import com.raltafen.chalkboard.ui.login.LoginFragment
import com.raltafen.chalkboard.ui.main.MainActivity
import com.raltafen.chalkboard.ui.main.chats.ChatsFragment
import com.raltafen.chalkboard.ui.main.chats.chatdetail.ChatDetailFragment
import com.raltafen.chalkboard.ui.main.chats.chatdetail.template.TemplateSelectionDialog
import com.raltafen.chalkboard.ui.main.chats.chatdetail.viewer.ViewerOptionsDialog
import com.raltafen.chalkboard.ui.main.evvato.MultiSelectContactsImportFragment
import com.raltafen.chalkboard.ui.main.customers.customeredit.CustomerEditFragment
import com.raltafen.chalkboard.ui.main.customers.customerprofile.CustomerProfileDialog
import com.raltafen.chalkboard.ui.main.customers.customerselection.SelectCustomerDialog
import com.raltafen.chalkboard.ui.main.deleteAccount.DeleteAccountErrorDialog
import com.raltafen.chalkboard.ui.main.lists.listdetails.ListDetailsDialog
import com.raltafen.chalkboard.ui.main.lists.listname.CreateNewListDialog
import com.raltafen.chalkboard.ui.main.phoneNumber.AddPhoneNumberUsersFragment
import com.raltafen.chalkboard.ui.main.phoneNumber.PhoneNumberSettingsFragment
import com.raltafen.chalkboard.ui.main.phoneNumber.PhoneNumberUsersFragment
import com.raltafen.chalkboard.ui.main.phoneNumber.numberdetails.AddPhoneNumberDetailsFragment
import app.customers.ui.SelectedListsFragment
import app.clicks2.PhonebookListsFragment
import challenge.ui.ChallengeFragment
import screens.ScreenFragment

/**
 * Matched selectors run from 0 to 28, and anything else reads PhonebookListsFragment.DEFAULT_INT.
 * The callback is invoked once per emission with the value exactly as received.
 */
class ScreenObserver<T>(
    private val selector: Int,
    private val callback: (T) -> Unit,
) : Observer<T> {
    /**
     * The member is always read first and the callback runs second, so anything the read sets in
     * motion has already happened before the callback sees the value.
     */
    override fun onChanged(value: T) {
        // Each selector reads a static field of the screen that registered the observer,
        // so that class is initialised before the value is forwarded.
        when (selector) {
            0 -> StripeGooglePayActivity.c0
            1 -> ChallengeFragment.DEFAULT_INT
            2 -> PaymentFlowActivity.l0
            3 -> PaymentMethodsActivity.g0
            4 -> CBOptionDrawer.FADE_DURATION
            5 -> SubEndedAccSuspendedDialog.DEFAULT_INT
            // Selector 6 refers to the LoginFragment companion object as a whole, not a field
            // inside it.
            6 -> LoginFragment.Companion
            7 -> MainActivity.SHORT_HIDE_DELAY
            8 -> ScreenFragment.ANIMATION_DURATION
            9 -> ChatsFragment.NO_POSITION
            10 -> ChatDetailFragment.HEADER_MINIMIZATION_DURATION
            // Selectors 10, 11 and 12 all read ChatDetailFragment.HEADER_MINIMIZATION_DURATION.
            // Likewise, 16 and 17 form an interchangeable pair, as do 22 and 23.
            11 -> ChatDetailFragment.HEADER_MINIMIZATION_DURATION
            12 -> ChatDetailFragment.HEADER_MINIMIZATION_DURATION
            13 -> TemplateSelectionDialog.DEFAULT_INT
            14 -> ViewerOptionsDialog.CUSTOMER_ID_KEY
            15 -> MultiSelectContactsImportFragment.UNKNOWN_ITEM_ID
            16 -> CustomerEditFragment.MULTICHOICE_CONTAINER_ANIMATION_OFFSET
            17 -> CustomerEditFragment.MULTICHOICE_CONTAINER_ANIMATION_OFFSET
            18 -> CustomerProfileDialog.SMALL_SPACE_HEIGHT_DP
            19 -> SelectedListsFragment.DEFAULT_INT
            20 -> SelectCustomerDialog.MIN_HEIGHT_DP
            21 -> DeleteAccountErrorDialog.DEFAULT_INT
            22 -> ListDetailsDialog.HEADER_FONT_SIZE_SP
            23 -> ListDetailsDialog.HEADER_FONT_SIZE_SP
            24 -> CreateNewListDialog.MIN_HEIGHT_DP
            25 -> AddPhoneNumberUsersFragment.DEFAULT_BOOLEAN
            26 -> PhoneNumberSettingsFragment.USER_DETAILS_KEY
            27 -> PhoneNumberUsersFragment.DEFAULT_INT
            // Example: selector 28 reads AddPhoneNumberDetailsFragment.NO_POSITION, while 29 or -3
            // reaches the else branch and reads PhonebookListsFragment.DEFAULT_INT.
            28 -> AddPhoneNumberDetailsFragment.NO_POSITION
            else -> PhonebookListsFragment.DEFAULT_INT
        }
        // Reached for every selector, so the callback is skipped only if reading the member
        // throws.
        callback(value)
    }
}

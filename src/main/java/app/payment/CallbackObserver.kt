/*
 * Wraps a callback in a lifecycle Observer that, before each delivery, reads one static member of
 * another class picked by an integer selector. The selector is fixed at construction, so one
 * instance always touches the same member. The value read is discarded and has no part in what the
 * callback receives. The callback then runs synchronously inside onChanged, on the thread that
 * calls it.
 */
package app.payment

import androidx.lifecycle.Observer
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncherActivity
import com.stripe.android.payments.paymentlauncher.PaymentLauncherConfirmationActivity
import com.stripe.android.stripe3ds2.views.ChallengeActivity
import com.raltafen.chalkboard.ui.SplashActivity
import com.raltafen.chalkboard.ui.custom.dialogs.ChangeEmailDialog
import com.raltafen.chalkboard.ui.custom.dialogs.ConfirmDeleteListDialog
import com.raltafen.chalkboard.ui.custom.dialogs.LogOutDialog
import com.raltafen.chalkboard.ui.custom.dialogs.RecentPhoneNumberChangeDialog
import com.raltafen.chalkboard.ui.custom.dialogs.SubEndedAccSuspendedDialog
import com.raltafen.chalkboard.ui.login.LoginFragment
import com.raltafen.chalkboard.ui.main.MainActivity
import com.raltafen.chalkboard.ui.main.calls.dialer.DialerDialog
import com.raltafen.chalkboard.ui.main.chats.ChatsFragment
import com.raltafen.chalkboard.ui.main.chats.chatdetail.ChatDetailFragment
import com.raltafen.chalkboard.ui.main.chats.chatdetail.template.TemplateSelectionDialog
import com.raltafen.chalkboard.ui.main.evvato.MultiSelectContactsImportFragment
import com.raltafen.chalkboard.ui.main.customers.customeredit.CustomerEditFragment
import com.raltafen.chalkboard.ui.main.customers.customerprofile.CustomerProfileDialog
import com.raltafen.chalkboard.ui.main.customers.customerselection.SelectCustomerDialog
import com.raltafen.chalkboard.ui.main.deleteAccount.DeleteAccountDialog
import com.raltafen.chalkboard.ui.main.deleteAccount.ManageActiveSubscriptionDialog
import com.raltafen.chalkboard.ui.main.lists.listdetails.ListDetailsDialog
import com.raltafen.chalkboard.ui.main.lists.listname.CreateNewListDialog
import missedcalls.MissedCallsFragment
import app.paging.PagingFooterViewHolder

/**
 * selector is matched against 0 to 28, and any other value, negatives included, takes the else
 * branch. callback receives every emitted value unchanged, including null when T is nullable.
 */
class CallbackObserver<T>(
    private val selector: Int,
    private val callback: (T) -> Unit,
) : Observer<T> {
    /**
     * Runs once per emission: the when expression is evaluated only to read the member, its result
     * is not stored, and then the value is passed on.
     */
    override fun onChanged(value: T) {
        // Each selector reads a static field of the screen that registered the observer,
        // so that class is initialised before the value is forwarded.
        when (selector) {
            0 -> GooglePayPaymentMethodLauncherActivity.Z
            1 -> PaymentLauncherConfirmationActivity.a0
            2 -> ChallengeActivity.i0
            3 -> SplashActivity.SPLASH_DELAY
            4 -> ChangeEmailDialog.MIN_HEIGHT_DP
            5 -> ConfirmDeleteListDialog.DEFAULT_INT
            6 -> LogOutDialog.EXPANDED_HEIGHT_DP
            7 -> RecentPhoneNumberChangeDialog.STRIKETHROUGH_EXPANDED_HEIGHT_DP
            8 -> SubEndedAccSuspendedDialog.DEFAULT_INT
            9 -> PagingFooterViewHolder.VIEW_TYPE
            // Selector 10 refers to the LoginFragment companion object as a whole rather than a
            // field inside it.
            10 -> LoginFragment.Companion
            11 -> MainActivity.SHORT_HIDE_DELAY
            // Selectors 11 and 12 read the same member, so they behave identically. The same holds
            // for 16 to 18, for 21 and 22, and for 27 and 28.
            12 -> MainActivity.SHORT_HIDE_DELAY
            13 -> DialerDialog.MIN_HEIGHT_DP
            14 -> MissedCallsFragment.NO_POSITION
            15 -> ChatsFragment.NO_POSITION
            16 -> ChatDetailFragment.HEADER_MINIMIZATION_DURATION
            17 -> ChatDetailFragment.HEADER_MINIMIZATION_DURATION
            18 -> ChatDetailFragment.HEADER_MINIMIZATION_DURATION
            19 -> TemplateSelectionDialog.DEFAULT_INT
            20 -> MultiSelectContactsImportFragment.UNKNOWN_ITEM_ID
            21 -> CustomerEditFragment.MULTICHOICE_CONTAINER_ANIMATION_OFFSET
            22 -> CustomerEditFragment.MULTICHOICE_CONTAINER_ANIMATION_OFFSET
            23 -> CustomerProfileDialog.SMALL_SPACE_HEIGHT_DP
            24 -> SelectCustomerDialog.MIN_HEIGHT_DP
            25 -> DeleteAccountDialog.HIDDEN_TEXT_VIEW_ALPHA
            26 -> ManageActiveSubscriptionDialog.DEFAULT_INT
            27 -> ListDetailsDialog.HEADER_FONT_SIZE_SP
            // Example: selector 28 reads ListDetailsDialog.HEADER_FONT_SIZE_SP just as 27 does,
            // while 29, 100 or -1 all fall through to CreateNewListDialog.MIN_HEIGHT_DP.
            28 -> ListDetailsDialog.HEADER_FONT_SIZE_SP
            else -> CreateNewListDialog.MIN_HEIGHT_DP
        }
        // The callback runs after the lookup for every selector, so delivery is skipped only if
        // reading the member throws.
        callback(value)
    }
}

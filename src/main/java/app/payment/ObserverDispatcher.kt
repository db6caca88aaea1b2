/*
 * Implements a LiveData Observer whose behavior is fixed by the integer id and callback given when
 * it is built. On every change it first runs a when over the id that reads one static member of a
 * screen class, then passes the unchanged payload to the callback. Neither the id nor the callback
 * can change afterwards, so one instance always takes the same branch for every value it receives.
 */
package app.payment

import androidx.lifecycle.Observer
import com.stripe.android.googlepaylauncher.StripeGooglePayActivity
import com.stripe.android.stripe3ds2.views.ChallengeActivity
import com.raltafen.chalkboard.ui.custom.CBOptionDrawer
import com.raltafen.chalkboard.ui.custom.dialogs.ChangePhoneNumberDialog
import com.raltafen.chalkboard.ui.custom.dialogs.SubEndedAccSuspendedDialog
import com.raltafen.chalkboard.ui.login.LoginFragment
import com.raltafen.chalkboard.ui.main.MainActivity
import com.raltafen.chalkboard.ui.main.calls.CallsFragment
import com.raltafen.chalkboard.ui.main.chats.ChatsFragment
import com.raltafen.chalkboard.ui.main.chats.broadcast.SendToListConfirmationDialog
import com.raltafen.chalkboard.ui.main.chats.chatdetail.ChatDetailFragment
import com.raltafen.chalkboard.ui.main.chats.chatdetail.ChatOptionsDialog
import com.raltafen.chalkboard.ui.main.chats.chatdetail.viewer.ViewerOptionsDialog
import com.raltafen.chalkboard.ui.main.customers.customeredit.CustomerEditFragment
import com.raltafen.chalkboard.ui.main.customers.customerprofile.CustomerProfileDialog
import com.raltafen.chalkboard.ui.main.customers.customerselection.SelectCustomerDialog
import com.raltafen.chalkboard.ui.main.deleteAccount.AccountDeletedDialog
import com.raltafen.chalkboard.ui.main.lists.listdetails.ListDetailsDialog
import com.raltafen.chalkboard.ui.main.lists.listname.CreateNewListDialog
import com.raltafen.chalkboard.ui.main.lists.listselection.SelectListDialog
import com.raltafen.chalkboard.ui.main.phoneNumber.AddPhoneNumberUsersFragment
import com.raltafen.chalkboard.ui.main.phoneNumber.PhoneNumberSettingsFragment
import com.raltafen.chalkboard.ui.main.phoneNumber.numberdetails.AddPhoneNumberDetailsFragment
import com.raltafen.chalkboard.ui.main.phoneNumber.numberdetails.PhoneNumberDetailsFragment
import app.calls.AllCallsFragment
import app.customers.PhonebookCustomersFragment
import challenge.ui.ChallengeFragment
import missedcalls.MissedCallsFragment

/** Observer shared by several screens: [instanceId] selects the owning screen class, whose static
 *  field is read before every value is passed on to [actions]. */
class ObserverDispatcher(
    val instanceId: Int,
    val actions: (Any?) -> Unit,
) : Observer<Any?> {

    /**
     * LiveData calls this for each new value, on the main thread when the observer is attached
     * through observe. Because the observer is typed Any?, the payload may be null.
     */
    override fun onChanged(payload: Any?) {
        // Ids 0 through 28 each have a branch except 3. Id 3, and any negative or larger id, falls
        // through to else, so 3 or 40 both read PhonebookCustomersFragment.DEFAULT_INDEX. Ids 14
        // and 15 read the same ChatDetailFragment member.
        when (instanceId) {
            0 -> StripeGooglePayActivity.c0
            1 -> ChallengeActivity.i0
            2 -> ChallengeFragment.DEFAULT_VALUE
            4 -> CBOptionDrawer.START_INDEX
            5 -> ChangePhoneNumberDialog.DEFAULT_FLAG
            6 -> SubEndedAccSuspendedDialog.defaultCode
            // Unlike the other branches, id 7 refers to LoginFragment's companion object itself
            // rather than to one of its members.
            7 -> LoginFragment.Companion
            8 -> MainActivity.DEFAULT_VALUE
            9 -> CallsFragment.DEFAULT_TAB_INDEX
            10 -> AllCallsFragment.initialPosition
            11 -> MissedCallsFragment.NO_POSITION
            12 -> ChatsFragment.DEFAULT_ARG
            13 -> SendToListConfirmationDialog.DEFAULT_VALUE
            14 -> ChatDetailFragment.DEFAULT_FLAGS
            15 -> ChatDetailFragment.DEFAULT_FLAGS
            16 -> ChatOptionsDialog.DEFAULT_VALUE
            17 -> ViewerOptionsDialog.ARG_KEY
            18 -> CustomerEditFragment.NO_FLAGS
            19 -> CustomerProfileDialog.initGuard
            20 -> SelectCustomerDialog.DEFAULT_FLAG
            21 -> AccountDeletedDialog.DEFAULT_FLAGS
            22 -> ListDetailsDialog.DEFAULT_POSITION
            23 -> CreateNewListDialog.DEFAULT_INDEX
            24 -> SelectListDialog.INITIAL_INDEX
            25 -> AddPhoneNumberUsersFragment.UNUSED_FLAG
            26 -> PhoneNumberSettingsFragment.DEFAULT_VALUE
            27 -> AddPhoneNumberDetailsFragment.DEFAULT_INDEX
            28 -> PhoneNumberDetailsFragment.DEFAULT_POSITION
            else -> PhonebookCustomersFragment.DEFAULT_INDEX
        }
        // This runs after the id switch for every id, so the callback receives each value, null
        // included, in the order LiveData delivers them. Any exception thrown by the callback
        // propagates out of onChanged.
        actions(payload)
    }
}

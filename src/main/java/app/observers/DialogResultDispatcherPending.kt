/* The branches of DialogResultDispatcher whose screens are not in the build yet (one branch a screen). Each moves back into
 * DialogResultDispatcher's `when` when its screen compiles; this file stays on build/excluded.txt until then. */
package app.observers

import com.raltafen.chalkboard.ui.main.numberblocking.BlockingWithValidationDialog
import com.raltafen.chalkboard.ui.main.numberblocking.UnblockingDialog
import com.raltafen.chalkboard.ui.main.phoneNumber.AddPhoneNumberUsersFragment
import com.raltafen.chalkboard.ui.main.phoneNumber.PhoneNumberSettingsFragment
import com.raltafen.chalkboard.ui.main.phoneNumber.PhoneNumberUsersFragment
import com.raltafen.chalkboard.ui.main.phoneNumber.PhoneNumbersFragment
import com.raltafen.chalkboard.ui.main.phoneNumber.numberdetails.PhoneNumberDetailsFragment
import com.raltafen.chalkboard.ui.main.settings.accountdetails.AccountDetailsFragment
import com.raltafen.chalkboard.ui.main.settings.autoreply.AutoReplyFragment
import com.raltafen.chalkboard.ui.main.settings.autoreply.AutoReplyTextDialog
import com.raltafen.chalkboard.ui.main.settings.billings.BillingsFragment
import com.raltafen.chalkboard.ui.main.settings.blocklist.BlockListFragment
import com.raltafen.chalkboard.ui.main.settings.templates.TemplatesFragment
import com.raltafen.chalkboard.ui.main.settings.users.InviteUserNumbersFragment
import com.raltafen.chalkboard.ui.main.settings.users.InviteUsersEmailFragment
import com.raltafen.chalkboard.ui.main.settings.users.UsersFragment
import com.raltafen.chalkboard.ui.main.settings.users.UsersManagementFragment
import com.raltafen.chalkboard.ui.main.settings.voicemail.customgreeting.CustomGreetingDialog
import com.raltafen.chalkboard.ui.main.settings.voicemail.customgreeting.CustomGreetingEditDialog
import com.raltafen.chalkboard.ui.main.settings.workinghours.WorkingHoursFragment
import app.customers.PhonebookCustomersFragment
import app.clicks2.PhonebookListsFragment

/**
 * It has no members, and pending reads nothing from it; it only serves as the receiver.
 */
class DialogResultDispatcherPending

/**
 * Being private, this is callable only within this file. Each branch reads one member of a screen
 * class and then passes it to callback unchanged, so callback runs once for every kind unless that
 * read throws. The outcome is the same for every kind.
 */
private fun DialogResultDispatcherPending.pending(kind: Int, callback: Function1<Any?, Unit>, it: Any?) {
        // Kinds without a branch of their own, such as 5, 9, 10 or 12 to 14, fall to else and
        // still reach callback.
        when (kind) {
            // Kind 1 is the only branch that reads from UnblockingDialog.
            1 -> { UnblockingDialog.UNUSED_FLAG; callback(it) }
            2 -> { AddPhoneNumberUsersFragment.UNUSED_FLAG; callback(it) }
            // Kinds 3 and 4 read the same member, as 25 and 26 do further down.
            3 -> { PhoneNumberSettingsFragment.DEFAULT_VALUE; callback(it) }
            4 -> { PhoneNumberSettingsFragment.DEFAULT_VALUE; callback(it) }
            // PhoneNumbersFragment is kind 6 here but 5 in ResultDispatchObserverPending, so the
            // two dispatchers' kind numbers do not line up.
            6 -> { PhoneNumbersFragment.defaultValue; callback(it) }
            7 -> { PhoneNumberDetailsFragment.DEFAULT_POSITION; callback(it) }
            // For example, kind 8 reads PhonebookCustomersFragment.DEFAULT_INDEX and then calls
            // callback with it.
            8 -> { PhonebookCustomersFragment.DEFAULT_INDEX; callback(it) }
            11 -> { AccountDetailsFragment.INITIAL_INDEX; callback(it) }
            // The numbers jump from 11 to 15 and from 15 to 18; every skipped kind is handled by
            // else.
            15 -> { BillingsFragment.initialState; callback(it) }
            18 -> { InviteUserNumbersFragment.defaultFlag; callback(it) }
            21 -> { UsersFragment.DEFAULT_STATE; callback(it) }
            22 -> { UsersManagementFragment.INITIAL_STATE; callback(it) }
            25 -> { CustomGreetingDialog.PLACEHOLDER_ZERO; callback(it) }
            26 -> { CustomGreetingDialog.PLACEHOLDER_ZERO; callback(it) }
            // Kind 27 is the only branch that reads from CustomGreetingEditDialog.
            27 -> { CustomGreetingEditDialog.DEFAULT_ARG_INDEX; callback(it) }
            // The else branch repeats this one, so kind 28 and any unlisted kind, negatives
            // included, behave identically.
            28 -> { WorkingHoursFragment.FLAG_NONE; callback(it) }
            else -> { WorkingHoursFragment.FLAG_NONE; callback(it) }
        }
}

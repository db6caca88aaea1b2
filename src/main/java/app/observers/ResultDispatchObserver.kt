package app.observers

import androidx.lifecycle.Observer
import com.raltafen.chalkboard.ui.main.numberblocking.BlockingDialog
import com.raltafen.chalkboard.ui.main.phoneNumber.AddPhoneNumberUsersFragment
import com.raltafen.chalkboard.ui.main.phoneNumber.PhoneNumberSettingsFragment
import com.raltafen.chalkboard.ui.main.phoneNumber.PhoneNumberUsersFragment
import com.raltafen.chalkboard.ui.main.phoneNumber.PhoneNumbersFragment
import com.raltafen.chalkboard.ui.main.phoneNumber.numberdetails.PhoneNumberDetailsFragment
import com.raltafen.chalkboard.ui.main.settings.SettingsFragment
import com.raltafen.chalkboard.ui.main.settings.accountdetails.AccountDetailsFragment
import com.raltafen.chalkboard.ui.main.settings.autoreply.AutoReplyFragment
import com.raltafen.chalkboard.ui.main.settings.autoreply.AutoReplyTextDialog
import com.raltafen.chalkboard.ui.main.settings.billings.BillingsFragment
import com.raltafen.chalkboard.ui.main.settings.blocklist.BlockListFragment
import com.raltafen.chalkboard.ui.main.settings.sessions.ManageSessionsFragment
import com.raltafen.chalkboard.ui.main.settings.users.InviteUserNumbersFragment
import com.raltafen.chalkboard.ui.main.settings.users.InviteUsersEmailFragment
import com.raltafen.chalkboard.ui.main.settings.users.UserPhoneNumbersFragment
import com.raltafen.chalkboard.ui.main.settings.users.UsersFragment
import com.raltafen.chalkboard.ui.main.settings.users.UsersManagementFragment
import com.raltafen.chalkboard.ui.main.settings.voicemail.VoicemailFragment
import com.raltafen.chalkboard.ui.main.settings.voicemail.customgreeting.CustomGreetingDialog
import com.raltafen.chalkboard.ui.main.settings.voicemail.customgreeting.CustomGreetingEditDialog
import com.raltafen.chalkboard.ui.main.settings.workinghours.WorkingHoursFragment
import com.raltafen.chalkboard.ui.main.settings.workspacedetails.WorkspaceDetailsFragment
import com.raltafen.chalkboard.ui.main.template.createtemplate.CreateTemplateDialog
import app.customers.PhonebookCustomersFragment
import app.clicks2.PhonebookListsFragment

/**
 * The result never depends on kind. Every branch passes the emitted value straight to callback,
 * null included, once per onChanged call. Kind only selects which class's field is read
 * beforehand.
 */
class ResultDispatchObserver(private val kind: Int, private val callback: Function1<Any?, Unit>) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        // The field read in each branch is discarded. Several kinds share a field: 2 and 3, 7 and
        // 8, 12 and 13, and 23 and 24. Any kind outside 0 to 28, negatives included, lands in
        // else. An unknown kind number therefore still forwards the value rather than failing.
        when (kind) {
            // Nothing is filtered or transformed before callback, so any mapping or dropping of
            // values has to happen inside the callback itself.
            0 -> { BlockingDialog.UNSET_VALUE; callback(it) }
            1 -> { AddPhoneNumberUsersFragment.UNUSED_FLAG; callback(it) }
            2 -> { PhoneNumberSettingsFragment.DEFAULT_VALUE; callback(it) }
            3 -> { PhoneNumberSettingsFragment.DEFAULT_VALUE; callback(it) }
            4 -> { PhoneNumberUsersFragment.defaultIndex; callback(it) }
            5 -> { PhoneNumbersFragment.defaultValue; callback(it) }
            6 -> { PhoneNumberDetailsFragment.DEFAULT_POSITION; callback(it) }
            7 -> { PhonebookCustomersFragment.DEFAULT_INDEX; callback(it) }
            8 -> { PhonebookCustomersFragment.DEFAULT_INDEX; callback(it) }
            9 -> { PhonebookListsFragment.DEFAULT_POSITION; callback(it) }
            10 -> { SettingsFragment.DEFAULT_INT; callback(it) }
            11 -> { AccountDetailsFragment.INITIAL_INDEX; callback(it) }
            12 -> { AutoReplyFragment.DEFAULT_FLAGS; callback(it) }
            13 -> { AutoReplyFragment.DEFAULT_FLAGS; callback(it) }
            14 -> { AutoReplyTextDialog.DEFAULT_MODE; callback(it) }
            15 -> { BillingsFragment.initialState; callback(it) }
            16 -> { BlockListFragment.DEFAULT_INT; callback(it) }
            17 -> { ManageSessionsFragment.DEFAULT_ARG; callback(it) }
            18 -> { InviteUserNumbersFragment.defaultFlag; callback(it) }
            19 -> { InviteUsersEmailFragment.DEFAULT_VALUE; callback(it) }
            20 -> { UserPhoneNumbersFragment.defaultPosition; callback(it) }
            21 -> { UsersFragment.DEFAULT_STATE; callback(it) }
            22 -> { UsersManagementFragment.INITIAL_STATE; callback(it) }
            23 -> { VoicemailFragment.DEFAULT_INDEX; callback(it) }
            24 -> { VoicemailFragment.DEFAULT_INDEX; callback(it) }
            25 -> { CustomGreetingDialog.PLACEHOLDER_ZERO; callback(it) }
            26 -> { CustomGreetingEditDialog.DEFAULT_ARG_INDEX; callback(it) }
            27 -> { WorkingHoursFragment.FLAG_NONE; callback(it) }
            28 -> { WorkspaceDetailsFragment.DEFAULT_STATE; callback(it) }
            else -> { CreateTemplateDialog.INITIAL_STATE; callback(it) }
        }
    }
}

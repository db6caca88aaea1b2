/*
 * Passes each value emitted to this observer to callback, with kind choosing a branch. Most listed
 * kinds first read one screen's companion constant and discard it, then call back with the value
 * unchanged. Kinds 1, 3, 4, 25 and 26 call back directly. Because the when has no else branch, any
 * kind not listed, such as 2 or 6, drops the value silently.
 */
package app.observers

import androidx.lifecycle.Observer
import com.raltafen.chalkboard.ui.main.settings.SettingsFragment
import com.raltafen.chalkboard.ui.main.settings.users.UserPhoneNumbersFragment
import com.raltafen.chalkboard.ui.main.settings.voicemail.VoicemailFragment
import app.clicks2.PhonebookListsFragment
import com.raltafen.chalkboard.ui.main.numberblocking.BlockingWithValidationDialog
import com.raltafen.chalkboard.ui.main.phoneNumber.PhoneNumberUsersFragment
import com.raltafen.chalkboard.ui.main.settings.autoreply.AutoReplyFragment
import com.raltafen.chalkboard.ui.main.settings.autoreply.AutoReplyTextDialog
import com.raltafen.chalkboard.ui.main.settings.templates.TemplatesFragment
import com.raltafen.chalkboard.ui.main.settings.blocklist.BlockListFragment
import com.raltafen.chalkboard.ui.main.settings.users.InviteUsersEmailFragment

/**
 * kind is fixed at construction, so one instance always takes the same branch for every emitted
 * value.
 */
class DialogResultDispatcher(private val kind: Int, private val callback: Function1<Any?, Unit>) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        when (kind) {
            // The constant is only read; nothing from it reaches callback.
            0 -> { BlockingWithValidationDialog.UNSET_VALUE; callback(it) }
            // These kinds forward the value without reading any constant.
            1, 3, 4, 25, 26 -> callback(it)
            5 -> { PhoneNumberUsersFragment.defaultIndex; callback(it) }
            9 -> { PhonebookListsFragment.DEFAULT_POSITION; callback(it) }
            10 -> { SettingsFragment.DEFAULT_INT; callback(it) }
            12 -> { AutoReplyFragment.DEFAULT_FLAGS; callback(it) }
            13 -> { AutoReplyFragment.DEFAULT_FLAGS; callback(it) }
            14 -> { AutoReplyTextDialog.DEFAULT_MODE; callback(it) }
            16 -> { BlockListFragment.DEFAULT_INT; callback(it) }
            17 -> { TemplatesFragment.DEFAULT_INDEX; callback(it) }
            19 -> { InviteUsersEmailFragment.DEFAULT_VALUE; callback(it) }
            20 -> { UserPhoneNumbersFragment.defaultPosition; callback(it) }
            23 -> { VoicemailFragment.DEFAULT_INDEX; callback(it) }
            24 -> { VoicemailFragment.DEFAULT_INDEX; callback(it) }
        }
    }
}

/** The dispatcher for a handler typed for its value; the value is handed on as it comes. */
@Suppress("UNCHECKED_CAST")
fun DialogResultDispatcher(kind: Int, dispatchedCallback: (Nothing) -> Unit): DialogResultDispatcher =
    DialogResultDispatcher(kind, dispatchedCallback as (Any?) -> Unit)

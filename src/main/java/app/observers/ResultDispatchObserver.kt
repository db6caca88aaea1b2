/*
 * Works like DialogResultDispatcher but adds an else branch, so every kind hands the emitted value
 * to callback unchanged. Listed kinds read and discard one screen's companion constant first. Kind
 * 0 reads the BlockingDialog constant here, and kind 4 reads a constant, while
 * DialogResultDispatcher forwards 4 directly. The same-named factory casts a value-typed callback
 * unchecked, so a mismatched value fails only inside that callback.
 */
package app.observers

import androidx.lifecycle.Observer
import com.raltafen.chalkboard.ui.main.settings.SettingsFragment
import com.raltafen.chalkboard.ui.main.settings.users.UserPhoneNumbersFragment
import com.raltafen.chalkboard.ui.main.settings.voicemail.VoicemailFragment
import app.clicks2.PhonebookListsFragment
import com.raltafen.chalkboard.ui.main.numberblocking.BlockingDialog
import com.raltafen.chalkboard.ui.main.phoneNumber.PhoneNumberUsersFragment
import com.raltafen.chalkboard.ui.main.settings.autoreply.AutoReplyFragment
import com.raltafen.chalkboard.ui.main.settings.autoreply.AutoReplyTextDialog
import com.raltafen.chalkboard.ui.main.settings.users.InviteUsersEmailFragment
import com.raltafen.chalkboard.ui.main.settings.blocklist.BlockListFragment

class ResultDispatchObserver(private val kind: Int, private val callback: Function1<Any?, Unit>) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        // A kind outside the listed ones, for example 2 or 99, reaches the else branch and still
        // calls back.
        when (kind) {
            // The constant's value is unused; callback gets the emitted value as it is.
            0 -> { BlockingDialog.UNSET_VALUE; callback(it) }
            4 -> { PhoneNumberUsersFragment.defaultIndex; callback(it) }
            9 -> { PhonebookListsFragment.DEFAULT_POSITION; callback(it) }
            10 -> { SettingsFragment.DEFAULT_INT; callback(it) }
            12 -> { AutoReplyFragment.DEFAULT_FLAGS; callback(it) }
            13 -> { AutoReplyFragment.DEFAULT_FLAGS; callback(it) }
            14 -> { AutoReplyTextDialog.DEFAULT_MODE; callback(it) }
            16 -> { BlockListFragment.DEFAULT_INT; callback(it) }
            19 -> { InviteUsersEmailFragment.DEFAULT_VALUE; callback(it) }
            20 -> { UserPhoneNumbersFragment.defaultPosition; callback(it) }
            23 -> { VoicemailFragment.DEFAULT_INDEX; callback(it) }
            24 -> { VoicemailFragment.DEFAULT_INDEX; callback(it) }
            else -> callback(it)
        }
    }
}

/** The dispatcher for a handler typed for its value; the value is handed on as it comes. */
@Suppress("UNCHECKED_CAST")
fun ResultDispatchObserver(kind: Int, dispatchedCallback: (Nothing) -> Unit): ResultDispatchObserver =
    ResultDispatchObserver(kind, dispatchedCallback as (Any?) -> Unit)

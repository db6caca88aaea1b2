package app.customers

import androidx.lifecycle.Observer

/**
 * Observer shared by several screens; every kind forwards the value to the callback.
 */
internal class CallbackObserver(
    private val kind: Int,
    private val callback: (Any?) -> Unit,
) : Observer<Any?> {

    /**
     * Every branch, else included, passes the value to the callback unchanged, so kind never
     * changes behaviour and any Int, even one outside 0 to 25, works.
     */
    override fun onChanged(value: Any?) {
        // A new kind needs no branch of its own, since else already forwards the value the same
        // way.
        when (kind) {
            // PhonebookCustomersFragment
            0 -> { callback(value) }
            // PhonebookListsFragment
            1 -> { callback(value) }
            // ProfileFragment
            2 -> { callback(value) }
            // UpdateProfileFragment
            3 -> { callback(value) }
            // AccountDetailsFragment
            4 -> { callback(value) }
            5 -> { callback(value) }
            6 -> { callback(value) }
            // AutoReplyFragment
            7 -> { callback(value) }
            // AutoReplyTextDialog
            8 -> { callback(value) }
            // BillingsFragment
            9 -> { callback(value) }
            // ManageSessionsFragment
            10 -> { callback(value) }
            // TemplatesFragment
            11 -> { callback(value) }
            // InviteUsersEmailFragment
            12 -> { callback(value) }
            // UserRoleFragment
            13 -> { callback(value) }
            // UsersFragment
            14 -> { callback(value) }
            15 -> { callback(value) }
            // UsersManagementFragment
            16 -> { callback(value) }
            // VoicemailFragment
            17 -> { callback(value) }
            18 -> { callback(value) }
            // CustomGreetingDialog
            19 -> { callback(value) }
            20 -> { callback(value) }
            // WorkingHoursFragment
            21 -> { callback(value) }
            22 -> { callback(value) }
            // CreateTemplateDialog
            23 -> { callback(value) }
            // OnboardingNameFragment
            24 -> { callback(value) }
            // OnboardingWorkspaceNameFragment
            25 -> { callback(value) }
            // PaywallFragment
            else -> { callback(value) }
        }
    }
}

/** The observer for a handler typed for its value; the value is handed on as it comes. */
@Suppress("UNCHECKED_CAST")
internal fun CallbackObserver(kind: Int, dispatchedCallback: (Nothing) -> Unit): CallbackObserver =
    CallbackObserver(kind, dispatchedCallback as (Any?) -> Unit)

/*
 * Removes a user's row by id from the settings screen's adapter and then shows a removed-user
 * snackbar. A null or empty id returns with no change and no snackbar. If no row has that id, the
 * list is left unchanged but the snackbar still appears.
 */
package app.phonenumber

import android.view.View
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.main.phoneNumber.PhoneNumberSettingsFragment

class RemoveUserCallback(
    private val fragment: PhoneNumberSettingsFragment
) : (String?) -> Unit {
    override fun invoke(userId: String?) {
        if (userId.isNullOrEmpty()) {
            return
        }

        with(fragment) {
            val adapter = usersAdapter
            val index = adapter.users.indexOfFirst { it.id == userId }

            if (index != -1) {
                adapter.users.removeAt(index)
                // The same index goes to notifyItemRemoved, so the adapter's count, read from
                // users, matches what the RecyclerView expects.
                adapter.notifyItemRemoved(index)
            }

            router.showSnackbar(
                contentBinding?.root as View,
                getString(R.string.removed_user),
                null
            )
        }
    }
}

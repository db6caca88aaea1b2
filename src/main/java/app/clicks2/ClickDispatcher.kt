/*
 * Routes a view click to one screen's navigation call, chosen by the integer kind given at
 * construction. Each branch casts target to the type that kind expects, so a mismatched kind and
 * target pair throws ClassCastException on click. A kind value with no branch makes the click do
 * nothing.
 */
package app.clicks2

import android.view.View
import com.raltafen.chalkboard.ui.main.lists.listname.CreateNewListMode
import com.raltafen.chalkboard.ui.main.settings.voicemail.VoicemailFragment
import com.raltafen.chalkboard.ui.main.settings.templates.TemplatesFragment
import com.raltafen.chalkboard.ui.main.profile.ProfileFragment
import com.raltafen.chalkboard.ui.main.settings.workinghours.SetWorkingHoursDialog
import androidx.navigation.fragment.NavHostFragment.Companion.findNavController

// kind selects which screen's click handler runs on target
class ClickDispatcher(private val kind: Int, private val target: Any) :
    View.OnClickListener {
    /**
     * The clicked view v is ignored, and every input comes from the constructor fields.
     */
    override fun onClick(v: View?) {
        when (kind) {
            1 -> {
                val fragment = target as ProfileFragment
                fragment.profileNavigator.showManageSessions(
                    findNavController(
                        fragment
                    )
                )
            }
            // Kind 0 opens list creation in ADD mode, passing null or false for every remaining
            // argument.
            0 -> {
                val fragment = target as PhonebookListsFragment
                fragment.phonebookTypeLazy.value
                    .openCreateList(
                        findNavController(fragment),
                        CreateNewListMode.ADD,
                        null,
                        null,
                        false,
                        null
                    )
            }

            12 -> ((target as VoicemailFragment).navigator.navigateToGreetingRecorder(
                findNavController(
                    target
                )
            ))
            6 -> ((target as TemplatesFragment).templateRepository
                .openAccountDetails(findNavController(target)))

            // Kind 15 only moves up from the dialog's navigation destination; it opens nothing
            // new.
            15 -> (findNavController(target as SetWorkingHoursDialog).navigateUp())
        }
    }
}

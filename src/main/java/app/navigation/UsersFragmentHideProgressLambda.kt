/*
 * Hides the users screen's progress bar when a provision status reason is delivered; the reason
 * itself is never examined.
 */
package app.navigation

import android.view.View
import app.ui.binding2.ConstraintProgressListBinding
import com.raltafen.chalkboard.type.ProvisionUserStatusReason
import com.raltafen.chalkboard.ui.main.settings.users.UsersFragment

class UsersFragmentHideProgressLambda(private val fragment: UsersFragment) : Function1<ProvisionUserStatusReason?, Unit> {
    override fun invoke(p1: ProvisionUserStatusReason?) {
        fragment.contentBinding?.progressBar?.visibility = View.GONE
    }
}

/*
 * Sets isCreating from the fetched user role: false for UserRole.USER, true for every other role.
 */
package bp

import com.raltafen.chalkboard.type.UserRole
import com.raltafen.chalkboard.ui.main.template.TemplateViewModel

class CanCreateNewTemplateCoroutine(val viewModel: TemplateViewModel) {
    suspend operator fun invoke() {
        try {
            when (viewModel.userStatusChecker.fetchUserStatus().role) {
                UserRole.USER -> viewModel.isCreating.value = false
                else          -> viewModel.isCreating.value = true
            }
        } catch (e: Exception) {
            // On failure isCreating keeps its previous value.
            viewModel.fetchError.value = e
        }
    }
}

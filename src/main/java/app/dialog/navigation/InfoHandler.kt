package app.dialog.navigation

import androidx.fragment.app.FragmentActivity

interface InfoHandler : ModalCoordinator {

    /**
     * Shows title and body in an information dialog.
     */
    fun showInfo(activity: FragmentActivity?, title: String, body: String)
}

package app.dialog.navigation

import androidx.fragment.app.FragmentActivity

interface InfoHandler : ModalCoordinator {

    /**
     * Shows title and body in an information dialog.
     */
    fun showInfo(activity: FragmentActivity?, title: String, body: String)

    /**
     * Called as the login screen resumes, to show information left for it; nothing in the app
     * leaves any, so nothing is shown.
     */
    fun handle(activity: FragmentActivity?) {}
}

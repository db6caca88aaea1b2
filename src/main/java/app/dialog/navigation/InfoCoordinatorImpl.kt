/*
 * Wraps a title and body in an InformationViewModel, builds an InformationDialog from it and
 * passes it to the info navigator; other modal calls go to the wrapped coordinator.
 */
package app.dialog.navigation

import androidx.fragment.app.FragmentActivity

class InfoCoordinatorImpl(private val modalCoordinator: ModalCoordinator,
                                private val infoNavigator: InfoNavigator)
    : InfoHandler,
        ModalCoordinator by modalCoordinator{

    override fun showInfo(activity: FragmentActivity?, title: String, body: String) {
        val viewModel = InformationViewModel(title, body)
        val fragment = InformationDialog(viewModel)
        infoNavigator.showInfoFragment(activity, fragment)
    }
}

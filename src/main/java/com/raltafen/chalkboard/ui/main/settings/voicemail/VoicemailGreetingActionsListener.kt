/*
 * Turns greeting-row callbacks from the recycler adapter into actions on the fragment. A selection
 * opens greeting selection, an edit opens the greeting editor, and an error opens an error dialog.
 * Each of these runs through the fragment's navigation controller, and both navigation calls pass
 * the view model's ownerIdentifier.
 */
package com.raltafen.chalkboard.ui.main.settings.voicemail

import app.navigation.extensions.requireNavigationController
import com.raltafen.chalkboard.ui.custom.dialogs.ErrorDialogFactory

/**
 * Holds the fragment for its whole life and reads navigator, errorNavigator and voicemailViewModel
 * from it when each callback fires.
 */
internal class VoicemailGreetingActionsListener(
        private val fragment: VoicemailFragment
) : VoicemailRecyclerAdapter.GreetingListener {
    override fun onGreetingSelected(selectableGreeting: SelectableGreeting) {
        // Navigation is skipped only when the greeting is already selected for both uses. For
        // example, missed calls true and out-of-hours false still opens selection.
        if (!selectableGreeting.selectedForOutOfHours || !selectableGreeting.selectedForMissedCalls) {
            fragment.navigator
                    .navigateToGreetingSelection(fragment.requireNavigationController(),
                            selectableGreeting,
                            selectableGreeting.canSetMissedCallGreeting,
                            selectableGreeting.canSetOutOfHorusGreeting,
                            fragment.voicemailViewModel.ownerIdentifier)
        }
    }

    override fun onGreetingEdited(selectableGreeting: SelectableGreeting) {
        // Editing is always allowed and hands the underlying VoicemailGreeting to the editor, not
        // the SelectableGreeting.
        fragment.navigator
                .navigateToGreetingEditor(fragment.requireNavigationController(),
                        selectableGreeting.voicemailGreeting,
                        fragment.voicemailViewModel.ownerIdentifier)
    }

    override fun onError(e: Throwable) {
        // The same throwable is passed directly and is also used to build the dialog content.
        fragment.errorNavigator.value.showErrorDialog(
                fragment.requireNavigationController(),
                e,
                ErrorDialogFactory.ErrorDialogBuilder.fromThrowable(e, null))
    }
}

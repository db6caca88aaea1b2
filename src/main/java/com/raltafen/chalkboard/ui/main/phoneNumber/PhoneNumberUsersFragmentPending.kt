// PhoneNumberUsersFragment.onBindingReady's secondary action (invite a contact by phone number), kept verbatim out of
// the build: it builds dialogs and a contact invite through classes no file holds (Dialog.Type, Dialog.InputHint,
// PreselectedContacts, Contact, inviteToRaltaFen), and the backend invites users by email.
package com.raltafen.chalkboard.ui.main.phoneNumber

import androidx.navigation.fragment.findNavController
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.routing.Dialog

private fun PhoneNumberUsersFragment.pendingSecondaryAction() {
        // This is a two-step flow: the first dialog collects a phone number and the second a name.
        // An invite is sent only if both dialogs are confirmed.
        onSecondaryAction = {
            navigator.showInputDialog(findNavController(), Dialog.SimpleMessage(
                getString(R.string.invite_new_user),
                getString(R.string.invite_new_user_dialog_message),
                onPositive = { alert ->
                    phoneNumberUsersViewModel.phoneNumber = alert.sanitizedPhoneNumberInput
                    navigator.showInputDialog(findNavController(), Dialog(
                        Dialog.Type.INVITE_NEW_USER,
                        Dialog.InputHint("Their Preferred Name"),
                        Dialog.PositiveText(getString(R.string.invite))
                    ) { result ->
                        phoneNumberUsersViewModel.inviteToRaltaFen(
                            PreselectedContacts(resultStride = true)
                                .copy(
                                    Contact(
                                        lastName = result.value,
                                        phoneNumber = phoneNumberUsersViewModel.phoneNumber
                                    )
                                )
                        )
                    })
                }
            ))
        }
}

/*
 * Shows a bottom sheet that marks the voicemail heads-up as seen as soon as it opens and shows a
 * message whose string resource comes from the navigation arguments. It lets the user either start
 * voicemail setup for a phone number id taken from the raw arguments bundle, or close the sheet.
 */
package com.raltafen.chalkboard.ui.main.settings.voicemail

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.multiselect.BindingBottomSheet
import databinding.DialogVoicemailHeadsUpBinding
import nav.voicemail.VoicemailHeadsUpDialogArgs
import org.koin.android.ext.android.inject
import app.preferences.PreferenceStore
import session.VoicemailSessionManager

class VoicemailHeadsUpDialog : BindingBottomSheet<DialogVoicemailHeadsUpBinding>() {

    override fun getBindingInflater() = VoicemailHeadsUpDialogInflater
    private val greetingManager by inject<PreferenceStore>()
    private val sessionManager by inject<VoicemailSessionManager>()
    private val args: VoicemailHeadsUpDialogArgs by navArgs()
    /**
     * Empty when the arguments bundle is null or has no phoneNumberId entry, and it is still
     * passed to runVoicemailSetup in that case.
     */
    var phoneNumberId: String = ""

    override fun onViewBound() {
        phoneNumberId = arguments?.getString("phoneNumberId") ?: ""
        // Runs on bind, before any tap, so opening the sheet is enough to count as seen.
        greetingManager.markVoicemailHeadsUpSeen()
        binding?.apply {
            headsUpMessage.text = resources.getText(args.bodyString)
            btnCreateCustomGreeting.setOnClickListener {
                sessionManager.runVoicemailSetup(findNavController(), phoneNumberId)
            }
            closeButton.setOnClickListener {
                dismiss()
            }
        }
    }
}

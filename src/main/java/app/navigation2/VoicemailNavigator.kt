package app.navigation2

import androidx.navigation.NavController
import com.raltafen.chalkboard.ui.main.settings.voicemail.SelectableGreeting
import com.raltafen.chalkboard.ui.main.settings.voicemail.VoicemailGreeting

/**
 * Navigator interface for voicemail-related navigation logic.
 */
interface VoicemailNavigator {
    /**
     * Navigate to the greeting list screen.
     */
    fun navigateToGreetingList(navController: NavController)

    /**
     * Navigate to the greeting result screen, passing the allowed value and the operation name.
     */
    fun navigateToGreetingResult(
        navController: NavController,
        bodyString: Int,
        phoneNumberId: String
    )

    /** Navigate to greeting recorder. */
    fun navigateToGreetingRecorder(navController: NavController)

    /** Navigate to greeting playback. */
    fun navigateToGreetingPlayback(
        navController: NavController,
        phoneNumberId: String?
    )

    /** Navigate to greeting rename dialog. */
    fun navigateToGreetingRename(
        navController: NavController,
        phoneNumberId: String?
    )

    /** Navigate to greeting editor. */
    fun navigateToGreetingEditor(
        navController: NavController,
        voiceMail: VoicemailGreeting,
        phoneNumberId: String
    )

    /** Navigate to greeting name. */
    fun navigateToGreetingName(
        navController: NavController,
        phoneNumberNodeId: String
    )

    /** Navigate to greeting selection dialog. */
    fun navigateToGreetingSelection(
        navController: NavController,
        greeting: SelectableGreeting?,
        missedCallButtonVisible: Boolean,
        outOfHoursButtonVisible: Boolean,
        phoneNumberId: String
    )

    /**
     * Navigate to greeting edit with the greeting name. This is separate from
     * navigateToGreetingEditor, which takes a VoicemailGreeting and a title.
     */
    fun navigateToGreetingEdit(
        navController: NavController,
        phoneNumberNodeId: String?,
        phoneNumberId: String?
    )

    /** Navigate to greeting picker dialog. */
    fun navigateToGreetingPicker(
        navController: NavController,
        phoneNumberNodeId: String,
        phoneNumberId: String
    )

    /** Navigate to greeting upload dialog. */
    fun navigateToGreetingUpload(
        navController: NavController,
        greetingId: String
    )

    /** Navigate to greeting delete dialog. */
    fun navigateToGreetingDelete(
        navController: NavController,
        phoneNumberNodeId: String?
    )

    /** Navigate to greeting details. */
    fun navigateToGreetingDetails(
        navController: NavController,
        nodeId: String?
    )
}

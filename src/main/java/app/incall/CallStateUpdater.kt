/*
 * Redraws the fragment's in-call screen each time a call state arrives. It runs updateCallUi,
 * fills the caller header from callViewModel, resets the status area for non-warning states, then
 * branches on the state to set status text, warning views and chronometer. Two failure states hand
 * off instead: one refreshes the access token, the other deactivates audio and navigates away.
 * Nothing happens while the fragment's binding is null.
 */
package app.incall

import android.view.View
import androidx.core.text.HtmlCompat
import androidx.lifecycle.lifecycleScope
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.models.CallState
import com.raltafen.chalkboard.ui.main.calls.incall.InCallFullScreenFragment
import androidx.navigation.fragment.findNavController
import com.raltafen.chalkboard.ui.main.calls.incall.InCallFullScreenFragment.Companion.scheduleChronometerStart
import com.raltafen.chalkboard.ui.main.calls.incall.InCallFullScreenFragment.Companion.startChronometer
import phonebook.helpers.callerLabel

class CallStateUpdater(private val fragment: InCallFullScreenFragment) : Function1<CallState?, Unit> {
    override fun invoke(value: CallState?) {
        // With no binding the whole update, updateCallUi included, is skipped.
        val ubd = fragment.binding ?: return
        with(fragment) {
            updateCallUi()
            val transcriberState = callViewModel
            // Example: initials "JD" shows the text initials and customerName, while "" or "#"
            // shows the image and the number's caller label.
            val isConnected = transcriberState.initials.isEmpty()
            val ivInitials = ubd.imgInitial
            val nameTextView = ubd.txtFullName
            val tvInitials = ubd.txtInitial
            // Without usable initials, show the placeholder image and a fallback caller label
            if (isConnected || transcriberState.initials == "#") {
                ivInitials.visibility = View.VISIBLE
                tvInitials.visibility = View.GONE
                nameTextView.text = transcriberState.callerNumber.callerLabel(nameTextView.context)
            } else {
                ivInitials.visibility = View.GONE
                tvInitials.visibility = View.VISIBLE
                tvInitials.text = transcriberState.initials
                nameTextView.text = transcriberState.customerName
            }
            // Runs before the when for every state but the four warnings, so for example RINGING
            // or FAILURE start with the chronometer stopped and hidden and the status text shown;
            // warning branches set these views themselves.
            if (value != CallState.WARNING_NONE && value != CallState.WARNING_BOTH && value != CallState.WARNING_POOR_NETWORK && value != CallState.WARNING_CONSTANT_AUDIO_LEVEL) {
                binding?.apply {
                    chronometer.stop()
                    chronometer.visibility = View.GONE
                    txtStatus.visibility = View.VISIBLE
                }
            }
            ubd.apply {
                val divider = warningIcon
                val timer = chronometer
                val viewSelected = warningTitle
                val countText = txtStatus
                when (value) {
                    CallState.CONNECTING -> {
                        countText.visibility = View.VISIBLE
                        countText.text = getString(R.string.connecting)
                    }

                    CallState.RINGING -> {
                        countText.visibility = View.VISIBLE
                        countText.text = getString(R.string.ringing)
                    }

                    // Only the text changes here; the reset above already made the status view
                    // visible.
                    CallState.RECONNECTING -> countText.text = getString(R.string.reconnecting)
                    // Hides the warning icon and title that a warning state may have shown; the
                    // failure branches below leave them as they were.
                    CallState.INCOMING_CALL_REJECTED, CallState.DISCONNECT -> {
                        divider.visibility = View.GONE
                        viewSelected.visibility = View.GONE
                        countText.text = getString(R.string.call_ended)
                        fragment.scheduleChronometerStart()
                    }

                    // This branch sets no status text, and return@apply leaves only the apply
                    // block, not invoke.
                    CallState.FAILURE_REFRESH_TOKEN -> {
                        transcriberState.refreshAccessToken(fragment)
                        return@apply
                    }

                    CallState.FAILURE -> {
                        countText.text = getString(R.string.call_failed)
                        fragment.scheduleChronometerStart()
                    }

                    CallState.FAILURE_LINE_BUSY -> {
                        countText.text = getString(R.string.line_busy)
                        fragment.scheduleChronometerStart()
                    }

                    CallState.FAILURE_DECLINED -> {
                        countText.text = getString(R.string.call_declined)
                        fragment.scheduleChronometerStart()
                    }

                    CallState.FAILURE_FORBIDDEN -> {
                        transcriberState.audioSwitch?.deactivate()
                        // Audio routing is deactivated before the NavController and a
                        // CallActionCallback for this fragment are handed to navigateToCallAction.
                        trackerLazy.value.navigateToCallAction(fragment.findNavController(), CallActionCallback(fragment))
                        return@apply
                    }

                    // This branch sets no visibility itself; the reset above has just stopped the
                    // chronometer and set it GONE before startChronometer runs.
                    CallState.CONNECTED -> {
                        fragment.startChronometer()
                    }

                    CallState.INCOMING_CALL -> {
                        // Prefers the selected entry's name, then its identityDisplay; with no
                        // selected entry, null goes into the string format.
                        val numberText = transcriberState.userPhoneNumberRepository.getSelectedPhoneNumberEntry()?.name ?: transcriberState.userPhoneNumberRepository.getSelectedPhoneNumberEntry()?.identityDisplay
                        // The resource holds HTML markup, parsed in legacy mode so it renders as
                        // styled text.
                        val formattedText = HtmlCompat.fromHtml(getString(R.string.incoming_call_cb_number, numberText), HtmlCompat.FROM_HTML_MODE_LEGACY)
                        countText.text = formattedText
                    }

                    // The three warning branches differ only in the title message: each shows the
                    // icon, title and chronometer and hides the status text.
                    CallState.WARNING_BOTH -> {
                        fragment.startChronometer()
                        divider.visibility = View.VISIBLE
                        viewSelected.visibility = View.VISIBLE
                        timer.visibility = View.VISIBLE
                        countText.visibility = View.GONE
                        viewSelected.text = getString(R.string.poor_network_and_audio_levels_detected)
                    }

                    CallState.WARNING_POOR_NETWORK -> {
                        fragment.startChronometer()
                        divider.visibility = View.VISIBLE
                        viewSelected.visibility = View.VISIBLE
                        timer.visibility = View.VISIBLE
                        countText.visibility = View.GONE
                        viewSelected.text = getString(R.string.poor_network_connection)
                    }

                    CallState.WARNING_CONSTANT_AUDIO_LEVEL -> {
                        fragment.startChronometer()
                        divider.visibility = View.VISIBLE
                        viewSelected.visibility = View.VISIBLE
                        timer.visibility = View.VISIBLE
                        countText.visibility = View.GONE
                        viewSelected.text = getString(R.string.constant_audio_level_detected)
                    }

                    // Keeps the chronometer shown but hides and clears the warning title, so an
                    // earlier warning message does not linger.
                    CallState.WARNING_NONE -> {
                        fragment.startChronometer()
                        divider.visibility = View.GONE
                        viewSelected.visibility = View.GONE
                        timer.visibility = View.VISIBLE
                        countText.visibility = View.GONE
                        viewSelected.text = ""
                    }

                    null, CallState.NONE -> {
                        // Refreshes numbers only with no selected entry and no callInvite;
                        // launchWhenStarted runs it once the lifecycle is STARTED and suspends it
                        // below that.
                        if (transcriberState.userPhoneNumberRepository.getSelectedPhoneNumberEntry() == null && transcriberState.callInvite == null) {
                            lifecycleScope.launchWhenStarted {
                                transcriberState.userPhoneNumberRepository.refreshPhoneNumbers()
                            }
                        }
                    }

                    else -> {}
                }
            }
        }
    }
}

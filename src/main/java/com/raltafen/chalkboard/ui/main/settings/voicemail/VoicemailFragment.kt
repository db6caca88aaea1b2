/*
 * Runs the voicemail settings screen for one phone number: a greetings list, several switches and
 * buttons, all backed by a VoicemailViewModel. onViewBound gets the view model from Koin and
 * copies the number's ids from the fragment arguments into it. It then builds the greetings
 * adapter and hands each LiveData field and view listener to a handler object that receives this
 * fragment. onViewCreated listens for greeting dialog results and turns them into view model work.
 * onResume refreshes working-hours, voicemail and greeting data on every return, and onDestroyView
 * shuts down the adapter's media player.
 */
package com.raltafen.chalkboard.ui.main.settings.voicemail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import app.autoreply.SettingsToggleListener
import app.ui.multiselect.BindingFragment
import app.clicks.ClickDispatcher2
import app.clicks2.ClickDispatcher
import com.raltafen.chalkboard.R
import app.ui.binding2.SettingsListBinding
import com.raltafen.chalkboard.utilities.onChildCoordinatorResultFromDialog
import app.customers.CallbackObserver
import app.customers.delete.SettingsCheckedListener
import app.deleteaccount.OnClickDispatcher
import nav.voicemail.*
import phonebook.helpers.setupGradientAnimation
import kotlinx.coroutines.launch
import app.navigation2.ErrorNavigator
import app.navigation2.VoicemailNavigator
import app.observers.DialogResultDispatcher
import app.observers.ResultDispatchObserver
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.phonenumber.FragmentObserver
import app.phonenumber.ObserverDispatcher
import app.profile.ProfileObserverDispatcher
import transcript.TranscriptSwitchListener

class VoicemailFragment : BindingFragment<SettingsListBinding>() {

    /**
     * Delegated with by, so the navigator is resolved lazily on first read.
     */
    val navigator: VoicemailNavigator by inject()
    /**
     * Not delegated: this holds the Lazy wrapper itself, so readers must go through value to reach
     * the ErrorNavigator.
     */
    val errorNavigator = inject<ErrorNavigator>()
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> SettingsListBinding
        = SettingsListBinding::inflate
    /**
     * Assigned only in onViewBound; every dialog callback, observer and lifecycle method below
     * depends on that having run first.
     */
    lateinit var voicemailViewModel: VoicemailViewModel
    /**
     * Owns the media player that onDestroyView releases, and receives footer state from the view
     * model.
     */
    lateinit var greetingsAdapter: VoicemailRecyclerAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.apply {
            setupGradientAnimation(scrollContent, divider)
        }

        // Results handed back by the greeting dialogs opened from this screen
        onChildCoordinatorResultFromDialog<SelectableGreeting>(
            R.id.voicemailFragment,
            "set_out_of_hours_greeting"
        ) { greeting ->
            if (greeting != null) {
                // The launch uses the view model's scope inside apply, so the greeting update is
                // tied to the view model's lifetime rather than the fragment view's.
                voicemailViewModel.apply {
                    viewModelScope.launch(dispatcher) { SetOutOfHoursGreetingCoroutine(greeting, voicemailViewModel).execute() }
                }
            }
        }
        // Same pattern as above, but under the missed-call result key and with the missed-call
        // coroutine.
        onChildCoordinatorResultFromDialog<SelectableGreeting>(
            R.id.voicemailFragment,
            "set_missed_call_greeting"
        ) { greeting ->
            if (greeting != null) {
                voicemailViewModel.apply {
                    viewModelScope.launch(dispatcher) { SetMissedCallGreetingCoroutine(greeting, voicemailViewModel).execute() }
                }
            }
        }
        // Comparing with true treats both null and false as "nothing changed", so greetings are
        // refetched only on an explicit true.
        onChildCoordinatorResultFromDialog<Boolean>(
            R.id.voicemailFragment,
            "changed_greetings_list"
        ) { changed ->
            if (changed == true) {
                voicemailViewModel.fetchCustomGreetings()
            }
        }
    }

    /**
     * The view model must be set up before any listener or observer below can read it.
     */
    override fun onViewBound() {
        voicemailViewModel = getViewModel()
        // A missing argument leaves these ids as empty strings rather than null.
        voicemailViewModel.phoneNumberNodeId = arguments?.getString("phoneNumberNodeId") ?: ""
        voicemailViewModel.ownerIdentifier = arguments?.getString("phoneNumberId") ?: ""
        // The adapter is given viewLifecycleOwner, so its own observations follow the view's
        // lifecycle and not the fragment's.
        greetingsAdapter = VoicemailRecyclerAdapter(viewLifecycleOwner, voicemailViewModel)
        greetingsAdapter.listener = VoicemailGreetingActionsListener(this)

        binding?.itemList?.adapter = greetingsAdapter

        // Each observer is bound to viewLifecycleOwner, so it is dropped when the view is
        // destroyed and registered again when a new view is bound.
        voicemailViewModel.apply {
            missedCallEnabled.observe(
                viewLifecycleOwner,
                ObserverDispatcher(
                    19,
                    MissedCallSwitchChangedHandler(
                        this@VoicemailFragment
                    )
                )
            )
            greetings.observe(
                viewLifecycleOwner,
                FragmentObserver(18, CustomGreetingsHandler(this@VoicemailFragment))
            )
            isFetching.observe(
                viewLifecycleOwner,
                ProfileObserverDispatcher(
                    13,
                    TranscriptSwitchIsOnHandler(
                        this@VoicemailFragment
                    )
                )
            )
            anyGreetingEnabled.observe(
                viewLifecycleOwner,
                CallbackObserver(
                    17,
                    TranscriptSwitchIsEnabledHandler(
                        this@VoicemailFragment
                    )
                )
            )
            successEvent.observe(
                viewLifecycleOwner,
                ObserverDispatcher(
                    20,
                    NoServiceErrorHandler(
                        this@VoicemailFragment
                    )
                )
            )
            errorEvent.observe(
                viewLifecycleOwner,
                DialogResultDispatcher(
                    24,
                    GeneralErrorHandler(this@VoicemailFragment)
                )
            )
            missedCallGreeting.observe(
                viewLifecycleOwner,
                ResultDispatchObserver(
                    24,
                    MissedCallGreetingChangedHandler(this@VoicemailFragment)
                )
            )
            outOfHoursGreeting.observe(
                viewLifecycleOwner,
                FragmentObserver(19, OutOfHoursGreetingChangedHandler(this@VoicemailFragment))
            )
            greetingCount.observe(
                viewLifecycleOwner,
                ProfileObserverDispatcher(14, WorkingHoursButtonTitleHandler(this@VoicemailFragment))
            )
            isPlaying.observe(
                viewLifecycleOwner,
                CallbackObserver(18, OutOfHoursEnabledHandler(this@VoicemailFragment))
            )
            // The list's loading footer follows the greetings fetch.
            state.observe(viewLifecycleOwner) { greetingsAdapter.footerState = it }
            outOfHoursEnabled.observe(
                viewLifecycleOwner,
                DialogResultDispatcher(23, OutOfHoursSwitchChangedHandler(this@VoicemailFragment))
            )
            selectionCount.observe(
                viewLifecycleOwner,
                ResultDispatchObserver(23, HeadsUpHandler(this@VoicemailFragment))
            )
        }

        // Each view listener receives this fragment, so clicks and switch changes are handled
        // outside this class.
        binding?.apply {
            avatarImage.setOnClickListener(ClickDispatcher2(24, this@VoicemailFragment))
            switchOne.setOnCheckedChangeListener(
                SettingsToggleListener(
                    this@VoicemailFragment,
                    1
                )
            )
            switchTwo.setOnCheckedChangeListener(
                SettingsCheckedListener(
                    1,
                    this@VoicemailFragment
                )
            )
            backButton.setOnClickListener(ClickDispatcher(12, this@VoicemailFragment))
            switchThree.setOnCheckedChangeListener(
                TranscriptSwitchListener(1, this@VoicemailFragment)
            )
            resetButton.setOnClickListener(OnClickDispatcher(17, this@VoicemailFragment))
        }
    }

    /**
     * Runs after super, releasing the player the adapter may have created during playback.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // The player may be null if nothing was played. Stop is called only while it is playing,
        // release is called either way, and any exception from these calls is caught and ignored.
        greetingsAdapter.mediaPlayer?.also {
            try {
                if (it.isPlaying) {
                    it.stop()
                }
                it.release()
            } catch (ex: Exception) {
            }
        }
    }

    /**
     * Reruns on every return to the screen, so changes made on other screens show up without
     * rebuilding the view.
     */
    override fun onResume() {
        super.onResume()
        voicemailViewModel.apply {
            // greetingCount holds a string resource id for the working-hours button title. With
            // workingHoursEnabled true it becomes manage_working_hours, otherwise
            // set_working_hours, and WorkingHoursButtonTitleHandler observes it.
            greetingCount.value = if (settings.workingHoursEnabled) {
                R.string.manage_working_hours
            } else {
                R.string.set_working_hours
            }
            // isPlaying is observed by OutOfHoursEnabledHandler, so here it mirrors the
            // working-hours setting.
            isPlaying.value = settings.workingHoursEnabled
            // Voicemail state is fetched in a coroutine on the view model's scope, while the
            // greetings fetch below is called directly.
            viewModelScope.launch(dispatcher) { fetchVoicemailState() }
        }
        voicemailViewModel.fetchCustomGreetings()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}

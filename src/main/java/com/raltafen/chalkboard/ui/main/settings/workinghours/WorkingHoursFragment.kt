/*
 * Shows and edits the working hours of one phone number, with a toggle, a per-day list and links
 * to voicemail, auto-reply and workspace details. onViewBound gets a Koin-built
 * WorkingHoursViewModel, passes it the phoneNumberNodeId and phoneNumberId arguments, connects the
 * buttons to the WorkingHoursNavigator and observes the view model's LiveData to update the views.
 * Hours chosen in the dialog reach the view model through the "set_working_hours" result in
 * onViewCreated. That callback and onResume both read the lateinit view model, so they depend on
 * onViewBound having assigned it first.
 */
package com.raltafen.chalkboard.ui.main.settings.workinghours

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import app.ui.multiselect.BindingFragment
import app.ui.toggle.SnackbarHelper
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.databinding.FragmentWorkingHoursBinding
import com.raltafen.chalkboard.utilities.onChildCoordinatorResultFromDialog
import androidx.navigation.fragment.findNavController
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ViewModelParameter
import org.koin.androidx.viewmodel.pickFactory
import phonebook.helpers.applyTypefaceToSubstring
import phonebook.helpers.setupGradientAnimation
import app.navigation2.ErrorNavigator
import app.navigation2.WorkingHoursNavigator
import app.ui.text.FontLoader
import app.workinghours.GeneralErrorHandler
import app.workinghours.HeadsUpHandler
import app.workinghours.NewWorkingHours
import app.workinghours.NoServiceErrorHandler
import app.workinghours.WorkingHoursPerDayHandler
import app.customers.delete.SettingsCheckedListener
import app.workinghours.WorkingHoursViewModel

@OptIn(KoinInternalApi::class)
class WorkingHoursFragment : BindingFragment<FragmentWorkingHoursBinding>() {

    /**
     * Looks up the ErrorNavigator in the Koin scope on first access only, with no qualifier or
     * parameters. The synchronized lazy means every later read returns that same instance.
     */
    val settingsServiceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<ErrorNavigator>(ErrorNavigator::class, null, null)
    }

    /**
     * Holds the WorkingHoursNavigator behind every navigation from this screen. It is read only
     * through getWorkingHoursRepository and is resolved from Koin the first time that is called.
     */
    private val workingHoursRepositoryLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<WorkingHoursNavigator>(WorkingHoursNavigator::class, null, null)
    }

    /**
     * buildOnMessage puts this span on the workspace-details phrase, so tapping that phrase opens
     * the workspace details screen.
     */
    private val workingHoursLinkSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            getWorkingHoursRepository().openWorkspaceDetails(this@WorkingHoursFragment.findNavController())
            // Cancels input events still queued for the text view once navigation has started.
            widget.cancelPendingInputEvents()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // Without an attached activity the font cannot be loaded, so the default link styling
            // from super stays as it is.
            val ctx = activity ?: return
            ds.typeface = FontLoader.getFont(ctx, R.font.inter_semibold)
            ds.color = resources.getColor(R.color.lightBlue, null)
            ds.isUnderlineText = false
        }
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentWorkingHoursBinding =
        FragmentWorkingHoursBinding::inflate

    lateinit var workingHoursViewModel: WorkingHoursViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.let {
            // Without LinkMovementMethod, taps on the text would never reach the ClickableSpan's
            // onClick.
            it.workingHoursDescription.movementMethod = LinkMovementMethod.getInstance()
            setupGradientAnimation(it.scrollView, it.upperShadowView)
            // Turns off nested scrolling on the list, so its scroll gestures are not passed to a
            // parent as nested scrolls.
            it.lstGreetings.isNestedScrollingEnabled = false
        }

        // Applies the hours picked in the dialog once this screen is resumed
        onChildCoordinatorResultFromDialog<NewWorkingHours>(R.id.workingHoursFragment, "set_working_hours") { result ->
            workingHoursViewModel.setWorkingHours(result.selectedDay, result.fromHours, result.toHours, result.applyToAll)
        }
    }

    override fun onViewBound() {
        // A Fragment is itself a SavedStateRegistryOwner, so the cast succeeds and the owner
        // carries both the view model store and the saved-state registry.
        val ownerProducer = { ViewModelOwner.from(this, this as? SavedStateRegistryOwner) }
        val scope = getKoinScope()
        val storeOwnerProducer = { ownerProducer().storeOwner }
        // Asks the Koin scope for a factory for WorkingHoursViewModel with no qualifier and no
        // parameters.
        val factoryProducer = {
            val owner = ownerProducer()
            scope.pickFactory(
                ViewModelParameter(WorkingHoursViewModel::class, null, null, null, owner.storeOwner, owner.stateRegistry)
            )
        }
        // Calling .value creates the view model at once, in this fragment's ViewModelStore,
        // instead of on first use.
        workingHoursViewModel = createViewModelLazy(
            WorkingHoursViewModel::class,
            { storeOwnerProducer().viewModelStore },
            factoryProducer = factoryProducer
        ).value

        // A missing argument becomes an empty string, so both ids are never null when the button
        // handlers read them.
        workingHoursViewModel.phoneNumberNodeId = arguments?.getString("phoneNumberNodeId") ?: ""
        workingHoursViewModel.phoneNumberId = arguments?.getString("phoneNumberId") ?: ""

        // The adapter reads from the same view model, and its listener holds this fragment for
        // day-row events.
        adapter = WorkingHoursRecyclerAdapter(workingHoursViewModel).apply {
            listener = WorkingHoursFragmentDayListener(this@WorkingHoursFragment)
        }

        binding?.let {
            it.lstGreetings.adapter = adapter

            it.swWorkingHours.setOnCheckedChangeListener(SettingsCheckedListener(2, this))

            it.btnBack.setOnClickListener {
                getWorkingHoursRepository().popBackStack(findNavController())
            }

            it.manageVoicemailButton.setOnClickListener {
                getWorkingHoursRepository().openVoicemail(
                    findNavController(),
                    workingHoursViewModel.phoneNumberNodeId,
                    workingHoursViewModel.phoneNumberId
                )
            }

            it.manageAutoReplyButton.setOnClickListener {
                getWorkingHoursRepository().openAutoReply(findNavController(), workingHoursViewModel.phoneNumberNodeId)
            }
        }

        // --- LiveData observers ---
        workingHoursViewModel.enabled.observe(viewLifecycleOwner) { enabled ->
            binding?.run {
                btnBack.isEnabled = enabled
                manageVoicemailButton.isEnabled = enabled
                manageAutoReplyButton.isEnabled = enabled
            }
            // Rebinds every row once the enabled flag has changed.
            adapter.notifyDataSetChanged()
        }

        // Only the back and voicemail buttons follow the save result, while the auto-reply button
        // keeps its last enabled state.
        workingHoursViewModel.saveSuccess.observe(viewLifecycleOwner) { success ->
            binding!!.btnBack.isEnabled = success
            binding!!.manageVoicemailButton.isEnabled = success
        }

        workingHoursViewModel.saving.observe(viewLifecycleOwner) { saving -> setSplash(saving) }

        workingHoursViewModel.workingHoursList.observe(viewLifecycleOwner) { whList ->
            if (workingHoursViewModel.enabled.value == false) {
                binding!!.workingHoursDescription.text = buildOffMessage()
            } else {
                binding!!.workingHoursDescription.text = buildOnMessage()
                WorkingHoursPerDayHandler(this).invoke(whList)
            }
        }

        workingHoursViewModel.fetchError.observe(viewLifecycleOwner) { NoServiceErrorHandler(this).invoke(Unit) }

        workingHoursViewModel.exception.observe(viewLifecycleOwner) { ex ->
            if (ex == null) return@observe
            GeneralErrorHandler(this).invoke(ex)
        }

        workingHoursViewModel.isLoading.observe(viewLifecycleOwner) {
            binding!!.loadingIndicator.visibility = if (it) View.VISIBLE else View.GONE
        }

        workingHoursViewModel.errorMessage.observe(viewLifecycleOwner) { it?.let(this::toastMessage) }

        // This observer only ever shows the indicator. Hiding it is left to the saving and
        // isLoading observers, which write the same view, so the last update wins.
        workingHoursViewModel.isSaving.observe(viewLifecycleOwner) { saving ->
            if (saving) setSplash(true)
        }

        workingHoursViewModel.selectedTime.observe(viewLifecycleOwner) { time ->
            time ?: return@observe
            binding!!.currentAutoReplyGreeting.text = getString(R.string.set_to_time, time)
        }

        workingHoursViewModel.refreshSignal.observe(viewLifecycleOwner) { HeadsUpHandler(this).invoke(Unit) }
    }

    /**
     * Covers the screen with the loading indicator while a change is being saved.
     */
    private fun setSplash(show: Boolean) {
        // The isLoading observer writes this same loadingIndicator too.
        binding?.loadingIndicator?.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun toastMessage(message: String) {
        SnackbarHelper.show(context, message)
    }

    fun getWorkingHoursRepository(): WorkingHoursNavigator {
        return workingHoursRepositoryLazy.value
    }

    fun buildOffMessage(): SpannableStringBuilder {
        val longStr = getString(R.string.working_hours_off_body)
        val boldStr = getString(R.string.working_hours_off_body_bold)
        // If the font can't be loaded, the text is returned plain, without the emphasised part.
        val face = FontLoader.getFont(requireContext(), R.font.inter_semibold)
            ?: return SpannableStringBuilder(longStr)
        return longStr.applyTypefaceToSubstring(substring = boldStr, typeface = face)
    }

    fun buildOnMessage(): SpannableStringBuilder {
        val timezone = workingHoursViewModel.currentSelection
        // The timezone value fills the placeholder of the on-body string and is then set in the
        // semibold face.
        val messageStr = getString(R.string.working_hours_on_body, timezone)
        val face = FontLoader.getFont(requireContext(), R.font.inter_semibold)
            ?: return SpannableStringBuilder(messageStr)
        val sb = messageStr.applyTypefaceToSubstring(
            substring = timezone ?: "",
            typeface = face
        )

        // Apply the clickable span to the workspace link text
        val workspaceString = getString(R.string.working_hours_workspace_details)
        // This needs the formatted message to contain the workspace phrase. indexOf takes its
        // first occurrence, so a phrase at offset 40 with length 17 gives a span from 40 to 57.
        val start = messageStr.indexOf(workspaceString)
        val end = start + workspaceString.length
        // With EXCLUSIVE_EXCLUSIVE, text inserted right at either edge of the phrase does not join
        // the clickable range.
        sb.setSpan(workingHoursLinkSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return sb
    }

    /**
     * Assigned in onViewBound; the enabled observer calls notifyDataSetChanged on it.
     */
    lateinit var adapter: WorkingHoursRecyclerAdapter

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the hours dialog or from a screen opened
        // here, so the screen is initialised again each time.
        workingHoursViewModel.initializeScreen()
    }
}

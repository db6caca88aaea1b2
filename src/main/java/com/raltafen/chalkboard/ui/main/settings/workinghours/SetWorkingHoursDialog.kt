/*
 * Puts a selected day and its from and to hour strings from the navigation arguments onto a
 * checkbox dialog layout, and wires click handlers to its four buttons. Once the binding exists,
 * onViewBound fills the views. The from and to buttons each get a time-set listener built from the
 * binding and this dialog, and that listener is passed into the button's click handler.
 * showStartAfterEndError wraps a string resource in a Throwable and hands it to the injected error
 * navigator with this fragment's NavController.
 */
package com.raltafen.chalkboard.ui.main.settings.workinghours

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.multiselect.BindingDialogFragment
import app.clicks2.ClickDispatcher
import app.dialog.callbacks.ClickDispatcher as PickerClickDispatcher
import app.forms.ClickActionListener
import app.ui.binding2.CheckboxDialogBinding
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.custom.dialogs.ErrorDialogFactory
import app.navigation2.ErrorNavigator
import app.navigation2.WorkingHoursNavigator
import org.koin.android.ext.android.inject
import app.workinghours.FromTimeSetListener
import app.workinghours.SetWorkingHoursDialogArgs
import app.workinghours.TimePickerClickListener
import app.workinghours.ToTimeSetListener

class SetWorkingHoursDialog : BindingDialogFragment<CheckboxDialogBinding>() {

    companion object {
        /**
         * Parses the hour part of an hours:minutes string
         */
        fun parseHour(str: String): Int? = str.split(":").firstOrNull()?.toIntOrNull()

        /**
         * Parses the minute part of an hours:minutes string
         */
        fun parseMinute(str: String): Int? = str.split(":").lastOrNull()?.toIntOrNull()
    }

    /**
     * navArgs is lazy and is read only through args.value, after the fragment has its arguments.
     */
    val args = navArgs<SetWorkingHoursDialogArgs>()

    /**
     * inject() without by gives a Lazy, so the navigator is resolved only when .value is first
     * read.
     */
    val preferences = inject<WorkingHoursNavigator>()

    /**
     * Resolved from Koin on first access through the delegate.
     */
    val errorNotifier: ErrorNavigator by inject()

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> CheckboxDialogBinding =
        CheckboxDialogBinding::inflate

    override fun onViewBound() {
        // If the binding is null, nothing is filled or wired.
        binding?.onViewBound()
    }

    private fun CheckboxDialogBinding.onViewBound() {
        messageText.text = args.value.selectedDay
        val fromButton = leftButton.apply {
            text = args.value.fromHours
        }
        val toButton = rightButton.apply {
            text = args.value.toHours
        }
        // The numeric ids are passed on as they stand.
        secondaryButton.setOnClickListener(ClickDispatcher(15, this@SetWorkingHoursDialog))
        primaryButton.setOnClickListener(ClickActionListener(this, 17, this@SetWorkingHoursDialog))
        val fromTimeSetListener = FromTimeSetListener(this, this@SetWorkingHoursDialog)
        fromButton.setOnClickListener(
            PickerClickDispatcher(2, this, this@SetWorkingHoursDialog, fromTimeSetListener)
        )
        val toTimeSetListener = ToTimeSetListener(this, this@SetWorkingHoursDialog)
        toButton.setOnClickListener(
            TimePickerClickListener(this, this@SetWorkingHoursDialog, toTimeSetListener)
        )
    }

    /**
     * getString and findNavController need the fragment to be attached and hosted by a
     * NavController, otherwise both throw.
     */
    fun showStartAfterEndError() {
        val error = Throwable(
            message = getString(
                R.string.start_time_after_end_time_error
            )
        )
        errorNotifier.showErrorDialog(
            navController = findNavController(),
            error = error,
            viewModel = ErrorDialogFactory.fromThrowable(error, null)
        )
    }
}

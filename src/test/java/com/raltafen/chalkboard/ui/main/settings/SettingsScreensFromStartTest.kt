package com.raltafen.chalkboard.ui.main.settings

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import app.navigation2.AutoReplyNavigator
import app.navigation2.WorkingHoursNavigator
import backend.BackendServer
import backend.Obj
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.main.MainActivity
import com.raltafen.chalkboard.ui.custom.dialogs.ErrorDialog
import com.raltafen.chalkboard.ui.main.settings.autoreply.AutoReplyFragment
import androidx.lifecycle.LiveData
import com.raltafen.chalkboard.ui.main.settings.autoreply.AutoReplyTextDialog
import com.raltafen.chalkboard.ui.main.settings.autoreply.AutoReplyTextDialogMode
import com.raltafen.chalkboard.ui.main.settings.autoreply.AutoReplyType
import com.raltafen.chalkboard.ui.main.settings.workinghours.SetWorkingHoursDialog
import com.raltafen.chalkboard.ui.main.settings.workinghours.WorkingHoursFragment
import org.robolectric.shadows.ShadowDialog
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import testsupport.SignInStandIn

/**
 * The settings screens that the number's settings open (auto-reply text), from the app's start: a set-up owner's main
 * screen, then the app's own navigator on MainActivity's navigation, as the number's screens call it.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsScreensFromStartTest {

    @get:Rule
    val standIn = SignInStandIn()

    private lateinit var main: MainActivity

    private fun start(): Pair<Obj, NavController> {
        val number = standIn.setUpOwner("ann@example.com")
        main = standIn.startMain()
        return number to main.findNavController(R.id.fragmentContainer)
    }

    /** The fragment (screen or sheet) that MainActivity's navigation shows last, once it is a [T]. */
    private inline fun <reified T : Fragment> shown(): T? {
        val host = main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        return host.childFragmentManager.fragments.lastOrNull() as? T
    }

    @Test
    fun workingHoursSwitchAndADayReachTheServer() {
        val (number, nav) = start()
        GlobalContext.get().get<WorkingHoursNavigator>().openWorkingHours(nav, number["nodeId"] as String, number["id"] as String)
        val screen = standIn.waitFor { shown<WorkingHoursFragment>()?.binding }
        val hours = shown<WorkingHoursFragment>()!!
        val workingHours = number["workingHours"] as Obj
        val saturday = ((workingHours["settings"] as Obj)["workingHours"] as List<*>).map { it as Obj }.single { it["weekDay"] == "SATURDAY" }
        // Off (as stored): the days are not listed. The master switch turns them on at the server, then the week shows.
        standIn.waitFor { screen.workingHoursDescription.text.toString().takeIf { it.isNotEmpty() } }
        assertEquals(0, screen.lstGreetings.adapter!!.itemCount)
        screen.swWorkingHours.isChecked = true
        standIn.waitFor { workingHours["status"].takeIf { it == "ENABLED" } }
        // As a user would, the day is tapped once the screen's saving has ended (its reloads rebind the rows).
        standIn.waitFor { hours.workingHoursViewModel.saving.value?.takeIf { !it } }
        val row = standIn.waitFor { screen.lstGreetings.findViewHolderForAdapterPosition(5)?.itemView }
        assertEquals("Saturday", row.findViewById<TextView>(R.id.txtTitle).text.toString())
        assertEquals("Not available", row.findViewById<TextView>(R.id.openingHours).text.toString())

        row.findViewById<SwitchCompat>(R.id.workingDaySwitch).isChecked = true
        standIn.waitFor { saturday["status"].takeIf { it == "ENABLED" } }
        standIn.waitFor { screen.lstGreetings.findViewHolderForAdapterPosition(5)?.itemView?.findViewById<TextView>(R.id.openingHours)
            ?.text?.toString()?.takeIf { it == "09:00 - 17:00" } }
        standIn.screenshot(screen.root.rootView, "working-hours")
    }

    @Test
    fun aWorkingHoursSwitchThatFailsIsNotShownAsSaved() {
        val (number, nav) = start()
        GlobalContext.get().get<WorkingHoursNavigator>().openWorkingHours(nav, number["nodeId"] as String, number["id"] as String)
        val screen = standIn.waitFor { shown<WorkingHoursFragment>()?.binding }
        val model = shown<WorkingHoursFragment>()!!.workingHoursViewModel
        standIn.waitFor { screen.workingHoursDescription.text.toString().takeIf { it.isNotEmpty() } }
        standIn.waitFor { model.saving.value?.takeIf { !it } }
        // The network is down: turning the switch on fails, and the screen does not take it as saved.
        BackendServer.stop()
        screen.swWorkingHours.isChecked = true
        standIn.waitFor { model.saving.value?.takeIf { !it } }
        assertEquals(false, model.saveSuccess.value)
        assertEquals(false, screen.manageVoicemailButton.isEnabled)
    }

    @Test
    fun aDaysHoursAreSetInTheTimeDialog() {
        val (number, nav) = start()
        GlobalContext.get().get<WorkingHoursNavigator>().openWorkingHours(nav, number["nodeId"] as String, number["id"] as String)
        val screen = standIn.waitFor { shown<WorkingHoursFragment>()?.binding }
        standIn.waitFor { screen.workingHoursDescription.text.toString().takeIf { it.isNotEmpty() } }
        screen.swWorkingHours.isChecked = true
        val monday = standIn.waitFor { screen.lstGreetings.findViewHolderForAdapterPosition(0)?.itemView }
        // Turned on, the screen tells about working hours once; "OK, got it" closes the note.
        val note = standIn.waitFor { shown<ErrorDialog>()?.binding }
        (if (note.btnRight.visibility == View.VISIBLE) note.btnRight else note.btnLeft).performClick()
        standIn.waitFor { shown<WorkingHoursFragment>() }
        assertEquals("09:00 - 17:00", monday.findViewById<TextView>(R.id.openingHours).text.toString())

        // The day's edit button opens the time dialog with its hours; "from" opens a time picker.
        monday.findViewById<View>(R.id.editWorkingHours).performClick()
        val dialog = standIn.waitFor { shown<SetWorkingHoursDialog>()?.binding }
        assertEquals("Monday" to "09:00", dialog.messageText.text.toString() to dialog.leftButton.text.toString())
        dialog.leftButton.performClick()
        val picker = standIn.waitFor { ShadowDialog.getLatestDialog() as? TimePickerDialog }
        picker.updateTime(8, 30)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals("08:30", dialog.leftButton.text.toString())

        dialog.primaryButton.performClick()
        val mondayHours = (((number["workingHours"] as Obj)["settings"] as Obj)["workingHours"] as List<*>).map { it as Obj }.single { it["weekDay"] == "MONDAY" }
        standIn.waitFor { mondayHours["start"].takeIf { it == "08:30" } }
        assertEquals("17:00", mondayHours["end"])
        standIn.waitFor { screen.lstGreetings.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.openingHours)
            ?.text?.toString()?.takeIf { it == "08:30 - 17:00" } }
    }

    /**
     * A tap on a switch (a SensibleSwitch hands on only changes made while pressed, as by a finger), then, as a
     * user waits for the switch's change to come back before the next tap, until the save that [saving] marks ends.
     */
    private fun tap(switch: CompoundButton, saving: LiveData<Boolean>) {
        switch.isPressed = true
        switch.toggle()
        switch.isPressed = false
        standIn.waitFor { saving.value?.takeIf { !it } }
    }

    @Test
    fun autoReplySwitchesReachTheServer() {
        val (number, nav) = start()
        GlobalContext.get().get<WorkingHoursNavigator>().openWorkingHours(nav, number["nodeId"] as String, number["id"] as String)
        val hours = standIn.waitFor { shown<WorkingHoursFragment>()?.binding }
        standIn.waitFor { hours.workingHoursDescription.text.toString().takeIf { it.isNotEmpty() } }
        hours.swWorkingHours.isChecked = true
        standIn.waitFor { hours.lstGreetings.findViewHolderForAdapterPosition(0) }
        hours.manageAutoReplyButton.performClick()

        val fragment = standIn.waitFor { shown<AutoReplyFragment>()?.takeIf { it.binding != null } }
        val screen = fragment.binding!!
        standIn.waitFor { screen.titleView.text.toString().takeIf { it == "“Sorry we missed your call, we'll get back to you soon.”" } }
        standIn.waitFor { screen.summaryView.text.toString().takeIf { it == "“We're closed right now, we'll reply when we open.”" } }
        assertEquals("Manage working hours", screen.helpButton.text.toString())
        val autoReply = number["autoReply"] as Obj
        val outOfHours = (number["workingHours"] as Obj)["settings"] as Obj
        standIn.waitFor { screen.vibrateSwitch.isEnabled.takeIf { it } }
        val model = fragment.autoReplyViewModel
        standIn.waitFor { model.outOfHoursSaving.value?.takeIf { !it } }

        tap(screen.soundSwitch, model.missedCallSaving)
        assertEquals("ENABLED", autoReply["autoReplyStatus"])
        tap(screen.vibrateSwitch, model.outOfHoursSaving)
        assertEquals("ENABLED", outOfHours["outOfHoursAutoReplyStatus"])
        tap(screen.soundSwitch, model.missedCallSaving)
        assertEquals("DISABLED", autoReply["autoReplyStatus"])
        assertEquals(false to true, screen.soundSwitch.isChecked to screen.vibrateSwitch.isChecked)
    }

}

package com.raltafen.chalkboard.ui.main.settings

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import app.navigation2.AutoReplyNavigator
import app.navigation2.WorkingHoursNavigator
import backend.Obj
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.main.MainActivity
import com.raltafen.chalkboard.ui.main.settings.autoreply.AutoReplyTextDialog
import com.raltafen.chalkboard.ui.main.settings.autoreply.AutoReplyTextDialogMode
import com.raltafen.chalkboard.ui.main.settings.autoreply.AutoReplyType
import com.raltafen.chalkboard.ui.main.settings.workinghours.WorkingHoursFragment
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
    fun autoReplyTextIsCheckedThenSaved() {
        val (number, nav) = start()
        GlobalContext.get().get<AutoReplyNavigator>()
            .navigateToAutoReplyTextDialog(nav, AutoReplyTextDialogMode.SETTINGS, AutoReplyType.MISSED_CALL, number["id"] as String)
        val sheet = standIn.waitFor { shown<AutoReplyTextDialog>()?.binding }
        standIn.waitFor { sheet.edtMessage.text.toString().takeIf { it.startsWith("Sorry we missed your call") } }

        // A blank message is refused on the sheet and never sent.
        sheet.edtMessage.setText("   ")
        sheet.btnSave.performClick()
        standIn.waitFor { sheet.txtError.takeIf { it.visibility == View.VISIBLE } }
        val autoReply = number["autoReply"] as Obj
        assertEquals("Sorry we missed your call, we'll get back to you soon.", autoReply["autoReplyMessage"])

        sheet.edtMessage.setText("Back at 2pm")
        sheet.btnSave.performClick()
        standIn.waitFor { autoReply["autoReplyMessage"].takeIf { it == "Back at 2pm" } }
        standIn.waitFor { (shown<Fragment>() !is AutoReplyTextDialog).takeIf { it } }
    }

    @Test
    fun workingHoursSwitchAndADayReachTheServer() {
        val (number, nav) = start()
        GlobalContext.get().get<WorkingHoursNavigator>().openWorkingHours(nav, number["nodeId"] as String, number["id"] as String)
        val screen = standIn.waitFor { shown<WorkingHoursFragment>()?.binding }
        val workingHours = number["workingHours"] as Obj
        val saturday = ((workingHours["settings"] as Obj)["workingHours"] as List<*>).map { it as Obj }.single { it["weekDay"] == "SATURDAY" }
        // Off (as stored): the days are not listed. The master switch turns them on at the server, then the week shows.
        standIn.waitFor { screen.workingHoursDescription.text.toString().takeIf { it.isNotEmpty() } }
        assertEquals(0, screen.lstGreetings.adapter!!.itemCount)
        screen.swWorkingHours.isChecked = true
        standIn.waitFor { workingHours["status"].takeIf { it == "ENABLED" } }
        val row = standIn.waitFor { screen.lstGreetings.findViewHolderForAdapterPosition(5)?.itemView }
        assertEquals("Saturday", row.findViewById<TextView>(R.id.txtTitle).text.toString())
        assertEquals("Not available", row.findViewById<TextView>(R.id.openingHours).text.toString())

        row.findViewById<SwitchCompat>(R.id.workingDaySwitch).isChecked = true
        standIn.waitFor { saturday["status"].takeIf { it == "ENABLED" } }
        standIn.waitFor { screen.lstGreetings.findViewHolderForAdapterPosition(5)?.itemView?.findViewById<TextView>(R.id.openingHours)
            ?.text?.toString()?.takeIf { it == "09:00 - 17:00" } }
        standIn.screenshot(screen.root.rootView, "working-hours")
    }


}

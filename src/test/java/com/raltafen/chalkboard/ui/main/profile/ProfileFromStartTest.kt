package com.raltafen.chalkboard.ui.main.profile

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import androidx.core.content.FileProvider
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import javax.imageio.ImageIO
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import app.navigation2.ProfileNavigator
import app.profile.UpdateProfileViewModel
import backend.BackendServer
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.custom.dialogs.ChangeEmailDialog
import com.raltafen.chalkboard.ui.custom.dialogs.ChangePhoneNumberDialog
import com.raltafen.chalkboard.ui.custom.dialogs.LogOutDialog
import com.raltafen.chalkboard.ui.custom.dialogs.LogOutDialogViewModel
import com.raltafen.chalkboard.ui.main.MainActivity
import com.raltafen.chalkboard.ui.main.settings.SettingsFragment
import com.raltafen.chalkboard.ui.main.settings.sessions.ManageSessionsFragment
import com.raltafen.chalkboard.ui.main.settings.sessions.SessionRecyclerAdapter
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.SignInStandIn
import testsupport.texts

/**
 * The profile and its sessions from the app's start: a set-up owner's main screen, then the app's own
 * ProfileNavigator.showProfile on MainActivity's navigation (no screen of the first commit calls it).
 */
@RunWith(RobolectricTestRunner::class)
class ProfileFromStartTest {

    @get:Rule
    val standIn = SignInStandIn()

    private lateinit var main: MainActivity

    private fun openProfile(): ProfileFragment {
        standIn.setUpOwner("ann@example.com")
        main = standIn.startMain()
        GlobalContext.get().get<ProfileNavigator>().showProfile(main.findNavController(R.id.fragmentContainer))
        return standIn.waitFor { shown<ProfileFragment>()?.takeIf { it.contentBinding?.root?.isLaidOut == true } }
    }

    /** The fragment (screen or sheet) that MainActivity's navigation shows last, once it is a [T]. */
    private inline fun <reified T : Fragment> shown(): T? {
        val host = main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        return host.childFragmentManager.fragments.lastOrNull() as? T
    }

    @Test
    fun profileShowsTheServersUserAndOpensNotificationSettings() {
        val profile = openProfile()
        val header = profile.headerBinding!!
        assertEquals("Ann Lee", standIn.waitFor { header.subtitleView.text.toString().takeIf { it.isNotEmpty() } })
        assertEquals("AL", header.avatarInitials.text.toString())
        val rows = profile.contentBinding!!
        assertEquals("Version 4.0.4", rows.titleView.text.toString())
        assertEquals(View.VISIBLE, rows.detailsLayout.visibility)

        rows.labelView.performClick()
        val app = ApplicationProvider.getApplicationContext<Application>()
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", shadowOf(app).nextStartedActivity.action)

        // Help: the contact form carries the workspace's subscription id that the profile's fetch read.
        val business = BackendServer.store.biz(BackendServer.store.userByEmail("ann@example.com")!!)
        rows.headerLayout.performClick()
        val help = standIn.waitFor { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW } }
        assertTrue(help.dataString, help.dataString!!.contains("subscription_id=${business["id"]}&"))
        // "Subscription and plan" opens the settings home with the status that fetch read.
        rows.detailsLayout.performClick()
        standIn.waitFor { shown<SettingsFragment>() }
    }

    /** Profile -> edit: the update-profile form once its model has loaded the user (CurrentUserQuery). */
    private fun openUpdateProfile(): UpdateProfileFragment {
        openProfile().contentBinding!!.rowLayout3.performClick()
        val update = standIn.waitFor { shown<UpdateProfileFragment>()?.takeIf { it.contentBinding?.root?.isLaidOut == true } }
        standIn.waitFor { ViewModelProvider(update)[UpdateProfileViewModel::class.java].user.value }
        return update
    }

    @Test
    fun updateProfileSavesTheNewName() {
        val form = openUpdateProfile().contentBinding!!
        val ann = BackendServer.store.userByEmail("ann@example.com")!!
        form.editableField.setText("Ann Smith")
        form.saveButton.performClick()
        standIn.waitFor { ann["fullName"].takeIf { it == "Ann Smith" } }
    }

    /** The photo: a photo handed back by the form's picker is uploaded on "Save" and becomes the user's avatar at the server; "Remove photo" deletes it. */
    @Test
    fun updateProfileUploadsAPickedPhotoThenRemovesIt() {
        val update = openUpdateProfile()
        val form = update.contentBinding!!
        val ann = BackendServer.store.userByEmail("ann@example.com")!!
        form.selectPhotoButton.performClick()
        val pick = standIn.waitFor { shadowOf(main).nextStartedActivityForResult }
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
        val file = File(main.cacheDir, "face.png").apply { writeBytes(png) }
        val picked = FileProvider.getUriForFile(main, "com.raltafen.chalkboard.provider", file)
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picked))
        standIn.waitFor { ViewModelProvider(update)[UpdateProfileViewModel::class.java].photoUri.takeIf { it == picked } }
        // The form shows the user's name, which the save sends along.
        assertEquals("Ann Lee", form.editableField.getText().toString())

        form.saveButton.performClick()
        val avatar = standIn.waitFor { ann["avatar"] as String? }
        assertTrue(avatar, avatar.endsWith(".png"))
        assertArrayEquals(png, BackendServer.store.files["/storage/" + avatar.substringAfter("/storage/")])
        assertEquals("Ann Lee", ann["fullName"])

        // Back on the profile (the photo shown) and into the form again: "Remove photo", then "Save", deletes it at the server.
        main.onBackPressedDispatcher.onBackPressed()
        standIn.waitFor { shown<ProfileFragment>()?.takeIf { it.headerBinding?.avatarInitials?.visibility == View.GONE } }.contentBinding!!.rowLayout3.performClick()
        val again = standIn.waitFor { shown<UpdateProfileFragment>()?.takeIf { it !== update && ViewModelProvider(it)[UpdateProfileViewModel::class.java].user.value != null } }
        again.contentBinding!!.removePhotoButton.performClick()
        again.contentBinding!!.saveButton.performClick()
        standIn.waitFor { (ann["avatar"] == null && "/storage/" + avatar.substringAfter("/storage/") !in BackendServer.store.files).takeIf { it } }
        main.onBackPressedDispatcher.onBackPressed()
        standIn.waitFor { shown<ProfileFragment>()?.headerBinding?.avatarInitials?.takeIf { it.visibility == View.VISIBLE && it.text.toString() == "AL" } }
    }

    @Test
    fun changeEmailChecksBothEntriesThenReachesTheServer() {
        val form = openUpdateProfile().contentBinding!!
        val ann = BackendServer.store.userByEmail("ann@example.com")!!
        form.changeEmailButton.performClick()
        val sheet = standIn.waitFor { shown<ChangeEmailDialog>()?.binding }
        sheet.secondField.setText("ann.lee@example.com")
        sheet.firstField.setText("ann.lee@example.org")
        sheet.deleteButton.performClick()
        // A mismatch is shown on the confirmation and nothing is sent.
        standIn.waitFor { texts(sheet.root).takeIf { "The email addresses don't match." in it } }
        assertEquals("ann@example.com", ann["email"])

        sheet.firstField.setText("ann.lee@example.com")
        sheet.deleteButton.performClick()
        standIn.waitFor { ann["email"].takeIf { it == "ann.lee@example.com" } }
        // The sheet closes once the change is saved.
        standIn.waitFor { shown<UpdateProfileFragment>() }
    }

    @Test
    fun changePhoneNumberReachesTheServer() {
        val form = openUpdateProfile().contentBinding!!
        val ann = BackendServer.store.userByEmail("ann@example.com")!!
        form.changeNumberButton.performClick()
        val sheet = standIn.waitFor { shown<ChangePhoneNumberDialog>()?.binding }
        sheet.formFieldNewPhoneNumber.setText("07700 900123")
        sheet.formFieldConfirmNewPhoneNumber.setText("07700 900123")
        sheet.btnConfirm.performClick()
        standIn.waitFor { ann["phoneNumberE164"].takeIf { it == "+447700900123" } }
        assertEquals("GB", ann["phoneNumberCountryCode"])
        standIn.waitFor { shown<UpdateProfileFragment>() }
    }

    @Test
    fun manageSessionsEndsOneThenAllOthers() {
        val profile = openProfile()
        val store = BackendServer.store
        val ann = store.userByEmail("ann@example.com")!!
        val web = store.newSession(ann).also { it["devicePlatform"] = "WEB" }
        profile.contentBinding!!.rowLayout2.performClick()
        val list = standIn.waitFor { shown<ManageSessionsFragment>()?.contentBinding?.recyclerView }
        // This device, the web session (newest first), the other Android session, then "log out all others".
        standIn.waitFor { texts(list).takeIf { "Web" in it } }
        assertEquals("This device", texts(list).first())

        val webRow = (0 until list.childCount).map { list.getChildAt(it) }.first { "Web" in texts(it) }
        webRow.performClick()
        standIn.waitFor { shown<LogOutDialog>()?.binding }.confirmButton.performClick()
        standIn.waitFor { web["_ended"].takeIf { it == true } }
        standIn.waitFor { texts(list).takeIf { "Web" !in it && "Android" in it } }
        // The sheet closes once the session is ended; the list is tapped again only then.
        standIn.waitFor { shown<ManageSessionsFragment>() }

        val others = ann["_sessions"] as List<*>
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        standIn.waitFor { list.findViewById<View>(R.id.logoutAllButton) }.performClick()
        standIn.waitFor { shown<LogOutDialog>()?.binding }.confirmButton.performClick()
        standIn.waitFor { others.count { (it as Map<*, *>)["_ended"] != true }.takeIf { it == 1 } }
        // The one session left is this device's: the app still talks to the server.
        assertNotEquals(true, (others.first() as Map<*, *>)["_ended"])
        standIn.waitFor { shown<ManageSessionsFragment>() }
        // The list starts over: this device alone, no "log out all others".
        val adapter = list.adapter as SessionRecyclerAdapter
        standIn.waitFor { (adapter.sessions.isEmpty() && !adapter.showLogoutAll && adapter.showCurrentSession).takeIf { it } }
    }

    /** The app goes to the background while the sheet to end all other sessions is open; its state is written and read back as Android does, and the sheet still works. */
    @Test
    fun theLogOutSheetOutlivesTheAppGoingToTheBackground() {
        val profile = openProfile()
        val store = BackendServer.store
        val ann = store.userByEmail("ann@example.com")!!
        store.newSession(ann).also { it["devicePlatform"] = "WEB" }
        profile.contentBinding!!.rowLayout2.performClick()
        val list = standIn.waitFor { shown<ManageSessionsFragment>()?.contentBinding?.recyclerView }
        standIn.waitFor { texts(list).takeIf { "Web" in it } }
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        standIn.waitFor { list.findViewById<View>(R.id.logoutAllButton) }.performClick()
        val sheet = standIn.waitFor { shown<LogOutDialog>()?.takeIf { it.binding != null } }

        val state = Bundle()
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(main, state)
        val parcel = Parcel.obtain()
        parcel.writeBundle(state)
        parcel.writeBundle(sheet.requireArguments())
        parcel.setDataPosition(0)
        parcel.readBundle(main.classLoader)
        val model = parcel.readBundle(main.classLoader)!!.getSerializable("viewModel") as LogOutDialogViewModel
        parcel.recycle()
        assertEquals(false, model.loading.value)
        model.logoutUserWithCall()
        val others = ann["_sessions"] as List<*>
        standIn.waitFor { others.count { (it as Map<*, *>)["_ended"] != true }.takeIf { it == 1 } }
    }
}

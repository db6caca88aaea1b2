package com.raltafen.chalkboard.ui.main.settings.templates

import android.view.View
import androidx.fragment.app.Fragment
import backend.BackendServer
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.main.MainActivity
import com.raltafen.chalkboard.ui.main.phoneNumber.PhoneNumberSettingsFragment
import com.raltafen.chalkboard.ui.main.phoneNumber.PhoneNumbersFragment
import com.raltafen.chalkboard.ui.main.settings.SettingsFragment
import com.raltafen.chalkboard.ui.custom.dialogs.ConfirmationDialog
import com.raltafen.chalkboard.ui.main.template.createtemplate.CreateTemplateDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.SignInStandIn
import testsupport.texts

/** From the app's start: Settings -> Numbers -> the number's hub -> Templates lists the number's templates; create, edit, delete one. */
@RunWith(RobolectricTestRunner::class)
class TemplatesJobTest {

    @get:Rule
    val standIn = SignInStandIn()

    /**
     * The primary navigation fragment's last child is whatever sits on top, screen or dialog. The
     * call throws if there is no such fragment or it has no children.
     */
    private fun MainActivity.shown(): Fragment =
        supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last()

    /** The owner's number with these templates, the app started: the number's templates screen (Settings -> Numbers -> hub -> Templates). */
    private fun openTemplates(vararg templates: Pair<String, String>): Pair<MainActivity, TemplatesFragment> {
        standIn.setUpOwner("ann@example.com")
        val store = BackendServer.store
        val user = store.userByEmail("ann@example.com")!!
        for ((name, content) in templates)
            // Each pair is created on the server through the same
            // createConversationMessageTemplate operation, with a fresh session, before the
            // activity starts.
            store.resolve(user, store.newSession(user), true, "createConversationMessageTemplate", mapOf("input" to mapOf(
                "conversationMessageTemplate" to mapOf("name" to name, "content" to content, "type" to "TEMPLATE_MESSAGE"))))
        val main = standIn.startMain()
        // Settings is opened only once currentUser holds a value.
        standIn.waitFor { main.mainViewModel.currentUser.value }
        main.findViewById<View>(R.id.btnSettings).performClick()
        standIn.waitFor { main.shown() as? SettingsFragment }.contentBinding!!.numbersRow.performClick()
        // Child 0 of the numbers list is the owner's number; clicking it opens its hub.
        standIn.waitFor { (main.shown() as? PhoneNumbersFragment)?.contentBinding?.phoneNumbersRecyclerView?.getChildAt(0) }.performClick()
        // The hub is used only once its pending details have loaded and its users list has rows.
        val hub = standIn.waitFor { (main.shown() as? PhoneNumberSettingsFragment)?.takeIf { it.phoneNumberSettingsViewModel.pendingDetails.value != null && it.contentBinding!!.usersRecyclerview.childCount > 0 } }
        hub.contentBinding!!.templatesRow.performClick()
        return main to standIn.waitFor { main.shown() as? TemplatesFragment }
    }

    /** Taps the edit button of the first row, once it shows [name]. */
    private fun TemplatesFragment.editFirst(name: String) =
        standIn.waitFor { binding!!.list.getChildAt(0)?.takeIf { name in texts(it) } }.findViewById<View>(R.id.btnEdit).performClick()

    /** Closes the edited [form]: it asks first, and "keep editing" stays on the form. */
    private fun closeAndKeepEditing(main: MainActivity, form: CreateTemplateDialog) {
        // Closing an edited form must show a ConfirmationDialog titled lose_changes_title.
        // cancelButton keeps editing, and the wait checks that the very same form instance is on
        // top again.
        form.binding!!.btnClose.performClick()
        val ask = standIn.waitFor { main.shown() as? ConfirmationDialog }
        assertTrue(main.getString(R.string.lose_changes_title) in texts(ask.requireView()))
        ask.binding!!.cancelButton.performClick()
        standIn.waitFor { form.takeIf { main.shown() === it } }
    }

    /**
     * Returns the business's "_templates" as (name, content) pairs in store order. Each entry is
     * cast to a map.
     */
    private fun storedTemplates() = (BackendServer.store.biz(BackendServer.store.userByEmail("ann@example.com")!!)["_templates"] as List<Map<String, Any?>>)
        .map { it["name"] to it["content"] }

    @Test
    fun theNumbersTemplatesAreListedWithTheCreateRowForTheOwner() {
        val (main, list) = openTemplates("Thanks" to "Thank you!", "Hours" to "We open at nine.")
        standIn.waitFor {
            // The list must show both templates and exactly two views carrying the create_template
            // text.
            texts(list.requireView()).takeIf { "Thanks" in it && "Thank you!" in it && "We open at nine." in it && it.count { t -> t == main.getString(R.string.create_template) } == 2 }
        }
        // Then waits until the list's view is laid out with no layout pending.
        standIn.waitFor { list.view?.takeIf { it.isLaidOut && !it.isLayoutRequested } }
    }

    /** Create: a name the number already uses is refused on the field; another one is stored and listed. */
    @Test
    fun aNewTemplateNeedsAFreeNameAndReachesTheServer() {
        val (main, list) = openTemplates("Thanks" to "Thank you!")
        val rows = list.binding!!.list
        // The create row is the list's last child, found by its create_template text.
        standIn.waitFor { rows.getChildAt(rows.childCount - 1)?.takeIf { main.getString(R.string.create_template) in texts(it) } }.performClick()
        val form = standIn.waitFor { main.shown() as? CreateTemplateDialog }
        val fields = form.binding!!
        // This name is already used by the number, so saving is refused with
        // template_name_exists_error_message on the form, and the store keeps only the original.
        fields.fieldTemplateName.setText("Thanks")
        fields.fieldTemplateContent.setText("See you soon")
        fields.btnSave.performClick()
        standIn.waitFor { main.getString(R.string.template_name_exists_error_message).takeIf { it in texts(fields.root) } }
        assertEquals(listOf("Thanks" to "Thank you!"), storedTemplates())
        // With a free name the same form saves. The wait ends when the list is on top again and
        // shows it, and the store then holds both templates in the order they were created.
        fields.fieldTemplateName.setText("Goodbye")
        fields.btnSave.performClick()
        standIn.waitFor { "Goodbye".takeIf { it in texts(list.requireView()) && main.shown() === list } }
        assertEquals(listOf("Thanks" to "Thank you!", "Goodbye" to "See you soon"), storedTemplates())
    }

    /** Edit: closing a form whose content alone was edited asks first too (keep editing stays on the form). */
    @Test
    fun aTemplateWithOnlyItsContentEditedAsksBeforeClosing() {
        val (main, list) = openTemplates("Thanks" to "Thank you!")
        list.editFirst("Thanks")
        val form = standIn.waitFor { main.shown() as? CreateTemplateDialog }
        // Only the content changes and the name stays as it was, yet closing still asks first.
        form.binding!!.fieldTemplateContent.setText("Thank you so much!")
        closeAndKeepEditing(main, form)
    }

    /** Edit and delete: closing an edited form asks first (keep editing stays), save stores it; delete asks and removes it. */
    @Test
    fun anEditedTemplateAsksBeforeClosingThenSavesAndDeletes() {
        val (main, list) = openTemplates("Thanks" to "Thank you!")
        list.editFirst("Thanks")
        val form = standIn.waitFor { main.shown() as? CreateTemplateDialog }
        val fields = form.binding!!
        // The edit form opens titled edit_template, with the stored name and content filled in.
        assertEquals(listOf(main.getString(R.string.edit_template), "Thanks", "Thank you!"),
            listOf(fields.textView.text.toString(), fields.fieldTemplateName.getText().toString(), fields.fieldTemplateContent.getText().toString()))
        fields.fieldTemplateName.setText("Thanks a lot")
        closeAndKeepEditing(main, form)
        // After keep editing, saving stores the new name with the content unchanged.
        fields.btnSave.performClick()
        standIn.waitFor { "Thanks a lot".takeIf { it in texts(list.requireView()) && main.shown() === list } }
        assertEquals(listOf("Thanks a lot" to "Thank you!"), storedTemplates())

        list.editFirst("Thanks a lot")
        // The new form is matched by identity against the earlier one, so the closed form is never
        // taken for the new one.
        val again = standIn.waitFor { (main.shown() as? CreateTemplateDialog)?.takeIf { it !== form } }
        again.binding!!.btnDelete.performClick()
        val sure = standIn.waitFor { main.shown() as? ConfirmationDialog }
        assertTrue(main.getString(R.string.delete_this_template_title) in texts(sure.requireView()))
        // Confirming removes the template: the list is on top again without it, and the store is
        // left empty.
        sure.binding!!.confirmButton.performClick()
        standIn.waitFor { list.takeIf { main.shown() === it && "Thanks a lot" !in texts(it.requireView()) } }
        assertEquals(emptyList<Pair<Any?, Any?>>(), storedTemplates())
    }
}

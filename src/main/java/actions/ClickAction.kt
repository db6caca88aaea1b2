package actions

import android.view.View
import app.customers.edit.UnsavedChangesCheck
import com.raltafen.chalkboard.ui.main.customers.customeredit.CustomerEditFragment

/**
 * Click listener shared by several screens; [caseId] selects the handler. 21: the customer form's
 * back button, which asks before unsaved changes are lost.
 */
class ClickAction(private val caseId: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (caseId) {
            21 -> UnsavedChangesCheck(target as CustomerEditFragment).run()
        }
    }
}

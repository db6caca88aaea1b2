package app.clicks

import androidx.navigation.fragment.NavHostFragment
import android.view.View
import app.ui.multiselect.HeaderFragment

// Shared click listener: caseIndex picks the action, target is the object it acts on
class ClickDispatcher(val caseIndex: Int, val target: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        when (caseIndex) {
            3 -> NavHostFragment.findNavController(target as HeaderFragment<*, *>).popBackStack()
            6 -> {
                val callback = target as (() -> Unit)?
                callback?.invoke()
            }
        }
    }
}

package actions

import android.view.View
import com.raltafen.chalkboard.ui.main.settings.templates.TemplatesFragment
import templatelist.TemplateAdapterCallback

/**
 * Click listener of screen buttons; [kind] selects the handler run on [target]. 3: the templates screen's action
 * button, which creates a template for the list's number (as the list's create row does).
 */
class ActionClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            3 -> TemplateAdapterCallback(target as TemplatesFragment).invoke()
        }
    }
}

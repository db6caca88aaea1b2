/*
 * Shows an observed text value in the title view, wrapped in the quotation string resource. When
 * the value is null, it shows the default auto-reply text, wrapped the same way.
 */
package app.autoreply

import app.ui.binding2.SettingsScrollBinding
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.main.settings.autoreply.AutoReplyFragment
import kotlin.jvm.internal.Lambda

class AutoReplyTextBinder(
    val binding: SettingsScrollBinding,
    val fragment : AutoReplyFragment
): Lambda<Unit>(1), Function1<Any?, Unit>   {

    override fun invoke(text: Any?) {
        // The cast accepts null, but any non-String value throws ClassCastException.
        val textV = text as String?
        with(binding.titleView){
            this.setText(
                if (textV != null) {
                    fragment.getString(R.string.text_in_quotation,textV)
                } else {
                    fragment.getString(R.string.text_in_quotation,
                        fragment.getString(R.string.auto_reply_default_text)
                    )
                }
            )
        }

    }
}

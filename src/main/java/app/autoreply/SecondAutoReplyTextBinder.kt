/*
 * Shows an observed text value in the summary view, wrapped in the quotation string resource, and
 * falls back to the wrapped default auto-reply text when the value is null. It works like
 * AutoReplyTextBinder except for the view it writes to.
 */
package app.autoreply

import app.ui.binding2.SettingsScrollBinding
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.main.settings.autoreply.AutoReplyFragment
import kotlin.jvm.internal.Lambda

class SecondAutoReplyTextBinder(
    val binding: SettingsScrollBinding,
    val fragment : AutoReplyFragment
): Lambda<Unit>(1), Function1<Any?, Unit>   {

    override fun invoke(text: Any?) {
        val textV = text as String?
        with(binding.summaryView){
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

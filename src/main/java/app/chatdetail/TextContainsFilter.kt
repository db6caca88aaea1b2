package app.chatdetail

import androidx.work.WorkInfo as s_2

class TextContainsFilter(private val text: String?) : (s_2) -> Boolean {
    /**
     * Keeps summaries whose d contains text; a null text passes through unchanged.
     */
    override fun invoke(summary: s_2): Boolean =
        text == null || summary.tags.contains(text)
}

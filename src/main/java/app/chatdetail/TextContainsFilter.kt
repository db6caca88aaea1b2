package app.chatdetail

import androidx.work.WorkInfo

class TextContainsFilter(private val text: String?) : (WorkInfo) -> Boolean {
    /**
     * Keeps work whose tags contain text; a null text passes through unchanged.
     */
    override fun invoke(summary: WorkInfo): Boolean =
        text == null || summary.tags.contains(text)
}

package app.chatdetail

import n7.s_2

class TextContainsFilter(private val text: String?) : (s_2) -> Boolean {
    /**
     * Keeps summaries whose d contains text; a null text passes through unchanged.
     */
    override fun invoke(summary: s_2): Boolean =
        summary.d.contains(text)
}

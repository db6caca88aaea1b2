/*
 * Hides link underlines in a TextView by laying, over each URLSpan's range, an UnderlineSpan whose
 * draw state turns underlining off.
 */
package phonebook.helpers

import android.text.SpannableString
import android.text.TextPaint
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.widget.TextView

fun removeLinkUnderline(view: TextView) {
    val spannable = SpannableString.valueOf(view.text)
    val spans = spannable.getSpans(0, spannable.length, URLSpan::class.java)
    for (span in spans) {
        spannable.setSpan(object : UnderlineSpan() {
            override fun updateDrawState(tp: TextPaint) {
                tp.isUnderlineText = false
            }
        },
            spannable.getSpanStart(span),
            spannable.getSpanEnd(span),
            0)
    }
    // Reassigning the text makes the view show the added spans.
    view.text = spannable
}

/*
 * Gives display helpers for strings: a span styles the first occurrence of a substring, country or
 * currency codes map to symbols, and an index initial is picked. Special caller numbers are
 * swapped for localized labels, text is classified as dialable or as starting with punctuation or
 * emoji, and file extensions map to attachment types.
 */
package phonebook.helpers

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import androidx.emoji2.text.EmojiCompat
import app.voip.isTestEnvironment
import app.voip.StyledTypefaceSpan
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.models.AttachmentType

fun String.applyTypefaceToSubstring(substring: String, typeface: Typeface): SpannableStringBuilder {
    val spannableStringBuilder = SpannableStringBuilder(this)
    val typefaceSpan = StyledTypefaceSpan(typeface)
    // indexOf finds only the first occurrence, so only that one gets the span; boldSubstring works
    // the same way.
    val startIndex = this.indexOf(substring)
    val endIndex = startIndex + substring.length
    spannableStringBuilder.setSpan(typefaceSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannableStringBuilder
}

fun String.boldSubstring(wordToBold: String): SpannableStringBuilder {
    val spannableStringBuilder = SpannableStringBuilder(this)
    val boldSpan = StyleSpan(Typeface.BOLD)
    val startIndex = this.indexOf(wordToBold)
    val endIndex = startIndex + wordToBold.length

    spannableStringBuilder.setSpan(boldSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

    return spannableStringBuilder
}

fun String.currencySymbol(): String {
    // Exact, case-sensitive match: "US" and "USD" give "$", while "usd" gives no symbol.
    return when (this) {
        "GB", "GBP" -> "£"
        "US", "USD" -> "$"
        else -> ""
    }
}

fun String.nonLetterInitial(): String? {
    if (isEmpty()) return null
    val c = substring(0, 1)
    // Returns the first character only when it is a letter, e.g. "alice" gives "a" and "9am" gives
    // null.
    return if (c.any { it.isLetter() }) c else null
}


/**
 * Letter initials pass through; empty strings and leading non-letters become "#".
 */
fun String.initialOrHash(): String = nonLetterInitial() ?: "#"

fun String.callerLabel(ctx: Context): String {
    // All non-digits are stripped before the lookup, so formatted input still matches a key; a
    // match becomes the label resolved through ctx, and anything else is returned as is.
    return mapOf(
                "7378742833" to R.string.restricted_number,
                "2562533" to R.string.blocked_number,
                "8656696" to R.string.unknown_number,
                "266696687" to R.string.anonymous_number,
                "86282452253" to R.string.unavailable_number,
                "464" to R.string.no_caller_id_number
            )[replace("[^\\d]".toRegex(), "")]
                ?.let { ctx.getString(it) }
                ?: this
}

/**
 * Optional leading plus, then digits only: "+4412" passes, "12-34" fails.
 */
fun String.isDialable(): Boolean = matches("\\+?[0-9]*".toRegex())

fun String.startsWithPunctuation(): Boolean {
    val trimmedString = trim()
    if (trimmedString.isEmpty()) return false
    val firstChar = trimmedString.subSequence(0, 1) // CharSequence

    // ASCII punctuation class; only the first character after trimming is tested.
    val punctuationPattern = "[!\"#\$%&'()*+,-./:;\\\\<=>?@\\[\\]^_`{|}~]"
    val regex = Regex(punctuationPattern)

    return regex.containsMatchIn(firstChar)
}

fun String.startsWithEmoji(): Boolean {
    // Only the first two trimmed characters are checked; test environments and strings of at most
    // one character return false, and EmojiCompat must already be initialized.
    if (isTestEnvironment() || trim().length <= 1) return false
    val emojiCompat = EmojiCompat.get()
    val firstChars = EmojiCompat.get().process(trim().subSequence(0, 2))
    return emojiCompat.hasEmojiGlyph(firstChars!!)
}

fun String.attachmentTypeOf(): AttachmentType {
    // Uppercasing makes the match case-insensitive; unlisted extensions map to OTHER_DOCUMENT.
    return when (uppercase()) {
        "CSV" -> AttachmentType.CSV
        "DOC" -> AttachmentType.WORD
        "EXE" -> AttachmentType.EXECUTABLE
        "PDF" -> AttachmentType.PDF
        "PPT" -> AttachmentType.POWERPOINT
        "XLS" -> AttachmentType.EXCEL
        "ZIP" -> AttachmentType.ZIP
        "DOCX" -> AttachmentType.WORD
        "GZIP" -> AttachmentType.ZIP
        "PPSM" -> AttachmentType.POWERPOINT
        "PPSX" -> AttachmentType.POWERPOINT
        "PPTM" -> AttachmentType.POWERPOINT
        "PPTX" -> AttachmentType.POWERPOINT
        "XLSB" -> AttachmentType.EXCEL
        "XLSM" -> AttachmentType.EXCEL
        "XLSX" -> AttachmentType.EXCEL
        "XLTX" -> AttachmentType.EXCEL
        "ZIPX" -> AttachmentType.ZIP
        else -> AttachmentType.OTHER_DOCUMENT
    }
}

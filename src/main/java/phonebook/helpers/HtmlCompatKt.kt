/*
 * Parses an HTML string into styled text, passing the legacy mode flag on API 24 and later.
 */
package phonebook.helpers

import android.os.Build
import android.text.Html
import android.text.Spanned

fun String.fromHtml(): Spanned =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(this)
    }

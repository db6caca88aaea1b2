/*
 * Handles the copy and paste items of a popup menu tied to a text view. Copy puts the view's text
 * on the clipboard, and paste passes clipboard text to a callback.
 */
package phonebook.helpers

import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.view.MenuItem
import android.widget.PopupMenu
import android.widget.TextView
import com.raltafen.chalkboard.R.id as ViewIds

class CopyPasteMenuListener(
    private val anchorTextView: TextView,
    private val clipboard: ClipboardManager,
    private val onTextPasted: (String) -> Unit
) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        when (item?.itemId) {
            ViewIds.itemCopy -> {
                val clip = ClipData.newPlainText("CLIP_BOARD_LABEL_PHONE_NUMBER", anchorTextView.text)
                clipboard.setPrimaryClip(clip)
            }
            ViewIds.itemPaste -> {
                if (clipboard.hasPrimaryClip()) {
                    val description = clipboard.primaryClipDescription
                    // Clips without a plain-text MIME type are ignored, and only the text of the
                    // first item reaches onTextPasted; an item with no text is dropped.
                    if (description != null && description.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                        clipboard.primaryClip?.getItemAt(0)?.text?.toString()?.let(onTextPasted)
                    }
                }
            }
        }
        // Every click reports itself as handled, including a null item or an unknown id.
        return true
    }
}

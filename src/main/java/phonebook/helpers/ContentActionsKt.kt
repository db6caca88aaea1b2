/*
 * Copies text to the system clipboard and queues file downloads through the platform download
 * manager; both need a FragmentActivity for system services.
 */
package phonebook.helpers

import android.app.DownloadManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import androidx.fragment.app.FragmentActivity
import app.navigation.EmailCopyAction
import com.raltafen.chalkboard.R
import app.ui.toggle.SnackbarHelper

fun copyToClipboard(
    context: FragmentActivity,
    text: String,
    toastMessage: String = context.getString(R.string.phone_number_copied),
    onCopyComplete: EmailCopyAction? = null,
) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // The clip label stays the same whatever text is copied, even when an email or another value
    // is being copied.
    val clip = ClipData.newPlainText("CLIP_BOARD_LABEL_PHONE_NUMBER", text)
    clipboard.setPrimaryClip(clip)
    // The snackbar appears only when no completion callback is given, so a caller that passes a
    // callback replaces the default phone-number message entirely.
    if (onCopyComplete == null) {
        SnackbarHelper.show(context, toastMessage)
    } else {
        onCopyComplete.invoke()
    }
}

fun downloadFile(context: FragmentActivity, fileName: String, fileUrl: String) {
    // The file is saved in the public Downloads folder under fileName. It may use Wi-Fi or mobile
    // data, including metered networks, but not roaming, and its notification stays visible after
    // completion.
    val request = DownloadManager.Request(Uri.parse(fileUrl))
        .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI)
        .setTitle(fileName)
        .setDescription("")
        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        .setAllowedOverMetered(true)
        .setAllowedOverRoaming(false)
        .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
    val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    // The id returned by enqueue is discarded, so this code cannot track or cancel the download
    // afterwards.
    downloadManager.enqueue(request)
}

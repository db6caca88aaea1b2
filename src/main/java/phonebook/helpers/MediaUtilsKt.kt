/*
 * Builds sized avatar URLs by adding width, height and pixel-ratio query parameters. It also reads
 * a content URI's display name, its size in whole megabytes and a video's length in whole seconds,
 * through the content resolver or MediaMetadataRetriever.
 */
package phonebook.helpers

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.ParcelFileDescriptor
import com.raltafen.chalkboard.ChalkboardApplication
import java.util.concurrent.TimeUnit

fun Uri.addAvatarDimensions(width: Int, height: Int, dpr: Int? = null) : Uri
{
    // The pixel ratio comes from the argument or from the display density truncated to Int, so
    // 2.75 becomes 2; without an application context the URI is returned unchanged.
    val devicePixelRatio = dpr ?: ChalkboardApplication.appContext?.resources?.displayMetrics?.density?.toInt() ?: return this

    return buildUpon()
        .appendQueryParameter("width", width.toString())
        .appendQueryParameter("height", height.toString())
        .appendQueryParameter("dpr", devicePixelRatio.toString()  )
        .build()
}

fun String.toSizedAvatarUrl(): String {
    val px = 150
    return Uri.parse(this).addAvatarDimensions(px, px, null).toString()
}

fun getFileName(context: Context?, uri: Uri): String {
    var result = ""
    if (context != null) {
        context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            val columnIndex = cursor.getColumnIndex("_display_name")
            val hasRow = cursor.moveToFirst()

            // The result stays empty when the context is null, the query gives no cursor or no
            // row, or the _display_name column is absent.
            if (hasRow && columnIndex >= 0) {
                result = cursor.getString(columnIndex)
            }
            cursor.close()
        }
    }
    return result
}

fun getFileSizeMb(context: Context?, uri: Uri): Long {
    var fileSize = 0L
    val fileDescriptor: ParcelFileDescriptor? = context?.contentResolver?.openFileDescriptor(uri, "r")
    fileDescriptor?.let {
        fileSize = fileDescriptor.statSize
        fileDescriptor.close()
    }

    // Integer division truncates, so 1,572,864 bytes gives 1 and anything under 1,048,576 bytes
    // gives 0; a null context or descriptor also gives 0.
    val sizeInMb = fileSize / 1024 / 1024

    return sizeInMb
}

fun getVideoDurationSeconds(uri: Uri?): Long {
    if (uri == null) return 0

    val retriever = MediaMetadataRetriever()
    val durationString = try {
        retriever.setDataSource(ChalkboardApplication.appContext, uri)

        retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
    } finally {
        // Releasing in finally frees the retriever even when setDataSource throws.
        retriever.release()
    }

    val durationMillis = when {
        durationString == null -> 0L
        durationString.length < 8 -> durationString.toLong()
        else -> durationString.toLong()
    }

    // Truncates, so 2,999 ms becomes 2 seconds; a missing duration metadata value yields 0.
    val durationSeconds = TimeUnit.MILLISECONDS.toSeconds(durationMillis)

    return durationSeconds
}

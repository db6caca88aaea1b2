package utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

/** The image that [base64] encodes (PNG, JPEG, ...), or null when it holds none. */
fun decodeBitmap(base64: String): Bitmap? {
    val bytes = Base64.decode(base64, Base64.NO_WRAP)
    return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
}

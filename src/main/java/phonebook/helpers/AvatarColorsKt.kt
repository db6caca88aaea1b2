/*
 * Tints views from colour resources, choosing an avatar background from a fixed palette of five
 * colours according to the first character of the text.
 */
package phonebook.helpers

import android.content.res.ColorStateList
import android.widget.ImageView
import android.widget.TextView
import com.raltafen.chalkboard.R
import java.util.Locale

fun ImageView.setTintFromColorRes(colorResId: Int) {
    backgroundTintList =
        ColorStateList.valueOf(resources.getColor(colorResId, null))
}

fun TextView.applyAvatarColor() {
    val firstChar = text?.toString()?.uppercase(Locale.getDefault())
        ?.ifBlank { "#" }?.toCharArray()?.get(0)
    val initial = firstChar?.code ?: 0
    // The character code picks the colour modulo five: 'A' is 65, and 65 % 5 = 0 gives lightMint.
    // Blank text becomes '#', and null text becomes code 0, so both give the first colour.
    val position = initial % avatarColors().size
    val res = avatarColors()[position]
    backgroundTintList =
        ColorStateList.valueOf(resources.getColor(res, null))
    setTextColor(resources.getColor(R.color.white, null))
}

fun avatarColors(): List<Int> =
    listOf(
        R.color.lightMint,
        R.color.lightCyan,
        R.color.lightIndigo,
        R.color.lightTeal,
        R.color.lightPurple
    )

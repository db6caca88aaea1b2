package toast

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import app.ui.toggle.SnackbarHelper

/** A failure told in the app's own toast ([SnackbarHelper.show]) on [backgroundColor] with its [icon]. */
fun showError(context: Context?, text: String, @ColorRes backgroundColor: Int, @DrawableRes icon: Int) =
    SnackbarHelper.show(context, text, color = backgroundColor, icon = icon)

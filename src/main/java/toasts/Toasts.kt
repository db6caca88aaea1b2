package toasts

import android.content.Context
import androidx.annotation.ColorRes
import app.ui.toggle.SnackbarHelper

/** The lists' toast: the app's own toast ([SnackbarHelper.show]) on the colour [colorRes]. */
fun showToast(context: Context, text: CharSequence, @ColorRes colorRes: Int) =
    SnackbarHelper.show(context, text.toString(), color = colorRes)

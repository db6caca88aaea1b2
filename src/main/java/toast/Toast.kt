package toast

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import toasts.showToast

/** A failure told in a toast on [backgroundColor] with its [icon]; nothing shows without a context. */
fun showError(context: Context?, text: String, @ColorRes backgroundColor: Int, @DrawableRes icon: Int) {
    context?.let { showToast(it, text, backgroundColor, icon) }
}

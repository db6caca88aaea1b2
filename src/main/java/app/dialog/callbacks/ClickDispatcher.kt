package app.dialog.callbacks

import android.view.View

/**
 * The index picks the behaviour. first, second and third are cast to that branch's types, so
 * passing the wrong types throws ClassCastException on click.
 */
class ClickDispatcher(private val index: Int, private val first: Any?, private val second: Any?, private val third: Any?) : View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
        }
    }
}

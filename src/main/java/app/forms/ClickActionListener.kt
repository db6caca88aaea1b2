package app.forms

import android.view.View



/**
 * One listener for many screens: action picks the branch, and each branch casts owner and payload
 * to its own types. A mismatched pairing throws ClassCastException on click.
 */
class ClickActionListener(
    val owner: Any,
    val action: Int,
    val payload: Any
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
        }
    }
}

/*
 * Serializable pair of callbacks for a confirmed or dismissed choice.
 */
package app.dialog.callbacks

import java.io.Serializable

interface ConfirmListener : Serializable {
    fun onConfirmed()
    fun onDismissed()
}

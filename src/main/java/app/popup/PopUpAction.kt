/*
 * A serializable unit of work with a single run() entry point.
 */
package app.popup

import java.io.Serializable

interface PopUpAction : Serializable {
  fun run()
}

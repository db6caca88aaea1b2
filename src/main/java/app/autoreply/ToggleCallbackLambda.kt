/*
 * Acquires the in-flight tracker for an observed true and releases it for false. Null does
 * neither.
 */
package app.autoreply

import inflight.InFlightTracker

val ToggleCallbackLambda: (soundV: Any?) -> Unit = ToggleCallbackLambda@{ soundV ->
        val s = soundV as Boolean?
        if (s == true) {
            InFlightTracker.acquire()
        } else if (s == false) {
            InFlightTracker.release()
        }
}

/*
 * Acquires the in-flight tracker on true and releases it on false. Null is ignored, and any
 * non-Boolean value throws ClassCastException at the cast.
 */
package app.autoreply

import inflight.InFlightTracker

val ToggleCallbackLambdaB: (enabledV: Any?) -> Unit = ToggleCallbackLambdaB@{ enabledV ->
        val v = enabledV as Boolean?
        if (v == true) {
            InFlightTracker.acquire()
        } else if (v == false) {
            InFlightTracker.release()
        }
}

/*
 * Sends every call-state change, including null, to the main activity's handleCallState without
 * using the state value.
 */
package app.main

import com.raltafen.chalkboard.models.CallState
import com.raltafen.chalkboard.ui.main.MainActivity

class CallStateObserver(private val activity: MainActivity) : (CallState?) -> Unit {
    override fun invoke(state: CallState?) {
        activity.handleCallState()
    }
}

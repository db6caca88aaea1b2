package app.navigation2

import androidx.fragment.app.Fragment
import com.raltafen.chalkboard.models.MakeCallMode

/**
 * Starts a call described by a [MakeCallMode] from a fragment.
 */
interface CallLauncher {
    /**
     * mode is nullable, and each implementation decides what a null mode does.
     */
    fun makeCall(fragment: Fragment, mode: MakeCallMode?)
}

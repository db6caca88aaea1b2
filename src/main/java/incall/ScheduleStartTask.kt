package incall

import android.os.Handler
import android.os.Looper
import androidx.navigation.fragment.findNavController
import com.raltafen.chalkboard.ui.main.calls.incall.InCallFullScreenFragment
import java.util.TimerTask

/**
 * Runs on the Timer's thread once an ended call's text has shown for a while: closes the call
 * screen on the main thread, if it is still open.
 */
class ScheduleStartTask(private val fragment: InCallFullScreenFragment) : TimerTask() {
    override fun run() {
        Handler(Looper.getMainLooper()).post {
            if (fragment.isAdded) fragment.findNavController().popBackStack()
        }
    }
}

package app.splash

import android.os.Handler
import android.os.Looper
import com.raltafen.chalkboard.ui.SplashActivity
import java.util.TimerTask

/**
 * TimerTask runs on the timer's background thread, so the redirect is normally handed to the main
 * looper.
 */
class SplashDelayTask(
    private val activity: SplashActivity,
) : TimerTask() {
    override fun run() {
        // Without a main looper the redirect runs in place; otherwise it is posted to the main thread
        if (Looper.getMainLooper() == null) {
            SplashActivity.scheduleRedirect(activity)
        } else {
            Handler(Looper.getMainLooper()).post(SplashNavigateRunnable(activity))
        }
    }
}

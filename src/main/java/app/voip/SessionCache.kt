package app.voip

import android.content.Context
import android.os.PowerManager

/**
 * Holds the proximity wake lock that turns the screen off while the phone is held to the ear
 * during a call.
 */
class SessionCache(context: Context) {
    val powerManager: PowerManager? = context.getSystemService(Context.POWER_SERVICE) as PowerManager?
    val wakeLock: PowerManager.WakeLock? =
        powerManager?.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "chalkboard:in_call")
}

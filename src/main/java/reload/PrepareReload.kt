package reload

import androidx.fragment.app.Fragment
import inflight.InFlightTracker

/**
 * Marks a screen's reload as in flight before it starts; the load releases it when it ends
 * (fetchUserCoroutine releases on success and on failure).
 */
fun Fragment.prepareReload() = InFlightTracker.acquire()

/* The members that R8 folded into MultiCallback from libraries (Stripe's card list long-click, a Play services
 * continuation, a Firebase messaging token-request cleanup, Media3's player-listener events) in their compiled form.
 * Nothing in the app builds a MultiCallback for them; they stay here, out of the build (build/excluded.txt). */
package app.callbacks

import android.view.View
import androidx.media3.common.PlaybackException
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.messaging.w_2
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.main.phonebook.PhonebookFragment
import app.phonebook.TabPagerAdapter
import com.stripe.android.view.s_2
import wc.Task

class MultiCallbackFolded(
    val target: Any,
    val mode: Int,
    val extra: Any
)
    : p4.j_2.a_2,
      jb.a_2.a_3,
      wc.a_2,
      m3.k_2 {

    override fun a(view: View): Boolean {
        // Each override casts target and extra, so it only works when this instance was built for
        // that role. Otherwise it throws ClassCastException.
        val summary = target as s_2
        val viewHolder = extra as s_2.b_2.d_2
        val addCardPosition = s_2.q

        // With no listener set, the click is still reported as consumed.
        if (summary.j != null) {
            val position = summary.x(viewHolder.f())

            summary.j?.b(position)
        }

        return true
    }

    override fun e(): Any {
        val repository = target as hb.i_2
        val criteria = extra as bb.v_2

        return repository.c.f0(criteria)
    }

    override fun f(t: Task<in Any>): Any {
        val authService = target as w_2
        val userId = extra as String

        // Locks on the service itself, so other code synchronizing on it never sees b mid-removal.
        synchronized(authService) {
            authService.b.remove(userId)
        }

        // Hands back the incoming task unchanged.
        return t
    }

    override fun invoke(context: Any) {
        // Only 0 to 3 are named events. Any other mode falls through to the else branch, which
        // requires extra to be s4.f_2.
        when(mode) {
            0 -> {
                val listener = context as t4.b_2
                listener.W()
            }

            1 -> {
                val listener = context as t4.b_2
                listener.X()
            }

            2 -> {
                val exoPlayerException = extra as PlaybackException
                val listener = context as t4.b_2
                listener.g0(exoPlayerException)
            }

            3 -> {
                val listener = context as t4.b_2
                listener.u0()
            }

            else -> {
                val media = extra as s4.f_2
                val listener = context as t4.b_2
                // a(media) runs before j().
                listener.a(media)
                listener.j()
            }
        }
    }

}

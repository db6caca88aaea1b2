/*
 * Holds a 3DS2 ChallengeActivity typed as its FragmentActivity supertype.
 */
package challenge.ui

import androidx.fragment.app.FragmentActivity
import com.stripe.android.stripe3ds2.views.ChallengeActivity

class ChallengeActivityHolder(activity: ChallengeActivity) {
    val activity: FragmentActivity = activity
}

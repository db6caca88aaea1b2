package challenge.ui

import android.view.View

// Shared click listener; kind selects which handler runs for the given target and payload.
class ActionClickListener(val target: Any, val kind: Int, val payload: Any?) : View.OnClickListener {
     /**
      * target and payload must be the types the kind's branch casts to; a mismatched pair throws
      * ClassCastException on the first click.
      */
     override fun onClick(v: View) {
         when (kind) {
         }
     }

}

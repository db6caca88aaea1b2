package results

import android.os.Bundle
import androidx.fragment.app.Fragment

/** Hands [listener] the result set under [key] (by a dialog this screen opened) while this screen's view lives. */
fun Fragment.setResultListener(key: String, listener: (Bundle) -> Unit) {
    parentFragmentManager.setFragmentResultListener(key, viewLifecycleOwner) { _, result -> listener(result) }
}

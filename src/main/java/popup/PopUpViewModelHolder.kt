/*
 * Carries a pop-up message model through navigation as one serializable bundle entry: toBundle
 * writes it and fromBundle reads it back.
 */
package popup

import android.os.Bundle
import androidx.navigation.NavArgs
import com.raltafen.chalkboard.ui.custom.popups.PopUpMessageViewModel
import support.NavArgsSupport

/**
 * The pop-up dialog's navigation arguments: the model under "popUpViewModel".
 */
class PopUpViewModelHolder(val popUpViewModel: PopUpMessageViewModel) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putSerializable("popUpViewModel", popUpViewModel) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PopUpViewModelHolder {
            // Sets the bundle's class loader before checking the key so that the serialized model
            // can be read; a missing key fails with IllegalArgumentException.
            require(NavArgsSupport.hasArgument(PopUpViewModelHolder::class.java, bundle, "popUpViewModel")) {
                "Required argument \"popUpViewModel\" is missing and does not have an android:defaultValue"
            }
            return PopUpViewModelHolder(bundle.getSerializable("popUpViewModel") as PopUpMessageViewModel)
        }
    }
}

/* The attachment options sheet's navigation arguments (AttachmentOptionsDialog reads them as
 * args.OptionSelectionViewModel, which was in no file): the option that AttachmentOptionAction puts under "option". */
package args

import android.os.Bundle
import androidx.navigation.NavArgs
import com.raltafen.chalkboard.ui.main.chats.chatdetail.attachments.AttachmentOption

class OptionSelectionViewModel(val option: AttachmentOption) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OptionSelectionViewModel {
            bundle.classLoader = OptionSelectionViewModel::class.java.classLoader
            val option = bundle.getSerializable("option") as? AttachmentOption
                ?: throw IllegalArgumentException("Required argument \"option\" is missing and does not have an android:defaultValue")
            return OptionSelectionViewModel(option)
        }
    }
}

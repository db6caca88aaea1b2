/*
 * Handles taps on the viewer options dialog. The action code is fixed when the listener is built.
 */
package app.chat.viewer

import android.view.View
import com.raltafen.chalkboard.routing.CustomerSelectionMode
import com.raltafen.chalkboard.ui.main.chats.chatdetail.viewer.ViewerOptionsDialog
import androidx.navigation.fragment.NavHostFragment

class ViewerOptionsClickListener(
    val dialog: ViewerOptionsDialog,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            // Action 0 only closes the dialog; any other forwards the message
            0 -> dialog.dismiss()
            else -> {
                // Forwarding needs the view model's uri. When it is null the dialog just closes;
                // otherwise customer selection opens in forward mode with that uri.
                val uri = dialog.viewModel.uri
                if (uri == null)
                    dialog.dismiss()
                else
                    dialog.state.value.openCustomerSelection(
                        NavHostFragment.findNavController(dialog),
                        CustomerSelectionMode.FORWARD_MESSAGE,
                        uri
                    )
            }
        }
    }
}

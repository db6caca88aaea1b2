package app.clicks

import android.view.View

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import com.raltafen.chalkboard.ui.custom.FormSpinner
import com.raltafen.chalkboard.ui.main.chats.broadcast.SendToListConfirmationDialog


/**
 * Click listener shared by several screens; [kind] selects which handler runs on [target].
 */
class DispatchingClickListener(
    val kind: Int,
    val target: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            3 -> {
                val spinner = target as FormSpinner
                spinner.callOnClick()
            }
            11 -> {
                val dialog = target as SendToListConfirmationDialog
                val viewModel = dialog.viewModel
                viewModel.viewModelScope.launch {
                    viewModel.sendMessage()
                }
            }
        }
    }
}

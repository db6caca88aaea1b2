package app.observers

import android.view.View
import androidx.lifecycle.viewModelScope
import com.raltafen.chalkboard.databinding.DialogNumberUnblockingBinding
import com.raltafen.chalkboard.ui.main.numberblocking.UnblockingDialog
import kotlinx.coroutines.launch

/**
 * The unblock button (the UnblockingDialog branch, 13, of app.forms.ClickActionListener): shows the
 * button's spinner and sends the unblock. The continuation sets its live data directly, so it runs
 * on the main dispatcher of the view model's scope.
 */
internal class UnblockClickListener(
    private val binding: DialogNumberUnblockingBinding,
    private val dialog: UnblockingDialog,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        binding.btnUnblock.showLoadingWithText()
        val vm = dialog.viewModel
        vm.viewModelScope.launch { vm.unblockNumberContinuation() }
    }
}

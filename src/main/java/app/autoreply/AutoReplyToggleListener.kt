/*
 * Handles the out-of-hours auto-reply switch by launching a task that stores the new checked
 * state, but only when that state differs from the view model's stored setting.
 */
package app.autoreply

import android.widget.CompoundButton
import com.raltafen.chalkboard.ui.main.settings.autoreply.AutoReplyFragment
import coroutines.CoroutineLauncher

class AutoReplyToggleListener(
    val fragment: AutoReplyFragment
): CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
    val viewModel = fragment.autoReplyViewModel
    val isSwitchEnabledState = viewModel.settings.outOfHoursAutoReplyEnabled

    // A toggle to the value already stored launches nothing, so the stored setting is written only
    // on a real change.
    if (isChecked != isSwitchEnabledState) {
        // stores the new state on the view model's scope
        CoroutineLauncher.launch(
            CoroutineLauncher.viewModelScope(viewModel),
            null,
            SetOutOfHoursAutoReplyTask(viewModel, isChecked, null)
        )
      }
   }

}

/*
 * Only true shows the loading indicator; false hides it and reveals the scroll view with an
 * updated footer, while null just hides the indicator and leaves the rest untouched.
 */
package app.workinghours

import android.view.View
import app.ui.text.FontLoader
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.main.settings.workinghours.WorkingHoursFragment

/**
 * Shows the loading indicator while loading; once loaded, shows the content and updates the footer.
 */
class LoadingIndicatorHandler(
    private val fragment: WorkingHoursFragment
) : (Boolean?) -> Unit {
    override fun invoke(loading: Boolean?) {
        val binding = fragment.binding
        if (binding == null) {
            return
        } else {
            binding.loadingIndicator.visibility = if (loading == true) View.VISIBLE else View.GONE
            if (loading == false) {
                binding.scrollView.visibility = View.VISIBLE
                // The footer shows the on message only when the view model's last saveSuccess
                // value is exactly true; false or a value not yet set gives the off message.
                val message = if (fragment.workingHoursViewModel.saveSuccess.value == true) {
                    fragment.buildOnMessage()
                } else {
                    fragment.buildOffMessage()
                }
                binding.footerText.text = message
                binding.footerText.typeface = FontLoader.getFont(
                    fragment.requireContext(),
                    R.font.inter_regular
                )
            }
        }
    }
}

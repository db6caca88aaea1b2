package app.templates

import android.os.Bundle
import androidx.navigation.NavDirections
import com.raltafen.chalkboard.R

/**
 * Navigation action from a phone number's settings to its message templates; TemplatesFragment
 * reads the number from "phoneNumberId".
 */
data class TemplateListAction(val phoneNumberId: String) : NavDirections {
    override val actionId: Int get() = R.id.action_phoneNumberSettingsFragment_to_templatesFragment
    override val arguments: Bundle get() = Bundle().apply { putString("phoneNumberId", phoneNumberId) }
}

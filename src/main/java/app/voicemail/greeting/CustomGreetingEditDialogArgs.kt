/* The greeting editor's navigation arguments (CustomGreetingEditDialog reads them as
 * app.voicemail.greeting.CustomGreetingEditDialogArgs, which was in no file): the greeting that the action to it
 * (nav.voicemail.CustomGreetingEditDialogArgs) and SettingsNavigator.openGreetingPreview put under "voicemailGreeting". */
package app.voicemail.greeting

import android.os.Bundle
import androidx.navigation.NavArgs
import com.raltafen.chalkboard.ui.main.settings.voicemail.VoicemailGreeting

class CustomGreetingEditDialogArgs(val greeting: VoicemailGreeting) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CustomGreetingEditDialogArgs {
            bundle.classLoader = CustomGreetingEditDialogArgs::class.java.classLoader
            val greeting = bundle.getSerializable("voicemailGreeting") as? VoicemailGreeting
                ?: throw IllegalArgumentException("Required argument \"voicemailGreeting\" is missing and does not have an android:defaultValue")
            return CustomGreetingEditDialogArgs(greeting)
        }
    }
}

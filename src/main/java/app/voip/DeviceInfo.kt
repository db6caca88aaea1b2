/*
 * Builds a one-line device label from Build, giving the model, the Android release and the SDK
 * level.
 */
package app.voip

import android.os.Build
import java.util.Locale

object DeviceInfo {
    fun getDeviceInfo(): String {
        return buildString {
            val manufacturer = Build.MANUFACTURER ?: "UNKNOWN"
            var model = Build.MODEL ?: "UNKNOWN"

            // The check ignores case: model "foo x1" with maker "Foo" stays as is, while model
            // "X1" becomes "Foo X1".
            if (model.lowercase(Locale.ROOT).contains(manufacturer.lowercase(Locale.ROOT)) == false) {
                model = "$manufacturer $model"
            }

            append("$model, android ${Build.VERSION.RELEASE}, SDK${Build.VERSION.SDK_INT}")
        }
    }
}

/*
 * Handles the id fetch started by syncInstallationId. A successful id that differs from the stored
 * one is logged as a crash key and saved. An unchanged id does nothing, and a failed fetch logs
 * its exception.
 */
package app.voip

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class TokenTaskListener(val handler: FirebaseInstallationHandler) : OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {
        if (task.isSuccessful && handler.settings.firebaseInstallationId != task.result) {
            handler.techAnalytics.logCrashKey(task.result!!)
            handler.settings.firebaseInstallationId = task.result!!
        } else if (!task.isSuccessful) {
            handler.techAnalytics.logException(task.exception)
        }
    }
}

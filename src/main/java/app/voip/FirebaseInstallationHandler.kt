/*
 * Keeps the stored Firebase installation id in step with Firebase. Construction registers a
 * FidListener, so every id change calls syncInstallationId. That method fetches the id when there
 * is no auth state or the state is authorized, and hands the result to TokenTaskListener to store.
 * deleteInstallation clears the stored id once Firebase has deleted the installation.
 */
package app.voip

import app.auth.AuthStateStore
import app.preferences.PreferenceStore
import app.analytics.ErrorLogger
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.installations.internal.FidListener

class FirebaseInstallationHandler (
    val techAnalytics: ErrorLogger,
    val settings: PreferenceStore,
    val credentialsDataStore: AuthStateStore
) {

    private class InstallationIdListener(val handler: FirebaseInstallationHandler) : FidListener {
        override fun onFidChanged(fid: String) {
            handler.syncInstallationId()
        }
    }

    /**
     * Each constructed handler registers its own listener, which keeps a reference to that
     * handler.
     */
    init {
        val installations = FirebaseInstallations.getInstance()
        val listener = InstallationIdListener(this)
        installations.registerFidListener(listener)
    }

    /** Drops this installation, as a sign-out does; the next one gets a new id. */
    fun deleteInstallation() {
        FirebaseInstallations.getInstance().delete().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                settings.firebaseInstallationId = null
                techAnalytics.onAppResume()
            } else {
                // On failure the stored id is left as it was.
                techAnalytics.recordException(task.exception)
            }
        }
    }

    fun syncInstallationId() {
        val credentialsState = credentialsDataStore.getStateOrNull()
        // A missing auth state counts as allowed, so the id is still fetched before any sign-in
        // state exists.
        if (credentialsState == null || credentialsState.isAuthorized) {
            FirebaseInstallations.getInstance().id.addOnCompleteListener(
                TokenTaskListener(
                    this
                )
            )
        }
    }
}

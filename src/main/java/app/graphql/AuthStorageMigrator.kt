/*
 * Builds the auth-state store for the Koin container, after first trying to move a serialized
 * AppAuth AuthState out of an EncryptedSharedPreferences file named "config" into the private
 * "config_alt" preferences. The move is gated by a flag on PreferenceStore and by a version check.
 * The flag is set only after a state was found and copied. An exception during the move is
 * reported to Crashlytics and analytics instead of being thrown. In every case the method returns
 * an EncryptedAuthStateStore built from the context and ErrorLogger.
 */
package app.graphql

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import app.analytics.AnalyticsTracker
import app.analytics.ErrorLogger
import app.auth.EncryptedAuthStateStore
import app.preferences.PreferenceStore
import java.security.KeyStore
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.google.firebase.crashlytics.FirebaseCrashlytics
import net.openid.appauth.AuthState
import org.koin.android.ext.koin.androidContext

object AuthStorageMigrator : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val context = scope.androidContext()
        val analytics: AnalyticsTracker = scope.get(AnalyticsTracker::class, null, null)
        val prefs: PreferenceStore = scope.get(PreferenceStore::class, null, null)
        val errorLogger: ErrorLogger = scope.get(ErrorLogger::class, null, null)

        // Auth state from 3.6.x and 3.7.x builds sits in encrypted preferences; move it to plain ones
        if (!prefs.hasMigratedEncryptedPreferences &&
            ("4.0.4".startsWith("3.6.") ||
                    "4.0.4".startsWith("3.7."))
            ) {
            try {
                // The alias and the AES-256 GCM settings match the defaults MasterKey uses, so the
                // key already stored under that alias can decrypt the old file.
                val masterKeySpec = KeyGenParameterSpec.Builder(
                    "_androidx_security_master_key_",
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                )
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setKeySize(256).build()
                val keyBuilder = MasterKey.Builder(context)
                keyBuilder.setKeyGenParameterSpec(masterKeySpec)
                val key = keyBuilder.build()

                val encryptedPrefs = EncryptedSharedPreferences.create(
                    context,
                    "config",
                    key, EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                )
                // A missing "stateJson" entry gives null and skips the block below without setting
                // the flag, so the attempt repeats on the next resolution. Malformed JSON makes
                // jsonDeserialize throw, and the catch below handles it.
                val existingAuthState = encryptedPrefs.getString("stateJson", null)
                    ?.let { stateJson -> AuthState.jsonDeserialize(stateJson) }

                existingAuthState?.let {
                    val altSharedPreferences =
                        context.getSharedPreferences("config_alt", Context.MODE_PRIVATE)
                    val transferCompleted =
                        altSharedPreferences.getBoolean("hasMigratedToUpdateStorage", false)
                    if (!transferCompleted) {
                        val ks = KeyStore.getInstance("AndroidKeyStore")
                        ks?.load(null)
                    }
                    // The state is written to the plain file before the encrypted file is cleared
                    // and before the flag is set. Any earlier failure leaves the encrypted copy in
                    // place for a retry. Both edits use apply, so the disk writes are
                    // asynchronous.
                    altSharedPreferences.edit()
                        .putString("stateJson", it.jsonSerializeString())
                        .putBoolean("hasMigratedToUpdateStorage", true)
                        .apply()
                    encryptedPrefs.edit().clear().apply()
                    // This is the only place the flag is set, and it runs only when a state was
                    // actually moved.
                    prefs.markEncryptedPreferencesMigrated()
                }

            } catch (e: Exception) {
                // The analytics message falls back from localizedMessage to message, then to the
                // cause's message, then to the literal "null".
                FirebaseCrashlytics.getInstance().recordException(e)
                analytics.logEncryptedPrefsError(
                    e.localizedMessage
                        ?: e.message
                        ?: e.cause?.message ?: "null"
                )
            }

        }
        // This is reached whether the move was skipped, succeeded or failed, so a failed move
        // never blocks creation of the store.
        return EncryptedAuthStateStore(context, errorLogger)
    }
}

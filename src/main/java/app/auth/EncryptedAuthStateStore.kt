/*
 * Persists an AppAuth AuthState as JSON in private shared preferences and caches it in memory.
 * Reads check the cache first, then the plain JSON once the migration flag is set. Before that
 * flag is set, reads decrypt an older Base64 AES/GCM value with its stored IV, using a key from
 * the Android Keystore. Any setState call writes plain JSON and sets the flag, so later reads skip
 * decryption. The two update methods read the current state, apply the response and write it back.
 */
package app.auth

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import app.analytics.ErrorLogger
import logging.DebugLog
import java.security.Key
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.GCMParameterSpec
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.TokenResponse

class EncryptedAuthStateStore(
    context: Context,
    private val logger: ErrorLogger
) : AuthStateStore {
    companion object {
        /**
         * Keystore alias of the AES key that decrypts state written before the migration.
         */
        const val keyAlias = "ChalkboardApp"
        const val prefsFileName = "config_alt"
        const val stateKey = "stateJson"
        /**
         * Once true, the value under stateKey is read as plain JSON and the key store is not
         * loaded at construction.
         */
        const val hasMigratedKey = "hasMigratedToUpdateStorage"
        /**
         * Base64 IV stored alongside the encrypted legacy state.
         */
        const val ivKey = "iv"
    }

    private val prefs = context.getSharedPreferences(prefsFileName, Context.MODE_PRIVATE)
    /**
     * Loaded only when the migration flag is unset at construction; otherwise it stays null.
     */
    private var keyStore: KeyStore? = null

    /**
     * Store state to prevent multiple decryptions of encrypted data
     */
    private var cachedState: AuthState? = null

    init {
        // The key store is only needed to decrypt state saved before the storage migration
        if (!prefs.getBoolean(hasMigratedKey, false)) {
            // The Android Keystore must be loaded, with a null parameter, before aliases can be
            // queried.
            keyStore = KeyStore.getInstance("AndroidKeyStore").also { it.load(null) }
        }
    }

    override fun setState(state: AuthState) {
        // The cache is set first because apply() writes to disk asynchronously, so reads in this
        // process see the new state at once.
        cachedState = state
        prefs.edit()
            .putString(stateKey, state.jsonSerializeString())
            .putBoolean(hasMigratedKey, true)
            .apply()
    }

    override fun updateWithAuthResponse(
        response: AuthorizationResponse,
        ex: AuthorizationException?
    ) {
        val state = getState()
        state.update(response, ex)
        setState(state)
    }

    override fun clearState() {
        // Writing null removes the entry. The migration flag stays set, so the next getState
        // returns a fresh AuthState instead of trying decryption.
        prefs.edit().putString(stateKey, null).apply()
        cachedState = null
    }

    /**
     * Never returns null. A missing, unreadable or undecryptable value yields a new empty
     * AuthState, which is cached, so later calls return that same instance until setState or
     * clearState.
     */
    override fun getState(): AuthState {
        if (cachedState != null) return cachedState!!

        val stateJson = prefs.getString(stateKey, null)
        if (prefs.getBoolean(hasMigratedKey, false)) {
            try {
                if (stateJson != null) {
                    return AuthState.jsonDeserialize(stateJson).also { cachedState = it }
                }
            } catch (ex: Exception) {
                // A parse failure falls through to the empty-state return below.
                logger.logNonFatal(ex)
            }
        } else {
            // State saved before the storage migration is encrypted
            val iv = prefs.getString(ivKey, null)
            // Both the ciphertext and the IV are needed; if either is missing, this falls through
            // to the empty state.
            if (stateJson != null && iv != null) {
                return try {
                    val decryptedState = decryptStoredState(stateJson, iv)
                    AuthState.jsonDeserialize(decryptedState).also { cachedState = it }
                } catch (ex: Exception) {
                    logger.logNonFatal(ex)
                    DebugLog.get().logException(ex)
                    AuthState().also { cachedState = it } // return uninitialized state if decryption fails
                }
            }
        }

        return AuthState().also { cachedState = it } // return uninitialized state if stateJson is null
    }

    /**
     * Unlike getState, this returns null rather than an empty state. State saved before the storage
     * migration needs both the stored value and an IV.
     */
    override fun getStateOrNull(): AuthState? {
        // A cache hit can return the empty AuthState that getState cached, so null comes back only
        // when nothing is cached.
        if (cachedState != null) return cachedState!!
        val stateJson = prefs.getString(stateKey, null)
        if (prefs.getBoolean(hasMigratedKey, false)) {
            return try {
                // No stored JSON gives null. Parse errors are logged and also give null, without
                // touching the cache.
                stateJson?.let { AuthState.jsonDeserialize(it).also { state -> cachedState = state } }
            } catch (ex: Exception) {
                null.also { DebugLog.get().logException(ex) }
            }
        }
        // Reached only before migration, when the stored value is the Base64 ciphertext.
        val iv = prefs.getString(ivKey, null)
        if (stateJson != null && iv != null) {
            return try {
                val decryptedState = decryptStoredState(stateJson, iv)
                AuthState.jsonDeserialize(decryptedState).also { cachedState = it }
            } catch (ex: Exception) {
                null.also { DebugLog.get().logException(ex) }
            }
        }
        cachedState = null
        return null
    }

    override fun updateWithTokenResponse(response: TokenResponse) {
        // getState supplies an empty AuthState when none is stored, so the token response is
        // applied to a fresh state and then persisted.
        val state = getState()
        state.update(response, null)
        setState(state)
    }

    /**
     * Returns decrypted state. If decryption fails, the error will be logged
     * and the toString() of encryptedData will be returned.
     */
    fun decryptState(encryptedData: ByteArray, iv: ByteArray): String {
        try {
            val c = Cipher.getInstance("AES/GCM/NoPadding")
            // Uses a 128-bit authentication tag; doFinal checks it and throws if the key, IV or
            // data do not match what was encrypted.
            val spec = GCMParameterSpec(128, iv)
            c.init(Cipher.DECRYPT_MODE, getOrCreateKey(), spec)
            return String(c.doFinal(encryptedData))
        } catch (ex: Exception) {
            logger.reportNonFatal(ex)
            return encryptedData.toString()
        }
    }

    /**
     * If either parameter cannot be converted to a byte array, the error will be logged
     * and stateJson will be returned as a String.
     */
    fun decryptStoredState(stateJson: String, iv: String): String {
        return try {
            // Both values are Base64 without line breaks. Malformed input throws, and the raw
            // stateJson is returned instead.
            val stateData = Base64.decode(stateJson, Base64.NO_WRAP)
            val ivData = Base64.decode(iv, Base64.NO_WRAP)
            decryptState(stateData, ivData)
        } catch (ex: Exception) {
            logger.logCaughtException(ex)
            stateJson
        }
    }

    fun getOrCreateKey(): Key {
        // Reuses the key under keyAlias when the loaded key store has it; a null key store counts
        // as not having it.
        return if (keyStore?.containsAlias(keyAlias) == true) {
            keyStore?.getKey(keyAlias, null)!!
        } else {
            val keyGenerator: KeyGenerator = KeyGenerator.getInstance(
                KeyProperties.KEY_ALGORITHM_AES,
                "AndroidKeyStore"
            )
            // The key's purposes, GCM block mode and lack of padding match the AES/GCM/NoPadding
            // transformation used in decryptState.
            val keyGenParams = KeyGenParameterSpec.Builder(
                keyAlias,
                KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
            ).setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .build()
            keyGenerator.init(keyGenParams)
            keyGenerator.generateKey()
        }
    }
}

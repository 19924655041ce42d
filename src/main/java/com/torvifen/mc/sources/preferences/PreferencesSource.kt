/*
 * Stores the app's login and device identifiers in a SharedPreferences store, using an encrypted
 * one when it can be created. Private reified get and put extensions map Long, String and Boolean
 * to the typed preference calls. Public members expose each value in one of three ways: as a
 * direct read, as a Nullable-wrapped Observable on AppScheduler.IO, or as an McResult Observable
 * built by fromCallableResult. saveLoginData and registerDevice both clear every login key before
 * writing, so a new session replaces the old values instead of merging with them. Every write uses
 * commit, so it finishes synchronously on whichever thread runs it.
 */
package com.torvifen.mc.sources.preferences

import android.app.Application
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.torvifen.mc.common.Nullable
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.common.rxjava2.fromCallableResult
import com.torvifen.mc.model.result.McException
import com.torvifen.mc.model.result.McResult
import dagger.Reusable
import io.reactivex.Observable
import javax.inject.Inject
import unnamed.SecretOrDeviceIdCallable

@Reusable
class PreferencesSource @Inject constructor(application: Application) {

    /**
     * Builds a new Observable on each access that runs SecretOrDeviceIdCallable with this source
     * and 1 on AppScheduler.IO. The cast makes the stream error with ClassCastException if the
     * callable emits anything other than a String.
     */
    val idDeviceObservable: Observable<String>
        get() = Observable.fromCallable(SecretOrDeviceIdCallable(this, 1)).cast(String::class.java)
                .subscribeOn(AppScheduler.IO)

    /**
     * Shared by every accessor below and assigned exactly once in init, to either the encrypted
     * store or the plain fallback.
     */
    internal val sharedPreferences: SharedPreferences

    init {
        // Falls back to plain preferences when the encrypted store cannot be created
        sharedPreferences = try {
            val spec = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
            EncryptedSharedPreferences.create(
                    "mc_preferences",
                    spec,
                    application,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        } catch (e: Throwable) {
            // Any Throwable from key creation or from building the encrypted store lands here. The
            // fallback file has a different name, so values written to one store cannot be read
            // through the other. Mode 0 is private mode.
            application.getSharedPreferences("mc_preferences_v2", 0)
        }
    }

    /**
     * Opens an editor, writes one value and commits synchronously. For a type other than Long,
     * String or Boolean nothing is written, but the commit still runs.
     */
    private inline fun <reified T : Any> SharedPreferences.put(key: String, value: T) {
        val editor = edit()
        editor.put(key, value)
        editor.commit()
    }

    private inline fun <reified T : Any> SharedPreferences.Editor.put(key: String, value: T) {
        // The branch is chosen by the reified type argument T, not by the runtime value, so each
        // caller must pass a matching type.
        when (T::class) {
            Long::class -> putLong(key, value as Long)
            String::class -> putString(key, value as String)
            Boolean::class -> putBoolean(key, value as Boolean)
            else -> Unit
        }
    }

    // Long.MIN_VALUE marks a missing long value
    private inline operator fun <reified T : Any> SharedPreferences.get(key: String): T? {
        return when (T::class) {
            // For example, a stored 42 reads as 42, while an absent key returns the default
            // Long.MIN_VALUE and becomes null. A genuinely stored Long.MIN_VALUE also reads as
            // null.
            Long::class -> getLong(key, Long.MIN_VALUE).takeIf { it != Long.MIN_VALUE } as? T
            String::class -> getString(key, null) as? T
            // A missing Boolean reads as false, never null.
            Boolean::class -> getBoolean(key, false) as T
            else -> null
        }
    }

    /**
     * Wrapping the value in Nullable lets the stream emit absence. The read is deferred until
     * subscription and runs on AppScheduler.IO.
     */
    private inline fun <reified T : Any> SharedPreferences.getValueNullable(key: String): Observable<Nullable<T>> {
        return Observable.fromCallable { Nullable(get<T>(key)) }
                .subscribeOn(AppScheduler.IO)
    }

    private inline fun <reified T : Any> SharedPreferences.getValueResult(key: String): Observable<McResult<T>> {
        return fromCallableResult() {
            // A missing key turns into McException.NullField carrying the key name instead of a
            // value.
            get<T>(key) ?: throw McException.NullField(key)
        }
    }

    /**
     * All pairs share one editor and one commit. Null values, and types other than Long, String
     * and Boolean, match no branch and are skipped, so their keys keep whatever they held before.
     */
    private fun SharedPreferences.setValues(vararg pairs: Pair<String, Any?>) {
        val editor = edit()
        for ((key, value) in pairs) {
            when (value) {
                is Long -> editor.putLong(key, value)
                is String -> editor.putString(key, value)
                is Boolean -> editor.putBoolean(key, value)
            }
        }
        editor.commit()
    }

    /**
     * Removes every login-related key, IS_TRYING included, in a single synchronous commit.
     */
    private fun clearLoginData() {
        val editor = sharedPreferences.edit()
        for (key in listOf(
                ID_APP_CUSTOMER_DEVICE,
                ID_FIDELITY_IDENTIFIER,
                ACCESS_USERNAME,
                ACCESS_PASSWORD,
                ACCESS_FACEBOOK_TOKEN,
                ACCESS_TOKEN,
                USERNAME,
                CUSTOMER_ID,
                IS_TRYING
        )) {
            editor.remove(key)
        }
        editor.commit()
    }

    val username: Observable<McResult<Nullable<String>>>
        get() = fromCallableResult() { Nullable(sharedPreferences.get<String>(USERNAME)) }

    fun setUsername(username: String) {
        sharedPreferences.put(USERNAME, username)
    }

    val customerId: Observable<McResult<Nullable<String>>>
        get() = fromCallableResult() { Nullable(sharedPreferences.get<String>(CUSTOMER_ID)) }

    fun setCustomerId(customerId: String) {
        sharedPreferences.put(CUSTOMER_ID, customerId)
    }

    /**
     * These read synchronously on the caller's thread, unlike the Observable properties above.
     */
    val accessPassword: String?
        get() = sharedPreferences.get<String>(ACCESS_PASSWORD)

    val accessFacebookToken: String?
        get() = sharedPreferences.get<String>(ACCESS_FACEBOOK_TOKEN)

    val accessUsername: String?
        get() = sharedPreferences.get<String>(ACCESS_USERNAME)

    val accessToken: String?
        get() = sharedPreferences.get<String>(ACCESS_TOKEN)

    fun setAccessToken(value: String) {
        sharedPreferences.put(ACCESS_TOKEN, value)
    }

    val idAppCustomerDeviceResult: Observable<McResult<Long>>
        get() = sharedPreferences.getValueResult(ID_APP_CUSTOMER_DEVICE)

    val idAppCustomerDeviceNullable: Observable<Nullable<Long>>
        get() = sharedPreferences.getValueNullable(ID_APP_CUSTOMER_DEVICE)

    val idAppCustomerDevice: Long?
        get() = sharedPreferences.get<Long>(ID_APP_CUSTOMER_DEVICE)

    fun setIdAppCustomerDevice(value: Long) {
        sharedPreferences.put(ID_APP_CUSTOMER_DEVICE, value)
    }

    val idFidelityIdentifierNullable: Observable<Nullable<Long>>
        get() = sharedPreferences.getValueNullable(ID_FIDELITY_IDENTIFIER)

    val idFidelityIdentifierOrMcError: Observable<McResult<Long>>
        get() = sharedPreferences.getValueResult(ID_FIDELITY_IDENTIFIER)

    /**
     * Private, so only registerDevice calls it.
     */
    private fun setIdFidelityIdentifier(value: Long) {
        sharedPreferences.put(ID_FIDELITY_IDENTIFIER, value)
    }

    val isLogged: Observable<McResult<Boolean>>
        get() = fromCallableResult() {
            // "Logged in" means only that an ACCESS_TOKEN string is stored; no other key is
            // checked.
            val item: String? = sharedPreferences[ACCESS_TOKEN]
            item != null
        }

    fun saveLoginData(
            idUserApp: Long,
            accessToken: String,
            idFidelityIdentifier: Long,
            accessUsername: String?,
            accessPassword: String?,
            accessFacebookToken: String?,
            username: String,
            idCustomer: String
    ): Observable<McResult<Unit>> {

        return fromCallableResult() {
            // Clearing first means a null accessPassword or accessFacebookToken leaves its key
            // absent rather than keeping a previous login's value, because setValues skips nulls.
            // Clearing and writing are two separate commits.
            clearLoginData()
            sharedPreferences.setValues(
                    ID_APP_CUSTOMER_DEVICE to idUserApp,
                    ACCESS_TOKEN to accessToken,
                    ID_FIDELITY_IDENTIFIER to idFidelityIdentifier,
                    ACCESS_USERNAME to accessUsername,
                    ACCESS_PASSWORD to accessPassword,
                    ACCESS_FACEBOOK_TOKEN to accessFacebookToken,
                    USERNAME to username,
                    CUSTOMER_ID to idCustomer
            )
        }

    }

    fun registerDevice(
            idUserApp: Long,
            idFidelityIdentifier: Long
    ): Observable<McResult<Unit>> {

        return fromCallableResult() {
            // This also removes ACCESS_TOKEN, so isLogged reports false afterwards. The two ids
            // are then written in two more separate commits.
            clearLoginData()
            setIdAppCustomerDevice(idUserApp)
            setIdFidelityIdentifier(idFidelityIdentifier)
        }

    }

    fun clearLoginPrefs(): Observable<McResult<Unit>> = fromCallableResult() {
        clearLoginData()
    }

    /**
     * Performs the same write as setIsTrying, but deferred into an McResult Observable, with a
     * default of true.
     */
    fun setIsTryingResult(value: Boolean = true): Observable<McResult<Unit>> = fromCallableResult() {
        sharedPreferences.put(IS_TRYING, value)
    }

    fun setIsTrying(value: Boolean) {
        sharedPreferences.put(IS_TRYING, value)
    }

    val isTrying: Observable<McResult<Boolean>>
        get() = fromCallableResult() { sharedPreferences.get<Boolean>(IS_TRYING) ?: false }


    /**********************SHARED PREFERENCES CONSTANTS**************************/
    companion object {
        /**
         * These strings are the stored key names. Changing one orphans any value already saved
         * under the old name.
         */
        private const val ID_APP_CUSTOMER_DEVICE = "ID_APP_CUSTOMER_DEVICE"
        private const val ID_FIDELITY_IDENTIFIER = "ID_FIDELITY_IDENTIFIER"
        private const val ACCESS_USERNAME = "ACCESS_USERNAME"
        private const val ACCESS_PASSWORD = "ACCESS_PASSWORD"
        private const val ACCESS_FACEBOOK_TOKEN = "ACCESS_FACEBOOK_TOKEN"
        private const val ACCESS_TOKEN = "ACCESS_TOKEN"
        private const val USERNAME = "USERNAME"
        private const val CUSTOMER_ID = "CUSTOMER_ID"
        private const val IS_TRYING = "IS_TRYING"
    }
}

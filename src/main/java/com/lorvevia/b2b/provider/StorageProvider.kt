/*
 * Persists typed values in SharedPreferences, storing each one as an encrypted string. Writes turn
 * the value into text, replace null with a fixed default, encrypt it and queue it with apply.
 * Reads pass the encrypted alternative as the getString default, then decrypt and parse what comes
 * back, so a missing key yields the alternative. The clear methods remove keys through the same
 * editor.
 */
package com.lorvevia.b2b.provider

import android.content.SharedPreferences
import androidx.annotation.Keep
import com.lorvevia.b2b.api.security.SecurityEncryption

/**
 * Every write and removal goes through this single editor, so all callers share its pending edits.
 */
@Keep
class StorageProvider(private val preference: SharedPreferences,
                      private val editor: SharedPreferences.Editor,
                      private val encryption: SecurityEncryption) {

    fun writeString(key: String, string: String?) {
        editor.let { editor ->
            editor.putString(key, encryption.encrypt(string ?: ""))
            editor.apply()
        }
    }

    fun writeInteger(key: String, integer: Int?) {
        editor.let { editor ->
            editor.putString(key, encryption.encrypt(integer?.toString() ?: "-1"))
            editor.apply()
        }
    }

    fun writeFloat(key: String, float: Float?) {
        editor.let { editor ->
            editor.putString(key, encryption.encrypt(float?.toString() ?: "-1.0"))
            editor.apply()
        }
    }

    fun writeBoolean(key: String, boolean: Boolean?) {
        editor.let { editor ->
            editor.putString(key, encryption.encrypt(boolean?.toString() ?: "false"))
            editor.apply()
        }
    }

    fun writeLong(key: String, long: Long?) {
        editor.let { editor ->
            editor.putString(key, encryption.encrypt(long?.toString() ?: "-1"))
            editor.apply()
        }
    }

    fun readString(key: String, alternative: String): String {
        val encrypted = encryption.encrypt(alternative)
        // Any exception, such as a stored value that fails to decrypt, lands in the catch, which
        // decrypts the encrypted alternative instead.
        return try {
            encryption.decrypt(preference.getString(key, encrypted).toString())
        } catch (e: Exception) {
            encryption.decrypt(encrypted)
        }
    }

    fun readInteger(key: String, alternative: Int): Int {
        val encrypted = encryption.encrypt(alternative.toString())
        return try {
            // Parsing failures count too: a stored "abc" makes toInt throw, and the method falls
            // back to the alternative.
            encryption.decrypt(preference.getString(key, encrypted).toString()).toInt()
        } catch (e: Exception) {
            encryption.decrypt(encrypted).toInt()
        }
    }

    fun readFloat(key: String, alternative: Float): Float {
        val encrypted = encryption.encrypt(alternative.toString())
        return try {
            encryption.decrypt(preference.getString(key, encrypted).toString()).toFloat()
        } catch (e: Exception) {
            encryption.decrypt(encrypted).toFloat()
        }
    }

    fun readLong(key: String, alternative: Long): Long {
        val encrypted = encryption.encrypt(alternative.toString())
        return try {
            encryption.decrypt(preference.getString(key, encrypted).toString()).toLong()
        } catch (e: Exception) {
            encryption.decrypt(encrypted).toLong()
        }
    }

    fun readBoolean(key: String, alternative: Boolean): Boolean {
        val encrypted = encryption.encrypt(alternative.toString())
        return try {
            // toBoolean does not throw; any text other than "true", ignoring case, reads as false.
            encryption.decrypt(preference.getString(key, encrypted).toString()).toBoolean()
        } catch (e: Exception) {
            encryption.decrypt(encrypted).toBoolean()
        }
    }

    fun clear(vararg keys: String) {
        editor.let { editor ->
            keys.forEach { k -> editor.remove(k) }
            // apply queues the removal to disk in the background, then commit writes
            // synchronously, so the keys are gone from storage when this returns.
            editor.apply()
            editor.commit()
        }
    }

    fun clear(keys: List<String>) {
        editor.let { editor ->
            keys.forEach { k -> editor.remove(k) }
            editor.apply()
            editor.commit()
        }
    }

    fun clear(key: String) {
        editor.let { editor ->
            editor.remove(key)
            editor.apply()
            editor.commit()
        }
    }

    /**
     * Empties the whole preference file, including keys that no caller named.
     */
    fun clearAll() {
        editor.let { editor ->
            editor.clear()
            editor.apply()
            editor.commit()
        }
    }

}

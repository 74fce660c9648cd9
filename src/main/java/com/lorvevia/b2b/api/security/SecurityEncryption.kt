/*
 * Encrypts and decrypts text with AES in CBC mode with PKCS5 padding, carrying ciphertext as
 * Base64. The constructor hashes the key string into an AES key and the optional iv string into a
 * 16-byte IV, then creates one Cipher that every later call reuses. The String methods only
 * convert to and from bytes or Base64 and delegate to the synchronized byte methods, which
 * reinitialise that shared cipher each time. Every failure is rethrown as a RuntimeException that
 * keeps only the original message.
 */
package com.lorvevia.b2b.api.security

import android.util.Base64
import androidx.annotation.Keep
import java.security.Key
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

@Keep
class SecurityEncryption @JvmOverloads constructor(key: String, bit: Int = 128, iv: String?=null) {

    private var cipher: Cipher? = null
    private var key: Key
    private var iv: IvParameterSpec

    init {
        // Only bit equal to 256 takes SHA-256, whose 32 bytes give an AES-256 key; any other
        // value, 192 included, takes MD5, whose 16 bytes give AES-128.
        if (bit == 256)
            this.key = SecretKeySpec(digest("SHA-256",
                key
            ),
                ALGORITHM
            )
        else
            this.key = SecretKeySpec(digest("MD5",
                key
            ),
                ALGORITHM
            )
        // MD5 always yields 16 bytes, the AES block size a CBC IV must have, and the same iv
        // string always yields the same IV, so the peer must use identical key, bit and iv values.
        this.iv = if (iv != null) IvParameterSpec(digest("MD5",
            iv
        )
        ) else DEFAULT_IV

        // This runs last because the cipher is created once, after key and IV are fixed.
        init()
    }

    private fun init() {
        try {
            this.cipher = Cipher.getInstance(TRANSFORMATION)
        } catch (e: Exception) {
            // Original exception type and stack are dropped here and in every other catch; callers
            // see only a RuntimeException with the message.
            throw RuntimeException(e.message)
        }

    }

    fun decrypt(str: String?): String {
        try {
            // Base64 decoding happens first, so malformed text fails before any decryption is
            // tried.
            return decrypt(Base64.decode(str, Base64.DEFAULT))
        } catch (e: Exception) {
            throw RuntimeException(e.message)
        }
    }

    fun encrypt(str: String): String {
        try {
            return encrypt(str.toByteArray())
        } catch (e: Exception) {
            throw RuntimeException(e.message)
        }
    }

    // One cipher serves every network thread, so encrypt and decrypt use it one at a time.
    @Synchronized
    fun decrypt(data: ByteArray?): String {
        try {
            // Reinitialising on every call resets the cipher with this instance's key and IV, so a
            // mode left by the previous encrypt or decrypt never carries over.
            this.cipher!!.init(Cipher.DECRYPT_MODE, key, iv)
            return String(this.cipher!!.doFinal(data))
        } catch (e: Exception) {
            throw RuntimeException(e.message)
        }
    }

    @Synchronized
    fun encrypt(data: ByteArray?): String {
        try {
            this.cipher!!.init(Cipher.ENCRYPT_MODE, key, iv)
            // Base64.DEFAULT wraps output at 76 characters and ends with a newline; the DEFAULT
            // decoder accepts those line breaks on the way back.
            return String(Base64.encode(this.cipher!!.doFinal(data), Base64.DEFAULT))
        } catch (e: Exception) {
            throw RuntimeException(e.message)
        }
    }

    companion object {
        private const val TRANSFORMATION = "AES/CBC/PKCS5Padding"
        private const val ALGORITHM = "AES"
        private val DEFAULT_IV = IvParameterSpec(byteArrayOf(
            0.toByte(),
            0.toByte(),
            0.toByte(),
            0.toByte(),
            0.toByte(),
            0.toByte(),
            0.toByte(),
            0.toByte(),
            0.toByte(),
            0.toByte(),
            0.toByte(),
            0.toByte(),
            0.toByte(),
            0.toByte(),
            0.toByte(),
            0.toByte()
        )
        )

        /**
         * The string is turned into bytes as UTF-8, Kotlin's default for toByteArray.
         */
        @Throws(RuntimeException::class)
        private fun digest(algorithm: String, data: String): ByteArray {
            try {
                return digest(algorithm,
                    data.toByteArray()
                )
            } catch (e: Exception) {
                throw RuntimeException(e.message)
            }

        }

        @Throws(RuntimeException::class)
        private fun digest(algorithm: String, data: ByteArray): ByteArray {
            try {
                // An unknown algorithm name throws here and is rewrapped as a RuntimeException.
                val messageDigest = MessageDigest.getInstance(algorithm)
                messageDigest.update(data)
                return messageDigest.digest()
            } catch (e: Exception) {
                throw RuntimeException(e.message)
            }

        }
    }
}

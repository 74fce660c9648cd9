/*
 * Turns a Retrofit response body into the declared type. With encryption set, it reads the whole
 * body as text, decrypts the Base64 ciphertext to JSON and parses that string with the adapter.
 * Without encryption, it streams the body's characters straight into the Gson reader. Either way
 * the body is closed once parsing finishes.
 */
package com.lorvevia.b2b.api.security

import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import java.io.IOException
import java.io.InputStream
import java.io.StringReader
import java.nio.charset.Charset
import okhttp3.ResponseBody
import retrofit2.Converter

@Keep
class SecurityGsonResponseBody<T>(private val gson: Gson,
                                  private val adapter: TypeAdapter<T>,
                                  private val mSecurityEncryption: SecurityEncryption?
) : Converter<ResponseBody, T> {

    @Throws(IOException::class)
    fun InputStream.readTextAndClose(charset: Charset = Charsets.UTF_8): String {
        return this.bufferedReader(charset).use { it.readText() }
    }

    @Throws(IOException::class)
    override fun convert(value: ResponseBody): T {
        return if (mSecurityEncryption!= null){
            // The whole body is read into memory because decryption needs the complete ciphertext
            // before any JSON exists.
            val str = String(value.bytes())
            var json: String
            try {
                json = mSecurityEncryption.decrypt(str)
            } catch (e: Exception) {
                // Bad Base64, a wrong key or IV, and bad padding all collapse into this one fixed
                // message.
                throw RuntimeException("Response format error: sGrs-2")
            }
            value.use {
                adapter.read(gson.newJsonReader(StringReader(json)))
            }
        } else {
            value.use {
                // charStream decodes using the body's declared charset, UTF-8 when none is given.
                adapter.read(gson.newJsonReader(value.charStream()))
            }
        }
    }


}

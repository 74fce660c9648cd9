/*
 * Rewrites each outgoing request's placeholder base URL to the configured API host, then retries
 * calls that fail. Before each retry it reads the body as text and decrypts it to JSON. It then
 * replaces "key" and "token" with a fresh pair from APITokenUtils, re-encrypts the JSON through
 * APIBodyUtils and sends the request again.
 */
package com.lorvevia.b2b.api.utils

import androidx.annotation.Keep
import com.lorvevia.b2b.api.security.SecurityEncryption
import com.lorvevia.b2b.utility.StaticObjects
import okhttp3.Interceptor
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer
import org.json.JSONObject
import java.io.IOException

@Keep
open class APIRetryInterceptorUtils (
    private val encryption: SecurityEncryption,
    private val retryLimit : Int = 7
) : Interceptor {

    /**
     * Writes the body into a buffer and reads it back as UTF-8. A null body gives an empty string,
     * and an IOException while writing gives null.
     */
    open fun bodyToString(request: RequestBody?): String? {
        return try {
            val buffer = Buffer()
            if (request != null)
                request.writeTo(buffer)
            else return ""
            buffer.readUtf8()
        } catch (e: IOException) {
            null
        }

    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val url = chain.request().url.toString()
        var request = chain.request().newBuilder().url(url.replace("http://app.example/", StaticObjects.apiHostUrl)).build()
        var response = chain.proceed(request)
        var tryCount = 0
        while (!response.isSuccessful && tryCount < retryLimit) {
            response.close()
            tryCount++
            val keyObj = APITokenUtils.generate()
            // If the body text can't be read, retrying stops.
            val requestData = bodyToString(request.body) ?: break
            val requestDataString = encryption.decrypt(requestData)
            val requestDataJson = JSONObject(requestDataString)
            requestDataJson.remove("key")
            requestDataJson.remove("token")

            requestDataJson.put("key", keyObj.key)
            requestDataJson.put("token", keyObj.token)

            val newRequestBody = APIBodyUtils.encryptBody(encryption, requestDataJson)
            // Each rebuilt request is sent as a POST and keeps the rewritten URL and the other
            // settings of the previous attempt.
            request = request.newBuilder().post(newRequestBody).build()
            response = chain.proceed(request)
        }
        return response
    }
}

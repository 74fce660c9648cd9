/*
 * Converts a request object into the HTTP body Retrofit sends. The value is written as JSON into
 * an in-memory okio buffer through the given adapter. With encryption set, the JSON text is
 * encrypted to Base64 and wrapped by SecurityRequestBody; without it, the raw JSON bytes go out
 * with a JSON media type.
 */
package com.lorvevia.b2b.api.security

import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.lorvevia.b2b.api.security.SecurityRequestBody.Companion.toRequestBody
import java.io.IOException
import java.io.OutputStreamWriter
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.Buffer
import retrofit2.Converter

@Keep
class SecurityGsonRequestBody<T>(private val gson: Gson,
                                 private val adapter: TypeAdapter<T>,
                                 private val mSecurityEncryption: SecurityEncryption?
): Converter<T, RequestBody> {

    @Throws(IOException::class)
    override fun convert(value: T): SecurityRequestBody {
        val buffer = Buffer()
        val writer = OutputStreamWriter(buffer.outputStream(), UTF_8)
        val jsonWriter = gson.newJsonWriter(writer)
        adapter.write(jsonWriter, value)
        // Closing flushes the writer into the buffer; reading the buffer before this could lose
        // trailing JSON.
        jsonWriter.close()
        if (mSecurityEncryption!=null){
            try {
                // readByteString drains the buffer, so this branch must either return or throw,
                // never fall through.
                return mSecurityEncryption.encrypt(buffer.readByteString().utf8()).toRequestBody()
            }catch (e: Exception){
                // Serialisation or encryption failures all surface with this fixed message and no
                // cause.
                throw RuntimeException("Response format error: sGrq-2")
            }
        }
        return buffer.readByteString().toRequestBody(MEDIA_TYPE)
    }

    companion object {
        private val MEDIA_TYPE = "application/json; charset=UTF-8".toMediaType()
        private val UTF_8 = Charsets.UTF_8
    }
}

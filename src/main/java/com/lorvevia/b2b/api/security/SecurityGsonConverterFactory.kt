/*
 * Lets Retrofit turn request and response bodies into and out of Gson-mapped objects, optionally
 * through one SecurityEncryption. For each body type Retrofit asks about, it builds a Gson adapter
 * for that declared type and hands gson, adapter and the encryption to a new converter. Every
 * converter shares the same SecurityEncryption, which is why that class synchronizes its cipher
 * use. Both methods return a converter for any type, so factories registered after this one are
 * never asked about bodies.
 */
package com.lorvevia.b2b.api.security

import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

@Keep
class SecurityGsonConverterFactory(
    private val gson: Gson,
    private val mSecurityEncryption: SecurityEncryption? = null
) : Converter.Factory() {

    override fun requestBodyConverter(type: Type,
                                      parameterAnnotations: Array<Annotation>,
                                      methodAnnotations: Array<Annotation>,
                                      retrofit: Retrofit): Converter<*, RequestBody> {
        val adapter = gson.getAdapter(TypeToken.get(type))
        return SecurityGsonRequestBody(gson, adapter, mSecurityEncryption)
    }

    override fun responseBodyConverter(type: Type,
                                       annotations: Array<Annotation>,
                                       retrofit: Retrofit): Converter<ResponseBody, *> {
        val adapter = gson.getAdapter(TypeToken.get(type))
        return SecurityGsonResponseBody(gson, adapter, mSecurityEncryption)
    }

    companion object {
        /**
         * With no arguments this gives a default Gson and no encryption, so bodies travel as plain
         * JSON.
         */
        @JvmStatic
        @JvmOverloads
        fun create(gson: Gson = Gson(),
                   encryption: SecurityEncryption? = null
        ): SecurityGsonConverterFactory {
            return SecurityGsonConverterFactory(gson, encryption)
        }
    }
}

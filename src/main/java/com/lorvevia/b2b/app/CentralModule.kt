/*
 * Builds the Koin modules that supply preferences, storage and user providers, tutorial overlay
 * settings and the HTTP stack. Gson and SecurityEncryption feed a converter factory, and the retry
 * interceptor feeds an OkHttpClient; both go into one Retrofit instance, which apiModule turns
 * into an APIInterface implementation used by APIService. Every definition is a singleton resolved
 * by type through get(), so apiModule only works when retrofitModule is loaded with it.
 */
package com.lorvevia.b2b.app

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.lorvevia.b2b.api.APIInterface
import com.lorvevia.b2b.api.APIService
import com.lorvevia.b2b.api.security.SecurityEncryption
import com.lorvevia.b2b.api.security.SecurityGsonConverterFactory
import com.lorvevia.b2b.api.utils.APIBodyUtils
import com.lorvevia.b2b.api.utils.APIRetryInterceptorUtils
import com.lorvevia.b2b.api.utils.APITokenUtils
import com.lorvevia.b2b.provider.LiveDataProvider
import com.lorvevia.b2b.provider.StorageProvider
import com.lorvevia.b2b.provider.UserProvider
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import org.koin.dsl.module
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit
import uk.co.deanwild.materialshowcaseview.ShowcaseConfig

@JvmField
val helpersModule = module {
    // Built lazily on first request, using a Context that the app's Koin setup must provide.
    single(createdAtStart = false) { getDefaultPreferences(get()) }
    // One Editor is shared app-wide, and its edits persist only after apply or commit.
    single { createEditor(get()) }
    single { StorageProvider(get(), get(), get()) }
    single { UserProvider(get()) }
    single { APITokenUtils() }
    single { LiveDataProvider() }
}

@JvmField
val utilityModule = module {
    single<ShowcaseConfig> {
        ShowcaseConfig().apply {
            delay = 250
            fadeDuration = 500
        }
    }
}

@JvmField
val retrofitModule = module {
    single<Gson> { createGson() }
    // The same instance goes to the converter factory in createRetrofit.
    single<SecurityEncryption> { SecurityEncryption(key = "<ENCRYPTION_KEY>", bit = 128, iv = "<ENCRYPTION_IV>") }
    single<APIRetryInterceptorUtils> { APIRetryInterceptorUtils(get()) }
    single<OkHttpClient> { createOkHttpClient(get()) }
    single { createRetrofit(get(), get(), get()) }
}

@JvmField
val apiModule = module {
    // A Retrofit instance must be registered in a loaded module; the interface implementation is
    // created once and reused.
    single { get<Retrofit>().create(APIInterface::class.java) }
    single { APIService(get()) }
    single { APIBodyUtils(get(), get()) }
}

@JvmField
val repositoryModule = module {

}

internal fun getDefaultPreferences(context: Context): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

private inline fun createEditor(prefs: SharedPreferences): SharedPreferences.Editor = prefs.edit()

/**
 * Lenient parsing accepts loosely formed JSON, serializeNulls writes null fields out, and IDENTITY
 * keeps property names unchanged as JSON keys.
 */
private fun createGson(): Gson = GsonBuilder().setLenient().serializeNulls().setFieldNamingPolicy(FieldNamingPolicy.IDENTITY).create()

/**
 * callTimeout bounds the entire call, so retries made inside the interceptor share that 30-second
 * budget.
 */
private inline fun createOkHttpClient(retryInterceptor: APIRetryInterceptorUtils): OkHttpClient = OkHttpClient.Builder()
        .callTimeout(30L, TimeUnit.SECONDS)
        .readTimeout(30L, TimeUnit.SECONDS)
        .connectTimeout(30L, TimeUnit.SECONDS)
        .writeTimeout(30L, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)
        .connectionSpecs(listOf(ConnectionSpec.MODERN_TLS, ConnectionSpec.RESTRICTED_TLS, ConnectionSpec.COMPATIBLE_TLS, ConnectionSpec.CLEARTEXT))
        .addInterceptor(retryInterceptor)
        .build()

/**
 * The base URL ends in a slash so that relative endpoint paths resolve beneath it.
 */
private fun createRetrofit(gson: Gson, encryption: SecurityEncryption, client: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl("http://app.example/v1/api/")
        .client(client)
        .addConverterFactory(SecurityGsonConverterFactory.create(gson, encryption))
        .build()

package app.location

import android.os.Handler
import android.os.Looper
import app.listeners.NasaApi
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The Retrofit service for every web API the app calls. NasaApi's URLs are absolute and name the
 * outside hosts; with the system property [BASE_PROPERTY] set (e.g. "http://127.0.0.1:8080/") each
 * request, and each image URL passed through [url], goes to that base instead, under the path
 * "/<original host>/<original path>".
 */
object ApiClient {
    const val BASE_PROPERTY = "satellitemap.api.base"

    @get:JvmName("retrofitService")
    val retrofitService: NasaApi by lazy {
        val client = OkHttpClient.Builder()
            .addInterceptor { chain -> chain.proceed(chain.request().newBuilder().url(local(chain.request().url)).build()) }
            .build()
        Retrofit.Builder()
            .baseUrl("https://api.nasa.gov/")
            .client(client)
            // Replies reach their callbacks on the main thread, as Retrofit does on Android.
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(NasaApi::class.java)
    }

    @JvmStatic
    fun getRetrofitService(): NasaApi = retrofitService

    /** The URL to use for [url]: itself while the setting is unset. */
    @JvmStatic
    fun url(url: String): String = local(url.toHttpUrl()).toString()

    private fun local(url: HttpUrl): HttpUrl {
        val base = System.getProperty(BASE_PROPERTY)?.takeIf { it.isNotEmpty() } ?: return url
        return base.toHttpUrl().newBuilder()
            .addPathSegment(url.host)
            .addEncodedPathSegments(url.encodedPath.removePrefix("/"))
            .encodedQuery(url.encodedQuery)
            .build()
    }
}

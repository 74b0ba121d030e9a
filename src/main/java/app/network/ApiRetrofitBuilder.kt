package app.network

import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

/**
 * Builds one Retrofit service: an OkHttp client with the given interceptors (in order) and the
 * timeout in milliseconds for connect, read and write, the given converters and RxJava 3 call
 * adapters.
 */
class ApiRetrofitBuilder(
    private val baseUrl: String,
    private val interceptors: Array<Interceptor>,
    private val clazz: Class<*>,
    private val timeout: Long,
    private val converters: Array<Converter.Factory>
) {
    fun build(): Any {
        val client = OkHttpClient.Builder().apply {
            interceptors.forEach { addInterceptor(it) }
            connectTimeout(timeout, TimeUnit.MILLISECONDS)
            readTimeout(timeout, TimeUnit.MILLISECONDS)
            writeTimeout(timeout, TimeUnit.MILLISECONDS)
        }.build()
        val builder = Retrofit.Builder().baseUrl(baseUrl).client(client)
        converters.forEach { builder.addConverterFactory(it) }
        return builder.addCallAdapterFactory(RxJava3CallAdapterFactory.create()).build().create(clazz)
    }
}

/*
 * Keeps one API service object per base URL and service class in a process-wide concurrent map, so
 * repeated requests reuse the same instance. getOrCreate builds a key from the URL and class,
 * returns a stored instance if there is one, and otherwise runs init and stores its result. By
 * default, init passes the base URL, interceptors and Gson converters from the private helpers
 * into ApiRetrofitBuilder. getOrCreateDefault lets Java callers pass null lambdas and a mask to
 * get those same defaults.
 */
package app.network

import app.gson.GsonHolder
import okhttp3.Interceptor
import retrofit2.Converter
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.ConcurrentHashMap

object ApiServiceCache {

    /**
     * Instances are stored as Any and cast back to the requested type on return.
     */
    private val instances = ConcurrentHashMap<String, Any>()

    /**
     * 创建或获取已存在的 Api Service
     */
    fun <T : Any> getOrCreate(
        clazz: Class<T>,
        baseUrl: () -> String = { getBaseUrl() },
        interceptors: () -> Array<Interceptor> = { getInterceptors() },
        converters: () -> Array<Converter.Factory> = { createConverters() },
        timeout: Long = 30000,
        init: () -> T = { createInstance(baseUrl, interceptors, clazz, timeout, converters) as T }
    ): T {
        // The baseUrl lambda runs on every call, even on a hit. The key joins the two hash codes
        // as text, so hashes 123 and -45 give "123-45".
        val key = baseUrl().hashCode().toString() + clazz.name.hashCode().toString()
        var next = instances[key]
        // The interceptor and converter lambdas, and the builder, run only on this miss path.
        if (next == null) {
            next = init()
            instances[key] = next
        }
        @Suppress("UNCHECKED_CAST")
        return next as T
    }

    /**
     * Java entry for getOrCreate with its defaults: a null lambda takes its default, and bit 16 of
     * mask (the timeout argument) means the default timeout.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun <T : Any> getOrCreateDefault(
        cache: ApiServiceCache, clazz: Class<T>, baseUrl: (() -> String)?, interceptors: (() -> Array<Interceptor>)?,
        converters: (() -> Array<Converter.Factory>)?, timeout: Long, init: (() -> T)?, mask: Int, marker: Any?
    ): T {
        val url = baseUrl ?: { getBaseUrl() }
        val chain = interceptors ?: { getInterceptors() }
        val factories = converters ?: { createConverters() }
        // With mask 16 the timeout becomes 30000 whatever was passed, and with mask 0 the passed
        // timeout is kept.
        val time = if (mask and 16 != 0) 30000L else timeout
        // The default init reuses the resolved lambdas, so the built instance targets the same URL
        // that formed the key.
        return cache.getOrCreate(clazz, url, chain, factories, time, init ?: { createInstance(url, chain, clazz, time, factories) as T })
    }

    /**
     * 获取 Api 基本地址
     */
    private fun getBaseUrl(): String = NetworkManager.INSTANCE.getApiBaseUrl()

    /**
     * 创建拦截器
     */
    private fun getInterceptors(): Array<Interceptor> = NetworkManager.INSTANCE.createInterceptors()

    /**
     * 创建转换器
     */
    private fun createConverters(): Array<Converter.Factory> =
        arrayOf(GsonConverterFactory.create(GsonHolder.getGson()))

    /**
     * 获取 Api Service 实例
     */
    private fun createInstance(
        baseUrl: () -> String,
        interceptors: () -> Array<Interceptor>,
        clazz: Class<*>,
        timeout: Long,
        converters: () -> Array<Converter.Factory>
    ): Any = ApiRetrofitBuilder(baseUrl(), interceptors(), clazz, timeout, converters()).build()
}

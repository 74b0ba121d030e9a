package app.network

import app.gson.GsonHolder
import okhttp3.Interceptor
import retrofit2.Converter
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.ConcurrentHashMap

object ApiServiceCache {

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
        // Key is the base URL hash followed by the class name hash, as decimal text: hashes 12 and
        // 345 give "12345". baseUrl runs on every call, so a changed URL gets a new instance.
        val key = baseUrl().hashCode().toString() + clazz.name.hashCode().toString()
        var next = instances[key]
        // Only URL and class form the key; later calls with other interceptors, converters or
        // timeout get the cached instance.
        if (next == null) {
            next = init()
            instances[key] = next
        }
        @Suppress("UNCHECKED_CAST")
        return next as T
    }

    /**
     * 获取 Api 基本地址
     */
    private fun getBaseUrl(): String = NetworkManager.getApiBaseUrl()

    /**
     * 创建拦截器
     */
    private fun getInterceptors(): Array<Interceptor> = NetworkManager.createInterceptors()

    /**
     * 创建转换器
     */
    private fun createConverters(): Array<Converter.Factory> =
        arrayOf(GsonConverterFactory.create(GsonHolder.gson()))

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

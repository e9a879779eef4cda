package com.example.module_zqc_wallpaper.network

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit

object ServiceCreator {

    // 连接超时时间
    private const val CONNECT_TIMEOUT = 30L
    // 读取服务器超时时间
    private const val READ_TIMEOUT = 10L

    private val okHttpClientBuilder = OkHttpClient().newBuilder()
    /**
     * Must stay below the okHttpClientBuilder declaration, because initialisers run in source order.
     */
    init {
        okHttpClientBuilder.apply {
            connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
            readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
        }
    }

    private val moshi: Moshi = Moshi
        .Builder()
        .add(KotlinJsonAdapterFactory())
        .build()

    fun <T> createRequest(service: Class<T>, url: String): T = createRetrofit(url).create(service)

    inline fun <reified T> createRequestApi(url: String): T =  createRequest(T::class.java, url)

    private fun createRetrofit(url: String): Retrofit {
        return Retrofit.Builder()
            .baseUrl(url)
            .client(okHttpClientBuilder.build())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }
}

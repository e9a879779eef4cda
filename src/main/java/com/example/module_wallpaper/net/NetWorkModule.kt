/*
 * Builds the networking objects by hand: a default OkHttpClient, and a Retrofit instance that uses
 * it with a fixed base address and kotlinx.serialization for JSON responses.
 */
package com.example.module_wallpaper.net

import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

object NetWorkModule {
    /**
     * Ends with a slash so the relative paths of NetWorkService resolve under app-static/.
     */
    private const val APP_STATIC_URL = "https://static.app-resources.example/app-static/"

    /**
     * Returns a new client on each call; callers pass it to provideRetrofit.
     */
    fun provideOkHttpClient(): OkHttpClient = OkHttpClient()

    fun provideRetrofit(client: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl(APP_STATIC_URL)
        .client(client)
        .addConverterFactory(Json.asConverterFactory("application/json".toMediaType()))
        .build()
}

/*
 * Declares three Retrofit GET calls that return decoded JSON lists; create builds the
 * implementation from NetWorkModule's client and Retrofit instance.
 */
package com.example.module_wallpaper.net

import com.example.module_wallpaper.entity.Head
import com.example.module_wallpaper.entity.Selected
import com.example.module_wallpaper.entity.Video
import retrofit2.http.GET
import retrofit2.http.Url

interface NetWorkService {

    @GET("图片类/110壁纸/110壁纸.json")
    suspend fun selected(): MutableList<Selected>

    @GET("头像资源/零零后头像/零零后头像.json")
    suspend fun head(): MutableList<Head>

    @GET()
    suspend fun video(@Url url: String = VIDEO_URI): MutableList<Video>

    companion object {
        fun create(): NetWorkService {
            return NetWorkModule.provideRetrofit(NetWorkModule.provideOkHttpClient()).create(
                NetWorkService::class.java
            )
        }
    }
}

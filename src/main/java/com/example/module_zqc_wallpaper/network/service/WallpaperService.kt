package com.example.module_zqc_wallpaper.network.service

import com.example.module_zqc_wallpaper.entity.AnimeWallpaper
import com.example.module_zqc_wallpaper.entity.Head
import com.example.module_zqc_wallpaper.entity.Meme
import com.example.module_zqc_wallpaper.entity.Wallpaper
import retrofit2.http.GET

/**
 * Paths lack a leading slash, so they resolve under the base URL's app-static directory rather
 * than the host root.
 */
interface WallpaperService {
    //图片类下的110壁纸
    @GET("图片类/110壁纸/110壁纸.json")
    suspend fun fetchWallpaper(): List<Wallpaper>

    //动漫壁纸下的元气静态壁纸
    @GET("动漫壁纸/元气静态壁纸/元气静态壁纸.json")
    suspend fun fetchAnimeWallpaper(): List<AnimeWallpaper>


    //获取图片类的头像屋
    @GET("图片类/头像屋头像/头像屋头像.json")
    suspend fun fetchHeadPortrait(): List<Head>

    //获取动漫壁纸的微茶表情包
    @GET("动漫壁纸/微茶表情包/微茶表情包.json")
    suspend fun fetchMeme(): List<Meme>
}

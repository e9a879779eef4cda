package com.example.module_zqc_wallpaper.network

import com.example.module_zqc_wallpaper.entity.AnimeWallpaper
import com.example.module_zqc_wallpaper.entity.Head
import com.example.module_zqc_wallpaper.entity.Meme
import com.example.module_zqc_wallpaper.entity.Wallpaper
import com.example.module_zqc_wallpaper.network.service.WallpaperService

/**
 * Each fetch returns the decoded list directly, so network, HTTP or parse failures surface as
 * exceptions from the suspend call.
 */
class AppNetwork {
    private val wallpaperService = ServiceCreator.createRequestApi<WallpaperService>("https://static.app-resources.example/app-static/")

    /**
     * 获取110壁纸数据
     */
    suspend fun fetchWallpaper(): List<Wallpaper> = wallpaperService.fetchWallpaper()
    /**
     * 获取动漫壁纸数据
     */
    suspend fun fetchAnimeWallpaper(): List<AnimeWallpaper> = wallpaperService.fetchAnimeWallpaper()

    /**
     * 获取头像屋数据
     */
    suspend fun fetchHeadPortrait(): List<Head> = wallpaperService.fetchHeadPortrait()

    /**
     * 获取微茶表情包数据
     */
    suspend fun fetchMeme(): List<Meme> = wallpaperService.fetchMeme()
}

package com.example.module_zqc_wallpaper.utils

import android.content.Context

object WallpaperUtils {

    /**
     * 列出 assets/[folder] 下以 [suffix] 结尾的文件，路径相对 assets 根目录，例如 "3D/a.jpeg"
     */
    fun getAssetsList(context: Context, suffix: String, folder: String): List<String> =
        context.assets.list(folder).orEmpty()
            .filter { it.endsWith(suffix) }
            .map { "$folder/$it" }

    /**
     * 从图片地址取文件名（不含扩展名）和格式，例如 ".../abc.jpg" -> ("abc", "jpg")
     */
    fun extractImageInfo(url: String): Pair<String, String> {
        val name = url.substringAfterLast('/')
        return name.substringBeforeLast('.') to name.substringAfterLast('.', "")
    }
}

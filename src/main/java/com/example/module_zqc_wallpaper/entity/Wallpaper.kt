package com.example.module_zqc_wallpaper.entity

import com.squareup.moshi.JsonClass

/**
 * Moshi finds WallpaperJsonAdapter for this class by its name; both title and sub are required.
 */
@JsonClass(generateAdapter = true)
data class Wallpaper(
    val title : String,// 标题
    val sub : List<SubDesc> // 分类
) {

    // 图片对象
    data class SubDesc(
        val img : String // 图片url
    )

}

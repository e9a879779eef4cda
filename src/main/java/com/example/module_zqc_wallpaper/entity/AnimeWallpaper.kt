/*
 * Models one JSON wallpaper group: a type string and its entries from the "sub" key, each with
 * name, preview and image.
 */
package com.example.module_zqc_wallpaper.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AnimeWallpaper(
    val type: String,
    @Json(name = "sub") val wallpaperUrls: List<SubDesc>
) {
    data class SubDesc(
        val name: String,
        @Json(name = "preview_img") val previewImg: String,
        val img: String
    )
}

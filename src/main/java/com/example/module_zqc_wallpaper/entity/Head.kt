/*
 * A title plus a list of strings taken from the JSON key "sub".
 */
package com.example.module_zqc_wallpaper.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Head(
    val title: String,
    @Json(name = "sub") val heads: List<String>
)

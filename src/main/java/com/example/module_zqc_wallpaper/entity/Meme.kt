/*
 * A title and its list of strings, read from the JSON key "sub_list".
 */
package com.example.module_zqc_wallpaper.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Meme(
    val title: String,
    @Json(name ="sub_list") val memes: List<String>
)

/*
 * Maps one favorite wallpaper to a row of wallpaper_collect; the default uid of 0 lets Room assign
 * the key on insert.
 */
package com.example.module_zqc_wallpaper.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "wallpaper_collect")
data class WallpaperFavorite(
    @PrimaryKey(autoGenerate = true)
    val uid: Int = 0,
    val imageUrl: String,
    val fileName: String,
    val format: String,
    val type: Int,
)

/*
 * Maps a grid index to the URL at that position and uses it as the content type; an index outside
 * the list throws.
 */
package com.example.module_zqc_wallpaper.ui_composable.screen

// contentType函数类：根据索引返回内容类型
class WallpaperGridContentTypeFactory(private val items: List<String>) : (Int) -> String {
    override fun invoke(index: Int): String = items[index]
}

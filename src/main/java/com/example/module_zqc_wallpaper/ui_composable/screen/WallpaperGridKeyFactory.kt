/*
 * Turns an (index, URL) key function into an index-only one by looking up items[index].
 */
package com.example.module_zqc_wallpaper.ui_composable.screen

// Key函数类：根据索引返回item唯一标识
class WallpaperGridKeyFactory(
    private val key: (Int, String) -> Any,
    private val items: List<String>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}

/*
 * Function object returning a view of the list's first six entries, indices 0 through 5.
 */
package com.example.module_zqc_wallpaper.ui_composable.screen

/*
 * 封装的处理热门壁纸的前6张
 * */
// ==========提取的lambda函数==========
// 第一部分的lambda函数
internal class FirstWallpaperSublist(private val wallpapers: List<String>) : () -> List<String> {
    override fun invoke(): List<String> = wallpapers.subList(0, 6)
}

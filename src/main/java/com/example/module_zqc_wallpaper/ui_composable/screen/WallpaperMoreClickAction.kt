/*
 * Binds the full URL list to the more-click callback, so invoking the object passes that list to
 * it.
 */
package com.example.module_zqc_wallpaper.ui_composable.screen

// 更多壁纸点击动作类
internal class WallpaperMoreClickAction(
    private val onMoreClick: (List<String>) -> Unit,
    private val wallpaperUrls: List<String>
) : () -> Unit {
    override fun invoke() {
        onMoreClick(wallpaperUrls)
    }
}

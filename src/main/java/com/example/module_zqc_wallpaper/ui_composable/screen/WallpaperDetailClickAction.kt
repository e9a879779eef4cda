/*
 * Binds a URL list and a position to the detail callback, so a call with no arguments passes both
 * to it unchanged.
 */
package com.example.module_zqc_wallpaper.ui_composable.screen

// 壁纸详情点击动作类
class WallpaperDetailClickAction(
    private val onDetailClick: (List<String>, Int) -> Unit,
    private val wallpaperUrls: List<String>,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        onDetailClick(wallpaperUrls, index)
    }
}

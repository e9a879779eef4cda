/*
 * Click callback handing the wallpaper string fixed at construction to onSetDesktopWallpaper, the
 * same value on every call.
 */
package com.example.module_zqc_wallpaper.ui_composable.screen

private class WallpaperDetailSetDesktopLambda(
    private val onSetDesktopWallpaper: (String) -> Unit,
    private val currentWallpaper: String
) : () -> Unit {
    override fun invoke() {
        onSetDesktopWallpaper(currentWallpaper)
    }
}

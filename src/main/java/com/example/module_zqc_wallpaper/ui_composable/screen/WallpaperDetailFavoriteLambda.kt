/*
 * Passes the captured wallpaper string, plus the index read from the shared MutableIntState at
 * click time, to onFavoriteClick.
 */
package com.example.module_zqc_wallpaper.ui_composable.screen

import androidx.compose.runtime.MutableIntState

private class WallpaperDetailFavoriteLambda(
    private val onFavoriteClick: (String, Int) -> Unit,
    private val currentWallpaper: String,
    private val currentPageIndex: MutableIntState
) : () -> Unit {
    override fun invoke() {
        onFavoriteClick(currentWallpaper, currentPageIndex.intValue)
    }
}

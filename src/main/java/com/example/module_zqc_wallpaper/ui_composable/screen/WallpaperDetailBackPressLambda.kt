/*
 * Zero-argument callback that forwards each call to onBackPress.
 */
package com.example.module_zqc_wallpaper.ui_composable.screen

private class WallpaperDetailBackPressLambda(
    private val onBackPress: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onBackPress()
    }
}

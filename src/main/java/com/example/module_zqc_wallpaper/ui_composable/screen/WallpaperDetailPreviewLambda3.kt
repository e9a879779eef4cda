/*
 * Accepts a String argument and discards it; calling it has no effect.
 */
package com.example.module_zqc_wallpaper.ui_composable.screen

private object WallpaperDetailPreviewLambda3 : (String) -> Unit {
    override fun invoke(it: String) {
    }
}

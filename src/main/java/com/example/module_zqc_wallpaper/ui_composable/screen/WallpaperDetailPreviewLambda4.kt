/*
 * Handler taking a String and an Int, ignoring both entirely.
 */
package com.example.module_zqc_wallpaper.ui_composable.screen

private object WallpaperDetailPreviewLambda4 : (String, Int) -> Unit {
    override fun invoke(wallpaper: String, index: Int) {
    }
}

/*
 * Handler taking one String that it ignores; invoking does nothing.
 */
package com.example.module_zqc_wallpaper.ui_composable.screen

private object WallpaperDetailPreviewLambda2 : (String) -> Unit {
    override fun invoke(it: String) {
    }
}

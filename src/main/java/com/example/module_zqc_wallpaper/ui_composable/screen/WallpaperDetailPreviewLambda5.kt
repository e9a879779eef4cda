/*
 * Takes one String parameter and does nothing with it when invoked.
 */
package com.example.module_zqc_wallpaper.ui_composable.screen

private object WallpaperDetailPreviewLambda5 : (String) -> Unit {
    override fun invoke(it: String) {
    }
}

/*
 * Handler taking no arguments; invoking it does nothing at all.
 */
package com.example.module_zqc_wallpaper.ui_composable.screen

private object WallpaperDetailPreviewLambda1 : () -> Unit {
    override fun invoke() {
    }
}

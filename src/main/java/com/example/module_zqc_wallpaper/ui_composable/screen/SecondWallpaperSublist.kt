/*
 * Function object returning a view of entries 6 through 11 of the list.
 */
package com.example.module_zqc_wallpaper.ui_composable.screen

internal class SecondWallpaperSublist(private val wallpapers: List<String>) :
    () -> List<String> {
    override fun invoke(): List<String> = wallpapers.subList(6, 12)
}

/*
 * Function object returning a view of entries 12 through 17 of the list.
 */
package com.example.module_zqc_wallpaper.ui_composable.screen

internal class ThirdWallpaperSublist(private val wallpapers: List<String>) :
    () -> List<String> {
    override fun invoke(): List<String> = wallpapers.subList(12, 18)
}

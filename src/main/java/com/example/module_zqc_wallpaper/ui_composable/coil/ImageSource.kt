/*
 * Sealed set of four image origins, so a when over them can cover every case without an else
 * branch.
 */
package com.example.module_zqc_wallpaper.ui_composable.coil

sealed class ImageSource {
    data class ResourceId(val resId: Int) : ImageSource()
    data class Uri(val uri: android.net.Uri) : ImageSource()
    data class Url(val url: String) : ImageSource()
    data class Asset(val assetPath: String) : ImageSource()
}

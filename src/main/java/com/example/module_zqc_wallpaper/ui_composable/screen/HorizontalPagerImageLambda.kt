/*
 * Composable content for one pager page. It wraps wallpapers[listIndex] as a URL or asset
 * ImageSource and hands it to LoadAsyncImageSource.
 */
package com.example.module_zqc_wallpaper.ui_composable.screen

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.example.module_zqc_wallpaper.ui_composable.coil.ImageSource
import com.example.module_zqc_wallpaper.ui_composable.coil.LoadAsyncImageSource

internal class HorizontalPagerImageLambda(
    private val imageSource: Int,
    private val wallpapers: List<String>,
    private val listIndex: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // 0 loads from a URL, anything else from assets
        val source: ImageSource =
            if (imageSource == 0) ImageSource.Url(wallpapers[listIndex]) else ImageSource.Asset(
                wallpapers[listIndex]
            )
        // fillMaxSize makes the image cover the whole page area.
        LoadAsyncImageSource(
            source = source,
            modifier = Modifier.fillMaxSize()
        )
    }
}

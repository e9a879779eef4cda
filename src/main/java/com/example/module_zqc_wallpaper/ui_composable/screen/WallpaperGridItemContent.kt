/*
 * Renders one grid cell by loading the URL at the index into a full-width tile that is 165 dp
 * tall, cropped, with 5 dp rounded corners. The tile is clickable without a ripple, and a click
 * calls the detail callback with the whole URL list and this cell's index. The scope argument only
 * matches the grid's item-content shape.
 */
package com.example.module_zqc_wallpaper.ui_composable.screen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.example.module_zqc_wallpaper.ui_composable.coil.LoadAsyncImage

// itemContent lambda类：渲染壁纸网格item
class WallpaperGridItemContent(
    private val items: List<String>,
    private val onDetailClick: (List<String>, Int) -> Unit,
    private val wallpaperUrls: List<String>
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        LoadAsyncImage(
            items[index],
            Modifier
                .fillMaxWidth()
                .height(165.dp)
                .clip(RoundedCornerShape(5.dp))
                .composed {
                    // composed supplies a composable context, so the remembered interaction source
                    // inside the clickable is kept per element.
                    WallpaperDetailNoRippleClickable(
                        onDetailClick,
                        wallpaperUrls,
                        index
                    )(this)
                },
            contentScale = ContentScale.Crop
        )
    }
}

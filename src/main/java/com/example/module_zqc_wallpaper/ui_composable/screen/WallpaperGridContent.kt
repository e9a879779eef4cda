/*
 * Fills a lazy grid with one item per wallpaper URL, using each URL as that item's content type
 * and drawing each slot through WallpaperGridItemContent.
 */
package com.example.module_zqc_wallpaper.ui_composable.screen

import androidx.compose.foundation.lazy.grid.LazyGridScope

// 壁纸网格内容：不设 key 和 span，以壁纸 URL 作为 contentType
internal class WallpaperGridContent(
    private val wallpaperUrls: List<String>,
    private val onDetailClick: (List<String>, Int) -> Unit
) : (LazyGridScope) -> Unit {
    override fun invoke(gridScope: LazyGridScope) {
        // The same list is passed to the item content twice, once for the image URL and once for
        // the detail callback.
        val items = wallpaperUrls

        // With a null key, items are keyed by position; with a null span, each item takes one
        // cell; duplicate URLs share a content type.
        gridScope.items(
            count = items.size,
            key = null,
            span = null,
            contentType = WallpaperGridContentTypeFactory(items),
            itemContent = { index ->
                WallpaperGridItemContent(items, onDetailClick, wallpaperUrls)(this, index)
            },
        )
    }
}

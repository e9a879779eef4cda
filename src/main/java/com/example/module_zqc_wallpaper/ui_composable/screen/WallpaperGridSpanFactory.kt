/*
 * Adapts a span function that needs the scope, the index and the URL into the two-argument form a
 * lazy grid expects. It supplies the URL from items by index; for example, index 2 passes
 * items[2].
 */
package com.example.module_zqc_wallpaper.ui_composable.screen

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

// span函数类：根据索引返回GridItemSpan
class WallpaperGridSpanFactory(
    private val span: (LazyGridItemSpanScope, Int, String) -> GridItemSpan,
    private val items: List<String>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(
        scope: LazyGridItemSpanScope,
        index: Int
    ): GridItemSpan = span(scope, index, items[index])
}

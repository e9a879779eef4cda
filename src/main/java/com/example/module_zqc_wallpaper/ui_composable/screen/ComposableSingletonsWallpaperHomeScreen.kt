/*
 * Exposes three composable lambdas through getters: one spacer for a lazy list item and two text
 * labels for row content.
 */
package com.example.module_zqc_wallpaper.ui_composable.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// 定义了三个不同的@Composable表达式，每个都对应不同的用户界面元素
internal val homeHeaderSpacer: @Composable() (LazyItemScope.() -> Unit)
    /**
     * Only the height is set, so the spacer takes no width unless the item supplies one.
     */
    @Composable get() = { // 用于创建一个指定高度的空白区域
        Spacer(Modifier.height(240.dp))
    }

/**
 * The row-scoped receiver lets this be passed as a button's content slot.
 */
internal val downloadButtonText: @Composable() (RowScope.() -> Unit)
    /**
     * The colour is fixed to white rather than read from the theme.
     */
    @Composable get() = {
        Text("下载", color = Color.White)
    }

internal val viewMoreText: @Composable() (RowScope.() -> Unit)
    /**
     * The default colour and style apply, so the text follows the surrounding theme.
     */
    @Composable get() = { // 用于显示文本 查看更多>
        Text("查看更多>")
    }

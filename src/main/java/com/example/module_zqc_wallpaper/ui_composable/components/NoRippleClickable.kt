package com.example.module_zqc_wallpaper.ui_composable.components

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import com.example.module_zqc_wallpaper.ui_composable.screen.ToolsMemeNoRippleClickable

// 无水波纹点击（沿用 ToolsMemeNoRippleClickable 的实现）
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = composed {
    ToolsMemeNoRippleClickable(onClick)(this)
}

package com.example.module_zqc_wallpaper.ui_composable.components

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import com.example.module_zqc_wallpaper.ui_composable.screen.NoRippleClickable

// 无水波纹点击（沿用 NoRippleClickable 的实现）
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = composed {
    NoRippleClickable(onClick)(this)
}

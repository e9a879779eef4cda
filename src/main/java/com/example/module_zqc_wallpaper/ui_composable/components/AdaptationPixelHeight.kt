package com.example.module_zqc_wallpaper.ui_composable.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density

// 设计稿高度（dp）
private const val DESIGN_HEIGHT_DP = 800f

/**
 * 按屏幕像素高度适配：让屏幕高度等于设计稿高度，内容中的 dp 按比例缩放
 */
@Composable
fun AdaptationPixelHeight(content: @Composable () -> Unit) {
    val heightPixels = LocalContext.current.resources.displayMetrics.heightPixels
    val fontScale = LocalDensity.current.fontScale
    CompositionLocalProvider(
        LocalDensity provides Density(heightPixels / DESIGN_HEIGHT_DP, fontScale),
        content = content
    )
}

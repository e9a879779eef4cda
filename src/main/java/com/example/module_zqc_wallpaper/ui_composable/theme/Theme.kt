package com.example.module_zqc_wallpaper.ui_composable.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// 首页表情包"下载"按钮底色（按钮文字为白色）
val downloadButtonColor = Color(0xFF6B8CFF)

// 工具页顶部背景色
val toolTopBarColor = Color(0xFF6B8CFF)

// 收藏页选中/提示文字颜色
val photoGridSelectedColor = Color(0xFFFF6B8C)

@Composable
fun ZqcWallpaperTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = lightColorScheme(),
        content = content
    )
}

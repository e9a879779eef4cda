package com.example.module_zqc_wallpaper.head_make.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.module_zqc_wallpaper.R

//提取管理字体的函数和字体文字参数
// 函数根据选择的 Tab 返回不同的字体
fun getCurrentFont(selectedTabIndex: Int): FontFamily? {
    // Tabs 1 and 2 share my_font3. Indices outside 0..3 return null, so callers fall back to the
    // default font.
    return when (selectedTabIndex) {
        0 -> FontFamily(Font(R.font.my_font1)) // Tab 0 使用 my_font1
        1 -> FontFamily(Font(R.font.my_font3)) // Tab 1 使用 my_font3
        2 -> FontFamily(Font(R.font.my_font3)) // Tab 2 使用 my_font3
        3 -> FontFamily(Font(R.font.my_font2)) // Tab 3 使用 my_font2
        else -> null     // 默认字体
    }
}

// 函数根据选择的 Tab 返回不同的字体样式和偏移量
fun getTextStyle(selectedTabIndex: Int): Triple<Color, TextUnit, DpOffset> {
    // Color, size and offset, indexed like getCurrentFont. Tab 3 draws white text at (205dp,
    // 125dp). Unknown tabs get black 14sp at the origin.
    return when (selectedTabIndex) {
        0 -> Triple(Color.Black, 40.sp, DpOffset(40.dp, 70.dp))  // Tab 0 样式
        1 -> Triple(Color.Black, 50.sp, DpOffset(35.dp, 100.dp)) // Tab 1 样式
        2 -> Triple(Color.Black, 50.sp, DpOffset(35.dp, 100.dp)) // Tab 2 样式
        3 -> Triple(Color.White, 40.sp, DpOffset(205.dp, 125.dp))// Tab 3 样式
        else -> Triple(Color.Black, 14.sp, DpOffset(0.dp, 0.dp)) // 默认样式
    }
}

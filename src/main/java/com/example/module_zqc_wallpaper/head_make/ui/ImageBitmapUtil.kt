package com.example.module_zqc_wallpaper.head_make.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap

/**
 * Copies into a new same-size ARGB_8888 bitmap drawn at the origin, so the result never shares the
 * source's pixels.
 */
fun imageBitmapToBitmap(imageBitmap: ImageBitmap): Bitmap {
    // 创建一个与 ImageBitmap 相同大小的 Bitmap
    val bitmap = Bitmap.createBitmap(imageBitmap.width, imageBitmap.height, Bitmap.Config.ARGB_8888)
    // 创建一个 Canvas 对象并将 ImageBitmap 的内容绘制到 Bitmap 上
    val canvas = Canvas(bitmap)
    canvas.drawBitmap(imageBitmap.asAndroidBitmap(), 0f, 0f, null)
    return bitmap
}

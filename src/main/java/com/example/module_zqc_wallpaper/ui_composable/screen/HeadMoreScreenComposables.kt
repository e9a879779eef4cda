/*
 * Provides the icon slot for the head-more screen as a stored composable lambda that draws a
 * mipmap image at a fixed 30dp size.
 */
package com.example.module_zqc_wallpaper.ui_composable.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.example.module_zqc_wallpaper.R

object HeadMoreScreenComposables {
    /**
     * FillBounds stretches the bitmap to fill the square 30dp box, so a non-square source is
     * distorted, not cropped.
     */
    val icon:@Composable ()-> Unit = {
        Image(
            painter = painterResource(id = R.mipmap.module_wallpaper_ic13),
            contentDescription = null,
            modifier = Modifier.size(30.dp),
            contentScale = ContentScale.FillBounds
        )
    }
}

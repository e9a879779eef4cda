/*
 * Supplies a download icon as a stored composable lambda, so a screen can pass it into a slot
 * parameter without building the image inline.
 */
package com.example.module_zqc_wallpaper.ui_composable.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.example.module_zqc_wallpaper.R

object FavoriteDetailScreenComposables {


    /**
     * wrapContentSize lets the image measure at the painter's intrinsic size. FillBounds only
     * stretches it when outside constraints force a different size.
     */
    val downloadIcon:@Composable ()->Unit ={
        Image(
            painter = painterResource(id=R.mipmap.module_anime_img6),
            contentDescription = null,
            modifier = Modifier.wrapContentSize(),
            contentScale = ContentScale.FillBounds
        )
    }
}

/*
 * Groups the slot content for the favorites screen: a black title, a black back arrow, and labels
 * for the cancel and delete buttons. Each one is a stored composable lambda that a bar or button
 * slot can take. The two labels are RowScope extensions, so they fit a Button-style content
 * parameter directly.
 */
package com.example.module_zqc_wallpaper.ui_composable.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBackIos
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.module_zqc_wallpaper.ui_composable.theme.photoGridSelectedColor

object FavoriteScreenComposables {

    val titleText:@Composable ()->Unit ={
        Text (
            text = "我的收藏",
            color = Color.Black
        )
    }


    /**
     * The auto-mirrored arrow flips in right-to-left layouts. Its size is fixed at 24dp whatever
     * the icon's default size is.
     */
    val backIcon:@Composable ()->Unit={
        Icon(
            imageVector =Icons.AutoMirrored.Rounded.ArrowBackIos,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint=Color.Black
        )
    }

    /**
     * Cancel and delete share photoGridSelectedColor and 14sp, so the two actions look alike.
     */
    val cancelButtonText:@Composable RowScope.() -> Unit = {
        Text(
            text = "取消",
            color =photoGridSelectedColor,
            fontSize = 14.sp
        )
    }
    val deleteButtonText:@Composable RowScope.() -> Unit = {
        Text(
            text = "删除",
            color =photoGridSelectedColor,
            fontSize = 14.sp
        )
    }
}

/*
 * Makes a modifier clickable with no press indication, and on each click calls the detail callback
 * with the stored URL list and index through WallpaperDetailClickAction.
 */
package com.example.module_zqc_wallpaper.ui_composable.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

// 无水波纹点击修饰类：为壁纸详情提供无水波纹点击效果
class WallpaperDetailNoRippleClickable(
    private val onDetailClick: (List<String>, Int) -> Unit,
    private val wallpaperUrls: List<String>,
    private val index: Int
) {
    @Composable
    operator fun invoke(thisComposed: Modifier): Modifier {
        // Remembered so the interaction source persists across recompositions of this modifier.
        val interactionSource = remember { MutableInteractionSource() }
        return thisComposed.then(
            Modifier.clickable(
                interactionSource = interactionSource,
                indication = null
            ) {
                // A new action object is built on each click and only forwards the captured
                // values.
                WallpaperDetailClickAction(onDetailClick, wallpaperUrls, index)()
            }
        )
    }
}

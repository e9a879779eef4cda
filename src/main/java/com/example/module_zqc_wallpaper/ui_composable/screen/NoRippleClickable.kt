/*
 * Adds click handling with no press indication to a given modifier, and sends each click through
 * NoRippleClickAction to the stored callback.
 */
package com.example.module_zqc_wallpaper.ui_composable.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

// 无水波纹的点击修饰符
 class NoRippleClickable(
    private val onClick: () -> Unit
) {
    @Composable
    operator fun invoke(thisComposed: Modifier): Modifier {
        // Remembered so the same interaction source survives recomposition; passing it with a null
        // indication is what suppresses the ripple.
        val interactionSource = remember { MutableInteractionSource() }
        return thisComposed.then(
            Modifier.clickable(
                interactionSource = interactionSource,
                indication = null
            ) {
                NoRippleClickAction(onClick)()
            }
        )
    }
}

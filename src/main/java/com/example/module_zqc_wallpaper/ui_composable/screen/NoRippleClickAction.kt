/*
 * Wraps a click callback so that invoking the object simply runs it.
 */
package com.example.module_zqc_wallpaper.ui_composable.screen

// 无水波纹点击时触发点击回调的动作类
 class NoRippleClickAction(private val onClick: () -> Unit): () -> Unit {
    override fun invoke() {
        onClick()
    }}

package com.example.module_zqc_wallpaper.ui_composable.screen

// 无水波纹点击时触发表情包导航的动作类
 class ToolsMemeClickAction(private val onMemeNavigate: () -> Unit): () -> Unit {
    /**
     * Forwards to the wrapped callback each time; nothing blocks repeated taps.
     */
    override fun invoke() {
        onMemeNavigate()
    }}

/*
 * Wraps the meme navigation callback so that invoking the object runs it.
 */
package com.example.module_zqc_wallpaper.ui_composable.screen

// 表情包工具导航动作类
internal class ToolsMemeNavigateAction(private val onMemeNavigate: () -> Unit) : () -> Unit {
    override fun invoke() {
        onMemeNavigate()
    }
}

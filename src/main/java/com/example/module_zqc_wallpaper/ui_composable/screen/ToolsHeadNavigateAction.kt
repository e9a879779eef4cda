/*
 * Wraps the head navigation callback so that invoking the object runs it.
 */
package com.example.module_zqc_wallpaper.ui_composable.screen

// 工具栏导航动作类
internal class ToolsHeadNavigateAction(private val onHeadNavigate: () -> Unit) : () -> Unit {
    override fun invoke() {
        onHeadNavigate()
    }
}

/*
 * Wraps the new-update navigation callback so that invoking the object runs it.
 */
package com.example.module_zqc_wallpaper.ui_composable.screen

// 新版更新导航动作类
internal class ToolsNewUpdateNavigateAction(private val onNewUpdateNavigate: () -> Unit) :
    () -> Unit {
    override fun invoke() {
        onNewUpdateNavigate()
    }
}

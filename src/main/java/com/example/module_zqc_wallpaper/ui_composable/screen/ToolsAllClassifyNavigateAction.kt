/*
 * Wraps the all-classify navigation callback so that invoking the object runs it unchanged.
 */
package com.example.module_zqc_wallpaper.ui_composable.screen

// 全部分类导航动作类
internal class ToolsAllClassifyNavigateAction(private val onAllClassifyNavigate: () -> Unit) :
    () -> Unit {
    override fun invoke() {
        onAllClassifyNavigate()
    }
}

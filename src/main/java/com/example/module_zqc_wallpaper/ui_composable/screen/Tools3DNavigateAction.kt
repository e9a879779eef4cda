/*
 * Wraps the 3D navigation callback so that invoking the object runs it.
 */
package com.example.module_zqc_wallpaper.ui_composable.screen

// 3D工具导航动作类
internal class Tools3DNavigateAction(private val on3DNavigate: () -> Unit) : () -> Unit {
    override fun invoke() {
        on3DNavigate()
    }
}

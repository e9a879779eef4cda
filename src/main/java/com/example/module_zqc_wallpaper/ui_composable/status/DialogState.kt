/*
 * Sealed set of dialog states, each object fixing the title string its dialog carries.
 */
package com.example.module_zqc_wallpaper.ui_composable.status

// 状态管理
sealed class DialogState(val title: String) {
    data object None : DialogState("")
    data object Downloading : DialogState("正在下载保存...")
    data object InSetting : DialogState("正在设置...")
    data object Favorite : DialogState("正在收藏...")
}

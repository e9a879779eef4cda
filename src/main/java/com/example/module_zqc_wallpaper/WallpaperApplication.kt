/*
 * Initializes the utilcode helpers and ARouter once, when the process starts and before any
 * activity runs.
 */
package com.example.module_zqc_wallpaper

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils

/**
 * 应用入口：初始化 ARouter（工具页与会员中心的路由）和 utilcode（ToastUtils）
 */
class WallpaperApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
        ARouter.init(this)
    }
}

package com.example.module_zqc_wallpaper.ui_composable.lce

// 页面加载状态：加载中 / 出错 / 成功
sealed interface AppUiState<out T>

data object AppUiLoading : AppUiState<Nothing>

data class AppUiError(val throwable: Throwable) : AppUiState<Nothing>

data class AppUiSuccess<T>(val data: T) : AppUiState<T>

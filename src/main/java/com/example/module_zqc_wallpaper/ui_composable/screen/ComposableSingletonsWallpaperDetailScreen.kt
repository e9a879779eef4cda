/*
 * Declares four internal composable functions whose bodies are empty, so calling any of them emits
 * nothing.
 */
package com.example.module_zqc_wallpaper.ui_composable.screen

import androidx.compose.runtime.Composable

// 定义不同的@Composable函数 lambda-1 到 lambda-4
@Composable
internal fun lambda_1 () {
}

@Composable
internal fun lambda_2 () {
}

@Composable
internal fun lambda_3 () {
}

@Composable
internal fun lambda_4 () {
}

/*
 * Holds a stored composable lambda that a screen can pass as its top-bar slot. It draws a
 * MyNoNavIconTopBar with a fixed title string.
 */
package com.example.module_zqc_wallpaper.ui_composable.screen

import androidx.compose.runtime.Composable
import com.example.module_zqc_wallpaper.ui_composable.components.MyNoNavIconTopBar

object ClassifyPageComposables {
    val classifyTopBar:@Composable ()->Unit ={
        MyNoNavIconTopBar("全部分类")
    }
}

package com.example.module_zqc_wallpaper.ui_composable.screen

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.flow.FlowCollector

private class WallpaperDetailPageFlowCollector(
    private val wallpaperIndex: Int,
    private val wallpapers: List<String>,
    private val currentPageIndex: MutableIntState
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // Map the pager page to a wallpaper index, wrapping around the list
        currentPageIndex.intValue = (wallpaperIndex + value) % wallpapers.size
    }
}

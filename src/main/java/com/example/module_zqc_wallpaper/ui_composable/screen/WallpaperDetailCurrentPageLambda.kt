/*
 * Reads pagerState.currentPage on every call, so callers get the live page rather than a value
 * captured at creation.
 */
package com.example.module_zqc_wallpaper.ui_composable.screen

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState

@ExperimentalFoundationApi
private class WallpaperDetailCurrentPageLambda(
    private val pagerState: PagerState
) : () -> Int {
    override fun invoke(): Int {
        return pagerState.currentPage
    }
}

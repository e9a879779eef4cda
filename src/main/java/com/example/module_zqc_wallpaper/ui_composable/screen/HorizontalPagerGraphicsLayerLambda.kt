/*
 * Scales and fades one pager page by its distance from the pager's scroll position. It runs as a
 * graphics-layer block. The distance is clamped to 0..1, then mapped to a scale of 0.8..1 and an
 * alpha of 0.5..1.
 */
package com.example.module_zqc_wallpaper.ui_composable.screen

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.util.lerp
import kotlin.math.abs

@ExperimentalFoundationApi
private class HorizontalPagerGraphicsLayerLambda(
    private val pagerState: PagerState,
    private val pageIndex: Int
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        // Shrink and fade pages the further they are from the settled page
        val pageOffset =
            abs(pagerState.currentPage - pageIndex + pagerState.currentPageOffsetFraction)
        // For page 3 with currentPage 2 and fraction 0.4, the offset is |2-3+0.4| = 0.6, giving
        // scale 0.88 and alpha 0.7. Pages one or more pages away stay at 0.8 and 0.5.
        val scale =
            lerp(start = 0.8f, stop = 1f, fraction = 1f - pageOffset.coerceIn(0f, 1f))
        graphicsLayer.apply {
            scaleX = scale
            scaleY = scale
            alpha =
                lerp(start = 0.5f, stop = 1f, fraction = 1f - pageOffset.coerceIn(0f, 1f))
        }
    }
}

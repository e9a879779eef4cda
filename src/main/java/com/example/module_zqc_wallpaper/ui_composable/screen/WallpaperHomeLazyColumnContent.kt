/*
 * Builds the rows of a lazy list. The class is itself a function that takes a LazyListScope, so a
 * caller can hand an instance straight to a LazyColumn as its content. Rows are added in a fixed
 * order: a header row, a pinned tools bar, then three grids. Each grid reads its own State and
 * shows its own title image. All three grids share one detail-click callback, and each sends a
 * different fixed label to the shared more-click callback.
 */
package com.example.module_zqc_wallpaper.ui_composable.screen

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.ui.res.painterResource
import com.example.module_zqc_wallpaper.R

/*
 * Content of the wallpaper home LazyColumn: the head item, a sticky tools bar
 * and three wallpaper grids, each with its own "more" action.
 */
class WallpaperHomeLazyColumnContent(
    private val onHeadNavigate:()->Unit,
    private val onNewUpdateNavigate:()->Unit,
    private val on3DNavigate:()->Unit,
    private val onAllClassifyNavigate:()->Unit,
    private val onMemeNavigate:()->Unit,
    private val firstWallpapers:State<List<String>>,
    private val onHomeMoreClick:(String)->Unit,
    private val onHomeDetailClick:(List<String>,Int)->Unit,
    private val secondWallpapers:State<List<String>>,
    private val thirdWallpapers:State<List<String>>
): (LazyListScope)->Unit {

    /**
     * Opting in is required because stickyHeader is marked experimental in foundation.
     */
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(listScope: LazyListScope) {
        with(listScope) {
            // The first row scrolls away, which leaves the sticky tools bar pinned at the top.
            item{
                this.homeHeaderSpacer()
            }
            // This row stays pinned while the rows after it scroll, and it only forwards the five
            // navigation callbacks.
            stickyHeader {
                ToolsContent(
                    onHeadNavigate = onHeadNavigate,
                    onNewUpdateNavigate = onNewUpdateNavigate,
                    on3DNavigate = on3DNavigate,
                    onAllClassifyNavigate = onAllClassifyNavigate,
                    onMemeNavigate = onMemeNavigate
                )
            }
            item{
                // The State is read inside the item's composable, so this row recomposes when the
                // first list changes.
                WallpaperGrid(
                    wallpapers = firstWallpapers.value,
                    titleImage = painterResource(id = R.mipmap.module_wallpaper_ic7),
                    onMoreClick = {
                        onHomeMoreClick("更多新图")
                    },
                    onClick = onHomeDetailClick
                )
            }
            item{
                // The label passed to onHomeMoreClick is the only thing that tells the caller
                // which grid's "more" was tapped.
                WallpaperGrid(
                    wallpapers = secondWallpapers.value,
                    titleImage = painterResource(id = R.mipmap.module_wallpaper_ic8),
                    onMoreClick = {
                        onHomeMoreClick("更多热图")
                    },
                   onClick = onHomeDetailClick
                )
            }
            item{
                // An empty third list is passed through as it is, and the shown code sets no
                // fallback.
                WallpaperGrid(
                    wallpapers = thirdWallpapers.value,
                    titleImage = painterResource(id = R.mipmap.module_wallpaper_ic9),
                    onMoreClick = {
                        onHomeMoreClick("更多热推")
                    },
                    onClick = onHomeDetailClick
                )
            }
        }
    }
}

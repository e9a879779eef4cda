/*
 * Lays out the wallpaper home screen as a full-width header image under a scrolling list whose
 * items come from WallpaperHomeLazyColumnContent. The caller supplies the scroll state, the
 * navigation and click callbacks, and three wallpaper lists held in State. All of these are
 * forwarded unchanged to the list content.
 */
package com.example.module_zqc_wallpaper.ui_composable.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.example.module_zqc_wallpaper.R

/**
 * Holds no state of its own; the scroll position lives in the caller's scrollState, so it lasts as
 * long as the caller keeps that object.
 */
@Composable
fun WallpaperHomeScreenContent(
    innerPadding: PaddingValues,
    scrollState: LazyListState,
    onHeadNavigate: () -> Unit,
    onNewUpdateNavigate: () -> Unit,
    on3DNavigate: () -> Unit,
    onAllClassifyNavigate: () -> Unit,
    onMemeNavigate: () -> Unit,
    onHomeMoreClick: (String) -> Unit,
    onHomeDetailClick: (allWallpapers: List<String>, initialIndex: Int) -> Unit,
    firstWallpapers: State<List<String>>,
    secondWallpapers: State<List<String>>,
    thirdWallpapers: State<List<String>>
) {
    // Box stacks its children in order, so the list added second sits over the header image and
    // scrolls across it; innerPadding keeps both out of the area the caller reserves.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding),
        contentAlignment = Alignment.TopStart
    ) {
        // Scaled to the full width, with the height following the image's aspect ratio; the null
        // description makes accessibility services treat it as decorative.
        Image(
            painter = painterResource(R.mipmap.module_wallpaper_img1),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            contentScale = ContentScale.FillWidth
        )
        // Items get 10dp side margins and a 25dp gap between each pair.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize(),
            state = scrollState,
            contentPadding = PaddingValues(horizontal = 10.dp),
            verticalArrangement = Arrangement.spacedBy(25.dp),
            // the list content is rebuilt only when one of the callbacks changes
            content = remember(
                onHeadNavigate,
                onNewUpdateNavigate,
                on3DNavigate,
                onAllClassifyNavigate,
                onMemeNavigate,
                onHomeMoreClick,
                onHomeDetailClick
            ) {
                // The State holders are passed rather than their lists, so new wallpaper values
                // can reach this remembered content without being remember keys.
                WallpaperHomeLazyColumnContent(
                    onHeadNavigate,
                    onNewUpdateNavigate,
                    on3DNavigate,
                    onAllClassifyNavigate,
                    onMemeNavigate,
                    firstWallpapers,
                    onHomeMoreClick,
                    onHomeDetailClick,
                    secondWallpapers,
                    thirdWallpapers
                )
            }
        )
    }
}

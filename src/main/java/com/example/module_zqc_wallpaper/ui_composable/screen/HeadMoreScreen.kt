/*
 * Shows a screen of head images grouped into tabs, with its data loaded through HeadViewModel. On
 * first composition it asks the view model to fetch, then collects the headData and dialogState
 * flows. Once LcePage has data, the pair's first element supplies the tab titles, and the selected
 * index picks a URL list from the second element. That list fills a three-column grid of HeadItem
 * cells. A loading dialog overlays everything while dialogState is not None, and each cell's
 * button forwards its URL to onDownloadClick.
 */
package com.example.module_zqc_wallpaper.ui_composable.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.example.module_zqc_wallpaper.ui_composable.coil.LoadAsyncImage
import com.example.module_zqc_wallpaper.ui_composable.components.CustomTabLayout
import com.example.module_zqc_wallpaper.ui_composable.components.IndicatorDialog
import com.example.module_zqc_wallpaper.ui_composable.components.MyTopBar
import com.example.module_zqc_wallpaper.ui_composable.lce.LcePage
import com.example.module_zqc_wallpaper.ui_composable.status.DialogState
import com.example.module_zqc_wallpaper.vm.HeadViewModel

@Composable
fun HeadMoreScreen(
    headViewModel: HeadViewModel,
    tabIndex: Int,
    onBackPress: () -> Unit,
    onDownloadClick: (String) -> Unit,
) {
    // 首次进入时请求数据
    LaunchedEffect(key1 = Unit) {
        // Keyed on Unit, so this runs once when the screen enters composition, not on each
        // recomposition; retries go through onReload instead.
        headViewModel.fetchHeads()
    }
    // Both flows are collected only while the lifecycle is active; headData feeds LcePage below,
    // and dialogState feeds the overlay dialog at the end.
    val headData by headViewModel.headData.collectAsStateWithLifecycle()
    val dialogState by headViewModel.dialogState.collectAsStateWithLifecycle()
    // 页码选择的索引位置
    val selectedTabIndex = remember {
        // Seeded from tabIndex only once, because remember has no key, so a later tabIndex
        // argument does not reset it. The value must be a valid index into processedData.second.
        mutableIntStateOf(tabIndex)
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { MyTopBar(title = "热门头像", onBackPress = { onBackPress() }) },
        containerColor = Color.White
    ) { innerPadding ->
        LcePage(
            uiState = headData,
            onReload = { headViewModel.fetchHeads() }
        ) { processedData ->
            val headUrls = remember(selectedTabIndex.intValue) {
                // Recomputed only when the selected index changes; for example, selecting tab 2
                // makes processedData.second[2] the grid's URL list.
                processedData.second[selectedTabIndex.intValue]
            }
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding),
                verticalArrangement = Arrangement.SpaceEvenly,
                horizontalAlignment = Alignment.Start
            ) {
                // Passes the state holder itself so the tab bar can change the selection, which
                // recomputes headUrls above.
                CustomTabLayout(
                    tabs = processedData.first,
                    selectedTabIndex = selectedTabIndex
                )

                // weight(1f) gives the grid whatever Column height is left after the tab bar; it
                // uses three fixed columns with 10dp padding and gaps.
                LazyVerticalGrid(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    columns = GridCells.Fixed(3),
                    contentPadding = PaddingValues(10.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    items(
                        items = headUrls,
                        contentType = { it }
                    ) { item ->
                        HeadItem(
                            headUrl = item,
                            onDownloadClick = { onDownloadClick(it) }
                        )
                    }
                }
            }
        }
    }
    // 显示加载动画
    IndicatorDialog(visible = dialogState != DialogState.None, text = dialogState.title)
}

/**
 * One 110dp square cell, with the image filling it and a clickable surface in the bottom-end
 * corner that reports this cell's URL.
 */
@Composable
private fun HeadItem(headUrl: String, onDownloadClick: (String) -> Unit) {
    Box(
        modifier = Modifier.size(110.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // matchParentSize fits the image to the Box without changing the Box's measured size; Crop
        // fills the square, and the clip rounds the corners by 5dp.
        LoadAsyncImage(
            model = headUrl,
            modifier = Modifier.matchParentSize().clip(RoundedCornerShape(5.dp)),
            contentScale = ContentScale.Crop
        )
        // Transparent, so only its content shows over the image; the click passes headUrl back up
        // to HeadMoreScreen's onDownloadClick.
        Surface(
            onClick = { onDownloadClick(headUrl) },
            modifier = Modifier.align(Alignment.BottomEnd),
            color = Color.Transparent
        ) { HeadMoreScreenComposables.icon() }
    }
}

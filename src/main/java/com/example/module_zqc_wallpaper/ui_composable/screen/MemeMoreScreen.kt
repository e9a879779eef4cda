/*
 * Shows a meme browser that asks the view model to fetch memes once, then lets LcePage choose
 * between loading, error and content from the collected memeData. In the content state, the first
 * element of the pair holds the tab titles and the second holds one URL list per tab, selected by
 * a shared index. That index state is handed to CustomTabLayout, and the list for the chosen tab
 * fills a three-column grid. Each cell passes its URL up through onDownloadClick, and a progress
 * dialog follows dialogState.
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
import com.example.module_zqc_wallpaper.ui_composable.coil.LoadType
import com.example.module_zqc_wallpaper.ui_composable.components.CustomTabLayout
import com.example.module_zqc_wallpaper.ui_composable.components.IndicatorDialog
import com.example.module_zqc_wallpaper.ui_composable.components.MyTopBar
import com.example.module_zqc_wallpaper.ui_composable.lce.LcePage
import com.example.module_zqc_wallpaper.ui_composable.status.DialogState
import com.example.module_zqc_wallpaper.vm.MemeViewModel

/**
 * 表情包更多详情界面
 */
@Composable
fun MemeMoreScreen(
    memeViewModel: MemeViewModel,
    tabIndex: Int,
    onBackPress: () -> Unit,
    onDownloadClick: (url: String) -> Unit
) {

    // 开始请求表情包数据
    LaunchedEffect(Unit) {
        // LaunchedEffect keyed on Unit runs only when the screen enters composition, so
        // recompositions do not fetch again; retries go through onReload.
        memeViewModel.fetchMemes()
    }

    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED and
    // resumes afterwards.
    val memeData by memeViewModel.memeData.collectAsStateWithLifecycle()
        val dialogState by memeViewModel.dialogState.collectAsStateWithLifecycle()
    // Because remember has no key, tabIndex only seeds the first selection and later changes to
    // the argument are ignored. The state object itself goes to CustomTabLayout, so a tab change
    // there recomposes this grid.
    val selectedTabIndex = remember { mutableIntStateOf(tabIndex) }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            MyTopBar(title = "表情包") { onBackPress() }
        },
        containerColor = Color.White
    ) {
        LcePage(
            uiState = memeData,
            onReload = { memeViewModel.fetchMemes() }
        ) { state ->
            val memeList = remember(selectedTabIndex.intValue) {
                // The selected index must be within state.second, otherwise this lookup throws.
                // The list is cached until the selected index changes.
                state.second[selectedTabIndex.intValue]
            }
            // 标签以及网格数据
            Column(
                Modifier
                    .fillMaxSize()
                    .padding(it),
                verticalArrangement = Arrangement.SpaceEvenly,
                horizontalAlignment = Alignment.Start
            ) {
                CustomTabLayout(
                    tabs = state.first,
                    selectedTabIndex = selectedTabIndex,
                )
                // weight(1f) gives the grid whatever height remains below the tabs inside the
                // Column.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(3),
                    contentPadding = PaddingValues(10.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                ) {
                    // No key is supplied, so items are identified by their position in memeList.
                    items(
                        items = memeList,
                        contentType = { it }
                    ) { meme ->
                        MemeItem(meme, selectedTabIndex.intValue) { onDownloadClick(it) }
                    }
                }
            }
        }
    }
    // The dialog sits outside the Scaffold and is shown for any dialogState other than None, using
    // that state's title.
    IndicatorDialog(dialogState != DialogState.None, dialogState.title)
}

@Composable
private fun MemeItem(
    meme: String,
    selectedTabIndex: Int,
    onDownloadClick: (String) -> Unit
) {
    // 第 5 个标签加载 GIF
    val loadType = if (selectedTabIndex == 4) LoadType.GIF else LoadType.DEFAULT
    // The fixed 110dp box sizes the cell, and the image fills it through matchParentSize. The
    // download surface is layered over the bottom-end corner.
    Box(modifier = Modifier.size(110.dp)) {
        // Tab index 4 loads with LoadType.GIF, while any other index, such as 0, loads with
        // LoadType.DEFAULT.
        LoadAsyncImage(
            model = meme,
            loadType = loadType,
            modifier = Modifier
                .matchParentSize()
                .clip(RoundedCornerShape(5.dp)),
            contentScale = ContentScale.Crop
        )
        // 右下角下载按钮
        Surface(
            modifier = Modifier.align(Alignment.BottomEnd),
            color = Color.Transparent,
            onClick = { onDownloadClick(meme) },
            content = MemeMoreScreenComposables.icon
        )
    }
}

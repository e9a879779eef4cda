/*
 * Builds a Compose screen with a pinned tab bar above a three-column grid of head images, and
 * reports which image the user taps. One remembered int state holds the selected tab. The tab bar
 * is handed that state, and the grid reads it to choose one of four image lists. A tap passes the
 * image's no-letters resource id and the current tab index to onDetailClick.
 */
package com.example.module_zqc_wallpaper.head_make.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.example.module_zqc_wallpaper.entity.HeadMake
import com.example.module_zqc_wallpaper.entity.mvImages
import com.example.module_zqc_wallpaper.entity.nsImages
import com.example.module_zqc_wallpaper.entity.nvsImages
import com.example.module_zqc_wallpaper.entity.zyImages
import com.example.module_zqc_wallpaper.ui_composable.components.CustomTabLayout
import com.example.module_zqc_wallpaper.ui_composable.components.MyTopBar
import com.example.module_zqc_wallpaper.ui_composable.coil.LoadAsyncImage

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun HeadPortraitMakeScreen(
    onBackClick: () -> Unit,
    onDetailClick: (Int,Int) -> Unit
) {
    // Starts on the first tab, and the same state object is shared with CustomTabLayout, so the
    // tab bar and the list always see one selected index.
    val selectedTabIndex = remember { mutableIntStateOf(0) }

    /**
     * Image list of the selected tab
     */
    fun getCurrentImageList(): List<HeadMake> {
        // Branches follow the order of the tab titles in TabLayoutContent, so index 2 gives
        // nsImages, and any index outside 0..3 shows an empty grid.
        return when (selectedTabIndex.intValue) {
            0 -> zyImages
            1 -> nvsImages
            2 -> nsImages
            3 -> mvImages
            else -> emptyList()
        }
    }

    Scaffold(
        topBar = {
            MyTopBar(
                title = "头像制作",
                onBackPress = onBackClick
            )
        },
        containerColor = Color.White,
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues = paddingValues),
            contentPadding = PaddingValues(horizontal = 20.dp),
            verticalArrangement = Arrangement.spacedBy(15.dp, Alignment.Top),
        ) {
            //吸顶tab栏
            stickyHeader {
                // Placed in a stickyHeader so the tabs stay pinned at the top while the images
                // scroll underneath.
                TabLayoutContent(selectedTabIndex, Modifier.fillMaxWidth().height(60.dp))
            }
            //头像list
            item {
                //select the image
                val selectedImageList = getCurrentImageList()
                // The tab index is read when the click happens rather than captured here, so the
                // callback reports the tab shown at that moment.
                HeadListContent(
                    images = selectedImageList,
                    onDetailClick = {
                        onDetailClick(it, selectedTabIndex.intValue)
                    }
                )
            }
        }
    }
}

@Composable
private fun TabLayoutContent(
    selectedTabIndex: MutableIntState,
    modifier: Modifier = Modifier
) {
    // This order must match the branches of getCurrentImageList, because the selected index picks
    // the image list.
    val tabs = listOf("职业头像", "女生头像", "男生头像", "美女头像")
    CustomTabLayout(
        tabs = tabs,
        selectedTabIndex = selectedTabIndex,
        modifier = modifier,
        containerColor = Color.Black,
        contentColor = Color.White
    )
}

/**
 * @param images head images to show
 * @param onDetailClick receives the no-letters image resource of the clicked item
 */
@Composable
private fun HeadListContent(
    images: List<HeadMake>,
    onDetailClick: (Int) -> Unit
) {
    // A fixed height is needed because a vertically scrolling lazy grid cannot be measured with
    // unbounded height inside a LazyColumn item. With 108dp cells and 12dp gaps, six rows take
    // 708dp, so about six rows show before the grid scrolls on its own.
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = Modifier
            .fillMaxWidth()
            .height(800.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        items(images) { item ->
            LoadAsyncImage(
                item.imageResId,
                Modifier
                    .size(108.dp)  //图片宽高大小一样:正方形
                    .clip(RoundedCornerShape(15.dp)) //控制圆角:图片圆角
                    .clickable {
                        // Sends noLettersImageResId rather than the displayed imageResId; the
                        // caller adds the tab index.
                        onDetailClick(item.noLettersImageResId)
                    }
            )
        }
    }
}

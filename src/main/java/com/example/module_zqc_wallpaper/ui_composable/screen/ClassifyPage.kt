/*
 * Builds a wallpaper category screen. On first composition it asks the view model to fetch data,
 * then collects its state flow with lifecycle awareness and hands it to LcePage, which renders the
 * content from a pair: a tag list and a list of image lists, one per tag. A vertical tab column on
 * the left writes selectedTabIndex, which picks one inner list. That list is shuffled and shown in
 * a three-column grid on the right. Tapping a cell passes the whole shown list and the cell's
 * index to onDetailClick.
 */
package com.example.module_zqc_wallpaper.ui_composable.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.example.module_zqc_wallpaper.ui_composable.coil.LoadAsyncImage
import com.example.module_zqc_wallpaper.ui_composable.components.VerticalCustomTabLayout
import com.example.module_zqc_wallpaper.ui_composable.lce.LcePage
import com.example.module_zqc_wallpaper.vm.AllClassifyViewModel

@Composable
fun ClassifyPage(
    model: AllClassifyViewModel = viewModel(),
    onDetailClick: (List<String>, Int) -> Unit
) {
    // Keyed on Unit, so the fetch runs once when the page enters composition, not on every
    // recomposition; the reload callback below calls the same method again.
    LaunchedEffect(Unit) {
        model.fetchAllWallpapers()
    }
    val allWallpaper by model.allWallpaper.collectAsStateWithLifecycle()
    // The tab index starts at 0 and is shared with VerticalCustomTabLayout, which updates it. It
    // is used directly as an index into the second list, so it must stay within that list's range.
    val selectedTabIndex = remember { mutableIntStateOf(0) }
    Scaffold(modifier = Modifier.fillMaxSize(), topBar = {
            //top banner
            ClassifyPageComposables.classifyTopBar()
            }, containerColor = MaterialTheme.colorScheme.background
    ) {
        //使用 collectAsStateWithLifecycle 将StateFlow转换至Compose
            innerPadding->
        LcePage(allWallpaper, onReload = { model.fetchAllWallpapers() }) {
            //左侧tab
            val tagList = it.first
            //右侧图片列表
            val wallList = it.second.let {
                //设置shuffle,避免图片列表重新组合
                remember(selectedTabIndex.intValue){
                    // remember keyed by the index keeps one shuffled order while the tab stays the
                    // same, so recompositions do not reorder the grid. Switching from tab 0 to tab
                    // 2 and back to 0 produces a new shuffle for tab 0.
                    it[selectedTabIndex.intValue].shuffled()
                }
            }
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {
                // The fixed 100dp width leaves the rest of the row to the grid.
                VerticalCustomTabLayout(
                    dataList = tagList,
                    selectedTabIndex = selectedTabIndex,
                    modifier = Modifier.width(100.dp)
                )
                //使用lazyVerticalGridView
                ClassifyGrid(wallList, onDetailClick = onDetailClick)
            }
        }

    }
}


/**
 * 显示list内容
 */
@Composable
private fun ClassifyGrid(wallpapers: List<String>, modifier: Modifier = Modifier, onDetailClick: (List<String>,Int) -> Unit) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = modifier,
        contentPadding = PaddingValues(10.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // itemsIndexed supplies each cell's position so the click handler can report it.
        itemsIndexed(wallpapers) { index, item ->
            LoadAsyncImage(
                item,
                modifier = modifier
                    .fillMaxWidth()
                    .height(100.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .clickable {
                        // The shuffled list is passed whole, so the index refers to the same order
                        // shown. For example, tapping the third cell sends index 2 of that list.
                        onDetailClick(wallpapers, index)
                    }, contentScale = ContentScale.Crop
            )
        }
    }
}

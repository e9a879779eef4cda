/*
 * Shows wallpapers grouped by category, loading them through AllClassifyViewModel once on entry
 * and again from LcePage's reload action. The loaded pair feeds two views: its first part gives
 * the tab labels, and its second part is indexed by the selected tab to get that category's image
 * strings. Those strings fill a two-column grid. Tapping a tile passes the displayed list and the
 * tapped position to onDetailClick.
 */
package com.example.module_zqc_wallpaper.ui_composable.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.example.module_zqc_wallpaper.ui_composable.coil.LoadAsyncImage
import com.example.module_zqc_wallpaper.ui_composable.components.CustomTabLayout
import com.example.module_zqc_wallpaper.ui_composable.components.MyTopBar
import com.example.module_zqc_wallpaper.ui_composable.lce.LcePage
import com.example.module_zqc_wallpaper.vm.AllClassifyViewModel

@Composable
fun AllClassifyScreen(
    allClassifyViewModel: AllClassifyViewModel = viewModel(),
    onBackPress: () -> Unit,
    onDetailClick: (List<String>, Int) -> Unit,
) {

    // Keyed on Unit, so the fetch runs once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        allClassifyViewModel.fetchAllWallpapers()
    }

    // Collection pauses while the lifecycle is below STARTED, so no updates arrive while the
    // screen is in the background.
    val allWallpaper by allClassifyViewModel.allWallpaper.collectAsStateWithLifecycle()

    // CustomTabLayout gets this state holder itself, so it can change the selection; the start
    // value of 0 picks the first category.
    val selectedTabIndex = remember { mutableIntStateOf(0) }
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { MyTopBar("全部分类", onBackPress = { onBackPress() }) },
        containerColor = MaterialTheme.colorScheme.background,
    ) { innerPadding ->
        LcePage(
            uiState = allWallpaper,
            onReload = { allClassifyViewModel.fetchAllWallpapers() },
        ) {
            // Reshuffle the wallpapers of the selected category whenever the tab changes
            val list = remember(selectedTabIndex.intValue) {
                // shuffled() returns a new random copy, and remember keeps that copy stable across
                // recompositions, so the grid and the click indices stay in step.
                it.second[selectedTabIndex.intValue].shuffled()
            }
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding),
                verticalArrangement = Arrangement.SpaceEvenly,
            ) {
                CustomTabLayout(it.first, selectedTabIndex = selectedTabIndex)
                AllClassifyGrid(list, onDetailClick = onDetailClick)
            }
        }

    }
}

@Composable
private fun AllClassifyGrid(
    list: List<String>,
    modifier: Modifier = Modifier,
    onDetailClick: (List<String>, Int) -> Unit,
) {
    // The same 10 dp value sets both the outer padding and the gaps between cells.
    val spacing = 10
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = modifier,
        contentPadding = PaddingValues(spacing.dp),
        verticalArrangement = Arrangement.spacedBy(spacing.dp),
        horizontalArrangement = Arrangement.spacedBy(spacing.dp),
    ) {
        // The whole shuffled list goes out with the index, so tapping the third tile sends (list,
        // 2).
        itemsIndexed(list) { index, item ->
            ClassifyItem(item, onDetailClick = { onDetailClick(list, index) })
        }
    }
}

@Composable
private fun ClassifyItem(
    wallpaper: String,
    onDetailClick: () -> Unit,
) {
    // Each tile is 240 dp tall, and Crop fills it. Clipping before clickable keeps the touch
    // feedback inside the rounded corners.
    LoadAsyncImage(
        wallpaper, modifier = Modifier
            .fillMaxWidth()
            .height(240.dp)
            .clip(RoundedCornerShape(8.dp))
            .clickable { onDetailClick() },
        contentScale = ContentScale.Crop,
    )
}

/*
 * Shows a full-screen, three-column grid of wallpaper images from the view model, with a top bar
 * whose back action goes to the caller. When first composed, it asks the view model to fetch all
 * wallpapers. It then watches the view model's wallpaper state and hands it to LcePage, which
 * builds the grid from the data and offers a reload that repeats the same fetch. Tapping an image
 * passes the whole list and the tapped position to the caller, so detail navigation stays outside
 * this screen.
 */
package com.example.module_zqc_wallpaper.ui_composable.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.example.module_zqc_wallpaper.ui_composable.coil.LoadAsyncImage
import com.example.module_zqc_wallpaper.ui_composable.components.MyTopBar
import com.example.module_zqc_wallpaper.ui_composable.components.noRippleClickable
import com.example.module_zqc_wallpaper.ui_composable.lce.LcePage
import com.example.module_zqc_wallpaper.vm.WallpaperViewModel

/**
 * 图片列表更多页
 */
@Composable
fun HomeMoreScreen(
    wallpaperViewModel: WallpaperViewModel,
    title: String,
    onBackPress: () -> Unit,
    onDetailClick: (urlList: List<String>, clickIndex: Int) -> Unit
) {
    // Keyed on Unit, so the fetch runs once when this composable enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        wallpaperViewModel.fetchAllWallpapers()
    }
    // Collection pauses while the lifecycle is below STARTED, and each new emission recomposes the
    // page.
    val wallpaperState by wallpaperViewModel.wallpaperData.collectAsStateWithLifecycle()
    // The grid takes innerPadding from this Scaffold, so its first row starts below the top bar
    // instead of under it.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            MyTopBar(title) {
                onBackPress()
            }
        },
        content = { innerPadding ->
            LcePage(wallpaperState, onReload = {
                wallpaperViewModel.fetchAllWallpapers()
            })
            { data ->
                LazyVerticalGrid(
                    columns = GridCells.Fixed(count = 3),
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(innerPadding),
                    contentPadding = PaddingValues(10.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    // itemsIndexed gives each item's position in data; for example, the fifth
                    // image gets index 4 and sits in the second row, second column.
                    itemsIndexed(data) { index, item ->
                        LoadAsyncImage(
                            model = item,
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(165.dp)
                                .clip(RoundedCornerShape(5.dp))
                                .noRippleClickable() {
                                    // Sends the full list rather than only the tapped URL, so the
                                    // receiver can page through every image starting at index.
                                    onDetailClick(data, index)
                                },
                            contentScale = ContentScale.Crop
                        )
                    }
                }
            }
        }
    )
}

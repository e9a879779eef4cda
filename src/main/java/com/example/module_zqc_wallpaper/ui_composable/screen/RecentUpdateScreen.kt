/*
 * Shows a two-column grid of wallpapers for one category, picked by the title string passed in.
 * When the screen opens, the title decides which fetch to call on the WallpaperViewModel. The
 * screen then watches the model's wallpaperData state, and LcePage draws the grid only from its
 * loaded result. For each item, getImageSource turns the string into a loadable address. Tapping
 * an item passes the whole list and that item's position to the caller.
 */
package com.example.module_zqc_wallpaper.ui_composable.screen

import androidx.compose.foundation.clickable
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
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.example.module_zqc_wallpaper.ui_composable.coil.LoadAsyncImage
import com.example.module_zqc_wallpaper.ui_composable.coil.LoadType
import com.example.module_zqc_wallpaper.ui_composable.components.MyTopBar
import com.example.module_zqc_wallpaper.ui_composable.lce.LcePage
import com.example.module_zqc_wallpaper.vm.WallpaperViewModel

/**
 * The title drives the fetch, the image address, the loader type and the detail source type. A
 * title outside the three handled strings fetches nothing, so the screen shows whatever state
 * wallpaperData already holds.
 */
@Composable
fun RecentUpdateScreen(
    model: WallpaperViewModel = viewModel(),
    title: String,
    imageSource: Int,
    onBackPress: () -> Unit,
    onDetailClick: (List<String>, Int, Int) -> Unit
) {
    // The effect is keyed on Unit, so the fetch runs once each time this composable enters
    // composition, and recompositions do not repeat it.
    LaunchedEffect(Unit) {
        when (title) {
            "3D壁纸" -> model.fetch3DWallpapers()
            "动态壁纸" -> model.fetchLiveWallpapers()
            "最近更新" -> {
                model.fetchAllAnimeWallpapers()
            }

            else -> {}
        }
    }
    // Collection pauses while the lifecycle is below STARTED, and LcePage chooses what to draw
    // from this state.
    val wallpapers by model.wallpaperData.collectAsStateWithLifecycle()
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            MyTopBar(title = title, onBackPress = { onBackPress() })
        },
        containerColor = MaterialTheme.colorScheme.background
    ) { innerPadding ->

        LcePage(
            uiState = wallpapers,
            onReload = {
                when (title) {
                    "3D壁纸" -> model.fetch3DWallpapers()
                    "动态壁纸" -> model.fetchLiveWallpapers()
                    "最近更新" -> {
                        // The reload mapping repeats the initial effect's title-to-fetch mapping,
                        // so changing one of the two when blocks without the other makes a reload
                        // request different data.
                        model.fetchAllAnimeWallpapers()
                    }

                    else -> {}
                }
            }
        ) { result ->
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding),
                contentPadding = PaddingValues(horizontal = 20.dp, vertical = 10.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // Each item is a string, either an asset path or a url, and its index in the list
                // becomes the start position for the detail callback.
                itemsIndexed(result) { index, item ->
                    val source = getImageSource(title, item)
                    // Live wallpapers are animated, so they go through the GIF loader, and every
                    // other title uses the default loader.
                    val loadType = if (title == "动态壁纸") LoadType.GIF else LoadType.DEFAULT
                    LoadAsyncImage(
                        model = source,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(240.dp)
                            .clip(RoundedCornerShape(8.dp))
                            .clickable {
                                // 0 for the recent-update list, 1 for the other categories
                                val sourceType = if (title == "最近更新") 0 else 1
                                // For example, tapping the third cell under the recent-update
                                // title calls onDetailClick(result, 2, 0).
                                onDetailClick(result, index, sourceType)
                            },
                        loadType = loadType,
                        contentScale = ContentScale.Crop
                    )
                }
            }
        }
    }
}

// 3D and live wallpapers are bundled as assets; other categories use the url as is
fun getImageSource(title: String, url: String): String {
    return when (title) {
        "3D壁纸" -> "file:///android_asset/$url"
        "动态壁纸" -> "file:///android_asset/$url"
        "最近更新" -> url

        else -> url
    }
}

/*
 * Shows a three-column grid of head images, each with its title, under a top bar with a back
 * action. HeadScreen asks HeadViewModel to fetch all heads, collects its headAllData state and
 * hands it to LcePage, which also gets a reload callback that repeats the fetch. LcePage passes
 * the head list to HeadGridContent, which lays out one HeadItem per entry. A tap on an item
 * reports that item's position in the list through onMoreClick.
 */
package com.example.module_zqc_wallpaper.ui_composable.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.example.module_zqc_wallpaper.entity.Head
import com.example.module_zqc_wallpaper.ui_composable.coil.LoadAsyncImage
import com.example.module_zqc_wallpaper.ui_composable.components.MyTopBar
import com.example.module_zqc_wallpaper.ui_composable.lce.LcePage
import com.example.module_zqc_wallpaper.vm.HeadViewModel

@Composable
fun HeadScreen(
    headViewModel: HeadViewModel = viewModel(),
    onBackPress: () -> Unit,
    onMoreClick: (Int) -> Unit
) {

    // Keyed on Unit, so the fetch runs once when the screen enters composition, not on every
    // recomposition; a later fetch comes only from onReload.
    LaunchedEffect(Unit) {
        headViewModel.fetchAllHeads()
    }

    // Collection pauses while the lifecycle is below STARTED, so state changes are not collected
    // while the screen is in the background.
    val headData by headViewModel.headAllData.collectAsStateWithLifecycle()

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            MyTopBar(
                title = "热门头像",
                onBackPress = onBackPress
            )
        },
        containerColor = MaterialTheme.colorScheme.background
    ) { innerPadding ->
        LcePage(
            headData,
            onReload = { headViewModel.fetchAllHeads() }) { heads ->
            HeadGridContent(
                heads,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding),
                onMoreClick = onMoreClick
            )
        }
    }
}

@Composable
private fun HeadGridContent(
    heads: List<Head>, modifier: Modifier = Modifier,
    onMoreClick: (Int) -> Unit
) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = modifier,
        contentPadding = PaddingValues(10.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {

        // Items are addressed by index, and contentType groups items by title for composition
        // reuse. Heads with equal titles share a type.
        items(heads.size, contentType = { heads[it].title }) {
            // The lambda parameter is the list index, so onMoreClick receives a position (for
            // example 4 for the fifth head), not an id.
            val head = heads[it]
            HeadItem(
                head, modifier = Modifier.size(110.dp),
                onMoreClick = { onMoreClick(it) })
        }

    }
}

@Composable
private fun HeadItem(
    head: Head,
    modifier: Modifier = Modifier,
    onMoreClick: () -> Unit
) {
    // The clip comes before clickable, so the press ripple is clipped to the rounded corners.
    // Padding comes after clickable, so the clickable area includes the 5dp border.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(10.dp))
            .clickable(onClick = onMoreClick)
            .padding(5.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The caller's modifier (110dp in the grid) sizes only the image, not the whole column.
        // head.heads must not be empty, because first() throws on an empty list.
        LoadAsyncImage(
            model = head.heads.first(),
            modifier = modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(10.dp))
        )
        Text(
            text = head.title,
            fontSize = 17.sp,
            modifier = Modifier.padding(top = 5.dp)
        )
    }
}

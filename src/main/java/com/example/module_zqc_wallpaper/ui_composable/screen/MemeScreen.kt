/*
 * Shows a grid of memes. On first composition it asks MemeViewModel to load all memes, then
 * collects memeAllData with lifecycle awareness. LcePage renders that state and uses fetchAllMemes
 * as its reload action. Content is a three-column lazy grid of MemeItem cells, each showing a
 * meme's first image and its title; a tap reports the cell's index upward through onMoreClick.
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
import com.example.module_zqc_wallpaper.entity.Meme
import com.example.module_zqc_wallpaper.ui_composable.coil.LoadAsyncImage
import com.example.module_zqc_wallpaper.ui_composable.components.MyTopBar
import com.example.module_zqc_wallpaper.ui_composable.lce.LcePage
import com.example.module_zqc_wallpaper.vm.MemeViewModel

@Composable
fun MemeScreen(
    memeViewModel: MemeViewModel = viewModel(),
    onBackPress: () -> Unit,
    onMoreClick: (Int) -> Unit
) {
    // Keyed on Unit, so the fetch runs once when the screen enters composition and not on
    // recomposition; later loads come only from the reload callback below.
    LaunchedEffect(Unit) {
        memeViewModel.fetchAllMemes()
    }
    // Collection pauses while the lifecycle is below STARTED, and each new value recomposes the
    // screen.
    val memeData by memeViewModel.memeAllData.collectAsStateWithLifecycle()

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { MyTopBar(title = "表情包", onBackPress = { onBackPress() }) },
        containerColor = MaterialTheme.colorScheme.background
    ) { innerPadding ->
        LcePage(
            uiState = memeData,
            onReload = { memeViewModel.fetchAllMemes() }
        ) { memes ->
            MemeGridContent(
                list = memes,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding),
                onMoreClick = { onMoreClick(it) }
            )
        }
    }
}

//表情包表格内容
@Composable
private fun MemeGridContent(
    list: List<Meme>,
    modifier: Modifier = Modifier,
    onMoreClick: (Int) -> Unit
) {
    // Fixed(3) keeps three equal columns at any width, with 10dp of padding around the grid and
    // 10dp of spacing between cells.
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = modifier,
        contentPadding = PaddingValues(10.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // Items are addressed by position, so the index passed on is the meme's place in list; for
        // example, the fourth meme reports 3.
        items(
            list.size,
            contentType = { list[it].title }
        ) {
                val meme = list[it]
            // Inside the click lambda, it is the items index, because MemeItem's callback takes no
            // parameter.
            MemeItem(
                meme = meme,
                modifier = Modifier.size(110.dp),
                onMoreClick = { onMoreClick(it) }
            )
        }
    }
}

//表情包列表Item
@Composable
private fun MemeItem(
    meme: Meme,
    modifier: Modifier = Modifier,
    onMoreClick: () -> Unit
) {
    // The caller's modifier is not applied to this Column but to the image, so the 110dp size
    // bounds the picture while the column wraps it and the title.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(10.dp))
            .clickable { onMoreClick() }
            .padding(5.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // first() throws if a Meme has an empty memes list, so each meme needs at least one image.
        LoadAsyncImage(
            model = meme.memes.first(),
            modifier = modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(10.dp))
        )

        Text(
            text = meme.title,
            modifier = Modifier.padding(top = 5.dp),
            fontSize = 17.sp
        )
    }
}

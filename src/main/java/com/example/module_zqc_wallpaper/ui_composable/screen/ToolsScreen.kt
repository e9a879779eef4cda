/*
 * Builds the tools tab in Jetpack Compose. It shows a coloured top band, a banner image, a row of
 * four tool shortcuts and a three-column grid of animated GIF previews taken from the app assets.
 * ToolsScreen lists the asset GIFs, takes a random six and passes that list down to
 * LiveWallpaperGrid. Every tap is forwarded to a lambda from the caller, so navigation is handled
 * outside these composables.
 */
package com.example.module_zqc_wallpaper.ui_composable.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.example.module_zqc_wallpaper.R
import com.example.module_zqc_wallpaper.ui_composable.coil.LoadAsyncImage
import com.example.module_zqc_wallpaper.ui_composable.coil.LoadType
import com.example.module_zqc_wallpaper.ui_composable.theme.toolTopBarColor
import com.example.module_zqc_wallpaper.utils.WallpaperUtils

/**
 * Each parameter is a navigation hook. onDetailClick receives the list as displayed together with
 * the index that was tapped.
 */
@Composable
fun ToolsScreen(
    onHeadMake: () -> Unit,
    onImageClip: () -> Unit,
    onImageEdit: () -> Unit,
    onGifMake: () -> Unit,
    onMoreClick: () -> Unit,
    onDetailClick: (List<String>, Int) -> Unit,
) {
    // If the folder holds fewer than six GIFs, take returns all of them. An empty folder gives an
    // empty grid with only its header row showing.
    val context = LocalContext.current
    // Six random GIF wallpapers from the assets
    val files = WallpaperUtils.getAssetsList(
        context, ".gif", "wallpapers"
    ).shuffled().take(6)

    // The whole page sits in one vertically scrolling Column, so all children scroll together
    // inside the Scaffold's inner padding.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = MaterialTheme.colorScheme.background
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.Start
        ) {
            // The band is the first child, so it sits at the top of the scrolling content and
            // scrolls away with it.
            ToolTopBar()

            // FillWidth scaling with wrapContentHeight lets the banner keep its aspect ratio at
            // any screen width, minus the 10dp side padding.
            Image(
                painter = painterResource(R.mipmap.module_wallpaper_img2),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = 10.dp, top = 20.dp, end = 10.dp, bottom = 0.dp),
                contentScale = ContentScale.FillWidth
            )

            ToolContent(
                onHeadMake = onHeadMake,
                onImageClip = onImageClip,
                onImageEdit = onImageEdit,
                onGifMake = onGifMake,
            )

            // This lazy grid is nested inside the scrolling Column. The fixed height the grid sets
            // on itself is what makes that nesting measurable.
            LiveWallpaperGrid(
                files = files,
                onMoreClick = onMoreClick,
                onDetailClick = onDetailClick
            )
        }
    }
}

/**
 * Draws only a 100dp coloured surface with rounded bottom corners. It has no content, title or
 * actions.
 */
@Composable
private fun ToolTopBar() {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .height(100.dp),
        shape = RoundedCornerShape(
            topStart = 0.dp, topEnd = 0.dp,
            bottomStart = 25.dp, bottomEnd = 25.dp
        ),
        color = toolTopBarColor
    ) {}
}

/**
 * Spreads four tool entries evenly across the width. Each entry is one Column, so its icon and
 * label form a single tap target wired to the matching callback.
 */
@Composable
private fun ToolContent(
    onHeadMake: () -> Unit,
    onImageClip: () -> Unit,
    onImageEdit: () -> Unit,
    onGifMake: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 30.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The click modifier sits on the Column rather than the Image, so a tap on the label also
        // triggers the callback.
        Column(
            modifier = Modifier.clickable(onClick = onHeadMake),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            Image(
                painter = painterResource(R.mipmap.module_wallpaper_ic18),
                contentDescription = null,
                modifier = Modifier.wrapContentSize()
            )
            Text("头像制作", modifier = Modifier.padding(top = 10.dp))
        }
        // Same structure as the entry above; only the icon, label and callback differ.
        Column(
            modifier = Modifier.clickable(onClick = onImageClip),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            Image(
                painter = painterResource(R.mipmap.module_wallpaper_ic15),
                contentDescription = null,
                modifier = Modifier.wrapContentSize()
            )
            Text("壁纸制作", modifier = Modifier.padding(top = 10.dp))
        }
        Column(
            modifier = Modifier.clickable(onClick = onImageEdit),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            Image(
                painter = painterResource(R.mipmap.module_wallpaper_ic16),
                contentDescription = null,
                modifier = Modifier.wrapContentSize()
            )
            Text("图片编辑", modifier = Modifier.padding(top = 10.dp))
        }
        Column(
            modifier = Modifier.clickable(onClick = onGifMake),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            Image(
                painter = painterResource(R.mipmap.module_wallpaper_ic17),
                contentDescription = null,
                modifier = Modifier.wrapContentSize()
            )
            Text("动图制作", modifier = Modifier.padding(top = 10.dp))
        }
    }
}

/**
 * Shows a header row with a bold title and a text button, then the GIF previews. The modifier
 * parameter is applied only to the outer Column.
 */
@Composable
private fun LiveWallpaperGrid(
    files: List<String>,
    modifier: Modifier = Modifier,
    onMoreClick: () -> Unit,
    onDetailClick: (List<String>, Int) -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = "动态壁纸",
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
            )
            // Gray content colour sets the button apart from the bold title. Inside the lambda the
            // receiver is the button's RowScope, and viewMoreText is called on that receiver.
            TextButton(
                onClick = onMoreClick,
                colors = ButtonDefaults.textButtonColors(
                    contentColor = Color.Gray
                )
            ) {
                this.viewMoreText()
            }
        }

        // A lazy grid inside verticalScroll cannot be given an unbounded height, so
        // aspectRatio(1f) makes it a square as tall as it is wide. For example, six files in three
        // fixed columns make two rows of 165dp plus one 10dp gap, 340dp in all. If the square is
        // shorter than that, the grid scrolls within itself.
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f),
            contentPadding = PaddingValues(horizontal = 10.dp, vertical = 0.dp),
            verticalArrangement = Arrangement
                .spacedBy(10.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // contentType returns each file path, so every item has its own type. The model
            // prefixes the path with the android_asset URI so the loader reads it from the
            // packaged assets. A tap passes the full list and this item's index, so the detail
            // screen sees the same order as the grid.
            itemsIndexed(items = files, contentType = { _, item ->
                item
            }) { index, file ->
                LoadAsyncImage(
                    model = "file:///android_asset/$file",
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(165.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .clickable(onClick = { onDetailClick(files, index) }),
                    loadType = LoadType.GIF
                )
            }
        }
    }
}

/*
 * Builds the wallpaper module's home screen in Jetpack Compose. WallpaperHomeScreen starts a fetch
 * on the view model, observes its wallpaperData and passes the state to LcePage together with a
 * reload action that repeats the same fetch. LcePage's content block gets the loaded wallpaper
 * list, which is split by three sublist helpers and handed, with every navigation callback, to
 * WallpaperHomeScreenContent. ToolsContent draws a card of navigation entries, and WallpaperGrid
 * draws a titled three-column image grid. Navigation is done only through the callbacks passed in,
 * so this file keeps no navigation state of its own.
 */
package com.example.module_zqc_wallpaper.ui_composable.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.example.module_zqc_wallpaper.R
import com.example.module_zqc_wallpaper.ui_composable.components.noRippleClickable
import com.example.module_zqc_wallpaper.ui_composable.lce.LcePage
import com.example.module_zqc_wallpaper.ui_composable.theme.downloadButtonColor
import com.example.module_zqc_wallpaper.vm.WallpaperViewModel
import kotlin.random.Random

/**
 * Connects the view model to the UI; the six navigation lambdas and two click lambdas are passed
 * on unchanged, with onHomeMoreClick taking a String and onHomeDetailClick taking a list plus an
 * index into it.
 */
@Composable
fun WallpaperHomeScreen(
    wallpaperViewModel: WallpaperViewModel,
    onHeadNavigate: () -> Unit,
    onNewUpdateNavigate: () -> Unit,
    on3DNavigate: () -> Unit,
    onAllClassifyNavigate: () -> Unit,
    onMemeNavigate: () -> Unit,
    onHomeMoreClick: (String) -> Unit,
    onHomeDetailClick: (List<String>, Int) -> Unit
) {
    // Keyed on Unit, so the fetch runs once when this screen enters composition and is not
    // repeated on recomposition; leaving and coming back starts it again.
    LaunchedEffect(Unit) {
        wallpaperViewModel.fetchSectionalWallpapers()
    }

    // Collects only while the lifecycle is at least STARTED, and because uiState is a delegated
    // State, each new value recomposes this function and so LcePage.
    val uiState by wallpaperViewModel.wallpaperData.collectAsStateWithLifecycle()
    // Created above LcePage rather than inside its content block, so the list position is not lost
    // when the content leaves composition, for example during a reload.
    val scrollState = rememberLazyListState()

    // The reload lambda calls the same fetch as the launch effect, so a retry follows the same
    // path as the first load.
    LcePage(
        uiState = uiState,
        onReload = { wallpaperViewModel.fetchSectionalWallpapers() }
    ) { wallpapers ->
        val firstWallpapers = remember {
            // Each sublist helper is built and invoked only when its derived state is first read,
            // and remember keeps the same State object across recompositions of this block; the
            // content receives State holders, not plain lists.
            derivedStateOf { FirstWallpaperSublist(wallpapers)() }
        }
        val secondWallpapers = remember {
            derivedStateOf { SecondWallpaperSublist(wallpapers)() }
        }
        val thirdWallpapers = remember {
            derivedStateOf { ThirdWallpaperSublist(wallpapers)() }
        }
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            containerColor = MaterialTheme.colorScheme.background
        ) { innerPadding ->
            WallpaperHomeScreenContent(
                innerPadding = innerPadding,
                scrollState = scrollState,
                onHeadNavigate = onHeadNavigate,
                onNewUpdateNavigate = onNewUpdateNavigate,
                on3DNavigate = on3DNavigate,
                onAllClassifyNavigate = onAllClassifyNavigate,
                onMemeNavigate = onMemeNavigate,
                onHomeMoreClick = onHomeMoreClick,
                onHomeDetailClick = onHomeDetailClick,
                firstWallpapers = firstWallpapers,
                secondWallpapers = secondWallpapers,
                thirdWallpapers = thirdWallpapers
            )
        }
    }
}


/**
 * viewCount is remembered, so the shown count is drawn once and stays through recompositions.
 */
@Composable
internal fun ToolsContent(
    modifier: Modifier = Modifier,
    onHeadNavigate: () -> Unit,
    onNewUpdateNavigate: () -> Unit,
    on3DNavigate: () -> Unit,
    onAllClassifyNavigate: () -> Unit,
    onMemeNavigate: () -> Unit
) {
    // 生成 10 到 200（不含）之间的随机查看次数
    val viewCount = remember { Random.nextInt(10, 200) }
    // The card has a fixed height of 210dp; after the 20dp top padding and the divider (1dp by
    // default), the two rows weighted 1f split the rest, so each gets about (210 - 20 - 1) / 2 =
    // 94.5dp.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .height(210.dp),
        shape = RoundedCornerShape(15.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 3.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 20.dp),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.Start
        ) {
            // SpaceEvenly gives equal gaps around the four entries; each entry is a Column with
            // its own rippled clickable, so a tap runs only that entry's callback.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                Column(
                    modifier = Modifier.clickable(onClick = onHeadNavigate),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // wrapContentSize with ContentScale.Fit draws the icon at its own size, and
                    // the bottom padding sets the gap above the label.
                    Image(
                        painter = painterResource(id = R.mipmap.module_wallpaper_ic1),
                        contentDescription = null,
                        modifier = Modifier
                            .wrapContentSize()
                            .padding(bottom = 10.dp),
                        contentScale = ContentScale.Fit
                    )
                    Text("热门头像")
                }
                Column(
                    modifier = Modifier.clickable(onClick = onNewUpdateNavigate),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(
                        painter = painterResource(id = R.mipmap.module_wallpaper_ic2),
                        contentDescription = null,
                        modifier = Modifier
                            .wrapContentSize()
                            .padding(bottom = 10.dp),
                        contentScale = ContentScale.Fit
                    )
                    Text("最近更新")
                }
                Column(
                    modifier = Modifier.clickable(onClick = on3DNavigate),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(
                        painter = painterResource(id = R.mipmap.module_wallpaper_ic3),
                        contentDescription = null,
                        modifier = Modifier
                            .wrapContentSize()
                            .padding(bottom = 10.dp),
                        contentScale = ContentScale.Fit
                    )
                    Text("3D壁纸")
                }
                Column(
                    modifier = Modifier.clickable(onClick = onAllClassifyNavigate),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(
                        painter = painterResource(id = R.mipmap.module_wallpaper_ic4),
                        contentDescription = null,
                        modifier = Modifier
                            .wrapContentSize()
                            .padding(bottom = 10.dp),
                        contentScale = ContentScale.Fit
                    )
                    Text("全部分类")
                }
            }

            // 分隔线
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 30.dp)
            )

            // The whole row is tappable without a ripple, and its 30dp horizontal padding matches
            // the divider above so both line up.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 30.dp)
                    .weight(1f)
                    .noRippleClickable(onClick = onMemeNavigate),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                // The button is unweighted, so it is measured first; the width left over is split
                // 1:2 between this image and the text column, giving the image one third.
                Image(
                    painter = painterResource(id = R.drawable.module_meme_ic),
                    contentDescription = null,
                    modifier = Modifier
                        .wrapContentSize()
                        .clip(RoundedCornerShape(5.dp))
                        .padding(end = 20.dp)
                        .weight(1f),
                    contentScale = ContentScale.Fit
                )

                // spacedBy(8.dp) places the title, the icon and the view count 8dp apart.
                Column(
                    modifier = Modifier.weight(2f),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        "表情包",
                        fontSize = 16.sp
                    )

                    Image(
                        painter = painterResource(id = R.mipmap.module_wallpaper_ic6),
                        contentDescription = null
                    )

                    // The count is shown in units of 万 (10,000), so a viewCount of 57 reads as
                    // 570,000 views.
                    Text("${viewCount}万/查看", color = Color.LightGray)
                }

                // Runs the same onMemeNavigate as the row around it; the label comes from
                // downloadButtonText, called on the button's RowScope.
                FilledTonalButton(
                    onClick = onMemeNavigate,
                    colors = ButtonDefaults.filledTonalButtonColors(containerColor = downloadButtonColor)
                ) {
                    this.downloadButtonText()
                }
            }
        }
    }
}


/**
 * Draws a section header: a title image, then a caption row whose button sends the tap to
 * onMoreClick; padding is set on the start, top and end only, so the grid below sits directly
 * under it.
 */
@Composable
private fun NewHotImageContent(
    painter: Painter,
    onMoreClick: () -> Unit
) {
    Column(
        modifier = Modifier.padding(start = 10.dp, top = 10.dp, end = 10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // FillBounds stretches the painter to the bounds that wrapContentSize gives it, so the
        // header keeps the painter's own size.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .wrapContentSize(),
            contentScale = ContentScale.FillBounds
        )
        // SpaceBetween pushes the caption to the start and the more button to the end of the
        // full-width row.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                "15日内新图热度排行",
                color = Color.Gray
            )

            // The button content is tinted gray to match the caption, and its label comes from
            // viewMoreText, called on the button's RowScope.
            TextButton(
                onClick = onMoreClick,
                colors = ButtonDefaults.textButtonColors(
                    contentColor = Color.Gray
                )
            ) {
                this.viewMoreText()
            }
        }
    }
}


@Composable
private fun WallpaperHomePreview() {
}

/**
 * Draws one titled section: the header from NewHotImageContent, then a fixed-height grid of the
 * given wallpapers; the more tap forwards the whole list, and an item tap forwards the list with
 * the tapped index.
 */
@Composable
internal fun WallpaperGrid(
    wallpapers: List<String>,
    titleImage: Painter,
    onMoreClick: (List<String>) -> Unit,
    onClick: (List<String>, Int) -> Unit
) {
    Surface(
        shape = RoundedCornerShape(8.dp),
        color = Color.White
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A new WallpaperMoreClickAction is built and invoked on each tap, so it always gets
            // the wallpapers list from the latest composition.
            NewHotImageContent(
                painter = titleImage,
                onMoreClick = {
                    WallpaperMoreClickAction(
                        onMoreClick = onMoreClick,
                        wallpaperUrls = wallpapers
                    )()
                }
            )
            // The fixed 350dp height gives the grid a bounded height, which lazy grids require if
            // they sit inside a vertically scrolling parent. With three fixed columns, 10dp side
            // padding and 10dp gaps, each cell in a 360dp-wide grid is (360 - 20 - 20) / 3 ≈
            // 106.7dp wide.
            LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(350.dp),
                contentPadding = PaddingValues(horizontal = 10.dp, vertical = 8.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterVertically),
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // The helper is invoked with the grid's LazyGridScope as its argument, so the
                // entries it emits belong to this grid, and an item tap goes to onClick.
                WallpaperGridContent(
                    wallpaperUrls = wallpapers,
                    onDetailClick = onClick
                )(this)
            }
        }
    }
}

/*
 * Shows the favorite wallpapers in a swipeable pager that starts at a chosen wallpaper, with
 * buttons over it to set the desktop or lock screen, toggle the favorite and download. Each pager
 * page maps to a list position by rotating forward from wallpaperIndex. An effect stores that
 * position in currentPageIndex, and the URL at that position goes to every click callback.
 * Favorite flags and the progress dialog come from WallpaperDetailViewModel, and dismissing the
 * dialog calls back into it. HorizontalPagerContent draws the pages with scale and fade, and
 * FavoriteAndDownloadContent draws the bottom button row.
 */
package com.example.module_zqc_wallpaper.ui_composable.screen

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.absoluteOffset
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.example.module_zqc_wallpaper.R
import com.example.module_zqc_wallpaper.ui_composable.coil.LoadAsyncImage
import com.example.module_zqc_wallpaper.ui_composable.components.IndicatorDialog
import com.example.module_zqc_wallpaper.ui_composable.components.MyTopBar
import com.example.module_zqc_wallpaper.ui_composable.status.DialogState
import com.example.module_zqc_wallpaper.vm.WallpaperDetailViewModel

/**
 * 壁纸详情界面
 */
@Composable
fun FavoriteDetailScreen(
    wallpaperDetailViewModel: WallpaperDetailViewModel,//壁纸设置
    wallpaperUrls: List<String>,//壁纸集合
    wallpaperIndex: Int, //壁纸下标
    selectedTabIndex: Int, //壁纸类型
    detailTag: Int, //跳转页面标识
    onBackClick:() -> Unit, //响应 -返回
    onSetDesktopWallpaper:(String) -> Unit, //单击 -设置桌面
    onSetLockWallpaper: (String) ->Unit, //单击 -设置锁屏
    onFavoriteClick: (String, Int,Int) ->Unit, //单击 -收藏壁纸
    onDownloadClick: (String) ->Unit //单击 -下载壁纸
) {
    // 是否显示动画 dialog
    val dialogState by wallpaperDetailViewModel.dialogState.collectAsStateWithLifecycle()
    // isFavorite is keyed by the rotated list position, not the pager page, and is read below with
    // currentPageIndex; both flows are collected only while the lifecycle is at least STARTED.
    val isFavorite by wallpaperDetailViewModel.isFavorite.collectAsStateWithLifecycle()

    //分页状态，页数为壁纸数量
    val pagerState = rememberPagerState(
        initialPage = 0,
        initialPageOffsetFraction = 0f
    ){wallpaperUrls.size}
    // Remembered so the index survives recomposition; only the effect below writes it.
    val currentPageIndex = remember { mutableIntStateOf(0) } // 获取当前页的索引
    // Keyed on pagerState, so one collector runs per pager; snapshotFlow emits each new
    // currentPage, rotated by wallpaperIndex, e.g. 5 URLs, wallpaperIndex 3, page 2 gives (3 + 2)
    // % 5 = 0.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.collect { page ->
            currentPageIndex.intValue = (wallpaperIndex + page) % wallpaperUrls.size
        }
    }
    // Reading intValue here recomposes the screen on every page change, so the click lambdas below
    // capture the new URL; the list must be non-empty or this index throws.
    val currentWallpaper = wallpaperUrls[currentPageIndex.intValue] //当前界面的壁纸

    // 内容的修饰符
    val imageModifier = when(selectedTabIndex){
        // Tab 0 fills the whole content area.
        0 -> {Modifier.fillMaxSize()}
        // Tabs 1 and 2 show a full-width strip 350dp high; any other tab leaves the pager unsized.
        1, 2 -> {Modifier.fillMaxWidth().height(350.dp)}
        else -> Modifier
    }
    // The Scaffold's content padding is applied to the Box so the pager starts below the top bar.
    Scaffold(
        topBar = {
            MyTopBar(
                title = "我的收藏",
                onBackPress = onBackClick
            )
        },
        containerColor = Color.White
    ) {
        // Children stack in declaration order, so the buttons draw over the pager and the dialog
        // draws over everything.
        Box(
            Modifier
                .fillMaxSize()
                .padding(it),
            contentAlignment = Alignment.TopStart
        ) {
            // 内容
            HorizontalPagerContent(
                pagerState = pagerState,
                wallpapers = wallpaperUrls,
                wallpaperIndex = wallpaperIndex,
                modifier = imageModifier.align(Alignment.TopCenter))
            // 设置桌面/锁屏
            if (selectedTabIndex == 0){
                // Only tab 0 gets desktop and lock screen buttons; the 100dp upward offset lifts
                // them above the favorite and download row, which is aligned to the same bottom
                // edge.
                DesktopORLockScreen(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(horizontal = 50.dp)
                        .absoluteOffset(y=-(100).dp)
                        .navigationBarsPadding(),
                    onSetDesktop = {onSetDesktopWallpaper(currentWallpaper)},
                    onSetLockScreen = {onSetLockWallpaper(currentWallpaper)}
                )
            }
            // 收藏/下载
            FavoriteAndDownloadContent(
                isFavorite = isFavorite,
                currentPageIndex = currentPageIndex.intValue,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal =12.dp, vertical =15.dp)
                    .align(Alignment.BottomCenter),
                detailTag = detailTag,
                onFavoriteClick = {
                    // 收藏(取消收藏)
                    onFavoriteClick(
                        currentWallpaper, selectedTabIndex,currentPageIndex.intValue)
                },
                onDownloadClick = {
                    // 下载壁纸
                    onDownloadClick(currentWallpaper)
                }
            )
            // 显示壁纸的加载进度
            IndicatorDialog(
                visible = dialogState != DialogState.None,
                text = dialogState.title,
                modifier = Modifier.align(Alignment.Center),
                onDismiss = { wallpaperDetailViewModel.dismissDialog() }
            )
        }
    }
}
/**
 * Page content must use the same (wallpaperIndex + page) % size rotation as the screen, or the
 * image shown and the URL passed to the callbacks would differ.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun HorizontalPagerContent(
    pagerState: PagerState,
    wallpapers: List<String>,
    wallpaperIndex:Int,
    modifier: Modifier = Modifier
) {
    // The page count comes from the PagerState built by the caller, which is wallpaperUrls.size.
    HorizontalPager(
        state = pagerState,
        modifier = modifier,
        pageSpacing = 8.dp
    ) { page ->
        val listIndex = (wallpaperIndex + page) % wallpapers.size
        Surface (       //修饰展示者
            modifier = Modifier.graphicsLayer {
                // Distance of this page from the centered one in pages, e.g. currentPage 2, page
                // 3, fraction 0.25 gives |2 − 3 + 0.25| = 0.75, so the lerp fraction is 0.25,
                // scale 0.85 and alpha 0.625.
                val pageOffset = Math.abs(pagerState.currentPage - page + pagerState.currentPageOffsetFraction)

                // 缩放效果：相邻卡片微缩
                val scaleFactor = lerp(
                    start = 0.8f,  // 相邻卡片缩小到80%
                    stop = 1f,     // 中心卡片保持100%
                    fraction = 1f - pageOffset.coerceIn(0f, 1f)
                )
                // 应用缩放
                scaleX = scaleFactor
                // Clamping the offset to 0..1 keeps pages two or more away at 80% scale and 50%
                // alpha.
                scaleY = scaleFactor

                // 透明度效果
                alpha = lerp(
                    start = 0.5f,  // 相邻卡片半透明
                    stop = 1f,     // 中心卡片完全不透明
                    fraction = 1f - pageOffset.coerceIn(0f, 1f)
                )
            }
        ){
            // Loads the URL at the rotated index, clipped to 5dp rounded corners.
            LoadAsyncImage(
                model = wallpapers[listIndex],
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(5.dp)),
            )
        }
    }
}

/**
 * Draws the bottom row. The favorite icon comes from isFavorite at currentPageIndex, and detailTag
 * 1 hides the favorite button.
 */
@Composable
private fun FavoriteAndDownloadContent(
    isFavorite: Map<Int,Boolean>,
    currentPageIndex: Int,
    modifier: Modifier = Modifier,
    detailTag: Int, //跳转页面标识，为1时隐藏收藏
    onFavoriteClick:() ->Unit, //单击 -收藏壁纸
    onDownloadClick: () ->Unit //单击 -下载壁纸
){
    // Each button carries weight(1f), so the visible buttons split the row evenly.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val buttonHeight = 50.dp
        // The 50dp corner radius equals the button height, so each button is clipped into a pill.
        val itemModifier = Modifier
            .fillMaxWidth()
            .height(buttonHeight)
            .padding(horizontal = 10.dp)
            .weight(1f)
            .clip(RoundedCornerShape(buttonHeight))
        // 收藏
        val onCustomColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f)
        // With detailTag 1 only the download button is emitted, and its weight lets it take the
        // full row.
        if (detailTag != 1){
            Surface( //跳转我的收藏页面隐藏 '收藏'
                modifier = itemModifier.clickable(onClick =onFavoriteClick),
                shape = RoundedCornerShape(buttonHeight),
                color = onCustomColor
            ){
                //从 isFavorite值来判断是否被该用户收藏
                val favoriteIcon = if (isFavorite[currentPageIndex] == true){
                    // Chosen only when the map holds true for this index; a missing key or false
                    // both fall through to the other icon.
                    R.mipmap.module_anime_img7
                }else{
                    R.mipmap.module_anime_img5
                }
                Image(
                    painter = painterResource(id = favoriteIcon),
                    contentDescription = null,
                    modifier = Modifier.wrapContentSize(),
                    contentScale = ContentScale.FillBounds
                )
            }
        }
        // 下载
        Surface(
            modifier = itemModifier.clickable(onClick = onDownloadClick),
            shape = RoundedCornerShape(buttonHeight),
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f)
        ) {
            FavoriteDetailScreenComposables.downloadIcon()
        }
    }
}

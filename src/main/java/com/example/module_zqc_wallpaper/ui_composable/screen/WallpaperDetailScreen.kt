/*
 * Shows a list of wallpaper paths as a full-screen horizontal pager with overlay controls. The
 * list is rotated so that pager page 0 shows the entry at the given start index, and later pages
 * wrap around to the start of the list. WallpaperDetailScreen maps the pager's current page to a
 * list index. That index picks the path handed to the set-desktop, set-lock, favorite and download
 * callbacks, and the key looked up in the view model's favorites map. The view model also supplies
 * the dialog state; the screen itself only reports user actions to the caller.
 */
package com.example.module_zqc_wallpaper.ui_composable.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.absoluteOffset
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.example.module_zqc_wallpaper.R
import com.example.module_zqc_wallpaper.ui_composable.components.IndicatorDialog
import com.example.module_zqc_wallpaper.ui_composable.status.DialogState
import com.example.module_zqc_wallpaper.vm.WallpaperDetailViewModel
import kotlin.math.absoluteValue

/**
 * The Scaffold gets zero window insets, so innerPadding is zero and the pager draws edge to edge.
 * Only the overlay controls add status-bar or navigation-bar padding. wallpapers must be
 * non-empty: the first composition reads wallpapers[0], and every index calculation takes a
 * remainder by wallpapers.size.
 */
@Composable
fun WallpaperDetailScreen(
    wallpaperDetailViewModel: WallpaperDetailViewModel,
    wallpapers: List<String>, // 图片路径列表
    wallpaperIndex: Int, // 起始页码
    imageSource: Int, // 图片来源
    onBackPress: () -> Unit, // 返回按钮点击事件
    onSetDesktopWallpaper: (String) -> Unit, // 设置桌面壁纸按钮点击事件
    onSetLockWallpaper: (String) -> Unit, // 设置锁屏壁纸按钮点击事件
    onFavoriteClick: (String, Int) -> Unit, // 收藏/取消收藏按钮点击事件
    onDownloadClick: (String) -> Unit // 下载按钮点击事件
) {
    // Both flows are collected only while the lifecycle is at least STARTED. A dialogState other
    // than None shows the progress dialog with that state's title.
    val dialogState by wallpaperDetailViewModel.dialogState.collectAsStateWithLifecycle()
    // Maps a list index to a favorite flag; a missing key is treated the same as false when the
    // icon is chosen.
    val favorites by wallpaperDetailViewModel.isFavorite.collectAsStateWithLifecycle()
    // 初始化pagerState
    val pagerState = rememberPagerState(pageCount = { wallpapers.size })
    // 当前页的索引
    var currentPageIndex by remember { mutableIntStateOf(0) }
    // 监听页面滑动，更新当前页的索引
    LaunchedEffect(pagerState) {
        // snapshotFlow emits each time currentPage changes, and the page is converted to a list
        // index. Example: with 5 wallpapers and wallpaperIndex 3, page 0 gives index 3 and page 2
        // gives (3 + 2) % 5 = 0. Until the first emission is collected, currentPageIndex keeps its
        // initial 0.
        snapshotFlow { pagerState.currentPage }.collect { page ->
            // 更新当前页的索引
            currentPageIndex = (wallpaperIndex + page) % wallpapers.size
        }
    }
    // Keyed on the index, so the path is only looked up again when the page changes. The GIF check
    // and every callback below use this path. The check is a case-sensitive suffix test, so only
    // paths ending in lowercase "gif" hide the set-wallpaper buttons.
    val currentWallpaper = remember(currentPageIndex) {
        wallpapers[currentPageIndex]
    }
    // 使用Scaffold组件实现页面的基本布局
    Scaffold(
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
        containerColor = Color.White // 页面背景颜色
    ) { innerPadding ->
        Box(modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding)
        ) {
            // 内容区
            HorizontalPagerContent(pagerState, wallpapers, wallpaperIndex, imageSource)
            // 顶部栏，包含返回按钮
            DetailTopBar(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .statusBarsPadding(),
                { onBackPress() }
            )
            //  对于能设置的桌面或锁屏壁纸，显示设置壁纸按钮
            if (!currentWallpaper.endsWith("gif")) {
                // 桌面或锁屏按钮,居中显示
                DesktopORLockScreen(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(horizontal = 50.dp)
                        .absoluteOffset(y = (-100).dp)
                        .navigationBarsPadding(),
                    onSetDesktop = {
                        onSetDesktopWallpaper(currentWallpaper)
                    },
                    onSetLockScreen = {
                        onSetLockWallpaper(currentWallpaper)
                    }
                )

            }

            // 收藏和下载按钮，右对齐显示
            FavoriteAndDownloadContent(
                favorites,
                currentPageIndex,
                imageSource,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .navigationBarsPadding(),
                onFavoriteClick = {
                    // 切换收藏状态
                    onFavoriteClick(currentWallpaper, currentPageIndex)
                },
                onDownloadClick = {
                    onDownloadClick(currentWallpaper)
                }
            )
        }
    }
    // 下载进度弹框
    IndicatorDialog(dialogState != DialogState.None, dialogState.title)
}

/**
 * 顶部返回栏composable
 *
 * @param modifier 顶部栏修饰符
 * @param onBackClick 返回按钮点击事件
 */
@Composable
private fun DetailTopBar(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit
) {
    // 顶部栏
    // 返回按钮
    Surface(
        onClick = { onBackClick() },
        shape = CircleShape,
        modifier = modifier
            .wrapContentSize()
            .padding(horizontal = 15.dp)
            .clip(CircleShape),
        color = MaterialTheme.colorScheme.onBackground.copy(alpha = .5f), // 返回按钮背景颜色
    ) {
        // The padding is applied before the size, so the 35dp icon sits inside a 55dp circle.
        Image(
            painter = painterResource(R.mipmap.module_wallpaper_ic08),
            contentDescription = "Back",
            modifier = Modifier
                .padding(10.dp)
                .size(35.dp)
        )
    }


}

/**
 * 显示整个壁纸浏览部分
 *
 * @param pagerState pager控制器
 * @param wallpapers 壁纸列表
 * @param wallpaperIndex 起始页码
 * @param imageSource 壁纸来源
 */
@Composable
private fun HorizontalPagerContent(
    pagerState: PagerState,
    wallpapers: List<String>,
    wallpaperIndex: Int,
    imageSource: Int
) {
    // 显示整个壁纸浏览部分
    HorizontalPager(
        state = pagerState,
        modifier = Modifier.fillMaxSize(),
        pageSpacing = 8.dp,
    ) { page ->
        // 获取当前页的索引（循环）
        val listIndex = (wallpaperIndex + page) % wallpapers.size
        // The lambda passed to graphicsLayer reads the pager state in the layer block, so the fade
        // and shrink follow the swipe as it moves. pageOffset is this page's distance from the
        // current page, measured in pages and clamped to 0..1. Example: an offset of 0.5 gives
        // fraction 0.5, which gives alpha 0.8 and scale 0.925. An offset of 1 or more gives alpha
        // 0.6 and scale 0.85.
        Surface(
            modifier = Modifier.graphicsLayer {
                // 计算当前页面与页面中心的距离
                val pageOffset = (
                        (pagerState.currentPage - page) + pagerState
                            .currentPageOffsetFraction
                        ).absoluteValue

                // 设置透明度，使距离中心较远的页面显得更透明
                alpha = lerp(
                    start = 0.6f,
                    stop = 1f,
                    fraction = 1f - pageOffset.coerceIn(0f, 1f)
                )

                // 设置缩放尺寸，使距离中心较远的页面显得更小
                scaleX = lerp(
                    start = 0.85f,
                    stop = 1f,
                    fraction = 1f - pageOffset.coerceIn(0f, 1f)
                )

                // scaleY uses the same values as scaleX, so the page keeps its aspect ratio while
                // it shrinks.
                scaleY = lerp(
                    start = 0.85f,
                    stop = 1f,
                    fraction = 1f - pageOffset.coerceIn(0f, 1f)
                )
            },
            content = { HorizontalPagerImageLambda(imageSource, wallpapers, listIndex)() }
        )
    }
}


/**
 * 桌面或锁屏按钮
 *
 * @param modifier 修饰符
 * @param onSetDesktop 设置桌面回调
 * @param onSetLockScreen 设置锁屏回调
 */
@Composable
fun DesktopORLockScreen(
    modifier: Modifier = Modifier,
    onSetDesktop: () -> Unit,
    onSetLockScreen: () -> Unit
) {
    // Each of the two Surfaces has weight 1f, so they split the row equally. The start and end
    // paddings of 5dp leave a 10dp gap between them. Their outer corners are rounded, so together
    // they look like one pill split in two. Each Surface is clipped before clickable so the click
    // ripple stays inside its shape.
    Row(
        modifier = modifier.height(50.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Desktop button
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .padding(end = 5.dp)
                .weight(1f)
                .clip(
                    RoundedCornerShape(
                        topStart = 20.dp,
                        bottomStart = 20.dp
                    )
                )
                .clickable {
                    // 设置桌面
                    onSetDesktop()
                },
            shape = RoundedCornerShape(
                topStart = 20.dp,
                bottomStart = 20.dp
            ),
            color = MaterialTheme.colorScheme.onBackground.copy(alpha = .5f), // 按钮背景颜色
        ) {
            // The Box centers the label inside the Surface.
            Box(contentAlignment = Alignment.Center) {
                // This label sits on the start-rounded half of the pill and calls onSetDesktop
                // when tapped.
                Text(text = "设置桌面", color = Color.White)
            }
        }


        // 锁屏按钮
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 5.dp)
                .weight(1f)
                .clip(
                    RoundedCornerShape(
                        topEnd = 20.dp,
                        bottomEnd = 20.dp
                    )
                )
                .clickable {
                    // 设置锁屏
                    onSetLockScreen()
                },
            shape = RoundedCornerShape(
                topEnd = 20.dp,
                bottomEnd = 20.dp
            ),
            color = MaterialTheme.colorScheme.onBackground.copy(alpha = .5f), // 按钮背景颜色
        ) {
            // The Box centers the label inside the Surface.
            Box(contentAlignment = Alignment.Center) {
                // This label sits on the end-rounded half of the pill and calls onSetLockScreen
                // when tapped.
                Text(text = "设置锁屏", color = Color.White)
            }
        }
    }
}

/**
 * 显示收藏和下载按钮
 *
 * @param favorites 收藏状态
 * @param currentPageIndex 当前页码
 * @param imageSource 图片来源
 * @param modifier 修饰符
 * @param onFavoriteClick 收藏按钮点击事件
 * @param onDownloadClick 下载按钮点击事件
 */
@Composable
private fun FavoriteAndDownloadContent(
    favorites: Map<Int, Boolean>,
    currentPageIndex: Int,
    imageSource: Int,
    modifier: Modifier = Modifier,
    onFavoriteClick: () -> Unit,
    onDownloadClick: () -> Unit
) {
    // spacedBy with Alignment.End packs the buttons against the end edge with 45dp between them.
    // When imageSource is not 0, only the download button remains.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(60.dp)
            .padding(end = 35.dp),
        horizontalArrangement = Arrangement.spacedBy(45.dp, Alignment.End),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 图片来源为0时才显示喜欢按钮
        if (imageSource == 0) {
            // 喜欢按钮
            Surface(
                modifier = Modifier
                    .size(55.dp)
                    .clip(CircleShape)
                    .clickable { onFavoriteClick() },
                color = MaterialTheme.colorScheme.onBackground.copy(alpha = .5f), // 按钮背景颜色
            ) {
                // The size is applied before the padding, so each icon is drawn in a 10dp area
                // centered in a 55dp circle. The icon shows module_wallpaper_ic10 only when the
                // map holds true for this index.
                Image(
                    modifier = Modifier
                        .size(40.dp)
                        .padding(15.dp),
                    painter = painterResource(
                        // 如果当前页面的收藏状态为true，显示收藏图标
                        if (favorites[currentPageIndex] == true) R.mipmap.module_wallpaper_ic10 else R.mipmap.module_wallpaper_ic11
                    ),
                    contentScale = ContentScale.FillBounds,
                    contentDescription = null
                )
            }
        }
        // 下载按钮
        Surface(
            modifier = Modifier
                .size(55.dp)
                .clip(CircleShape)
                .clickable {
                    // The callback takes no arguments; the caller's lambda already holds the
                    // current path.
                    onDownloadClick()
                },
            color = MaterialTheme.colorScheme.onBackground.copy(alpha = .5f), // 按钮背景颜色
        ) {
            // This icon uses the same 40dp size and 15dp padding as the favorite icon, so the two
            // buttons look the same.
            Image(
                modifier = Modifier
                    .size(40.dp)
                    .padding(15.dp),
                painter = painterResource(R.mipmap.module_wallpaper_ic09),
                contentScale = ContentScale.FillBounds,
                contentDescription = null
            )
        }
    }
}

/**
 * 预览图
 */
@Preview
@Composable
private fun WallpaperDetailPreview() {
    // Neither placeholder ends with "gif", so the preview shows the set-wallpaper buttons.
    val wallpapers = listOf("a", "b")
    // imageSource is 0, so the favorite button is shown. The view model comes from the default
    // viewModel() factory, and every callback does nothing.
    WallpaperDetailScreen(
        viewModel<WallpaperDetailViewModel>(),
        wallpapers,
        0,
        0,
        {},
        {},
        {},
        { _, _ -> },
        {}
    )
}

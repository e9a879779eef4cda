/*
 * Shows the user's favorited wallpapers for the tab selected in a tab bar, with a multi-select
 * delete mode. The selected tab index is passed to the view model's getWallpapersByType, and the
 * resulting flow is collected into Compose state. That state decides whether a PhotosGrid or an
 * empty message is drawn. A set of selected ids is shared by the grid, which fills it, and the top
 * bar, which shows cancel and delete actions only while the set is non-empty.
 */
package com.example.module_zqc_wallpaper.ui_composable.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.example.module_zqc_wallpaper.ui_composable.components.CustomTabLayout
import com.example.module_zqc_wallpaper.ui_composable.components.PhotosGrid
import com.example.module_zqc_wallpaper.ui_composable.theme.photoGridSelectedColor
import com.example.module_zqc_wallpaper.vm.FavoriteViewModel

/**
 * Tab labels; the selected tab index is also used to index this list for the empty message, so it
 * must stay within its size.
 */
private val category = listOf("壁纸")

@Composable
fun FavoriteScreen(
    favoriteViewModel: FavoriteViewModel,
    onBackClick: () -> Unit,
    onDeleteClick: (List<Int>) -> Unit,
    onDetailClick: ((List<String>, Int) -> Unit)
) {
    // Held with remember rather than rememberSaveable, so the tab resets to 0 when the activity is
    // recreated, while the selection set below survives.
    val selectedTabIndex = remember { mutableIntStateOf(0) }
    //Room和Compose结合，最终结果通过collectAsStateWithLifecycle转换为Compose的State对象，具备懒订阅的效果
    val wallpaperCollectInfo by favoriteViewModel.getWallpapersByType(selectedTabIndex.intValue)
        .collectAsStateWithLifecycle(initialValue = emptyList())

    //设置PhotosGrid的选择列表，使用rememberSaveable保存状态
    val selectedSet = rememberSaveable{ mutableStateOf(setOf<Int>()) }

    // The top bar and the grid share selectedSet, so a selection made in the grid immediately
    // switches the top bar into edit mode.
    Scaffold(
        topBar = {
            FavoriteTopBar(selectedSet,onBackClick,onDeleteClick)
        },
        containerColor = MaterialTheme.colorScheme.background
    )
    { innerPadding ->
        Column(modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding)) {
            // Receives the mutable index itself, so a tab click writes it and the query above
            // recomposes with the new type.
            CustomTabLayout(
                category,
            selectedTabIndex,
                Modifier,
                Color.Black
            )

            Box(modifier = Modifier.fillMaxSize()) {
                    // Because the initial value is an empty list, the empty message can show
                    // briefly before the first query result arrives.
                    if (wallpaperCollectInfo.isNotEmpty()) {
                        // The grid reports one url per click, which is wrapped into a one-element
                        // list for onDetailClick.
                        PhotosGrid(
                            wallpaperCollectInfo,
                            selectedSet,
                            modifier = Modifier.align(Alignment.TopStart),
                            onDetailClick = { url, type -> onDetailClick(listOf(url), type) }
                        )
                    } else {
                        // With the single category, this reads as the prompt plus its label.
                        Text(
                            "您还没有收藏的" + category[selectedTabIndex.intValue],
                            modifier = Modifier.align(Alignment.Center),
                            color = photoGridSelectedColor,
                            fontSize = 18.sp
                        )
                    }
                }
        }
    }
}

@Composable
@OptIn(ExperimentalMaterial3Api::class)
private fun FavoriteTopBar(
    selectedSet: MutableState<Set<Int>>,
    onBackClick: () -> Unit,
    onDeleteClick: (List<Int>) -> Unit
) {
    //通过展示不同的取消按钮和删除按钮来表示是否进入选择编辑模式
    CenterAlignedTopAppBar(
        title = {
            Text("收藏", fontSize = 20.sp)
        },
        navigationIcon = {
            IconButton(
                onClick = onBackClick
            ) {
                Icon(Icons.Filled.ArrowBack, contentDescription = "NavigateBack")
            }
        },
        actions = {
            if (selectedSet.value.isNotEmpty()) {
                // Clearing the set leaves edit mode, since these buttons only render while it is
                // non-empty.
                TextButton(
                    onClick = {
                        selectedSet.value = emptySet<Int>()
                    }) {
                    Text("取消")
                }
                // The selection is copied to a list and handed over before the set is cleared;
                // clearing first would pass an empty list.
                TextButton(
                    onClick = {
                        onDeleteClick(selectedSet.value.toList())
                        selectedSet.value = emptySet<Int>()
                    }) {
                    Text("删除")
                }
            }
        },
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(containerColor = Color.White),
    )
}

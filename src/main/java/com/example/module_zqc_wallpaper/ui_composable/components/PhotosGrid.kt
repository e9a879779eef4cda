package com.example.module_zqc_wallpaper.ui_composable.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.example.module_zqc_wallpaper.R
import com.example.module_zqc_wallpaper.room.entity.WallpaperFavorite
import com.example.module_zqc_wallpaper.ui_composable.coil.LoadAsyncImage
import com.example.module_zqc_wallpaper.ui_composable.theme.photoGridSelectedColor

/**
 * 收藏网格（3 列）。长按开始选择，选择中单击切换选中，selectedSet 保存选中项的 uid；
 * 没有选中项时单击打开详情：onDetailClick(图片地址, 收藏的 type)
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PhotosGrid(
    photos: List<WallpaperFavorite>,
    selectedSet: MutableState<Set<Int>>,
    modifier: Modifier = Modifier,
    onDetailClick: (String, Int) -> Unit
) {
    val inSelection = selectedSet.value.isNotEmpty()
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = modifier,
        contentPadding = PaddingValues(10.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        items(photos, key = { it.uid }) { photo ->
            val selected = photo.uid in selectedSet.value
            val toggle = {
                selectedSet.value = if (selected) selectedSet.value - photo.uid else selectedSet.value + photo.uid
            }
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(165.dp)
                    .clip(RoundedCornerShape(5.dp))
                    .combinedClickable(
                        onLongClick = toggle,
                        onClick = { if (inSelection) toggle() else onDetailClick(photo.imageUrl, photo.type) }
                    )
            ) {
                LoadAsyncImage(photo.imageUrl, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
                if (inSelection) {
                    val iconModifier = Modifier.align(Alignment.TopEnd).padding(5.dp)
                    if (selected) {
                        Icon(Icons.Filled.CheckCircle, "已选中", iconModifier, tint = photoGridSelectedColor)
                    } else {
                        Icon(painterResource(R.drawable.radio_button_unchecked_24px), "未选中", iconModifier, tint = Color.White)
                    }
                }
            }
        }
    }
}

package com.example.module_zqc_wallpaper.ui_composable.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * 横向标签栏，点击标签把下标写入 selectedTabIndex
 */
@Composable
fun CustomTabLayout(
    tabs: List<String>,
    selectedTabIndex: MutableIntState,
    modifier: Modifier = Modifier,
    contentColor: Color = Color.Black,
    containerColor: Color = Color.White
) {
    ScrollableTabRow(
        selectedTabIndex = selectedTabIndex.intValue,
        modifier = modifier,
        containerColor = containerColor,
        contentColor = contentColor,
        edgePadding = 0.dp
    ) {
        tabs.forEachIndexed { index, tab ->
            Tab(
                selected = index == selectedTabIndex.intValue,
                onClick = { selectedTabIndex.intValue = index },
                text = { Text(tab) }
            )
        }
    }
}

/**
 * 纵向标签栏，点击标签把下标写入 selectedTabIndex
 */
@Composable
fun VerticalCustomTabLayout(
    dataList: List<String>,
    selectedTabIndex: MutableIntState,
    modifier: Modifier = Modifier
) {
    LazyColumn(modifier = modifier) {
        itemsIndexed(dataList) { index, item ->
            val selected = index == selectedTabIndex.intValue
            Text(
                text = item,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { selectedTabIndex.intValue = index }
                    .padding(vertical = 15.dp),
                color = if (selected) Color.Black else Color.Gray,
                fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
                textAlign = TextAlign.Center
            )
        }
    }
}

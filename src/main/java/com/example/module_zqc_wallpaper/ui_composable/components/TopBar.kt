package com.example.module_zqc_wallpaper.ui_composable.components

import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.example.module_zqc_wallpaper.R

/**
 * 带返回按钮的居中标题栏
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MyTopBar(title: String, onBackPress: () -> Unit) {
    CenterAlignedTopAppBar(
        title = { Text(title) },
        navigationIcon = {
            IconButton(onClick = onBackPress) {
                Icon(
                    painter = painterResource(R.drawable.arrow_back_black_ios_new_24px),
                    contentDescription = "返回"
                )
            }
        }
    )
}

/**
 * 无返回按钮的居中标题栏
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MyNoNavIconTopBar(title: String) {
    CenterAlignedTopAppBar(title = { Text(title) })
}

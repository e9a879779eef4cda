package com.example.module_zqc_wallpaper.ui_composable.lce

import androidx.annotation.RawRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.example.module_zqc_wallpaper.R

/**
 * 按状态显示：加载中动画、出错动画加重新加载按钮、空数据动画或内容
 */
@Composable
fun <T> LcePage(
    uiState: AppUiState<T>,
    onReload: () -> Unit,
    content: @Composable (T) -> Unit
) {
    when (uiState) {
        AppUiLoading -> LceAnimation(R.raw.ui_loading)
        is AppUiError -> LceAnimation(R.raw.ui_error) {
            Button(onClick = onReload) {
                Text(stringResource(R.string.lce_reload_text))
            }
        }
        // 空列表显示空内容动画
        is AppUiSuccess -> if (uiState.data.let { it is Collection<*> && it.isEmpty() }) {
            LceAnimation(R.raw.ui_null_content)
        } else {
            content(uiState.data)
        }
    }
}

@Composable
private fun LceAnimation(@RawRes rawRes: Int, below: @Composable () -> Unit = {}) {
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(rawRes))
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LottieAnimation(
            composition = composition,
            modifier = Modifier.size(200.dp),
            iterations = LottieConstants.IterateForever
        )
        below()
    }
}

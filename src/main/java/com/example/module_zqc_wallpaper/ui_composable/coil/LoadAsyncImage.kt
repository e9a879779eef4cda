package com.example.module_zqc_wallpaper.ui_composable.coil

import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import com.example.module_zqc_wallpaper.R

// 图片加载类型：普通图片 / GIF 动图
enum class LoadType { DEFAULT, GIF }

/**
 * model 可以是网络地址、"file:///android_asset/..." 路径或资源 id；GIF 类型会播放动图
 */
@Composable
fun LoadAsyncImage(
    model: Any?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    loadType: LoadType = LoadType.DEFAULT
) {
    val request = ImageRequest.Builder(LocalContext.current)
        .data(model)
        .apply {
            if (loadType == LoadType.GIF) {
                decoderFactory(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) ImageDecoderDecoder.Factory() else GifDecoder.Factory()
                )
            }
        }
        .build()
    AsyncImage(
        model = request,
        contentDescription = null,
        modifier = modifier,
        placeholder = painterResource(R.drawable.module_ic_coil_placeholder),
        error = painterResource(R.drawable.module_ic_coil_error),
        contentScale = contentScale
    )
}

/**
 * 按图片来源加载；assets 路径相对 assets 根目录
 */
@Composable
fun LoadAsyncImageSource(source: ImageSource, modifier: Modifier = Modifier) {
    val model: Any = when (source) {
        is ImageSource.ResourceId -> source.resId
        is ImageSource.Uri -> source.uri
        is ImageSource.Url -> source.url
        is ImageSource.Asset -> "file:///android_asset/${source.assetPath}"
    }
    // assets 中只有 gif 是动图
    LoadAsyncImage(
        model,
        modifier,
        loadType = if (model.toString().endsWith(".gif")) LoadType.GIF else LoadType.DEFAULT
    )
}

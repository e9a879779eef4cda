/*
 * Holds the wallpaper module's meme screen state and exposes it as read-only StateFlows. Two fetch
 * methods call the same network request: one publishes the meme list as returned, the other splits
 * it into titles and URL lists. A download method moves the dialog state to Downloading, picks GIF
 * or bitmap saving by URL suffix, and returns the dialog to None when the download ends or fails.
 * Both data flows start as AppUiLoading and are set again only when a request finishes.
 */
package com.example.module_zqc_wallpaper.vm

import android.app.Application
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.example.module_zqc_wallpaper.entity.Meme
import com.example.module_zqc_wallpaper.network.AppNetwork
import com.example.module_zqc_wallpaper.ui_composable.lce.AppUiError
import com.example.module_zqc_wallpaper.ui_composable.lce.AppUiLoading
import com.example.module_zqc_wallpaper.ui_composable.lce.AppUiState
import com.example.module_zqc_wallpaper.ui_composable.lce.AppUiSuccess
import com.example.module_zqc_wallpaper.ui_composable.status.DialogState
import com.example.module_zqc_wallpaper.utils.ImageDownloader
import com.example.module_zqc_wallpaper.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class MemeViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Lazy, so the network client is built on the first fetch rather than with the ViewModel.
     */
    private val appNetwork by lazy {
        AppNetwork()
    }

    private val imageDownloader by lazy {
        ImageDownloader(getApplication())
    }

    /**
     * Downloading is set before the coroutine starts, and either download callback resets it to
     * None.
     */
    private val _dialogState = MutableStateFlow<DialogState>(DialogState.None)
    val dialogState: StateFlow<DialogState> = _dialogState.asStateFlow()

    private val _memeAllData = MutableStateFlow<AppUiState<List<Meme>>>(AppUiLoading)
    val memeAllData: StateFlow<AppUiState<List<Meme>>> = _memeAllData.asStateFlow()

    /**
     * The first list holds titles and the second holds each title's URLs, matched by index.
     */
    private val _memeData = MutableStateFlow<AppUiState<Pair<List<String>, List<List<String>>>>>(AppUiLoading)
    val memeData: StateFlow<AppUiState<Pair<List<String>, List<List<String>>>>> = _memeData.asStateFlow()

    /**
     * 请求表情包数据
     */
    fun fetchAllMemes() {
        // 启动协程执行异步请求
        viewModelScope.launch(Dispatchers.IO) {
            // The flow emits one value, and catch only handles failures from fetchMeme upstream,
            // turning them into AppUiError.
            flow { emit(appNetwork.fetchMeme()) }
                .catch { e ->
                    Log.e("NetRequest", "表情包数据请求异常: ${e.message}", e)
                    _memeAllData.value = AppUiError(e)
                }
                .collect { data ->
                    _memeAllData.value = AppUiSuccess(data)
                }
        }
    }

    /**
     * 请求表情包数据
     */
    fun fetchMemes() {
        // 启动协程执行异步请求
        viewModelScope.launch(Dispatchers.IO) {
            flow { emit(appNetwork.fetchMeme()) }
                .catch { e ->
                    Log.e("NetRequest", "表情包数据请求异常: ${e.message}", e)
                    _memeData.value = AppUiError(e)
                }
                .collect { data ->
                    val titleData = data.map { it.title }
                    // Example: memes titled A and B give (["A","B"], [A's URLs, B's URLs]).
                    val memeUrls = data.map { it.memes }
                    _memeData.value = AppUiSuccess(
                        titleData to memeUrls
                    )
                }
        }
    }

    /**
     * 下载图片并保存到相册
     */
    fun downloadAndSaveImage(url: String) {
        _dialogState.value = DialogState.Downloading
        viewModelScope.launch(Dispatchers.IO) {
            // The check ignores case, so "x.GIF" counts as a GIF and gets a gif file name.
            val isGif = url.endsWith(".gif", ignoreCase = true)
            val imageFileName = imageDownloader.generateImageFileName(if (isGif) "gif" else "jpg")
            delay(500)
            // Three callbacks: download start (empty), resource ready, and failure (trailing
            // lambda).
            imageDownloader.downloadImage(url, isGif,{
                // 回调1: 下载开始时执行的操作
            },{ resource: Drawable ->
                if (resource is BitmapDrawable && !isGif) {
                    // 非gif，则将图片保存到相册
                    imageDownloader.saveBitmapToGallery(resource.bitmap, imageFileName)
                } else if (isGif) {
                    // 保存GIF文件
                    imageDownloader.downloadAndSaveGif(url, imageFileName)
                }
                // Runs after either save, and also when the resource is neither a bitmap nor a
                // GIF; then nothing is saved and no toast shows.
                _dialogState.value = DialogState.None
                // 回调2: 下载结束时执行的方法
            }) {
                // 回调3: 下载失败时执行的方法
                _dialogState.value = DialogState.None
                // The failure path clears the dialog, then shows a short toast.
                ToastUtils.showShortToast(getApplication(), "下载失败")
            }
        }
    }

}

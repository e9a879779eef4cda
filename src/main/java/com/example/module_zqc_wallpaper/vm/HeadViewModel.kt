/*
 * Loads head-portrait data from the network into state flows for the UI to observe, and saves a
 * chosen image to the gallery. Both fetch methods make the same request on the IO dispatcher:
 * fetchAllHeads publishes the raw list, while fetchHeads splits it into titles and matching URL
 * lists. Each state flow starts as loading and becomes success or error. A repeat call does not
 * reset it to loading, so the UI keeps the last result until the new one arrives.
 * downloadAndSaveImage sets the dialog state to downloading, and its callbacks set it back to
 * none.
 */
package com.example.module_zqc_wallpaper.vm

import android.app.Application
import android.graphics.drawable.BitmapDrawable
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.example.module_zqc_wallpaper.entity.Head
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

class HeadViewModel(application: Application) : AndroidViewModel(application) {

    //创建AppNetwork对象
    private val appNetwork by lazy { AppNetwork() }

    private val imageDownloader by lazy { ImageDownloader(getApplication()) }

    // 弹窗状态
    private val _dialogState = MutableStateFlow<DialogState>(DialogState.None)
    /**
     * Read-only view, so only this view model can change the dialog state.
     */
    val dialogState: StateFlow<DialogState> = _dialogState.asStateFlow()

    private val _headAllData =
        MutableStateFlow<AppUiState<List<Head>>>(AppUiLoading)
    val headAllData: StateFlow<AppUiState<List<Head>>> = _headAllData.asStateFlow()

    //头像数据的 Flow
    private val _headData =
        MutableStateFlow<AppUiState<Pair<List<String>, List<List<String>>>>>(AppUiLoading)
    val headData: StateFlow<AppUiState<Pair<List<String>, List<List<String>>>>> =
        _headData.asStateFlow()


    fun fetchAllHeads() {
        viewModelScope.launch(Dispatchers.IO) {
            flow {
                emit(appNetwork.fetchHeadPortrait())
            }.catch { t->
                //捕获请求异常
                Log.e("NetRequest", "头像数据请求异常: ${t.message}", t)
                // catch only handles failures from the request upstream, so an error in the
                // collect block is not turned into AppUiError.
                _headAllData.value = AppUiError(t)
            }.collect{ data ->
                _headAllData.value = AppUiSuccess(data)
            }
        }
    }

    //1.处理状态
    //2.解析数据
    fun fetchHeads() {
        viewModelScope.launch(Dispatchers.IO) {
            flow {
                emit(appNetwork.fetchHeadPortrait())
            }.catch { t ->
                Log.e("NetRequest", "头像数据请求异常: ${t.message}", t)
                _headData.value = AppUiError(t)
            }.collect { data ->
                val allHeadTypeNames = data.map { it.title }
                val allHeadUrls = data.map { it.heads }
                // For example, items titled "a" with heads [u1,u2] and "b" with [u3] give
                // (["a","b"], [[u1,u2],[u3]]). Index i of the first list names the URL list at
                // index i of the second.
                _headData.value = AppUiSuccess(allHeadTypeNames to allHeadUrls)
            }
        }
    }

    fun downloadAndSaveImage(url: String) {
        // Set before launching, so the dialog state changes at once on the calling thread.
        _dialogState.value = DialogState.Downloading
        viewModelScope.launch(Dispatchers.IO) {
            // A case-insensitive extension check picks both the file suffix and the download path.
            val isGif = url.endsWith(".gif", ignoreCase = true)
            val imageName = imageDownloader.generateImageFileName(if (isGif) "gif" else "jpg")

            delay(500)
            imageDownloader.downloadImage(url,
                isGif,
                onStart = {},
                onSuccess = { resource ->
                    if (resource is BitmapDrawable && !isGif) {
                        imageDownloader.saveBitmapToGallery(resource.bitmap, imageName)
                    } else if (isGif) {
                        // For a GIF, the loaded resource is ignored and the URL is downloaded
                        // again for saving.
                        imageDownloader.downloadAndSaveGif(url, imageName)
                    }
                    //========取消下载中的弹框==========
                    _dialogState.value = DialogState.None
                },
                onError = {
                    //========取消下载中的弹框==========
                    _dialogState.value = DialogState.None
                    ToastUtils.showShortToast(getApplication(), "下载失败")
                })
        }
    }
}

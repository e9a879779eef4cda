/*
 * Loads wallpaper categories over the network and exposes them to the UI as a state flow that
 * starts out loading. fetchAllWallpapers calls appNetwork.fetchWallpaper inside a cold flow on a
 * background coroutine. A thrown error is published as an error state. A successful result is
 * split into a list of category titles and a parallel list of image lists, then published as
 * success.
 */
package com.example.module_zqc_wallpaper.vm

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.module_zqc_wallpaper.network.AppNetwork
import com.example.module_zqc_wallpaper.ui_composable.lce.AppUiError
import com.example.module_zqc_wallpaper.ui_composable.lce.AppUiLoading
import com.example.module_zqc_wallpaper.ui_composable.lce.AppUiState
import com.example.module_zqc_wallpaper.ui_composable.lce.AppUiSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class AllClassifyViewModel : ViewModel() {

    private val appNetwork: AppNetwork by lazy {  AppNetwork() }

    /**
     * Starts as AppUiLoading so collectors see loading before the first result. Each fetch then
     * overwrites it, and a repeat call does not reset it to loading.
     */
    private val _allWallpaper = MutableStateFlow<AppUiState<Pair<List<String>, List<List<String>>>>>(
        AppUiLoading )
    val allWallpaper: StateFlow<AppUiState<Pair<List<String>, List<List<String>>>>> = _allWallpaper.asStateFlow()

    /**
     * 获取所有类型的壁纸
     * */
    fun fetchAllWallpapers(){
        // Each call starts a separate request, which is cancelled when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            flow{
                emit(appNetwork.fetchWallpaper())
            }
                .catch { e ->
                    // 添加错误日志
                    Log.e("NetRequest", "壁纸数据请求异常: ${e.message}", e)
                    // catch handles only failures from the upstream fetch, not exceptions thrown
                    // inside the collect block below.
                    _allWallpaper.value = AppUiError(e)
                }
                .collect { data ->
                    val titles = data.map {
                        it.title
                    }
                    // Indexes line up with titles: urls[i] holds the images of category titles[i].
                    // For example, two categories with 3 and 5 entries give [[3 images], [5
                    // images]].
                    val urls = data.map {
                        it.sub.map { sub ->
                            sub.img
                        }
                    }

                    _allWallpaper.value = AppUiSuccess(Pair(titles, urls))
                }
        }
    }


}

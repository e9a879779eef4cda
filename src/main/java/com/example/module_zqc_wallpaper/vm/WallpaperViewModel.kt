/*
 * Loads wallpaper image lists for the UI and publishes them through one shared StateFlow that
 * starts as loading. Three fetchers call AppNetwork, flatten each returned item's nested entries
 * into their img values, shuffle them and publish success, while a failed request is logged and
 * published as an error. Two more read file lists from the app's assets through WallpaperUtils.
 * Every fetcher runs on Dispatchers.IO in viewModelScope and writes the same flow, so if calls
 * overlap, the last one to finish sets what the UI shows.
 */
package com.example.module_zqc_wallpaper.vm

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.example.module_zqc_wallpaper.network.AppNetwork
import com.example.module_zqc_wallpaper.ui_composable.lce.AppUiError
import com.example.module_zqc_wallpaper.ui_composable.lce.AppUiLoading
import com.example.module_zqc_wallpaper.ui_composable.lce.AppUiState
import com.example.module_zqc_wallpaper.ui_composable.lce.AppUiSuccess
import com.example.module_zqc_wallpaper.utils.WallpaperUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class WallpaperViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Built on first use, so the asset-only fetchers never create it.
     */
    private val appNetwork: AppNetwork by lazy { AppNetwork() }

    /**
     * Only the initial value is loading; no fetcher sets it back before a new request, so a
     * refresh leaves the previous result visible until it completes.
     */
    private val _wallpaperData = MutableStateFlow<AppUiState<List<String>>>(AppUiLoading)
    val wallpaperData: StateFlow<AppUiState<List<String>>> = _wallpaperData.asStateFlow()
    /**
     * Publishes a random sample of at most 18 images: 3 wallpapers with 10 sub entries each give
     * 30 URLs, shuffled, and the first 18 are kept, while fewer than 18 are kept in full.
     */
    fun fetchSectionalWallpapers() {
        viewModelScope.launch(Dispatchers.IO) {
            flow {
                emit(appNetwork.fetchWallpaper())
            }
                .catch { e ->
                    Log.e("NetRequest", "壁纸数据请求异常: ${e.message}", e)
                    // catch sits upstream of collect, so it handles failures from the network call
                    // only.
                    _wallpaperData.value = AppUiError(e)
                }
                .collect { wallpaperList ->
                    val result = wallpaperList
                        .flatMap { wallpaper -> wallpaper.sub.map { it.img } }
                        .shuffled()
                        .take(18)

                    _wallpaperData.value = AppUiSuccess(result)
                }
        }
    }

    /**
     * Same pipeline as the sectional fetch but with no cap on the count.
     */
    fun fetchAllWallpapers() {
        viewModelScope.launch(Dispatchers.IO) {
            flow {
                emit(appNetwork.fetchWallpaper())
            }
                .catch { e ->
                    Log.e("NetRequest", "壁纸数据请求异常: ${e.message}", e)
                    _wallpaperData.value = AppUiError(e)
                }
                .collect { wallpaperList ->
                    val allWallpapers = wallpaperList
                        .flatMap { wallpaper -> wallpaper.sub.map { it.img } }
                        .shuffled()

                    _wallpaperData.value = AppUiSuccess(allWallpapers)
                }
        }
    }

    /**
     * Reads images from wallpaperUrls, not from sub.
     */
    fun fetchAllAnimeWallpapers() {
        viewModelScope.launch(Dispatchers.IO) {
            flow {
                emit(appNetwork.fetchAnimeWallpaper())
            }
                .catch { e ->
                    Log.e("NetRequest", "动漫壁纸数据请求异常: ${e.message}", e)
                    _wallpaperData.value = AppUiError(e)
                }
                .collect { wallpaperList ->
                    val allWallpapers = wallpaperList
                        .flatMap { animeWallpaper -> animeWallpaper.wallpaperUrls.map { it.img } }
                        .shuffled()

                    _wallpaperData.value = AppUiSuccess(allWallpapers)
                }
        }
    }

    /**
     * Takes .jpeg entries under the 3D assets folder, in a new random order on each call.
     */
    fun fetch3DWallpapers() {
        viewModelScope.launch(Dispatchers.IO) {
            val allWallpapers =
                WallpaperUtils.getAssetsList(getApplication(), ".jpeg", "3D").shuffled()

            _wallpaperData.value = AppUiSuccess(allWallpapers)
        }
    }

    /**
     * Takes .gif entries under the wallpapers assets folder.
     */
    fun fetchLiveWallpapers() {
        viewModelScope.launch(Dispatchers.IO) {
            val allWallpapers =
                WallpaperUtils.getAssetsList(getApplication(), ".gif", "wallpapers").shuffled()
            _wallpaperData.value = AppUiSuccess(allWallpapers)
        }
    }
}

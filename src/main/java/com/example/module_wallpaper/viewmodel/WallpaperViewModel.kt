/*
 * Loads wallpaper data in viewModelScope and publishes it through shared flows that the UI
 * collects. Two loaders flatten each response's sub lists into one list and shuffle it, so the
 * order differs on every call. The details loader emits the video response unchanged. Any
 * exception shows a short toast and emits nothing.
 */
package com.example.module_wallpaper.viewmodel

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.example.module_wallpaper.entity.Selected
import com.example.module_wallpaper.entity.Video
import com.example.module_wallpaper.net.NetWorkRepository
import com.fwlst.lib_base.viewModel.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class WallpaperViewModel : BaseViewModel() {
    /**
     * These flows have no replay, so a list emitted before the UI starts collecting is lost;
     * collection must begin before a get call.
     */
    private val _dataSelected = MutableSharedFlow<List<Selected.Sub>>()
    val dataSelected: Flow<List<Selected.Sub>> = _dataSelected

    private val _dataVideo = MutableSharedFlow<List<Video.Sub>>()
    val dataVideo: Flow<List<Video.Sub>> = _dataVideo

    private val _dataDetailsVideo = MutableSharedFlow<List<Video>>()
    val dataDetailsVideo: Flow<List<Video>> = _dataDetailsVideo

    fun getSelectedWallpaper() {
        viewModelScope.launch {
            try {
                val data = NetWorkRepository.selected()
                val subData = mutableListOf<Selected.Sub>()
                // For example, groups holding 3 and 4 sub items give one list of 7.
                data.forEach {
                    subData.addAll(it.sub)
                }
                //每次都需要乱序显示
                _dataSelected.emit(subData.shuffled())
            } catch (e: Exception) {
                ToastUtils.showShort("网络异常,请检查网络后再试")
            }
        }

    }

    fun getVideoWallpaper() {
        viewModelScope.launch {
            try {
                val data = NetWorkRepository.video()
                val subData = mutableListOf<Video.Sub>()
                data.forEach {
                    subData.addAll(it.sub)
                }
                _dataVideo.emit(subData.shuffled().shuffled())
            } catch (e: Exception) {
                ToastUtils.showShort("网络异常,请检查网络后再试")
            }
        }
    }

    /**
     * Calls the same video request as getVideoWallpaper but keeps the grouped structure.
     */
    fun getVideoDetailsWallpaper() {
        viewModelScope.launch {
            try {
                val data = NetWorkRepository.video()
                _dataDetailsVideo.emit(data)
            } catch (e: Exception) {
                ToastUtils.showShort("网络异常,请检查网络后再试")
            }
        }
    }
}

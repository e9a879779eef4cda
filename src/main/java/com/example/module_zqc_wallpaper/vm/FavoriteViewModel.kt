/*
 * Reads and deletes favorite wallpapers stored in a Room database. Both read flows pass through
 * distinctUntilChanged, so observers are notified only when the list differs from the previous
 * one.
 */
package com.example.module_zqc_wallpaper.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.example.module_zqc_wallpaper.room.WallpaperDatabase
import com.example.module_zqc_wallpaper.room.dao.WallpaperFavoriteDao
import com.example.module_zqc_wallpaper.room.entity.WallpaperFavorite
import com.example.module_zqc_wallpaper.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

class FavoriteViewModel(application: Application) : AndroidViewModel(application) {

    private val wallpaperFavoriteDao: WallpaperFavoriteDao by lazy {
        WallpaperDatabase.getDatabase(getApplication()).wallpaperCollectDao()
    }


     /**
      * This is assigned during construction, so the lazy DAO and its database are created as soon
      * as the ViewModel is.
      */
     val refreshWallpaperCollect: Flow<List<WallpaperFavorite>> = wallpaperFavoriteDao.loadAllWallpapers()
         .distinctUntilChanged()



    /**
     * Each call builds a new flow, so callers should hold on to the result rather than calling
     * this again on every recomposition.
     */
    fun getWallpapersByType(type: Int): Flow<List<WallpaperFavorite>> {
         return wallpaperFavoriteDao.loadWallpapersByType(type).distinctUntilChanged()
    }

    fun deleteSelectedWallpapers(selectedIds: List<Int>) {

        viewModelScope.launch(Dispatchers.IO) {
            // An empty selection shows a toast, switching to the main thread to do so, and never
            // reaches the DAO.
            if (selectedIds.isEmpty()){
                withContext(Dispatchers.Main){
                    ToastUtils.showShortToast(getApplication(), "未选中删除项")
                }
            }else{
                wallpaperFavoriteDao.deleteWallpapersById(selectedIds)
            }
        }

    }


}

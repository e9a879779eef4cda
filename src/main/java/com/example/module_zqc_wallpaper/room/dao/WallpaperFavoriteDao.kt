/*
 * Declares Room operations on the favorites table: suspend writes and an existence check, plus
 * Flow reads that are sorted by file name and emit again whenever the table changes.
 */
package com.example.module_zqc_wallpaper.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.example.module_zqc_wallpaper.room.entity.WallpaperFavorite
import kotlinx.coroutines.flow.Flow

@Dao
interface WallpaperFavoriteDao {

    /**
     * REPLACE only collides on uid, and a row passed with uid 0 gets a new key, so this does not
     * stop duplicate file names.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertWallpapers(vararg wallpaperFavorite: WallpaperFavorite)


    @Delete
    suspend fun deleteWallpaper(wallpaper: WallpaperFavorite)

    @Query("DELETE FROM wallpaper_collect WHERE uid IN (:ids)")
    suspend fun deleteWallpapersById(ids: List<Int>)

    @Query("SELECT * FROM wallpaper_collect WHERE type = :type ORDER BY fileName ASC")
    fun loadWallpapersByType(type: Int): Flow<List<WallpaperFavorite>>

    @Query("SELECT * FROM wallpaper_collect ORDER BY fileName ASC")
    fun loadAllWallpapers(): Flow<List<WallpaperFavorite>>

    /**
     * Matches on both fileName and type, so the same file stored under another type counts as
     * absent.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM wallpaper_collect WHERE fileName = :fileName AND type = :type)")
    suspend fun existsByImageFileName(fileName: String, type: Int): Boolean
}

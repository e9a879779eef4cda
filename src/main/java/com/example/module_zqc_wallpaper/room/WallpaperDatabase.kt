/*
 * Provides one lazily built Room database for favorite wallpapers. Callers go through the
 * synchronized getter, which builds the database on the first call and returns the same instance
 * afterwards; they then fetch the DAO from it.
 */
package com.example.module_zqc_wallpaper.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.example.module_zqc_wallpaper.room.dao.WallpaperFavoriteDao
import com.example.module_zqc_wallpaper.room.entity.WallpaperFavorite

@Database(entities = [WallpaperFavorite::class], version = 1)
abstract class WallpaperDatabase : RoomDatabase() {
    abstract fun wallpaperCollectDao(): WallpaperFavoriteDao

    companion object {
        private var instance: WallpaperDatabase? = null

        @Synchronized
        fun getDatabase(context: Context): WallpaperDatabase {
            if (null == instance) {
                // The application context keeps this long-lived cached instance from holding on to
                // an Activity.
                instance = Room.databaseBuilder(context.applicationContext,
                    WallpaperDatabase::class.java, "db_wallpaper")
                    .build()
            }
            return instance!!
        }
    }
}

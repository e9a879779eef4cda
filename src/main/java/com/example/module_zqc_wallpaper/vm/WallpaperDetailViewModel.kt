/*
 * ViewModel behind a wallpaper detail screen that saves images to the gallery, stores favorites in
 * a Room table and applies images as home or lock screen wallpaper. Each public action first puts
 * a busy value into _dialogState, then does its work in viewModelScope on the IO dispatcher, and
 * the shown paths put the state back to None when the work ends or fails. The UI observes
 * dialogState to show and hide its dialogs. Images come from app assets when isAsset is true,
 * otherwise from the network through ImageDownloader. A new favorite also marks its page index in
 * the isFavorite map.
 */
package com.example.module_zqc_wallpaper.vm

import android.app.Application
import android.app.WallpaperManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import com.example.module_zqc_wallpaper.room.WallpaperDatabase
import com.example.module_zqc_wallpaper.room.dao.WallpaperFavoriteDao
import com.example.module_zqc_wallpaper.room.entity.WallpaperFavorite
import com.example.module_zqc_wallpaper.ui_composable.status.DialogState
import com.example.module_zqc_wallpaper.utils.ImageDownloader
import com.example.module_zqc_wallpaper.utils.ToastUtils
import com.example.module_zqc_wallpaper.utils.WallpaperUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class WallpaperDetailViewModel(
    application: Application
) : AndroidViewModel(application) {
    /**
     * Used by the wallpaper-setting and asset-loading logs; the download error path logs under
     * "TAG" instead.
     */
    private val logTag = "WallpaperDetailViewModel"

    // 工具类实例
    private val imageDownloader by lazy { ImageDownloader(getApplication()) }
    // 数据库
    private val wallpaperCollectDao: WallpaperFavoriteDao by lazy {
        // Resolved lazily on first use, which happens inside insertWallpaper's IO coroutine, so
        // creating the ViewModel does not open the database.
        WallpaperDatabase.getDatabase(getApplication()).wallpaperCollectDao()
    }

    /**
     * One state shared by all actions: a second action overwrites the state of one still running,
     * and whichever finishes first sets it back to None.
     */
    private val _dialogState = MutableStateFlow<DialogState>(DialogState.None)
    val dialogState = _dialogState.asStateFlow()

    /**
     * Maps page index to favorite flag. Only updateFavoriteStatus writes it, and only ever adds
     * true entries, so a missing key means not yet marked in this ViewModel.
     */
    private val _isFavorite = MutableStateFlow<Map<Int, Boolean>>(emptyMap())
    val isFavorite: StateFlow<Map<Int, Boolean>> = _isFavorite.asStateFlow()


    // 下载并保存图片
    fun downloadAndSaveImage(
        context: Context, url: String, isAsset: Boolean = false
    ) {
        // Set before launching, so the dialog state changes at once on the caller's thread.
        _dialogState.value = DialogState.Downloading
        viewModelScope.launch(Dispatchers.IO) {
            // The format is decided only by the URL suffix, case-insensitively: "a.GIF" is treated
            // as a GIF, and any other suffix is saved with the jpg extension.
            val isGif = url.endsWith(".gif", ignoreCase = true)
            val fileName = imageDownloader.generateImageFileName(if (isGif) "gif" else "jpg")
            // Fixed 500 ms pause before any work, as in insertWallpaper, so the dialog stays up at
            // least that long.
            delay(500)
            if (isAsset) {
                try {
                    // 使用 use 自动关闭输入流，避免资源泄漏
                    context.assets.open(url.substringAfter("file:///android_asset/"))
                        .use { inputStream ->
                            if (!isGif) {
                                // 静态图：先解码为 Bitmap
                                val bitmap = BitmapFactory.decodeStream(inputStream)
                                imageDownloader.saveBitmapToGallery(bitmap, fileName)
                            } else {
                                // GIF 动图：直接流写入相册
                                imageDownloader.saveGifToGallery(inputStream, fileName)
                            }
                        }
                    // MutableStateFlow accepts updates from any thread, so the state is set here
                    // on IO without switching.
                    _dialogState.value = DialogState.None // 成功后关闭弹窗
                } catch (e: Exception) {
                    // 捕获读取错误
                    _dialogState.value = DialogState.None
                    // Toasts must be shown on the main thread, hence the switch.
                    withContext(Dispatchers.Main) {
                        ToastUtils.showShortToast(getApplication(), "读取失败: ${e.message}")
                        Log.d("TAG", "downloadAndSaveImage: $e")
                    }
                }

            } else {
                // For the network path, the dialog is cleared inside onSuccess or onError rather
                // than after this call. Still images reuse the downloaded drawable's bitmap, while
                // GIFs are fetched again by downloadAndSaveGif with the same URL and file name.
                imageDownloader.downloadImage(
                    url = url, isGif = isGif, onStart = { }, onSuccess = { drawable ->
                        if (drawable is BitmapDrawable && !isGif) {
                            imageDownloader.saveBitmapToGallery(drawable.bitmap, fileName)
                        } else if (isGif) {
                            imageDownloader.downloadAndSaveGif(url, fileName)
                        }
                        _dialogState.value = DialogState.None

                    }, onError = {
                        _dialogState.value = DialogState.None
                        ToastUtils.showShortToast(getApplication(), "下载失败")
                    })
            }

        }


    }

    /**
     * Adds a favorite unless the DAO reports one for the same fileName and type. fileName comes
     * from extractImageInfo, not the full URL, so two URLs yielding the same name and type count
     * as one favorite.
     */
    fun insertWallpaper(wallpaperUrl: String, type: Int, currentPageIndex: Int) {
        _dialogState.value = DialogState.Favorite
        val (fileName, format) = WallpaperUtils.extractImageInfo(wallpaperUrl)
        viewModelScope.launch(Dispatchers.IO) {
            delay(500)
            // 1. 先查数据库（重要！）
            val exists = wallpaperCollectDao.existsByImageFileName(fileName, type)

            // When a match exists, the dialog is cleared and a toast is shown. The isFavorite map
            // is left untouched in this case.
            if (exists) {
                _dialogState.value = DialogState.None
                withContext(Dispatchers.Main) {
                    ToastUtils.showShortToast(getApplication(), "您已经收藏过啦，可前往我的喜欢查看")
                }
                return@launch
            }

            // 2. 构造实体
            val wallpaper = WallpaperFavorite(0, wallpaperUrl, fileName, format, type)

            // 3. 插入数据库
            wallpaperCollectDao.insertWallpapers(wallpaper)
            // The entity was built with id 0, and the map is updated only after a new insert.
            _dialogState.value = DialogState.None
            // Starts its own coroutine and is not awaited, so the map update and the success toast
            // are not ordered.
            updateFavoriteStatus(currentPageIndex)
            withContext(Dispatchers.Main) {
                ToastUtils.showShortToast(getApplication(), "收藏成功")
            }
        }
    }

    /**
     * 更新指定索引的收藏状态为"已收藏"
     * @param pageIndex 需要更新的壁纸在列表中的索引
     */
    private fun updateFavoriteStatus(pageIndex: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // 检查当前索引的状态，如果未收藏则更新为已收藏
            val currentFavorite = _isFavorite.value[pageIndex]
            // Copies the map and assigns a new instance so collectors see the change, e.g.
            // {2=true} with pageIndex 5 becomes {2=true, 5=true}. An entry that is already true is
            // left as it is.
            if (currentFavorite == null || !currentFavorite) {
                // 创建新的Map并更新状态
                val updatedMap = _isFavorite.value.toMutableMap()
                updatedMap[pageIndex] = true
                _isFavorite.value = updatedMap
            }
        }
    }


    /**
     * Loads the bitmap on IO, then switches to Main to clear the dialog and apply it. A null
     * bitmap is turned into an exception so that load failures reach the catch block.
     */
    fun setAsWallpaper(context: Context, imageUrl: String, isAsset: Boolean = false) {
        viewModelScope.launch(Dispatchers.IO) {
            // Set inside the coroutine, unlike in downloadAndSaveImage, so the state changes only
            // once the IO dispatcher runs this block.
            _dialogState.value = DialogState.InSetting
            try {
                val bitmap = if (isAsset) {
                    getBitmapFromAssets(context, imageUrl)
                } else {
                    // 网络图片使用 downloadBitmap
                    imageDownloader.downloadBitmap(imageUrl)
                }
                bitmap?.let {
                    withContext(Dispatchers.Main) {
                        _dialogState.value = DialogState.None
                        // setBitmapAsWallpaper catches and reports its own errors, so failures
                        // while applying never reach the outer catch.
                        setBitmapAsWallpaper(it)
                    }
                } ?: throw Exception("Bitmap loading failed")
            } catch (e: Exception) {
                _dialogState.value = DialogState.None
                Log.d(logTag, "setAsWallpaper 设置桌面壁纸失败: ${e.message}")
                withContext(Dispatchers.Main) {
                    ToastUtils.showShortToast(getApplication(), "设置壁纸失败")
                }
            }
        }
    }

    /**
     * 将图片（Bitmap）设置为桌面壁纸
     * @param bitmap 加载好的图片数据
     */
    private fun setBitmapAsWallpaper(bitmap: Bitmap) {
        // A null crop rectangle applies the whole bitmap, and FLAG_SYSTEM targets only the home
        // screen. Toasts are shown directly because the shown caller runs this on Main.
        val wallpaperManager = WallpaperManager.getInstance(getApplication())
        try {
            // WallpaperManager.FLAG_SYSTEM 表示设置为桌面背景
            wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM)
            ToastUtils.showShortToast(getApplication(), "桌面壁纸设置成功")
        } catch (e: Exception) {
            Log.d(logTag, "setBitmapAsWallpaper 设置桌面壁纸失败: ${e.message}")
            ToastUtils.showShortToast(getApplication(), "桌面设置壁纸失败")
        }
    }

    /**
     * 将图片设置为锁屏壁纸
     * 逻辑：先加载，再设置
     */
    fun setAsLockScreenWallpaper(context: Context, imageUrl: String, isAsset: Boolean = false) {
        // Same flow as setAsWallpaper; only the final applying step and the messages differ.
        viewModelScope.launch(Dispatchers.IO) {
            // 1. 显示设置中弹窗，进入耗时操作
            _dialogState.value = DialogState.InSetting

            try {
                val bitmap = if (isAsset) {
                    getBitmapFromAssets(context, imageUrl)
                } else {
                    // 网络图片使用 downloadBitmap
                    imageDownloader.downloadBitmap(imageUrl)
                }
                bitmap?.let {
                    // 2. 切换到主线程设置壁纸
                    withContext(Dispatchers.Main) {
                        // 3. 加载成功，关闭弹窗
                        _dialogState.value = DialogState.None

                        setBitmapAsLockScreenWallpaper(it)
                    }
                } ?: throw Exception("Bitmap loading failed")
            } catch (e: Exception) {
                _dialogState.value = DialogState.None
                Log.d(logTag, "setAsLockScreenWallpaper 设置锁屏壁纸失败: ${e.message}")
                withContext(Dispatchers.Main) {
                    ToastUtils.showShortToast(getApplication(), "设置锁屏壁纸失败")
                }
            }
        }
    }

    /**
     * 将 Bitmap 图片设置为锁屏壁纸
     */
    private fun setBitmapAsLockScreenWallpaper(bitmap: Bitmap) {
        val wallpaperManager = WallpaperManager.getInstance(getApplication())
        try {
            // FLAG_LOCK 对应锁屏壁纸
            wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK)
            ToastUtils.showShortToast(getApplication(), "锁屏壁纸设置成功")
        } catch (e: Exception) {
            Log.d(logTag, "setBitmapAsLockScreenWallpaper 设置锁屏壁纸失败: ${e.message}")
            ToastUtils.showShortToast(getApplication(), "设置锁屏壁纸失败")
        }
    }

    /**
     * 从 assets 目录加载并解析图片
     */
    private fun getBitmapFromAssets(context: Context, assetUrl: String): Bitmap? {
        // An error while opening or decoding is logged and returned as null. decodeStream can also
        // return null for data it cannot decode, and callers handle both cases the same way.
        return try {
            // 去掉 URL 前缀，获取纯粹的文件路径，例如 "wallpaper/ww.jpg"
            val path = assetUrl.substringAfter("file:///android_asset/")

            // 打开 assets 资源的输入流
            context.assets.open(path).use { inputStream ->
                // 使用 BitmapFactory 从流中解码为 Bitmap
                BitmapFactory.decodeStream(inputStream)
            }
        } catch (e: Exception) {
            Log.e(logTag, "从 assets 加载失败: ${e.message}")
            null
        }
    }


    /**
     * 关闭弹窗
     */
    fun dismissDialog() {
        // Only clears the dialog and does not cancel running work, which may set the state again
        // when it finishes.
        _dialogState.value = DialogState.None
    }


}

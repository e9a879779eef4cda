/*
 * Shows the URL list from the intent as pages of a RecyclerView-backed pager, opened at the given
 * index, with a banner ad below. Each of the three buttons goes through withBitmap. It loads the
 * current page's URL as a bitmap with Glide on the IO dispatcher, passes the bitmap to a wallpaper
 * or save action, and then toasts a success or failure message on the main thread. The banner is
 * released in onDestroy.
 */
package com.example.module_wallpaper.activity

import android.app.WallpaperManager
import android.content.ContentValues
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.example.module_wallpaper.databinding.ActivityPictureDetailsBinding
import com.example.module_wallpaper.databinding.ItemDetailsPictureBinding
import com.fwlst.lib_ad.AdUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Pages through "details" (image URLs) from position "picture"; sets the shown image as desktop or
 * lock-screen wallpaper, or saves it to the picture collection.
 */
class PictureDetailsActivity : AppCompatActivity() {
    private lateinit var binding: ActivityPictureDetailsBinding
    private lateinit var details: ArrayList<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPictureDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra gives an empty list, so the pager has no pages.
        details = intent.getStringArrayListExtra("details") ?: arrayListOf()
        binding.detailPager.adapter = PictureAdapter(details)
        // Jumps straight to the tapped image, without a scrolling animation.
        binding.detailPager.setCurrentItem(intent.getIntExtra("picture", 0), false)
        AdUtils.getInstance().loadBannerAd(this, binding.bannerContainer)
        binding.setWallpaper.setOnClickListener {
            withBitmap("设置桌面壁纸成功") { applyWallpaper(it, WallpaperManager.FLAG_SYSTEM) }
        }
        binding.setScreen.setOnClickListener {
            withBitmap("设置锁屏壁纸成功") { applyWallpaper(it, WallpaperManager.FLAG_LOCK) }
        }
        binding.pictureJsDownload.setOnClickListener {
            withBitmap("已保存到相册") { save(it) }
        }
    }

    /**
     * Fetches the current page's image off the main thread, hands it to block, then toasts.
     */
    private fun withBitmap(success: String, block: (Bitmap) -> Unit) {
        // The URL is read when the button is tapped, so a later swipe does not change which image
        // is used.
        val url = details[binding.detailPager.currentItem]
        lifecycleScope.launch {
            val message = withContext(Dispatchers.IO) {
                try {
                    // submit().get() blocks until Glide delivers the bitmap, which is why this
                    // runs under Dispatchers.IO. Any exception from loading or from block becomes
                    // the failure message.
                    block(Glide.with(applicationContext).asBitmap().load(url).submit().get())
                    success
                } catch (e: Exception) {
                    "操作失败,请稍后再试"
                }
            }
            // This runs back on lifecycleScope's main dispatcher, so the toast appears on the UI
            // thread.
            ToastUtils.showShort(message)
        }
    }

    private fun applyWallpaper(bitmap: Bitmap, which: Int) {
        // A null crop hint uses the whole bitmap, true allows backup, and which selects the system
        // or the lock screen.
        WallpaperManager.getInstance(this).setBitmap(bitmap, null, true, which)
    }

    private fun save(bitmap: Bitmap) {
        val values = ContentValues().apply {
            // Naming by the current millisecond gives each save its own file name.
            put(MediaStore.Images.Media.DISPLAY_NAME, "${System.currentTimeMillis()}.jpg")
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        }
        val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!
        // Quality 100 is the highest JPEG quality, and use closes the stream even if compress
        // throws.
        contentResolver.openOutputStream(uri)!!.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        AdUtils.getInstance().destroyBannerAd()
    }

    private class PictureAdapter(private val urls: List<String>) :
        RecyclerView.Adapter<PictureAdapter.Holder>() {
        class Holder(val binding: ItemDetailsPictureBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemDetailsPictureBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            Glide.with(holder.binding.pictureItemImg).load(urls[position]).into(holder.binding.pictureItemImg)
        }

        override fun getItemCount() = urls.size
    }
}

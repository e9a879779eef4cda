/*
 * Shows one image chosen on the previous screen and saves a bitmap handed back by MakeDetailScreen
 * to the gallery. Callers start it through go, which puts the image resource ID and the tab index
 * into the intent. The lazy properties read those values back on first use and fall back to 0 when
 * an extra is missing. onCreate inflates the layout, loads the banner and hosts the Compose
 * screen. onSave sends the bitmap through a member check, then a gallery permission request, then
 * ImageDownloader. The banner is destroyed in onDestroy.
 */
package com.example.module_zqc_wallpaper.head_make

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.example.module_zqc_wallpaper.R
import com.example.module_zqc_wallpaper.head_make.ui.MakeDetailScreen
import com.example.module_zqc_wallpaper.ui_composable.theme.ZqcWallpaperTheme
import com.example.module_zqc_wallpaper.utils.ImageDownloader
import com.fwlst.lib_ad.AdUtils
import com.fwlst.lib_base.member.MemberUtils
import com.fwlst.lib_base.utils.permissionUtilXX.AllowPermissionUseCase

/**
 * 制作详情Activity
 */
class MakeDetailActivity : AppCompatActivity() {

    private lateinit var composeView: ComposeView
    /**
     * Lazy, so ImageDownloader is only built on first use, after the activity has been
     * constructed.
     */
    private val imageDownloader by lazy { ImageDownloader(this) }

    /**
     * Read from the intent on first access during composition; for example, go(context, 123, 2)
     * makes this 123 and selectedTabIndex 2.
     */
    private val imageResId by lazy { intent.getIntExtra(IMAGE_RES_ID, 0) }
    private val selectedTabIndex by lazy { intent.getIntExtra(SELECTED_TAB_INDEX, 0) }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_make_detail)

        initViewId()
        inflateCompose()
    }

    /**
     * 初始化布局ID
     */
    private fun initViewId(){
        AdUtils.getInstance().loadBannerAd(this,findViewById(R.id.bannerContainer))
        composeView = findViewById(R.id.makeDetail_composeView)
    }

    /**
     * 加载compose视图
     */
    private fun inflateCompose(){
        composeView.apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(this@MakeDetailActivity)
            )
            setContent {
                ZqcWallpaperTheme {
                    MakeDetailScreen(
                        imageResId = imageResId,
                        selectedTabIndex = selectedTabIndex,
                        onBack = { finish() },
                        onSave = { saveBitmap(it) }
                    )
                }
            }
        }
    }

    /**
     * 保存位图到相册
     */
    private fun saveBitmap(bitmap: Bitmap){
        // The save sits inside the block passed to the member check, which in turn holds the block
        // passed to the permission request, so it runs only when both of those invoke their
        // blocks.
        MemberUtils.checkFuncEnableV2(this,"funcName"){
            // 动态申请相册读写权限
            AllowPermissionUseCase.useGallery(this,"媒体库","请开启必要权限"){
                // 保存位图到相册
                val fileName = imageDownloader.generateImageFileName("jpg")
                // A fresh file name with the jpg extension is generated right before each save,
                // and the bitmap is written under it.
                imageDownloader.saveBitmapToGallery(
                    bitmap = bitmap,
                    fileName = fileName
                )
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // 销毁banner广告
        AdUtils.getInstance().destroyBannerAd()
    }

    companion object {
        /**
         * These keys are shared by go, which writes the extras, and by the lazy readers above, so
         * both sides must use the same strings.
         */
        private const val IMAGE_RES_ID = "image_res_id"
        private const val SELECTED_TAB_INDEX = "selected_tab_index"

        /**
         * 启动制作详情页
         *
         * @param context 上下文
         * @param imageResId 图片资源ID
         * @param selectedTabIndex 选中的分类标签索引
         */
        fun go(context: Context, imageResId: Int, selectedTabIndex: Int) {
            // Explicit intent aimed at this activity, carrying the two extras that the lazy
            // properties later read.
            val intent = Intent(context, MakeDetailActivity::class.java)
            intent.putExtra(IMAGE_RES_ID, imageResId)
            intent.putExtra(SELECTED_TAB_INDEX, selectedTabIndex)
            context.startActivity(intent)
        }
    }
}

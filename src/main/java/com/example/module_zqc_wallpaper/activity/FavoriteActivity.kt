/*
 * Shows the favorites list inside a view-based layout. onCreate sets the XML layout, loads a
 * banner ad into its container and binds the ComposeView, then fills that view with the themed
 * FavoriteScreen backed by FavoriteViewModel. onDestroy releases the banner again.
 */
package com.example.module_zqc_wallpaper.activity

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.viewmodel.compose.viewModel
import com.example.module_zqc_wallpaper.R
import com.example.module_zqc_wallpaper.ui_composable.screen.FavoriteScreen
import com.example.module_zqc_wallpaper.ui_composable.theme.ZqcWallpaperTheme
import com.example.module_zqc_wallpaper.vm.FavoriteViewModel
import com.fwlst.lib_ad.AdUtils

class FavoriteActivity : AppCompatActivity(){
    /**
     * Because this is lateinit, initViewId must assign it before inflateCompose uses it, or an
     * UninitializedPropertyAccessException is thrown.
     */
    private lateinit var composeView: ComposeView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // enableEdgeToEdge 适配全面屏
        this.enableEdgeToEdge()
        // 绑定布局文件
        setContentView(R.layout.activity_favorite)
        initViewId()
        // Runs after initViewId because it reads composeView.
        inflateCompose()
    }

    private fun initViewId() {
        // banner广告
        AdUtils.getInstance().loadBannerAd(this, findViewById(R.id.bannerContainer))
        // 关联ComposeView
        composeView = findViewById(R.id.favorite_composeView)
    }

    private fun inflateCompose() {
        // Disposes the composition when this activity's lifecycle is destroyed, not when the view
        // detaches from the window.
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(lifecycle)
        )
        composeView.setContent{
            // Read while composing so the item-click callback, which runs outside composition, can
            // still start the detail activity.
            val context = LocalContext.current
            // 初始化ViewModel
            val viewModel: FavoriteViewModel = viewModel()
            // 自定义主题
            ZqcWallpaperTheme {
                // Back finishes this activity, deletion hands the selected list to the view model,
                // and tapping an item opens the detail screen with its image URL and its type as the tab.
                FavoriteScreen(viewModel,{ finish() }, {list->
                    viewModel.deleteSelectedWallpapers(list)
                }) { imageUrls, type->
                    FavoriteDetailActivity.go(context,imageUrls,0, type, 1)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // 销毁banner
        AdUtils.getInstance().destroyBannerAd()
    }
}

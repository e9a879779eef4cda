/*
 * Hosts HeadPortraitMakeScreen on a layout that also holds a banner ad container. onCreate
 * inflates the XML layout, loads the banner into its container, and then fills the ComposeView
 * with the screen inside the app theme. A back click finishes the activity. A detail click passes
 * the chosen image resource ID and tab index on to MakeDetailActivity.go. The banner is destroyed
 * in onDestroy.
 */
package com.example.module_zqc_wallpaper.head_make

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.example.module_zqc_wallpaper.R
import com.example.module_zqc_wallpaper.head_make.ui.HeadPortraitMakeScreen
import com.example.module_zqc_wallpaper.ui_composable.theme.ZqcWallpaperTheme
import com.fwlst.lib_ad.AdUtils

/**
 * 头像制作Activity
 */
class HeadPortraitMakeActivity : AppCompatActivity() {

    /**
     * Assigned in initViewId, so initViewId must run before inflateCompose or this access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var composeView: ComposeView


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Must come before initViewId, because the findViewById lookups only succeed once this
        // layout is set.
        setContentView(R.layout.activity_head_make)


        initViewId()
        inflateCompose()
    }

    /**
     * 初始化布局ID
     */
    private fun initViewId(){
        AdUtils.getInstance().loadBannerAd(this,findViewById(R.id.bannerContainer))
        composeView = findViewById(R.id.headPortraitMake_composeView)
    }

    /**
     * 加载compose视图
     */
    private fun inflateCompose(){
        composeView.apply {
            // Ties disposal of the composition to this activity's lifecycle rather than to the
            // view detaching from its window.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(this@HeadPortraitMakeActivity)
            )
            setContent {

                // Captured inside the composition so that the detail click lambda has a context to
                // start the next activity with.
                val context = LocalContext.current

                ZqcWallpaperTheme {
                    HeadPortraitMakeScreen(
                        onBackClick = { finish() },
                        onDetailClick = { resId, tabIndex ->
                            MakeDetailActivity.go(context, resId, tabIndex)
                        }
                    )
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // 销毁banner广告
        AdUtils.getInstance().destroyBannerAd()
    }
}

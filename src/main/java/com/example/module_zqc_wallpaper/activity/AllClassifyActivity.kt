/*
 * Hosts the classification screen in a ComposeView inside a view layout that also holds a banner
 * ad. onCreate sets the layout, then looks up the views, then sets the compose content. The lookup
 * must come first because composeView is assigned there. Back press finishes the activity, and a
 * detail click opens WallpaperDetailActivity with the tapped list and index.
 */
package com.example.module_zqc_wallpaper.activity

import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.example.module_zqc_wallpaper.R
import com.example.module_zqc_wallpaper.ui_composable.screen.AllClassifyScreen
import com.example.module_zqc_wallpaper.ui_composable.theme.ZqcWallpaperTheme
import com.fwlst.lib_ad.AdUtils

/**
 * 全部分类
 */
class AllClassifyActivity : ComponentActivity() {
    private lateinit var composeView: ComposeView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_all_classify)
        initViewId()
        inflateCompose()
    }

    private fun initViewId() {
        AdUtils.getInstance().loadBannerAd(this, findViewById<FrameLayout>(R.id.bannerContainer))
        composeView = findViewById(R.id.allClassify_composeView)
    }

    private fun inflateCompose() {
        composeView.apply {
            // Disposes the composition when this activity's lifecycle is destroyed, not when the
            // view detaches.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(lifecycle))
            setContent {
                // Read inside the composition, so the detail callback starts the activity from the
                // composition's context.
                val context = LocalContext.current
                ZqcWallpaperTheme {
                    AllClassifyScreen(
                        onBackPress = { finish() },
                        onDetailClick = { list, index ->
                            WallpaperDetailActivity.go(context, list, index)
                        }
                    )
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the banner load in initViewId.
        AdUtils.getInstance().destroyBannerAd()
    }
}

/*
 * Shows a banner ad above the Compose HeadScreen. onCreate sets the layout, loads the banner and
 * binds the view, then starts the composition, and onDestroy releases the banner.
 */
package com.example.module_zqc_wallpaper.activity

import android.app.Activity
import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.example.module_zqc_wallpaper.R
import com.example.module_zqc_wallpaper.ui_composable.screen.HeadScreen
import com.example.module_zqc_wallpaper.ui_composable.theme.ZqcWallpaperTheme
import com.fwlst.lib_ad.AdUtils
import com.fwlst.lib_base.member.MemberUtils

class HeadActivity : ComponentActivity() {


    private lateinit var composeView: ComposeView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // The layout must be set before initViewId, because both findViewById lookups search it.
        setContentView(R.layout.activity_head)
        initViewId()
        // This runs after initViewId because composeView is lateinit, and touching it earlier
        // would throw UninitializedPropertyAccessException.
        inflateCompose()
    }

    private fun initViewId() {
        AdUtils.getInstance()
            .loadBannerAd(this, findViewById<FrameLayout>(R.id.bannerContainer))
        composeView = findViewById(R.id.headActivity_composeView)
    }

    private fun inflateCompose() {
        // The composition is disposed when this activity's lifecycle reaches DESTROYED.
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(lifecycle)
        )
        composeView.setContent {
            val ctx = LocalContext.current
            ZqcWallpaperTheme {
                HeadScreen(
                    onBackPress = { finish() }    ,
                    onMoreClick = {
                        MemberUtils.checkFuncEnableV2(ctx as Activity, "funcName") {
                            HeadMoreActivity.go(ctx, it)
                        }
                    }
                )
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        AdUtils.getInstance().destroyBannerAd()
    }
}

/*
 * Shows the meme screen in Compose under a banner ad, with the same setup order as the other
 * screens: layout, then banner and view lookup, then Compose content. Back closes the activity. A
 * "more" click does not open anything directly: it hands MemberUtils.checkFuncEnableV2 a callback,
 * and only when that callback runs is its argument forwarded to MemeMoreActivity.go. The banner is
 * released in onDestroy.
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
import com.example.module_zqc_wallpaper.ui_composable.screen.MemeScreen
import com.example.module_zqc_wallpaper.ui_composable.theme.ZqcWallpaperTheme
import com.fwlst.lib_ad.AdUtils
import com.fwlst.lib_base.member.MemberUtils

class MemeActivity : ComponentActivity() {
    private lateinit var composeView: ComposeView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_meme)
        // Assigns composeView, which inflateCompose needs, so this call has to stay first.
        initViewId()
        inflateCompose()
    }

    private fun initViewId() {
        AdUtils.getInstance().loadBannerAd(this, findViewById<FrameLayout>(R.id.bannerContainer))
        composeView = findViewById(R.id.memeActivity_composeView)
    }

    private fun inflateCompose() {
        composeView.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(lifecycle))
            setContent {
                val context = LocalContext.current
                ZqcWallpaperTheme {
                    // The Activity cast inside onMoreClick depends on LocalContext being this
                    // activity, because the ComposeView was inflated from its layout.
                    MemeScreen(
                        onBackPress = { finish() },
                        onMoreClick = {
                            MemberUtils.checkFuncEnableV2(
                                context as Activity,
                                "funcName",
                            ) {
                                // The value the callback receives is passed on unchanged as
                                // MemeMoreActivity's argument.
                                MemeMoreActivity.go(context, it)
                            }
                        },
                    )
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the banner loaded in initViewId.
        AdUtils.getInstance().destroyBannerAd()
    }
}

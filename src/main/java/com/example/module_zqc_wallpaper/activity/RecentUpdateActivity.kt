/*
 * Shows a Compose list of recently updated wallpapers inside an XML layout with a banner ad. go()
 * passes a required title and an image source, which defaults to 0 on both the write and the read
 * side. onCreate assigns the lateinit composeView in initViewId before inflateCompose uses it. The
 * screen gets a close callback and an item callback. The item callback opens
 * WallpaperDetailActivity only after a membership check calls back. The banner is released in
 * onDestroy.
 */
package com.example.module_zqc_wallpaper.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.viewmodel.compose.viewModel
import com.example.module_zqc_wallpaper.R
import com.example.module_zqc_wallpaper.ui_composable.screen.RecentUpdateScreen
import com.example.module_zqc_wallpaper.ui_composable.theme.ZqcWallpaperTheme
import com.fwlst.lib_ad.AdUtils
import com.fwlst.lib_base.member.MemberUtils

class RecentUpdateActivity : ComponentActivity() {

    companion object {
        private const val TITLE = "title"
        private const val IMAGE_SOURCE = "image_source"

        fun go(context: Context, title: String, imageSource :Int = 0) {
            val intent = Intent(context, RecentUpdateActivity::class.java)
            intent.putExtra(TITLE, title)
            intent.putExtra(IMAGE_SOURCE, imageSource)
            context.startActivity(intent)
        }
    }

    /**
     * Starting the activity without the title extra makes the !! throw a NullPointerException when
     * the composition first reads title.
     */
    private val title by lazy { intent.getStringExtra(TITLE)!! }
    private val imageSource by lazy { intent.getIntExtra(IMAGE_SOURCE, 0) }
    private lateinit var composeView: ComposeView


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_recent_update)
        initViewId()
        inflateCompose()
    }

    private fun initViewId() {
        AdUtils.getInstance().loadBannerAd(this, findViewById(R.id.bannerContainer))
        composeView = findViewById(R.id.recentUpdate_composeView)
    }

    private fun inflateCompose() {
        // Captured here because, inside apply, this refers to the ComposeView and not the
        // activity.
        val activity = this
        composeView.apply {
            // The composition lives until the activity lifecycle is destroyed, not until the view
            // detaches.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(lifecycle))
            setContent {
                // Cast to Activity below, so a non-Activity context would throw a
                // ClassCastException when an item is clicked.
                val context = LocalContext.current
                ZqcWallpaperTheme {
                    RecentUpdateScreen(
                        viewModel(),
                        title,
                        imageSource,
                        { activity.finish() },
                        { wallpaperUrls, wallIndex, imageSource ->
                            MemberUtils.checkFuncEnableV2(context as Activity, "funcName") {
                                // This imageSource is the lambda parameter, which shadows the
                                // property, so the detail screen gets the value reported for the
                                // clicked item.
                                WallpaperDetailActivity.go(context, wallpaperUrls, wallIndex, imageSource)
                            }
                        }
                    )
                }
            }
        }
    }

    override
    fun onDestroy() {
        super.onDestroy()
        // Releases the banner loaded in initViewId.
        AdUtils.getInstance().destroyBannerAd()
    }
}

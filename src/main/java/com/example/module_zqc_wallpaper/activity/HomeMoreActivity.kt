/*
 * Shows a titled, full-screen wallpaper list in Compose under a banner ad; the title arrives as an
 * Intent extra set by go(). onCreate sets the XML layout, starts the banner and finds the
 * ComposeView, then attaches the Compose tree. That tree gets a WallpaperViewModel from the
 * nearest ViewModel owner. Choosing an item passes the list and index to WallpaperDetailActivity,
 * and onDestroy releases the banner.
 */
package com.example.module_zqc_wallpaper.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.viewmodel.compose.viewModel
import com.example.module_zqc_wallpaper.R
import com.example.module_zqc_wallpaper.ui_composable.screen.HomeMoreScreen
import com.example.module_zqc_wallpaper.ui_composable.theme.ZqcWallpaperTheme
import com.example.module_zqc_wallpaper.vm.WallpaperViewModel
import com.fwlst.lib_ad.AdUtils

class HomeMoreActivity : ComponentActivity() {
    private lateinit var composeView: ComposeView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_home_more)
        // Must run before inflateCompose, because it assigns the lateinit composeView; in the
        // other order, inflateCompose throws UninitializedPropertyAccessException.
        initViewId()
        inflateCompose()
    }

    private fun initViewId() {
        AdUtils.getInstance().loadBannerAd(this, findViewById<FrameLayout>(R.id.bannerContainer))
        composeView = findViewById(R.id.homeMore_composeView)
    }

    /**
     * Read lazily on first composition; the !! throws if the activity was started without this
     * extra, so launch it through go().
     */
    private val wallpaperTitle by lazy { intent.getStringExtra(WALLPAPER_TITLE)!! }

    private fun inflateCompose() {
        composeView.apply {
            // Ties disposal of the composition to this activity's lifecycle.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(lifecycle))
            setContent {
                val context = LocalContext.current
                val viewModel = viewModel<WallpaperViewModel>()
                ZqcWallpaperTheme {
                    HomeMoreScreen(
                        wallpaperViewModel = viewModel,
                        title = wallpaperTitle,
                        onBackPress = { finish() },
                    ) { list, index ->
                        WallpaperDetailActivity.go(context, list, index)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the loadBannerAd call in initViewId.
        AdUtils.getInstance().destroyBannerAd()
    }

    companion object {
        private const val WALLPAPER_TITLE = "wallpaper_title"

        /**
         * Puts the title under the same key that wallpaperTitle reads back.
         */
        fun go(context: Context, title: String) {
            context.startActivity(
                Intent(context, HomeMoreActivity::class.java)
                    .putExtra(WALLPAPER_TITLE, title),
            )
        }
    }
}

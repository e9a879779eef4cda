/*
 * Shows a list of wallpaper images handed over in the launch intent, hosted in a ComposeView
 * inside an XML layout that also holds a banner ad. go() packs the list, the starting index and
 * the image source into extras, and the lazy properties read them back the first time the
 * composition uses them. Each action from WallpaperDetailScreen first passes through
 * MemberUtils.checkFuncEnableV2, then goes to WallpaperDetailViewModel; downloads also pass
 * through a gallery permission request. The banner loaded at startup is destroyed in onDestroy.
 */
package com.example.module_zqc_wallpaper.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.viewmodel.compose.viewModel
import com.example.module_zqc_wallpaper.R
import com.example.module_zqc_wallpaper.ui_composable.screen.WallpaperDetailScreen
import com.example.module_zqc_wallpaper.ui_composable.theme.ZqcWallpaperTheme
import com.example.module_zqc_wallpaper.vm.WallpaperDetailViewModel
import com.fwlst.lib_ad.AdUtils
import com.fwlst.lib_base.member.MemberUtils
import com.fwlst.lib_base.utils.permissionUtilXX.AllowPermissionUseCase

class WallpaperDetailActivity : AppCompatActivity() {
    /**
     * The !! throws if the activity is started without this extra, so launch it through go(),
     * which always sets it.
     */
    private val wallpaperUrls: List<String> by lazy { intent.getStringArrayListExtra(WALLPAPER_URLS)!! }
    /**
     * Falls back to 0, the first image, when the extra is missing.
     */
    private val wallpaperIndex by lazy { intent.getIntExtra(WALLPAPER_INDEX, 0) }
    private val imageSource by lazy { intent.getIntExtra(IMAGE_SOURCE, 0) }

    /**
     * Accessing this before initViewId assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var composeView: ComposeView

    // Loads the banner ad and binds the compose host view
    private fun initViewId() {
        AdUtils.getInstance().loadBannerAd(this, findViewById<FrameLayout>(R.id.bannerContainer))
        composeView = findViewById<ComposeView>(R.id.wallpaperDetail_composeView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // The layout must be set before initViewId, because findViewById cannot find
        // bannerContainer or the compose view until then.
        setContentView(R.layout.activity_wallpaper_detail)
        initViewId()
        inflateCompose()
    }

    private fun inflateCompose() {
        // Disposes the composition when this activity's lifecycle is destroyed, rather than when
        // the view detaches from its window.
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(lifecycle)
        )
        composeView.setContent {
            val ctx = LocalContext.current
            // The ViewModel is scoped to this activity as the nearest ViewModelStoreOwner, so the
            // same instance is returned across recompositions and configuration changes.
            val viewModel = viewModel<WallpaperDetailViewModel>()
            ZqcWallpaperTheme {
                WallpaperDetailScreen(
                    wallpaperDetailViewModel = viewModel,
                    wallpapers = wallpaperUrls,
                    wallpaperIndex = wallpaperIndex,
                    imageSource = imageSource,
                    onBackPress = { finish() },
                    onSetDesktopWallpaper = { wallpaperUrl ->
                        MemberUtils.checkFuncEnableV2(this, funcName = "funcName") {
                            // An imageSource of 0 (the default in go()) is a URL; any other value is an
                            // asset path. The other handlers use the same rule.
                            viewModel.setAsWallpaper(ctx, wallpaperUrl, isAsset = imageSource != 0)
                        }
                    },
                    onSetLockWallpaper = { wallpaperUrl ->
                        MemberUtils.checkFuncEnableV2(this, funcName = "funcName") {
                            viewModel.setAsLockScreenWallpaper(
                                ctx,
                                wallpaperUrl,
                                isAsset = imageSource != 0
                            )
                        }
                    },
                    onFavoriteClick = { wallpaperUrl, pageIndex ->
                        MemberUtils.checkFuncEnableV2(this, funcName = "funcName") {
                            // Unlike the other handlers, this one does not pass imageSource; it
                            // forwards the page index reported by the screen.
                            viewModel.insertWallpaper(wallpaperUrl, 0, pageIndex)
                        }
                    },
                    onDownloadClick = { wallpaperUrl ->
                        MemberUtils.checkFuncEnableV2(this, funcName = "funcName") {
                            // The save is not run directly; it is handed to useGallery as the
                            // callback after the two prompt strings.
                            AllowPermissionUseCase.useGallery(
                                this,
                                "媒体库",
                                "请开启必要权限",
                                {
                                    viewModel.downloadAndSaveImage(
                                        ctx,
                                        wallpaperUrl,
                                        imageSource != 0
                                    )
                                }
                            )
                        }
                    },
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the banner that initViewId loaded into bannerContainer.
        AdUtils.getInstance().destroyBannerAd()

    }

    companion object {
        private const val WALLPAPER_URLS = "wallpaper_urls"
        private const val WALLPAPER_INDEX = "wallpaper_index"
        private const val IMAGE_SOURCE = "image_source"

        /**
         * The list is copied into an ArrayList because putStringArrayListExtra only accepts that
         * type; imageSource defaults to 0, which the handlers treat as URL mode.
         */
        fun go(context: Context, wallpaperUrls: List<String>, wallpaperIndex: Int, imageSource: Int = 0) {
            val intent = Intent(context, WallpaperDetailActivity::class.java).apply {
                putStringArrayListExtra(WALLPAPER_URLS, ArrayList(wallpaperUrls))
                putExtra(WALLPAPER_INDEX, wallpaperIndex)
                putExtra(IMAGE_SOURCE, imageSource)
            }
            context.startActivity(intent)
        }
    }
}

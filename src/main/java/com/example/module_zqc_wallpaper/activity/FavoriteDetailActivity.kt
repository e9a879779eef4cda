/*
 * Shows a set of saved wallpapers in a Compose screen, inside an XML layout that also holds a
 * banner ad. Callers start it through go, which puts the URL list, the start index, the tab index
 * and a tag into Intent extras. The activity reads these lazily and passes them to
 * FavoriteDetailScreen with a WallpaperDetailViewModel. Every action callback from the screen
 * first goes through MemberUtils.checkFuncEnableV2, and only then does the view model do the work.
 * The banner is loaded in onCreate and released in onDestroy.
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
import com.example.module_zqc_wallpaper.ui_composable.screen.FavoriteDetailScreen
import com.example.module_zqc_wallpaper.ui_composable.theme.ZqcWallpaperTheme
import com.example.module_zqc_wallpaper.vm.WallpaperDetailViewModel
import com.fwlst.lib_ad.AdUtils
import com.fwlst.lib_base.member.MemberUtils
import com.fwlst.lib_base.utils.permissionUtilXX.AllowPermissionUseCase

class FavoriteDetailActivity : AppCompatActivity() {

    companion object {
        private const val WALLPAPER_URLS = "wallpaper_urls"
        private const val WALLPAPER_INDEX = "wallpaper_index"

        private const val SELECTED_TAB_INDEX = "selected_tab_index"
        private const val DETAIL_TAG = "detail_tag"

        /**
         * Builds the launch Intent from the given context. The list is copied into an ArrayList
         * because putStringArrayListExtra only accepts that type. detailTag is 0 when the caller
         * leaves it out.
         */
        fun go(
            context: Context, wallpaperUrls: List<String>,
            wallpaperIndex: Int,
            selectedTabIndex: Int,
            detailTag: Int = 0
        ) {
            Intent(context, FavoriteDetailActivity::class.java).also {
                it.putStringArrayListExtra(WALLPAPER_URLS, ArrayList(wallpaperUrls))
                it.putExtra(WALLPAPER_INDEX, wallpaperIndex)
                it.putExtra(SELECTED_TAB_INDEX, selectedTabIndex)
                it.putExtra(DETAIL_TAG, detailTag)
                context.startActivity(it)
            }
        }
    }

    /**
     * The !! means that starting this activity without the URL extra, for example other than
     * through go, throws a NullPointerException the first time the list is read. The three Int
     * extras below fall back to 0 instead.
     */
    private val wallpaperUrls by lazy { intent.getStringArrayListExtra(WALLPAPER_URLS)!! }
    private val wallpaperIndex by lazy { intent.getIntExtra(WALLPAPER_INDEX, 0) }
    private val selectedTabIndex by lazy { intent.getIntExtra(SELECTED_TAB_INDEX, 0) }
    private val detailTag by lazy { intent.getIntExtra(DETAIL_TAG, 0) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_favorite_detail)

        // This must run before inflateCompose, because it assigns the lateinit composeView. If the
        // order were swapped, inflateCompose would throw UninitializedPropertyAccessException.
        initViewId()

        inflateCompose()
    }

    private lateinit var composeView: ComposeView

    private fun initViewId() {
        AdUtils.getInstance().loadBannerAd(this, findViewById<FrameLayout>(R.id.bannerContainer))

        composeView = findViewById(R.id.favoriteDetail_composeView)
    }

    private fun inflateCompose() {
        // Ties the composition's disposal to the activity's lifecycle, so it is torn down when the
        // activity is destroyed.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(lifecycle))
        composeView.setContent {
            val context = LocalContext.current
            // The ComposeView lives inside this activity, so viewModel() gets the activity's
            // ViewModelStoreOwner. The same instance therefore survives recomposition and
            // configuration changes.
            val viewModel: WallpaperDetailViewModel = viewModel()
            ZqcWallpaperTheme {
                FavoriteDetailScreen(
                    viewModel,
                    wallpaperUrls,
                    wallpaperIndex,
                    selectedTabIndex,
                    detailTag,
                    onBackClick = {
                        this.finish()
                    },
                    onSetDesktopWallpaper = {
                        MemberUtils.checkFuncEnableV2(
                            this,
                            "funcName",
                            {
                                viewModel.setAsWallpaper(context, it)
                            }
                        )
                    },
                    onSetLockWallpaper = {
                        MemberUtils.checkFuncEnableV2(
                            this,
                            "funcName",
                            {
                                viewModel.setAsLockScreenWallpaper(context, it)
                            }
                        )
                    },
                    onFavoriteClick = { url, isFavorite, tabIndex ->
                        MemberUtils.checkFuncEnableV2(
                            this,
                            "funcName",
                            {
                                // The view model receives the URL, a fixed 0 and the tab index
                                // taken from the screen callback.
                                viewModel.insertWallpaper(url, 0, tabIndex)
                            }
                        )
                    },
                    onDownloadClick = { url ->
                        MemberUtils.checkFuncEnableV2(
                            this,
                            "funcName",
                            {
                                // The download starts only after the gallery permission request
                                // succeeds. The two strings are the title and the prompt shown for
                                // that permission.
                                AllowPermissionUseCase.useGallery(this, "媒体库", "请开启必要权限") {
                                    viewModel.downloadAndSaveImage(context, url)
                                }
                            }
                        )
                    }
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the banner requested through the AdUtils singleton in initViewId.
        AdUtils.getInstance().destroyBannerAd()
    }
}

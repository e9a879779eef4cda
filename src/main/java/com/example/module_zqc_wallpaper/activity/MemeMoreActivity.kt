/*
 * Shows a Compose meme-browsing screen inside an XML layout that also holds a banner ad. onCreate
 * turns on edge-to-edge, inflates the layout, then calls initViewId before inflateCompose, because
 * inflateCompose uses the lateinit composeView that initViewId assigns. The tab index from the
 * launching intent is passed to MemeMoreScreen along with a close callback and a download
 * callback. The download callback calls downloadAndSaveImage only after a membership check and a
 * gallery permission request both call back. The banner ad is destroyed in onDestroy.
 */
package com.example.module_zqc_wallpaper.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.viewmodel.compose.viewModel
import com.example.module_zqc_wallpaper.R
import com.example.module_zqc_wallpaper.ui_composable.screen.MemeMoreScreen
import com.example.module_zqc_wallpaper.ui_composable.theme.ZqcWallpaperTheme
import com.example.module_zqc_wallpaper.vm.MemeViewModel
import com.fwlst.lib_ad.AdUtils
import com.fwlst.lib_base.member.MemberUtils
import com.fwlst.lib_base.utils.permissionUtilXX.AllowPermissionUseCase

class MemeMoreActivity: AppCompatActivity() {

    companion object {
        private const val TAB_INDEX = "tab_index"
        /**
         * The tab index only reaches this activity through the extra set here; when the extra is
         * absent, tabIndex reads as 0.
         */
        fun go(context: Context, tabIndex: Int) {
            val intent = Intent(context, MemeMoreActivity::class.java)
            intent.putExtra(TAB_INDEX, tabIndex)
            context.startActivity(intent)
        }
    }

    /**
     * Lazy, so the intent is first read during composition, after onCreate has started.
     */
    private val tabIndex by lazy { intent.getIntExtra(TAB_INDEX, 0) }

    private lateinit var composeView: ComposeView

    override
    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_meme_more)
        initViewId()
        inflateCompose()
    }

    private fun initViewId() {
        AdUtils.getInstance().loadBannerAd(this, findViewById(R.id.bannerContainer))
        composeView = findViewById(R.id.moreActivity_composeView)
    }

    private fun inflateCompose() {
        composeView.apply {
            // Keeps the composition until the activity lifecycle is destroyed, not just until the
            // view detaches from its window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(lifecycle))
            setContent {
                // Resolved from the activity as ViewModelStoreOwner, so every recomposition gets
                // the same instance.
                val viewModel = viewModel<MemeViewModel>()
                ZqcWallpaperTheme {
                    MemeMoreScreen(
                        viewModel, tabIndex,
                        { finish() },
                        {
                            // Nothing is downloaded unless checkFuncEnableV2 runs its lambda and
                            // then useGallery runs its own lambda.
                            MemberUtils.checkFuncEnableV2(this@MemeMoreActivity, "funcName") {
                                AllowPermissionUseCase.useGallery(this@MemeMoreActivity, "媒体库", "请开启必要权限") {
                                    viewModel.downloadAndSaveImage(it)
                                }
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

/*
 * Shows the tabbed Compose HeadMoreScreen, backed by HeadViewModel, below a banner ad, and is
 * opened through go with a starting tab index carried as an Intent extra. onCreate sets the
 * layout, loads the banner, binds composeView and then starts the composition, in that order. The
 * download action passes through two nested callbacks before the view model saves the image, and
 * onDestroy releases the banner.
 */
package com.example.module_zqc_wallpaper.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.viewmodel.compose.viewModel
import com.example.module_zqc_wallpaper.R
import com.example.module_zqc_wallpaper.ui_composable.screen.HeadMoreScreen
import com.example.module_zqc_wallpaper.ui_composable.theme.ZqcWallpaperTheme
import com.example.module_zqc_wallpaper.vm.HeadViewModel
import com.fwlst.lib_ad.AdUtils
import com.fwlst.lib_base.member.MemberUtils
import com.fwlst.lib_base.utils.permissionUtilXX.AllowPermissionUseCase

class HeadMoreActivity : AppCompatActivity() {


    private lateinit var composeView: ComposeView


    /**
     * The extra is read once, on first access inside the composition, and a missing extra yields
     * tab 0.
     */
    private val tabIndex by lazy {
        intent.getIntExtra(TAB_INDEX, 0)
    }

    companion object {

        /**
         * go and tabIndex must both use this key, or the index never arrives and tab 0 is shown.
         */
        private const val TAB_INDEX = "tab_index"

        fun go(context: Context, tabIndex: Int) {
            context.startActivity(Intent(context, HeadMoreActivity::class.java).apply {
                putExtra(TAB_INDEX, tabIndex)
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_head_more)
        initViewId()
        // This must follow initViewId, since composeView is lateinit and only assigned there.
        inflateCompose()
    }

    private fun initViewId() {
        AdUtils.getInstance()
            .loadBannerAd(this, findViewById<FrameLayout>(R.id.bannerContainer))
        composeView = findViewById(R.id.headMore_composeView)
    }

    private fun inflateCompose() {
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(lifecycle)
        )
        composeView.setContent {
            // The view model is scoped to this activity's ViewModelStore, so the same instance
            // survives configuration changes and is cleared when the activity finishes.
            val vm = viewModel<HeadViewModel>()
            ZqcWallpaperTheme {
                HeadMoreScreen(vm, tabIndex,
                    onBackPress = { finish() },
                    onDownloadClick = {
                        MemberUtils.checkFuncEnableV2(this, "funcName") {
                            AllowPermissionUseCase.useGallery(
                                this,
                                "媒体库",
                                "请开启必要权限",
                            ) {
                                // This runs only if checkFuncEnableV2 and then useGallery each
                                // invoke their callbacks.
                                vm.downloadAndSaveImage(it)
                            }
                        }
                    }
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The banner is released through the same AdUtils singleton that loaded it in initViewId.
        AdUtils.getInstance().destroyBannerAd()
    }
}

/*
 * Hosts the wallpaper home screen: it loads a banner ad into the layout's container and embeds a
 * Compose screen in the binding's ComposeView. Each screen callback is wired to launch an
 * activity. The banner ad goes through the `AdUtils.getInstance()` object, loaded in `initViewId`
 * and destroyed in `onDestroy`, so those two calls form a pair.
 */
package com.example.module_zqc_wallpaper.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.viewmodel.compose.viewModel
import com.example.module_zqc_wallpaper.BR
import com.example.module_zqc_wallpaper.R
import com.example.module_zqc_wallpaper.activity.AllClassifyActivity
import com.example.module_zqc_wallpaper.activity.HeadActivity
import com.example.module_zqc_wallpaper.activity.HomeMoreActivity
import com.example.module_zqc_wallpaper.activity.MemeActivity
import com.example.module_zqc_wallpaper.activity.RecentUpdateActivity
import com.example.module_zqc_wallpaper.activity.WallpaperDetailActivity
import com.example.module_zqc_wallpaper.databinding.FragmentWallpaperHomeBinding
import com.example.module_zqc_wallpaper.ui_composable.components.AdaptationPixelHeight
import com.example.module_zqc_wallpaper.ui_composable.screen.WallpaperHomeScreen
import com.example.module_zqc_wallpaper.vm.WallpaperViewModel
import com.fwlst.lib_ad.AdUtils
import com.fwlst.lib_base.fragment.BaseMvvmFragment
import com.fwlst.lib_base.member.MemberUtils
import com.fwlst.lib_base.viewModel.BaseViewModel

/**
 * 壁纸首页
 *
 */
class WallpaperHomeFragment : BaseMvvmFragment<FragmentWallpaperHomeBinding, BaseViewModel>() {

    override fun initLayout(): Int {
        return R.layout.fragment_wallpaper_home
    }

    override fun initBR(): Int {
        return BR.data
    }

    /**
     * The banner is requested before the Compose content is set, and both steps reach views
     * through `binding`, so they run only once the view exists.
     */
    override fun initView(view: View?, savedInstanceState: Bundle?) {
        initViewId()
        inflateCompose()
    }

    private fun initViewId() {
        AdUtils.getInstance().loadBannerAd(mContext, binding.bannerContainer)
    }

    private fun inflateCompose() {
        binding.wallpaperHomeComposeView.apply {
            // This ties disposal of the composition to the view tree's lifecycle, so the
            // composition is torn down together with the fragment's view.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                // `viewModel()` comes from the composition's ViewModelStoreOwner, so
                // recompositions reuse one instance instead of creating a new one.
                val viewModel = viewModel<WallpaperViewModel>()
                // 壁纸首页
                AdaptationPixelHeight {
                    // Only the first argument is named, and the rest bind by position. Swapping
                    // two no-argument lambdas of the same type would still compile but send the
                    // buttons to the wrong destinations.
                    WallpaperHomeScreen(
                        wallpaperViewModel = viewModel,
                        {
                            // 头像/背景
                            navigateActivity<HeadActivity>()
                        },
                        {
                            // 最近更新
                            RecentUpdateActivity.go(requireContext(), "最近更新")
                        },

                        {
                            // 3D专区
                            RecentUpdateActivity.go(requireContext(), "3D壁纸")
                        },
                        {
                            navigateActivity<AllClassifyActivity>()
                        },
                        {
                            navigateActivity<MemeActivity>()
                        },
                        {
                            // 加上会员处理
                            MemberUtils.checkFuncEnableV2(requireActivity(), "funcName") {
                                // Opens only from MemberUtils' callback, forwarding the title the
                                // screen passed.
                                HomeMoreActivity.go(requireContext(), it)
                            }
                        },
                        { wallpapers, index ->
                            // 跳转
                            WallpaperDetailActivity.go(requireContext(), wallpapers, index)
                        }
                    )
                }
            }
        }
    }

    /**
     * `inline` is required for `reified`, which lets `T::class.java` resolve at each call site.
     * The intent carries no extras.
     */
    private inline fun <reified T: Activity> navigateActivity() =
        startActivity(Intent(requireContext(), T::class.java))

    override fun onDestroy() {
        super.onDestroy()
        // `AdUtils.getInstance()` returns a shared object, so this destroys whatever banner that
        // object currently holds.
        AdUtils.getInstance().destroyBannerAd()
    }
}

/*
 * Shows a tools screen built in Compose inside a data-bound layout, with a banner ad loaded when
 * the view is set up and destroyed in onDestroy. initView loads the banner, then mounts
 * ToolsScreen and wires its click callbacks to this fragment's navigation methods. Most
 * destinations are gated by MemberUtils.checkFuncEnableV2 under a feature key, and their lambda
 * runs only if that gate lets it through. Image editing and wallpaper making also go through a
 * storage or media permission request before routing to an ARouter path.
 */
package com.example.module_zqc_wallpaper.fragment

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.Manifest.permission.READ_MEDIA_VIDEO
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.Intent
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.TIRAMISU
import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.alibaba.android.arouter.launcher.ARouter
import com.example.module_zqc_wallpaper.BR
import com.example.module_zqc_wallpaper.R
import com.example.module_zqc_wallpaper.activity.RecentUpdateActivity
import com.example.module_zqc_wallpaper.activity.WallpaperDetailActivity
import com.example.module_zqc_wallpaper.databinding.FragmentToolsBinding
import com.example.module_zqc_wallpaper.head_make.HeadPortraitMakeActivity
import com.example.module_zqc_wallpaper.ui_composable.components.AdaptationPixelHeight
import com.example.module_zqc_wallpaper.ui_composable.screen.ToolsScreen
import com.fwlst.lib_ad.AdUtils
import com.fwlst.lib_base.fragment.BaseMvvmFragment
import com.fwlst.lib_base.member.MemberUtils
import com.fwlst.lib_base.utils.permissionUtilXX.AllowPermissionUseCase
import com.fwlst.lib_base.viewModel.BaseViewModel

class ToolsFragment : BaseMvvmFragment<FragmentToolsBinding, BaseViewModel>() {
    override fun initLayout(): Int {
        return R.layout.fragment_tools
    }

    override fun initBR(): Int {
        return BR.data
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        initViewId()
        inflateCompose()
    }

    private fun initViewId() {
        AdUtils.getInstance().loadBannerAd(mContext, binding.bannerContainer)
    }

    private fun inflateCompose() {
        binding.toolsComposeView.apply {
            // Releases the composition when the fragment's view tree lifecycle is destroyed, which
            // can happen earlier than the fragment itself being destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AdaptationPixelHeight {
                    ToolsScreen(
                        onHeadMake = ::goHeadMake,
                        onImageClip = ::goWallpaperMake,
                        onImageEdit = ::goImageEdit,
                        onGifMake = ::goGifMake,
                        onMoreClick = {
                            MemberUtils.checkFuncEnableV2(requireActivity(), "funcName") {
                                RecentUpdateActivity.go(requireContext(), "动态壁纸", 1)
                            }
                        },
                        onDetailClick = { wallpapers: List<String>, index ->
                            WallpaperDetailActivity.go(requireContext(), wallpapers, index, 1)
                        },
                    )
                }

            }

        }
    }

    /**
     * Unlike the other three navigation methods, this one has no membership gate and goes straight
     * to the permission request, with the permission set chosen by SDK level.
     */
    fun goImageEdit() {

        // On Android 13 (TIRAMISU) and later the granular media permissions are requested, and
        // older versions ask for the external storage read and write pair instead.
        val needPermissions = if (SDK_INT >= TIRAMISU) {
            mutableListOf(
                READ_MEDIA_IMAGES,
                READ_MEDIA_VIDEO
            )
        } else {
            mutableListOf(
                WRITE_EXTERNAL_STORAGE,
                READ_EXTERNAL_STORAGE
            )
        }

        //检查图片权限
        AllowPermissionUseCase.requestWithPreviewDialogMulti(
            requireActivity(),
            needPermissions,
            "组合",
            "请开启权限",
            {
                //跳转图片编辑
                ARouter.getInstance()
                    .build("/hpImgEditor/route/HpImgEditorMainActivity")
                    .navigation()
            },
        )
    }

    fun goGifMake() {
        MemberUtils.checkFuncEnableV2(requireActivity(), "img_to_gif") {
            ARouter.getInstance()
                .build("/hpImgToGif/HpImgToGifMainActivity")
                .navigation()
        }
    }

    /**
     * The permission request is nested inside the membership gate, so the user is asked for
     * storage access only after the gate lets the action through.
     */
    fun goWallpaperMake() {
        MemberUtils.checkFuncEnableV2(requireActivity(), "wallpaper_make") {
            //检查图片权限
            AllowPermissionUseCase.useGallery(
                requireActivity(),
                "storage",
                "请开启必要权限",
                {
                    //跳转图片编辑
                    ARouter.getInstance()
                        .build("/hpImgAddWord/route/HpImgAddWordMainActivity")
                        .navigation()
                }
            )
        }
    }

    fun goHeadMake() {
        MemberUtils.checkFuncEnableV2(requireActivity(), "head_make") {
            navigateActivity<HeadPortraitMakeActivity>()
        }
    }

    /**
     * The reified type parameter lets callers name the target activity only by its type argument,
     * and an explicit intent is built for it from requireContext.
     */
    private inline fun <reified T : Activity> navigateActivity() {
        startActivity(Intent(requireContext(), T::class.java))
    }

    /**
     * Pairs with the loadBannerAd call in initViewId to release the banner.
     */
    override fun onDestroy() {
        super.onDestroy()
        AdUtils.getInstance().destroyBannerAd()
    }
}

/*
 * Fills the fragment's layout with a banner ad and a Compose classify page. A tap on the page goes
 * through MemberUtils.checkFuncEnableV2, and WallpaperDetailActivity opens from the block given to
 * that check. The banner is released in onDestroy.
 */
package com.example.module_zqc_wallpaper.fragment

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.example.module_zqc_wallpaper.BR
import com.example.module_zqc_wallpaper.R
import com.example.module_zqc_wallpaper.activity.WallpaperDetailActivity
import com.example.module_zqc_wallpaper.databinding.FragmentAllClassifyBinding
import com.example.module_zqc_wallpaper.ui_composable.components.AdaptationPixelHeight
import com.example.module_zqc_wallpaper.ui_composable.screen.ClassifyPage
import com.fwlst.lib_ad.AdUtils
import com.fwlst.lib_base.fragment.BaseMvvmFragment
import com.fwlst.lib_base.member.MemberUtils
import com.fwlst.lib_base.viewModel.BaseViewModel

class AllClassifyFragment : BaseMvvmFragment<FragmentAllClassifyBinding, BaseViewModel>() {

  override fun initLayout(): Int {
    return R.layout.fragment_all_classify
  }

  override fun initBR(): Int {
    return BR.data
  }

  override fun initView(view: View, savedInstanceState: Bundle?) {
    initViewId()
    inflateCompose()
  }

  private fun initViewId() {
    // 调用Banner广告
    AdUtils.getInstance().loadBannerAd(mContext, binding.bannerContainer)
  }

  private fun inflateCompose() {
    binding.classifyFragmentComposeView.apply {
      // Disposes the composition when the view tree's lifecycle is destroyed, so it ends with the
      // fragment's view rather than the fragment.
      setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
      setContent {
        AdaptationPixelHeight {
          // Keyed by the fragment, remember keeps one lambda across recompositions, so
          // ClassifyPage gets a stable callback.
          val onItemClick = remember(this@AllClassifyFragment) {
            { wallpaperUrls: List<String>, index: Int ->
              MemberUtils.checkFuncEnableV2(requireActivity(), "funcName"
              ) {
                // Opens the detail screen with the full URL list and the tapped index.
                WallpaperDetailActivity.go(
                  requireContext(), wallpaperUrls, index)
              }
            }
          }
          // 加载分类页面
          ClassifyPage(
            onDetailClick = onItemClick
          )
        }
      }
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    // Releases the banner loaded in initViewId, after the base class's teardown has run.
    AdUtils.getInstance().destroyBannerAd()
  }

}

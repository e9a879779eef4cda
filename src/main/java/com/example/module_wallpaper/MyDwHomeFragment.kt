/*
 * Shows a banner ad above two swipeable wallpaper tabs and a button that opens the member center.
 * initView loads the banner, adds each fragments entry to the lazily built pager adapter under the
 * title at the same index, then binds the tab strip to the pager. onDestroy releases the banner.
 */
package com.example.module_wallpaper

import android.os.Bundle
import android.view.View

import androidx.databinding.ViewDataBinding

import com.alibaba.android.arouter.launcher.ARouter
import com.example.module_ui_compose.widget.ImgTabFragmentPagerAdapter
import com.example.module_wallpaper.databinding.FragmentDwbizhiBinding
import com.example.module_wallpaper.fragment.DongTaiBiZhiFragment
import com.example.module_wallpaper.fragment.JingTaiBiZhiFragment
import com.fwlst.lib_ad.AdUtils
import com.fwlst.lib_base.fragment.BaseMvvmFragment
import com.fwlst.lib_base.viewModel.BaseViewModel

class MyDwHomeFragment : BaseMvvmFragment<FragmentDwbizhiBinding, BaseViewModel>()   {
    override fun initBR(): Int {
        return 0
    }

    override fun initLayout(): Int {
        return R.layout.fragment_dwbizhi
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
AdUtils.getInstance().loadBannerAd(mContext,binding.bannerContainer)
binding.viewpager.adapter=adapter
    // Pairing is by index, so fragments needs at least as many entries as titles; both lists hold
    // two.
    titles.forEachIndexed { index, title ->
        adapter.addFrag(fragments[index],title)
    }
    binding.viewpager.adapter=adapter
binding.tablayout.setViewPager(binding.viewpager)
        // Navigates by route path string, so ARouter resolves the target activity at runtime.
        binding.ivHuiYuan.setOnClickListener {   ARouter.getInstance()
            .build("/user/route/ModuleUserMemberCenterActivity")
            .navigation()
    }
    }


    val titles:MutableList<String> = mutableListOf("动态壁纸","静态壁纸")

    override fun onDestroy() {
        super.onDestroy()
        AdUtils.getInstance().destroyBannerAd()
    }

    /**
     * Lazy, so childFragmentManager is first read during initView, once the fragment is attached.
     */
    val adapter: ImgTabFragmentPagerAdapter by lazy {
        ImgTabFragmentPagerAdapter(childFragmentManager)
    }

    val fragments: MutableList<BaseMvvmFragment<out ViewDataBinding,  BaseViewModel>>
            = mutableListOf(DongTaiBiZhiFragment() ,JingTaiBiZhiFragment())
}

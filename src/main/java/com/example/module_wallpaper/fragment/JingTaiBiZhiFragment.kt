/*
 * Fills a pager with four picture fragments in a fixed order and hands the pager to the tab row,
 * which builds one tab per title. The child fragment manager is used so the pages belong to this
 * fragment.
 */
package com.example.module_wallpaper.fragment

import android.os.Bundle
import android.view.View
import com.example.module_ui_compose.widget.ImgTabFragmentPagerAdapter
import com.example.module_wallpaper.R
import com.example.module_wallpaper.databinding.FragmentJtBinding
import com.example.module_wallpaper.fragment.sub.GamePictureFragment
import com.example.module_wallpaper.fragment.sub.JingXuanPictureFragment
import com.example.module_wallpaper.fragment.sub.RemenPictureFragment
import com.example.module_wallpaper.fragment.sub.TwoPictureFragment
import com.fwlst.lib_base.fragment.BaseMvvmFragment
import com.fwlst.lib_base.viewModel.BaseViewModel

/**
 * 静态壁纸: the four picture tabs, each showing one group of the AI绘画 feed.
 */
class JingTaiBiZhiFragment : BaseMvvmFragment<FragmentJtBinding, BaseViewModel>() {
    override fun initBR(): Int {
        return 0
    }

    override fun initLayout(): Int {
        return R.layout.fragment_jt
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        val adapter = ImgTabFragmentPagerAdapter(childFragmentManager)
        adapter.addFrag(RemenPictureFragment(), "热门")
        adapter.addFrag(TwoPictureFragment(), "二次元")
        adapter.addFrag(JingXuanPictureFragment(), "精选")
        adapter.addFrag(GamePictureFragment(), "游戏")
        // The adapter must be set before setViewPager, which reads its count and titles once to
        // build the tabs; a page added later gets no tab.
        binding.viewpager.adapter = adapter
        binding.tablayout.setViewPager(binding.viewpager)
    }
}

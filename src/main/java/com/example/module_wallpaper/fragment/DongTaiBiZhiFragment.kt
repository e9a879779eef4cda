/*
 * Creates its own WallpaperViewModel and sets up two lists that share the same click handling. It
 * starts collecting both feeds and only then triggers the fetches. Each emission replaces a list's
 * data with the img strings of its entries. Tapping an image passes the member check and then
 * opens PictureDetailsActivity with the whole list and the tapped position.
 */
package com.example.module_wallpaper.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.example.module_wallpaper.R
import com.example.module_wallpaper.activity.PictureDetailsActivity
import com.example.module_wallpaper.adapter.WallpaperVideoDetailsAdapter
import com.example.module_wallpaper.databinding.FragmentDtBinding
import com.example.module_wallpaper.viewmodel.WallpaperViewModel
import com.fwlst.lib_base.fragment.BaseMvvmFragment
import com.fwlst.lib_base.member.MemberUtils
import com.fwlst.lib_base.viewModel.BaseViewModel
import kotlinx.coroutines.launch

/**
 * 动态壁纸: the first list shows the AI绘画 feed (dataVideo), the second the 110壁纸 feed
 * (dataSelected), both in random order.
 */
class DongTaiBiZhiFragment : BaseMvvmFragment<FragmentDtBinding, BaseViewModel>() {
    private lateinit var wallpaperViewModel: WallpaperViewModel

    override fun initBR(): Int {
        return 0
    }

    override fun initLayout(): Int {
        return R.layout.fragment_dt
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        wallpaperViewModel = WallpaperViewModel()
        // The first list is one row that scrolls sideways, the second a two-column grid.
        val videoAdapter = initList(binding.videoRingListRv1, LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false))
        val selectedAdapter = initList(binding.videoRingListRv2, StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL))
        // Collection starts before the fetches, because the flows keep nothing for late collectors.
        lifecycleScope.launch {
            // setNewData gets a fresh list on each emission, so new data replaces the old list
            // instead of being appended.
            wallpaperViewModel.dataVideo.collect { subs -> videoAdapter.setNewData(subs.map { it.img }.toMutableList()) }
        }
        lifecycleScope.launch {
            wallpaperViewModel.dataSelected.collect { subs -> selectedAdapter.setNewData(subs.map { it.img }.toMutableList()) }
        }
        wallpaperViewModel.getVideoWallpaper()
        wallpaperViewModel.getSelectedWallpaper()
    }

    /**
     * Attaches a new adapter with the given layout manager and the shared click handling, then
     * returns it for the collectors to fill.
     */
    private fun initList(list: RecyclerView, layoutManager: RecyclerView.LayoutManager): WallpaperVideoDetailsAdapter {
        val adapter = WallpaperVideoDetailsAdapter()
        list.layoutManager = layoutManager
        list.adapter = adapter
        // Only taps on the picture_item_img view reach the child-click listener below.
        adapter.addChildClickViewIds(R.id.picture_item_img)
        adapter.setOnItemChildClickListener { _, _, position ->
            // The same member check as the picture tabs.
            MemberUtils.checkFuncEnableV2(mContext, "moduleUserFunc1Activity") {
                val intent = Intent(requireContext(), PictureDetailsActivity::class.java)
                intent.putExtra("picture", position)
                // Copied into an ArrayList because putStringArrayListExtra needs one; the position
                // indexes this same list in the details screen.
                intent.putStringArrayListExtra("details", ArrayList(adapter.data))
                startActivity(intent)
            }
        }
        return adapter
    }
}

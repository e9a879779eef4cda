/*
 * Shows a two-column staggered grid of wallpaper image URLs drawn from the third group of the
 * video-details feed, with an information-flow ad shown in its own container. The steps run in
 * order: initView sets up the view model and adapter, registers the click handling, then calls
 * initData. initData starts the collector first and requests the feed after that. On every
 * emission `sub` is rebuilt from that group's img URLs, deduplicated and shuffled, and the adapter
 * is refilled from it. A heart tap only swaps its icon, while an image tap passes through
 * MemberUtils.checkFuncEnableV2 before PictureDetailsActivity opens.
 */
package com.example.module_wallpaper.fragment.sub

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.example.module_wallpaper.R
import com.example.module_wallpaper.activity.PictureDetailsActivity
import com.example.module_wallpaper.adapter.WallpaperVideoDetailsAdapter
import com.example.module_wallpaper.databinding.ActivityPictureBinding
import com.example.module_wallpaper.viewmodel.WallpaperViewModel
import com.fwlst.lib_ad.AdUtils
import com.fwlst.lib_base.fragment.BaseMvvmFragment
import com.fwlst.lib_base.member.MemberUtils
import com.fwlst.lib_base.viewModel.BaseViewModel
import kotlinx.coroutines.launch

class TwoPictureFragment : BaseMvvmFragment<ActivityPictureBinding, BaseViewModel>() {
    private lateinit var wallpaperViewModel: WallpaperViewModel
    internal lateinit var wallpaperVideoDetailsAdapter: WallpaperVideoDetailsAdapter
    /**
     * Only set once the collector receives data, so it must not be read before the first emission.
     */
    internal lateinit var sub: MutableList<String>
    override fun initBR(): Int {
        return 0
    }

    override fun initLayout(): Int {
        return R.layout.activity_picture
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding.titleBar.visibility = View.GONE
        AdUtils.getInstance().loadInformationFlowAd(requireActivity(), binding.informationFlowContainer)
        wallpaperViewModel = WallpaperViewModel()
        wallpaperVideoDetailsAdapter = WallpaperVideoDetailsAdapter()
        binding.pictureList.layoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // The layout manager is set before the adapter, two vertical columns with free item
        // heights.
        binding.pictureList.adapter = wallpaperVideoDetailsAdapter
        initListener()
        initData()
    }

    private fun initListener() {
        // Without registering these ids, the child-click listener below receives no taps on them.
        wallpaperVideoDetailsAdapter.addChildClickViewIds(
            R.id.picture_item_img,
            R.id.ivImg
        )
        // Each heart keeps its own state in its view.
        wallpaperVideoDetailsAdapter.setOnItemChildClickListener { adapter, view, position ->
            val ivImg = view.findViewById<ImageView>(R.id.ivImg)
            if (view.id == R.id.ivImg) {
                // Toggles isSelected: the selected state shows a_xh_xz_2 and the unselected state
                // shows a_xh_wx_1.
                val isChoose = !ivImg.isSelected
                ivImg.isSelected = isChoose
                if (isChoose) {
                    ivImg.setImageResource(R.mipmap.a_xh_xz_2)
                } else {
                    ivImg.setImageResource(R.mipmap.a_xh_wx_1)
                }
            } else {
                // The detail screen is started only from this callback, after the member check
                // lets the call through.
                MemberUtils.checkFuncEnableV2(mContext, "moduleUserFunc1Activity") {
                    val intent = Intent(requireContext(), PictureDetailsActivity::class.java)
                    // Indexes the shuffled list, so tapping the first tile sends 0 together with a
                    // copy of `sub` in that same order.
                    intent.putExtra("picture", position)
                    intent.putStringArrayListExtra("details", ArrayList(sub))
                    startActivity(intent)
                }
            }
        }
    }

    private fun initData() {
        lifecycleScope.launch {
            wallpaperViewModel.dataDetailsVideo.collect { videos ->
                val sublist = arrayListOf<String>()
                // Each pass adds group 2 again, so with four groups every URL is added four times;
                // distinct() below keeps one of each. The feed needs at least three groups or
                // videos[2] throws.
                videos.forEach {
                    sublist.addAll(videos[2].sub.map { it.img })
                }

                // Each emission replaces `sub` with a new list instead of changing the old one.
                sub = ArrayList()
                sub.clear()
                // For example, [x, y, z, x, y, z] becomes [x, y, z] and is then put in a new
                // random order each time.
                sub.addAll(sublist.distinct().shuffled())
                Log.e("TAG", "initData: ${sub.size}")
                wallpaperVideoDetailsAdapter.setNewData(sub)

            }
        }
        // Requests the feed that the collector launched above is waiting for.
        wallpaperViewModel.getVideoDetailsWallpaper()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the information-flow ad when the fragment is destroyed.
        AdUtils.getInstance().destroyInformationFlowAd()
    }
}

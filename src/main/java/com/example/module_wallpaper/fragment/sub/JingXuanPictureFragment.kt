/*
 * Shows the images of one category in a two-column staggered grid under an information-flow ad,
 * hiding the title bar. initView creates the adapter and view model, sets up clicks, then starts
 * JingXuanPictureCollector before asking for data. The collector writes sub and refreshes the
 * adapter. Tapping a heart flips its own image. Any other registered tap passes a lambda that
 * opens PictureDetailsActivity to MemberUtils.checkFuncEnableV2. onDestroy frees the ad.
 */
package com.example.module_wallpaper.fragment.sub

import android.content.Intent
import android.os.Bundle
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

class JingXuanPictureFragment : BaseMvvmFragment<ActivityPictureBinding, BaseViewModel>() {

    internal lateinit var wallpaperVideoDetailsAdapter: WallpaperVideoDetailsAdapter
    private lateinit var wallpaperViewModel: WallpaperViewModel

    /**
     * Holds the de-duplicated, shuffled image strings set only by JingXuanPictureCollector, in the
     * same order as the adapter's rows.
     */
    internal lateinit var sub: MutableList<String>

    override fun initBR(): Int {
        return 0
    }

    override fun initLayout(): Int {
        return R.layout.activity_picture
    }

    override fun initView(root: View?, savedInstanceState: Bundle?) {
        AdUtils.getInstance().loadInformationFlowAd(requireActivity(), binding.informationFlowContainer)
        binding.titleBar.visibility = View.GONE
        // Created with its constructor, so every initView call makes a fresh instance held only
        // here.
        wallpaperViewModel = WallpaperViewModel()
        wallpaperVideoDetailsAdapter = WallpaperVideoDetailsAdapter()
        binding.pictureList.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.pictureList.adapter = wallpaperVideoDetailsAdapter
        // The listener and the data collector both use the adapter, so it is created before them.
        initListener()
        initData()
    }

    private fun initListener() {
        wallpaperVideoDetailsAdapter.addChildClickViewIds(R.id.picture_item_img, R.id.ivImg)
        wallpaperVideoDetailsAdapter.setOnItemChildClickListener { adapter, view, position ->
            // findViewById returns the clicked view itself when its id is ivImg. The other branch
            // does not use ivImg.
            val ivImg = view.findViewById<ImageView>(R.id.ivImg)
            when (view.getId()) {
                R.id.ivImg -> {
                    // Each heart keeps its own state in its view.
                    val isChoose = !ivImg.isSelected
                    ivImg.isSelected = isChoose
                    if (isChoose) {
                        ivImg.setImageResource(R.mipmap.a_xh_xz_2)
                    } else {
                        ivImg.setImageResource(R.mipmap.a_xh_wx_1)
                    }
                }
                else -> {
                    MemberUtils.checkFuncEnableV2(mContext, "moduleUserFunc1Activity") {
                        val intent = Intent(requireContext(), PictureDetailsActivity::class.java).apply {
                            // position indexes the "details" list, since that list copies sub in
                            // adapter order.
                            putExtra("picture", position)
                            // A new ArrayList is built because putStringArrayListExtra takes an
                            // ArrayList while sub is declared as MutableList.
                            putStringArrayListExtra("details", arrayListOf<String>().apply {
                                addAll(sub)
                            })
                        }
                        startActivity(intent)
                    }
                }
            }
        }
    }

    private fun initData() {
        // With Dispatchers.Main.immediate behind lifecycleScope, collection begins before the load
        // call below runs. collect stays suspended until the flow ends, so the load call has to
        // come after launch, not inside it.
        lifecycleScope.launch {
            wallpaperViewModel.dataDetailsVideo.collect(JingXuanPictureCollector(this@JingXuanPictureFragment))
        }
        wallpaperViewModel.getVideoDetailsWallpaper()
    }

    override fun onDestroy() {
        super.onDestroy()
        AdUtils.getInstance().destroyInformationFlowAd()
    }
}

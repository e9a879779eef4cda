/*
 * Turns each emitted category list into the image list and adapter data of
 * JingXuanPictureFragment.
 */
package com.example.module_wallpaper.fragment.sub

import android.util.Log
import com.example.module_wallpaper.entity.Video
import kotlinx.coroutines.flow.FlowCollector

class JingXuanPictureCollector(private val fragment: JingXuanPictureFragment) : FlowCollector<List<Video>> {
    // Shows the images of the category at index 3, without duplicates, in random order.
    override suspend fun emit(value: List<Video>) {
        var subs = arrayListOf<Video.Sub>()

        // Adds value[3].sub once per category, so 5 categories give 5 copies, and distinctBy below
        // removes them. value needs at least 4 elements here, and an empty value gives an empty
        // list.
        value.forEach { _ ->
            subs.addAll(value[3].sub)
        }

        val images: MutableList<String> = mutableListOf()
        subs.distinctBy { it.img }.forEach {
            images.add(it.img)
        }

        fragment.sub=arrayListOf()
        fragment.sub.clear()
        fragment.sub.addAll(images.shuffled())
        Log.e("TAG", "initData: ${fragment.sub.size}")
        // sub and the adapter share one list object, so click positions line up with sub.
        fragment.wallpaperVideoDetailsAdapter.setNewData(fragment.sub)
    }
}

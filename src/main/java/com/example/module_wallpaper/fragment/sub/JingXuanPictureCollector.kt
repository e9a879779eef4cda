package com.example.module_wallpaper.fragment.sub

import android.util.Log
import com.example.module_wallpaper.entity.Video
import kotlinx.coroutines.flow.FlowCollector

class JingXuanPictureCollector(private val instans: JingXuanPictureFragment) : FlowCollector<List<Video>> {
    // Shows the images of the category at index 3, without duplicates, in random order.
    override suspend fun emit(value: List<Video>) {
        var subs = arrayListOf<Video.Sub>()

        // Adds value[3].sub once for every category, needing at least four. With 5 categories of 8
        // images that gives 40 entries, and distinctBy cuts them back to 8.
        value.forEach { _ ->
            subs.addAll(value[3].sub)
        }

        var abc = subs.distinctBy { it.img }
        val a: MutableList<String> = mutableListOf()
        abc.forEach {
            a.add(it.img)
        }
        // A new random order on every emission.
        var b = a.shuffled()

        instans.sub=arrayListOf()
        instans.sub.clear()
        instans.sub.addAll(b)
        Log.e("TAG", "initData: ${instans.sub.size}")
        instans.wallpaperVideoDetailsAdapter.setNewData(instans.sub)
    }
}

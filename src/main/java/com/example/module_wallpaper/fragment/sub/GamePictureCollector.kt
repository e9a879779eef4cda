package com.example.module_wallpaper.fragment.sub

import android.util.Log
import com.example.module_wallpaper.entity.Video
import kotlinx.coroutines.flow.FlowCollector

class GamePictureCollector(private val instans: GamePictureFragment) : FlowCollector<List<Video>> {
    // Shows the images of the category at index 4, without duplicates, in random order.
    override suspend fun emit(value: List<Video>) {
        var subs = arrayListOf<Video.Sub>()

        // Adds value[4].sub once for every category, needing at least five. With 6 categories of
        // 10 images that gives 60 entries, and distinctBy cuts them back to 10.
        value.forEach { _ ->
            subs.addAll(value[4].sub)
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

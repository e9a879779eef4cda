/*
 * Turns each emitted category list into the image list and adapter data of GamePictureFragment.
 */
package com.example.module_wallpaper.fragment.sub

import android.util.Log
import com.example.module_wallpaper.entity.Video
import kotlinx.coroutines.flow.FlowCollector

class GamePictureCollector(private val fragment: GamePictureFragment) : FlowCollector<List<Video>> {
    // Shows the images of the category at index 4, without duplicates, in random order.
    override suspend fun emit(value: List<Video>) {
        var subs = arrayListOf<Video.Sub>()

        // Adds value[4].sub once per category, so 6 categories give 6 copies, and distinctBy below
        // drops the repeats. value needs at least 5 elements here, and an empty value gives an
        // empty list.
        value.forEach { _ ->
            subs.addAll(value[4].sub)
        }

        val images: MutableList<String> = mutableListOf()
        subs.distinctBy { it.img }.forEach {
            images.add(it.img)
        }

        fragment.sub=arrayListOf()
        fragment.sub.clear()
        fragment.sub.addAll(images.shuffled())
        Log.e("TAG", "initData: ${fragment.sub.size}")
        // The adapter gets the same list object as sub, so a clicked position indexes sub
        // directly.
        fragment.wallpaperVideoDetailsAdapter.setNewData(fragment.sub)
    }
}

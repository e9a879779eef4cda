/*
 * Binds each string item as an image source loaded into a rounded ImageView, plus a like-count
 * label.
 */
package com.example.module_wallpaper.adapter

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.module_wallpaper.R
import com.luck.lib.camerax.utils.DensityUtil

class WallpaperVideoDetailsAdapter: BaseQuickAdapter<String, BaseViewHolder>
  (R.layout.item_picture_details_my){
  override fun convert(helper: BaseViewHolder, item: String) {
    val img = helper.getView<ImageView>(R.id.picture_item_img)
    // Corner radius is 15dp converted to pixels; the placeholder shows while loading and the error
    // drawable on failure.
    Glide.with(img.context)
      .load(item)
      .apply(RequestOptions.bitmapTransform(RoundedCorners(DensityUtil.dip2px(img.context, 15f))))
      .placeholder(R.drawable.module_ic_coil_placeholder)
      .error(R.drawable.module_ic_coil_error)
      .into(img)
    // The count is random between 1000 and 2000 inclusive and is drawn again on every bind, so it
    // changes when a row is rebound.
    helper.getView<TextView>(R.id.tvLove).text =
      "${(1000..2000).shuffled().first()}人喜欢"
  }
}

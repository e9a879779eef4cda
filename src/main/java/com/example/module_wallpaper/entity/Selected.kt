/*
 * Titled group of image entries, each holding img and preview strings, serializable and parcelable
 * for passing between components.
 */
package com.example.module_wallpaper.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class Selected(
  val title:String,
  val sub:List<Sub>
):Parcelable{

  @Parcelize
  @Serializable
  data class Sub(val img:String,val preview:String) : Parcelable
}

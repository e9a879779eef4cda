/*
 * A decoded feed response whose sub entries each carry one image address in img.
 */
package com.example.module_wallpaper.entity

import kotlinx.serialization.Serializable

/**
 * Property names are the serialized keys; only sub and its img are read.
 */
@Serializable
data class Video(val sub: List<Sub>) {

  @Serializable
  data class Sub(val img: String)
}

/*
 * Serializable pair of a title and its list of sub-entry strings.
 */
package com.example.module_wallpaper.entity

import kotlinx.serialization.Serializable

@Serializable
data class Head(val title: String,
                val sub_list:List<String>)

/*
 * Holds the absolute JSON address the video request loads by default.
 */
package com.example.module_wallpaper.net

const val VIDEO_URI = "http://static.wallpaper.example/AI绘画/images/AI绘画壁纸.json"

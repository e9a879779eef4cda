/*
 * Defines a shared base URL constant; its trailing slash lets relative paths be appended directly.
 */
package com.example.module_zqc_wallpaper.network.url

const val BASE_URL = "https://static.wallpaper-app.example/app-static/"

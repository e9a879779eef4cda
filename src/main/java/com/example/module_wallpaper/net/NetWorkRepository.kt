/*
 * Forwards each call to one Retrofit service, built lazily on first use.
 */
package com.example.module_wallpaper.net

object NetWorkRepository {
    private val service by lazy { NetWorkService.create() }
    suspend fun selected() = service.selected()
    suspend fun video() = service.video()
    suspend fun head() = service.head()
}

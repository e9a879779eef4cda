package com.example.module_zqc_wallpaper

import android.Manifest
import android.app.Application
import android.app.WallpaperManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.example.StubServer
import com.example.module_zqc_wallpaper.DetailTest.Companion.IMG
import com.example.module_zqc_wallpaper.DetailTest.Companion.dao
import com.example.module_zqc_wallpaper.DetailTest.Companion.iconButtons
import com.example.module_zqc_wallpaper.DetailTest.Companion.launch
import com.example.module_zqc_wallpaper.DetailTest.Companion.served
import com.example.module_zqc_wallpaper.DetailTest.Companion.size
import com.example.module_zqc_wallpaper.DetailTest.Companion.wallpaper
import com.example.module_zqc_wallpaper.activity.FavoriteActivity
import com.example.module_zqc_wallpaper.activity.FavoriteDetailActivity
import com.example.module_zqc_wallpaper.room.WallpaperDatabase
import com.example.module_zqc_wallpaper.room.entity.WallpaperFavorite
import com.example.module_zqc_wallpaper.vm.FavoriteViewModel
import com.fwlst.lib_base.member.MemberUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** J13 (favourites) and J14 (favourite detail). */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [RecordingWallpaperManager::class])
class FavoriteTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() = StubServer.start()
    }

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** Grid cells: the only nodes with a long click. */
    private val cell = SemanticsMatcher.keyIsDefined(SemanticsActions.OnLongClick)

    private fun cells() = compose.onAllNodes(cell).fetchSemanticsNodes().size

    private fun waitUntil(condition: () -> Boolean) = compose.waitUntil(15_000) { compose.waitForIdle(); condition() }

    @Before
    fun setUp() {
        runBlocking(Dispatchers.IO) { WallpaperDatabase.getDatabase(app).clearAllTables() }
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        RecordingWallpaperManager.wallpapers.clear()
    }

    @After
    fun reset() {
        MemberUtils.member = false
    }

    @Test
    fun favouritesListDeletesTheSelectedAndOpenTheDetailWithTheirType() {
        runBlocking {
            dao.insertWallpapers(
                WallpaperFavorite(0, IMG + "w01.jpg", "w01", "jpg", 0),
                WallpaperFavorite(0, IMG + "w02.jpg", "w02", "jpg", 0)
            )
        }
        ActivityScenario.launch(FavoriteActivity::class.java).use {
            waitUntil { cells() == 2 }
            compose.onAllNodes(cell)[0].performTouchInput { longClick() }
            compose.onNodeWithText("删除").performClick()
            waitUntil { cells() == 1 }
            assertEquals(listOf(IMG + "w02.jpg"), runBlocking { dao.loadAllWallpapers().first() }.map { it.imageUrl })

            compose.onAllNodes(cell)[0].performClick()
            val intent = shadowOf(app).nextStartedActivity
            assertEquals(FavoriteDetailActivity::class.java.name, intent.component!!.className)
            assertEquals(listOf(IMG + "w02.jpg"), intent.getStringArrayListExtra("wallpaper_urls"))
            assertEquals(0, intent.getIntExtra("selected_tab_index", -1))
            assertEquals(1, intent.getIntExtra("detail_tag", -1))
        }
    }

    @Test
    fun deletingWithNothingSelectedShowsToast() {
        FavoriteViewModel(app).deleteSelectedWallpapers(emptyList())
        waitUntil { ShadowToast.getTextOfLatestToast() == "未选中删除项" }
    }

    @Test
    fun favouriteDetailSetsWallpapersAndSavesWithoutFavouriteButton() {
        MemberUtils.member = true
        val saved = DetailTest.mediaOutputs()
        // as FavoriteActivity opens it: one url, the favourite's type 0 as tab, detail tag 1
        launch { FavoriteDetailActivity.go(it, listOf(IMG + "w02.jpg"), 0, 0, 1) }.use {
            // download only: no favourite button
            assertEquals(1, compose.onAllNodes(iconButtons).fetchSemanticsNodes().size)

            compose.onNodeWithText("设置桌面").performClick()
            waitUntil { wallpaper(WallpaperManager.FLAG_SYSTEM) != null }
            compose.onNodeWithText("设置锁屏").performClick()
            waitUntil { wallpaper(WallpaperManager.FLAG_LOCK) != null }
            val source = size(served("w02.jpg"))
            assertEquals(source, size(wallpaper(WallpaperManager.FLAG_SYSTEM)))
            assertEquals(source, size(wallpaper(WallpaperManager.FLAG_LOCK)))

            compose.onAllNodes(iconButtons)[0].performClick()
            waitUntil { saved[0].size() > 0 }
            assertEquals(source, size(saved[0].toByteArray()))
        }
    }
}

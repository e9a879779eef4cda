/*
 * Checks the favourites list against a Room database that each test first empties on an IO thread.
 * The main test seeds two favourites, deletes one through a long-click selection and the delete
 * button, then taps the remaining cell and inspects the intent for the favourite detail. A second
 * test calls the view model's delete with nothing selected.
 */
package com.example.module_zqc_wallpaper

import android.app.Application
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
import com.example.module_zqc_wallpaper.activity.FavoriteActivity
import com.example.module_zqc_wallpaper.activity.FavoriteDetailActivity
import com.example.module_zqc_wallpaper.room.WallpaperDatabase
import com.example.module_zqc_wallpaper.room.entity.WallpaperFavorite
import com.example.module_zqc_wallpaper.vm.FavoriteViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The favourites list. Its rule keeps the default unconfined effects, under which Room's flow queries off the
 * main thread; the favourite detail is in DetailTest, whose rule keeps recomposition on the test thread.
 */
@RunWith(AndroidJUnit4::class)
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
    }

    @Test
    fun favouritesListDeletesTheSelectedAndOpensTheDetailWithTheirType() {
        runBlocking {
            // Both rows pass 0 as the first field and 0 as the type in the last field; the detail
            // intent later carries that type as selected_tab_index.
            dao.insertWallpapers(
                WallpaperFavorite(0, IMG + "w01.jpg", "w01", "jpg", 0),
                WallpaperFavorite(0, IMG + "w02.jpg", "w02", "jpg", 0)
            )
        }
        ActivityScenario.launch(FavoriteActivity::class.java).use {
            waitUntil { cells() == 2 }
            // Long-clicking the first cell selects it. After the delete only w02 may remain in the
            // database, which requires the first cell to have been w01.
            compose.onAllNodes(cell)[0].performTouchInput { longClick() }
            compose.onNodeWithText("删除").performClick()
            waitUntil { cells() == 1 }
            assertEquals(listOf(IMG + "w02.jpg"), runBlocking { dao.loadAllWallpapers().first() }.map { it.imageUrl })

            compose.onAllNodes(cell)[0].performClick()
            val intent = shadowOf(app).nextStartedActivity
            assertEquals(FavoriteDetailActivity::class.java.name, intent.component!!.className)
            assertEquals(listOf(IMG + "w02.jpg"), intent.getStringArrayListExtra("wallpaper_urls"))
            // selected_tab_index comes from the favourite's type, 0, and detail_tag must be 1.
            assertEquals(0, intent.getIntExtra("selected_tab_index", -1))
            assertEquals(1, intent.getIntExtra("detail_tag", -1))
        }
    }

    @Test
    fun deletingWithNothingSelectedShowsToast() {
        // An empty selection must end in the no-selection toast.
        FavoriteViewModel(app).deleteSelectedWallpapers(emptyList())
        waitUntil { ShadowToast.getTextOfLatestToast() == "未选中删除项" }
    }
}

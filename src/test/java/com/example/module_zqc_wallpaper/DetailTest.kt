/*
 * Tests the wallpaper and favourite detail activities and holds helpers shared with the other
 * tests in this package. RecordingWallpaperManager replaces WallpaperManager.setBitmap so that
 * wallpapers land in a static map keyed by FLAG_SYSTEM or FLAG_LOCK. mediaOutputs registers byte
 * streams for the first two MediaStore inserts, and launch builds each intent through the
 * activity's own go(). setUp empties the Room database, the recorded wallpapers and the streams
 * before each test, and reset closes the member gate afterwards, so every test starts empty and
 * gated.
 */
package com.example.module_zqc_wallpaper

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.WallpaperManager
import android.content.ContentUris
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.provider.MediaStore
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.example.StubServer
import com.example.composeRule
import com.example.module_zqc_wallpaper.activity.FavoriteDetailActivity
import com.example.module_zqc_wallpaper.activity.WallpaperDetailActivity
import com.example.module_zqc_wallpaper.room.WallpaperDatabase
import com.fwlst.lib_base.member.MemberUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File

/** Records setBitmap: Robolectric 4.18.1's own ShadowWallpaperManager fails to load on android-all 35. */
@Implements(WallpaperManager::class)
class RecordingWallpaperManager {
    @Implementation
    fun setBitmap(bitmap: Bitmap, visibleCrop: Rect?, allowBackup: Boolean, which: Int): Int {
        // A later bitmap for the same flag replaces the earlier one, so the map holds only the
        // latest wallpaper per screen; callers of setBitmap receive 1 as the result.
        wallpapers[which] = bitmap
        return 1
    }

    companion object {
        /**
         * Static, so it outlives a single test; DetailTest's setUp and DwTest clear it before use.
         */
        val wallpapers = mutableMapOf<Int, Bitmap>()
    }
}

/** The wallpaper detail and the error paths under it, and the favourite detail; the companion holds helpers other ZQC tests share. */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [RecordingWallpaperManager::class])
class DetailTest {
    @get:Rule
    val compose = composeRule()

    companion object {
        // Shares its host path with served(): a URL under IMG names the file of the same name on
        // disk.
        const val IMG = "https://static.app-resources.example/app-static/img/"
        private val app get() = ApplicationProvider.getApplicationContext<Application>()
        // Declared as a getter, so the database is looked up on each use rather than held by the
        // companion.
        val dao get() = WallpaperDatabase.getDatabase(app).wallpaperCollectDao()

        @JvmStatic
        @BeforeClass
        fun server() = StubServer.start()

        // Reads the file the stub server serves for an IMG URL, which gives the bytes a download
        // should reproduce.
        fun served(name: String) = File("stubs/server/www/static.app-resources.example/app-static/img/$name").readBytes()

        fun wallpaper(which: Int): Bitmap? = RecordingWallpaperManager.wallpapers[which]

        fun size(image: ByteArray) = BitmapFactory.decodeByteArray(image, 0, image.size).let { it.width to it.height }

        // The !! throws if no wallpaper was recorded, so callers wait for the bitmap first.
        fun size(bitmap: Bitmap?) = bitmap!!.width to bitmap.height

        /** The favourite and download buttons: clickable, with neither text nor a description. */
        val iconButtons = hasClickAction() and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text) and
            SemanticsMatcher.keyNotDefined(SemanticsProperties.ContentDescription)

        /** The MediaStore has no provider here: the n-th insert's output stream is registered by the test. */
        fun mediaOutputs() = (1L..2L).map { id ->
            ByteArrayOutputStream().also {
                // Ids 1 and 2 give streams for the first two inserts only; a third save in one
                // test is not captured by these streams.
                shadowOf(app.contentResolver)
                    .registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id), it)
            }
        }

        /** Display names of the pictures inserted into the MediaStore. */
        fun savedNames() = shadowOf(app.contentResolver).insertStatements
            .map { it.contentValues.getAsString(MediaStore.Images.Media.DISPLAY_NAME) }

        // first() takes the flow's current table contents; counting the matching rows shows
        // whether a favourite was stored once or twice.
        fun rows(url: String) = runBlocking { dao.loadAllWallpapers().first() }.count { it.imageUrl == url }

        /** Launches what the activity's own go() starts from another activity. */
        fun launch(go: (Context) -> Unit): ActivityScenario<Activity> {
            // A throwaway activity receives go()'s startActivity call, and the recorded intent is
            // then launched for real, so the extras go() builds are what the detail reads.
            val from = Robolectric.buildActivity(Activity::class.java).setup().get()
            go(from)
            return ActivityScenario.launch(shadowOf(from).nextStartedActivity)
        }
    }

    private lateinit var saved: List<ByteArrayOutputStream>

    @Before
    fun setUp() {
        // Runs on Dispatchers.IO because Room rejects database work on the main thread, which here
        // is the test thread.
        runBlocking(Dispatchers.IO) { WallpaperDatabase.getDatabase(app).clearAllTables() }
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // New streams for each test, so saved[0] and saved[1] always start empty.
        saved = mediaOutputs()
        RecordingWallpaperManager.wallpapers.clear()
    }

    @After
    fun reset() {
        MemberUtils.member = false
    }

    /** waitForIdle runs what the view models post to the main looper. */
    private fun waitUntil(condition: () -> Boolean) = compose.waitUntil(15_000) { compose.waitForIdle(); condition() }

    private fun waitForToast(text: String) = waitUntil { ShadowToast.getTextOfLatestToast() == text }

    private fun setBothWallpapers(source: ByteArray) {
        compose.onNodeWithText("设置桌面").performClick()
        waitUntil { wallpaper(WallpaperManager.FLAG_SYSTEM) != null }
        // Only width and height are compared: the bitmap that was set must have the full
        // dimensions of the source.
        assertEquals(size(source), size(wallpaper(WallpaperManager.FLAG_SYSTEM)))
        compose.onNodeWithText("设置锁屏").performClick()
        waitUntil { wallpaper(WallpaperManager.FLAG_LOCK) != null }
        assertEquals(size(source), size(wallpaper(WallpaperManager.FLAG_LOCK)))
    }

    private fun assertSavedJpg(out: ByteArrayOutputStream, source: ByteArray) {
        waitUntil { out.size() > 0 }
        assertEquals(size(source), size(out.toByteArray()))
    }

    @Test
    fun urlDetailSetsWallpapersFavouritesOnceAndSavesJpgAndGif() {
        MemberUtils.member = true
        val jpg = IMG + "w01.jpg"
        launch { WallpaperDetailActivity.go(it, listOf(jpg, IMG + "g01.gif"), 0) }.use {
            setBothWallpapers(served("w01.jpg"))

            // With a URL source, the first icon button adds a favourite and the second downloads.
            // A second favourite tap only shows a toast and leaves a single row.
            compose.onAllNodes(iconButtons)[0].performClick()
            waitForToast("收藏成功")
            compose.onAllNodes(iconButtons)[0].performClick()
            waitForToast("您已经收藏过啦，可前往我的喜欢查看")
            assertEquals(1, rows(jpg))

            compose.onAllNodes(iconButtons)[1].performClick()
            assertSavedJpg(saved[0], served("w01.jpg"))

            // Swiping left moves to the GIF page. Waiting for the set buttons to disappear shows
            // that this page has none, and only then is the download pressed.
            compose.onNode(hasScrollAction()).performTouchInput { swipeLeft() }
            waitUntil { compose.onAllNodesWithText("设置桌面").fetchSemanticsNodes().isEmpty() }
            compose.onAllNodes(iconButtons)[1].performClick()
            // Waits for the exact byte count because the GIF is stored as served; the array
            // comparison then checks it byte for byte, whereas the JPEG is checked only by size.
            waitUntil { saved[1].size() == served("g01.gif").size }
            assertArrayEquals(served("g01.gif"), saved[1].toByteArray())
            // Each display name ends with the extension of its format, listed in save order.
            assertEquals(listOf("jpg", "gif"), savedNames().map { it.substringAfterLast('.') })
        }
    }

    @Test
    fun assetDetailSetsWallpapersAndSavesTheAsset() {
        MemberUtils.member = true
        val asset = app.assets.open("3D/3d_01.jpeg").readBytes()
        // The extra argument 1 marks the list as asset paths; the expected bytes are read from the
        // same asset.
        launch { WallpaperDetailActivity.go(it, listOf("3D/3d_01.jpeg"), 0, 1) }.use {
            setBothWallpapers(asset)
            // an asset has no favourite button: the download button is the only one
            assertEquals(1, compose.onAllNodes(iconButtons).fetchSemanticsNodes().size)
            compose.onAllNodes(iconButtons)[0].performClick()
            assertSavedJpg(saved[0], asset)
        }
    }

    @Test
    fun failedDownloadShowsToastAndClosesDialogAndUnloadableBitmapFailsToSet() {
        MemberUtils.member = true
        // missing.jpg does not exist on the stub server, so both the download and the bitmap load
        // fail, and each failure must show a toast and close its progress dialog.
        launch { WallpaperDetailActivity.go(it, listOf(IMG + "missing.jpg"), 0) }.use {
            compose.onAllNodes(iconButtons)[1].performClick()
            compose.onNodeWithText("正在下载保存...").assertExists()
            waitForToast("下载失败")
            waitUntil { compose.onAllNodesWithText("正在下载保存...").fetchSemanticsNodes().isEmpty() }
            assertEquals(0, saved[0].size())

            compose.onNodeWithText("设置桌面").performClick()
            waitForToast("设置壁纸失败")
            waitUntil { compose.onAllNodesWithText("正在设置...").fetchSemanticsNodes().isEmpty() }
            assertNull(wallpaper(WallpaperManager.FLAG_SYSTEM))
        }
    }

    @Test
    fun gateRefusingRunsNothing() {
        val jpg = IMG + "w02.jpg"
        launch { WallpaperDetailActivity.go(it, listOf(jpg), 0) }.use {
            compose.onNodeWithText("设置桌面").performClick()
            compose.onNodeWithText("设置锁屏").performClick()
            compose.onAllNodes(iconButtons)[0].performClick()
            compose.onAllNodes(iconButtons)[1].performClick()
            // With the gate closed nothing should start. Sleeping 1.5 s of real time gives any
            // background work the chance to finish before the test checks that there are no
            // wallpapers, rows, inserts or toasts.
            Thread.sleep(1500)
            compose.waitForIdle()
            assertNull(wallpaper(WallpaperManager.FLAG_SYSTEM))
            assertNull(wallpaper(WallpaperManager.FLAG_LOCK))
            assertEquals(0, rows(jpg))
            assertEquals(emptyList<String>(), savedNames())
            assertNull(ShadowToast.getTextOfLatestToast())
        }
    }

    @Test
    fun favouriteDetailSetsWallpapersAndSavesWithoutFavouriteButton() {
        MemberUtils.member = true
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

/*
 * Covers the avatar screens against the stub server: the head list's error-then-reload path, the
 * more screen opened at a given tab, a download captured by the MediaStore streams that DetailTest
 * registers, and a failed download in HeadViewModel. Every test runs with the member gate open and
 * the image permission granted. Each wait calls waitForIdle before checking its condition, so the
 * UI advances while downloads finish on other threads.
 */
package com.example.module_zqc_wallpaper

import android.Manifest
import android.app.Application
import android.content.Intent
import android.graphics.BitmapFactory
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.example.StubServer
import com.example.composeRule
import com.example.module_zqc_wallpaper.activity.HeadActivity
import com.example.module_zqc_wallpaper.activity.HeadMoreActivity
import com.example.module_zqc_wallpaper.network.AppNetwork
import com.example.module_zqc_wallpaper.ui_composable.status.DialogState
import com.example.module_zqc_wallpaper.vm.HeadViewModel
import com.fwlst.lib_base.member.MemberUtils
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import kotlin.math.abs

/** Hot avatars and their download; the feed error + reload and a failed download. */
@RunWith(AndroidJUnit4::class)
class AvatarTest {
    @get:Rule
    val compose = composeRule()

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() = StubServer.start()

        /** Download buttons and template tiles: clickable, with neither text nor a description. */
        val buttons = hasClickAction() and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text) and
            SemanticsMatcher.keyNotDefined(SemanticsProperties.ContentDescription)

        // Samples the centre pixel of a decoded image; a 100×80 picture is sampled at (50, 40).
        private fun centre(bytes: ByteArray) =
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size).let { it.getPixel(it.width / 2, it.height / 2) }

        /** The saved jpg shows the served picture: same centre colour, up to JPEG loss. */
        fun assertSavedPicture(served: String, out: ByteArrayOutputStream) {
            val (servedCentre, savedCentre) = centre(DetailTest.served(served)) to centre(out.toByteArray())
            // Each of red, green and blue must differ by less than 24, so a channel that is off by
            // exactly 24 fails.
            assertTrue(listOf(16, 8, 0).all { abs((servedCentre shr it and 255) - (savedCentre shr it and 255)) < 24 })
        }
    }

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Fetched once, on first use, through AppNetwork. In the error test that first use comes after
     * the proxy host is cleared, so the fetch itself never goes to the closed port.
     */
    private val heads by lazy { runBlocking { AppNetwork().fetchHeadPortrait() } }

    @Before
    fun open() {
        MemberUtils.member = true
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
    }

    @After
    fun reset() {
        MemberUtils.member = false
    }

    /** Idles the main looper on each check: the downloads call back on it. */
    private fun waitUntil(condition: () -> Boolean) = compose.waitUntil(60_000) { compose.waitForIdle(); condition() }

    private fun shows(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun headFeedErrorReloadsThenATapOpensMoreAtThatTab() {
        // A closed proxy port makes the feed fail (the stub server closes every connection).
        System.setProperty("https.proxyHost", "127.0.0.1")
        System.setProperty("https.proxyPort", "1")
        try {
            ActivityScenario.launch(HeadActivity::class.java).use {
                val reload = app.getString(R.string.lce_reload_text)
                // The reload text appears only after the feed has failed. Then only the host is
                // cleared: without a host the JDK uses no proxy, so the reload can reach the
                // server.
                waitUntil { shows(reload) }
                System.clearProperty("https.proxyHost")
                compose.onNodeWithText(reload).performClick()
                waitUntil { shows(heads[0].title) }
                heads.forEach { compose.onNodeWithText(it.title).assertExists() }

                // Tapping the second title must start the more screen with tab_index 1, the
                // title's position in the list.
                compose.onNodeWithText(heads[1].title).performClick()
                val intent = shadowOf(app).nextStartedActivity
                assertEquals(HeadMoreActivity::class.java.name, intent.component!!.className)
                assertEquals(1, intent.getIntExtra("tab_index", -1))
            }
        } finally {
            System.clearProperty("https.proxyHost")
            System.clearProperty("https.proxyPort")
        }
    }

    @Test
    fun headMoreShowsTheTabAndADownloadSavesThatImage() {
        val saved = DetailTest.mediaOutputs()
        ActivityScenario.launch<HeadMoreActivity>(Intent(app, HeadMoreActivity::class.java).putExtra("tab_index", 1)).use {
            // Waiting until the number of download buttons equals tab 1's avatar count ensures the
            // tab's grid is fully composed before clicking.
            waitUntil { compose.onAllNodes(buttons).fetchSemanticsNodes().size == heads[1].heads.size }
            compose.onNodeWithText(heads[1].title).assertIsSelected()

            compose.onAllNodes(buttons)[0].performClick()
            // Advancing one frame lets the downloading dialog compose before it is asserted.
            compose.mainClock.advanceTimeByFrame()
            compose.onNodeWithText("正在下载保存...").assertExists()
            waitUntil { saved[0].size() > 0 && !shows("正在下载保存...") }
            // substringAfterLast('/') turns a URL such as .../img/x.jpg into x.jpg, the name of
            // the served file it is compared with.
            assertSavedPicture(heads[1].heads[0].substringAfterLast('/'), saved[0])
        }
    }

    @Test
    fun failedDownloadClosesTheDialogAndToasts() {
        val vm = HeadViewModel(app)
        vm.downloadAndSaveImage(DetailTest.IMG + "missing.png")
        // The state turns to Downloading synchronously within the call, and returns to None only
        // after the failure toast.
        assertEquals(DialogState.Downloading, vm.dialogState.value)
        waitUntil { ShadowToast.getTextOfLatestToast() == "下载失败" }
        assertEquals(DialogState.None, vm.dialogState.value)
    }
}

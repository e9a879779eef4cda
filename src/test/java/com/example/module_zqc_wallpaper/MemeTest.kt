/*
 * Runs the meme list and the meme download screen with membership on and the images permission
 * granted before each test, and membership off again after it. Titles and item counts are not
 * fixed in the test; they come from AppNetwork().fetchMeme(). Loading and saving finish
 * asynchronously, so each step polls with waitUntil before it asserts.
 */
package com.example.module_zqc_wallpaper

import android.Manifest
import android.app.Application
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.example.StubServer
import com.example.composeRule
import com.example.module_zqc_wallpaper.AvatarTest.Companion.buttons
import com.example.module_zqc_wallpaper.activity.MemeActivity
import com.example.module_zqc_wallpaper.activity.MemeMoreActivity
import com.example.module_zqc_wallpaper.network.AppNetwork
import com.fwlst.lib_base.member.MemberUtils
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** Memes, and their download as jpg or, from the GIF tab, as the gif's own bytes. */
@RunWith(AndroidJUnit4::class)
class MemeTest {
    @get:Rule
    val compose = composeRule()

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() = StubServer.start()
    }

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val memes by lazy { runBlocking { AppNetwork().fetchMeme() } }

    @Before
    fun open() {
        MemberUtils.member = true
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
    }

    @After
    fun reset() {
        MemberUtils.member = false
    }

    /**
     * Polls for up to 15 seconds and lets Compose settle before each check, so the condition sees
     * the latest composition.
     */
    private fun waitUntil(condition: () -> Boolean) = compose.waitUntil(15_000) { compose.waitForIdle(); condition() }

    private fun buttonCount() = compose.onAllNodes(buttons).fetchSemanticsNodes().size

    @Test
    fun memeFeedTapOpensMoreAtThatTab() {
        ActivityScenario.launch(MemeActivity::class.java).use {
            // Waits only for the first title, because the feed arrives as a whole; every other
            // title must then already exist.
            waitUntil { compose.onAllNodesWithText(memes[0].title).fetchSemanticsNodes().isNotEmpty() }
            memes.forEach { compose.onNodeWithText(it.title).assertExists() }
            compose.onNodeWithText(memes[1].title).performClick()
            val intent = shadowOf(app).nextStartedActivity
            assertEquals(MemeMoreActivity::class.java.name, intent.component!!.className)
            // Tapping the second group's title must open MemeMoreActivity at tab_index 1, that
            // group's position. The default -1 makes a missing extra fail.
            assertEquals(1, intent.getIntExtra("tab_index", -1))
        }
    }

    @Test
    fun memeMoreSavesAJpgAndFromTheGifTabTheGifBytes() {
        val saved = DetailTest.mediaOutputs()
        ActivityScenario.launch<MemeMoreActivity>(Intent(app, MemeMoreActivity::class.java)).use {
            // The count must equal the first group's item count, which shows the first tab is
            // selected at launch.
            waitUntil { buttonCount() == memes[0].memes.size }
            compose.onAllNodes(buttons)[0].performClick()
            // The first save counts as started once its stream holds any bytes. The expected name
            // is the part of the meme's URL after the last '/'.
            waitUntil { saved[0].size() > 0 }
            AvatarTest.assertSavedPicture(memes[0].memes[0].substringAfterLast('/'), saved[0])

            // Switches to the fifth group's tab. Its first item must then be saved as exactly the
            // bytes DetailTest.served returns for that file name.
            compose.onNodeWithText(memes[4].title).performSemanticsAction(SemanticsActions.OnClick)
            waitUntil { buttonCount() == memes[4].memes.size }
            compose.onAllNodes(buttons)[0].performClick()
            val gif = DetailTest.served(memes[4].memes[0].substringAfterLast('/'))
            // Waits for the full length, not just any bytes, so a partly written file never
            // reaches the array comparison.
            waitUntil { saved[1].size() == gif.size }
            assertArrayEquals(gif, saved[1].toByteArray())
        }
        // The extensions must appear in save order: jpg first, then gif.
        assertEquals(listOf("jpg", "gif"), DetailTest.savedNames().map { it.substringAfterLast('.') })
    }
}

/*
 * Opens MainActivity, clicks the third child of the tab strip, and waits until the tools page
 * shows its first label. The first test turns membership on, grants both media permissions and
 * checks what each tool tap starts. Activities are read from Robolectric's started-activity queue.
 * The three route-based tools are seen only through the no-route warnings that ARouter sends to a
 * replaced logger. The second test leaves membership off and grants nothing, so it expects no
 * activity to start.
 */
package com.example.module_zqc_wallpaper

import android.Manifest
import android.app.Application
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.utils.DefaultLogger
import com.example.StubServer
import com.example.composeRule
import com.example.module_zqc_wallpaper.activity.RecentUpdateActivity
import com.example.module_zqc_wallpaper.activity.WallpaperDetailActivity
import com.example.module_zqc_wallpaper.head_make.HeadPortraitMakeActivity
import com.fwlst.lib_base.member.MemberUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The tools tab as MainActivity hosts it (third tab). */
@RunWith(AndroidJUnit4::class)
class ToolsTest {
    @get:Rule
    val compose = composeRule()

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() = StubServer.start()
    }

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun reset() {
        MemberUtils.member = false
    }

    private fun openTools(): ActivityScenario<MainActivity> = ActivityScenario.launch(MainActivity::class.java).apply {
        // content: [ViewPager, ImgTabLayout]; the tools tab is the third
        onActivity { ((it.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(1) as ViewGroup).getChildAt(2).performClick() }
        // The page composes after the tab click, so this waits up to 15 seconds for one of its
        // labels.
        compose.waitUntil(15_000) { compose.onAllNodesWithText("头像制作").fetchSemanticsNodes().isNotEmpty() }
    }

    /**
     * Invokes the node's click handler through its semantics action instead of a touch gesture.
     */
    private fun tap(text: String) = compose.onNodeWithText(text).performSemanticsAction(SemanticsActions.OnClick)

    @Test
    fun toolsOpenTheirActivitiesAndRoutes() {
        MemberUtils.member = true
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        // The routes lead into modules outside this app: ARouter logs each lost path.
        val lost = mutableListOf<String>()
        ARouter.setLogger(object : DefaultLogger() {
            override fun warning(tag: String, message: String) {
                // Only warnings that match the no-route text are kept, and the non-greedy group
                // takes the text up to the first ']'. For example, "no route match the path
                // [/a/b]" adds "/a/b".
                Regex("no route match the path \\[(.*?)]").find(message)?.let { lost += it.groupValues[1] }
            }
        })
        openTools().use {
            listOf("头像制作", "壁纸制作", "图片编辑", "动图制作").forEach { compose.onNodeWithText(it).assertExists() }
            // A tile is a clickable node with no text, under a scrollable ancestor that also
            // contains the "动态壁纸" label. Requiring no text leaves out labelled controls such as
            // "查看更多>".
            val tile = hasClickAction() and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text) and
                hasAnyAncestor(hasScrollAction() and hasAnyDescendant(hasText("动态壁纸")))
            assertEquals(6, compose.onAllNodes(tile).fetchSemanticsNodes().size)

            tap("头像制作")
            assertEquals(HeadPortraitMakeActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
            // nextStartedActivity removes the intent it returns, so each check sees only what its
            // own tap started.
            tap("查看更多>")
            shadowOf(app).nextStartedActivity.let {
                assertEquals(RecentUpdateActivity::class.java.name, it.component!!.className)
                assertEquals("动态壁纸", it.getStringExtra("title"))
                assertEquals(1, it.getIntExtra("image_source", -1))
            }
            compose.onAllNodes(tile)[0].performSemanticsAction(SemanticsActions.OnClick)
            shadowOf(app).nextStartedActivity.let {
                assertEquals(WallpaperDetailActivity::class.java.name, it.component!!.className)
                val files = it.getStringArrayListExtra("wallpaper_urls")!!
                // The six paths must be distinct and each must be a file under assets/wallpapers.
                // image_source must equal the 1 that the "查看更多>" link passes.
                assertEquals(6, files.toSet().size)
                assertTrue(app.assets.list("wallpapers")!!.map { f -> "wallpapers/$f" }.containsAll(files))
                assertEquals(1, it.getIntExtra("image_source", -1))
            }

            tap("壁纸制作")
            tap("图片编辑")
            tap("动图制作")
            // Lets the work queued by the last three taps finish before lost is compared.
            compose.waitForIdle()
            // The order must match the tap order. Only no-route warnings are collected, so other
            // ARouter warnings leave the list unchanged.
            assertEquals(
                listOf("/hpImgAddWord/route/HpImgAddWordMainActivity", "/hpImgEditor/route/HpImgEditorMainActivity", "/hpImgToGif/HpImgToGifMainActivity"),
                lost
            )
        }
    }

    @Test
    fun headMakeStartsNothingWhenTheGateRefuses() {
        // Membership stays false, as reset leaves it, and no permission is granted, so the tap
        // must start nothing.
        openTools().use {
            tap("头像制作")
            assertNull(shadowOf(app).nextStartedActivity)
        }
    }
}

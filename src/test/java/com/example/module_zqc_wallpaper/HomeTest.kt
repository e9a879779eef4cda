/*
 * Exercises the ZQC home screen, its shortcut buttons, the more, recent-update and classify lists,
 * and the gate on member-only actions, all against the stub server. Expected content comes from
 * AppNetwork fetches made lazily, so a test that blocks the network does not fetch until the proxy
 * is cleared. Each started intent is read once from the application shadow, so every tap is judged
 * by the intent it produced or by the absence of one.
 */
package com.example.module_zqc_wallpaper

import android.content.Intent
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.example.StubServer
import com.example.composeRule
import com.example.module_zqc_wallpaper.activity.AllClassifyActivity
import com.example.module_zqc_wallpaper.activity.HeadActivity
import com.example.module_zqc_wallpaper.activity.HomeMoreActivity
import com.example.module_zqc_wallpaper.activity.MemeActivity
import com.example.module_zqc_wallpaper.activity.RecentUpdateActivity
import com.example.module_zqc_wallpaper.activity.WallpaperDetailActivity
import com.example.module_zqc_wallpaper.fragment.AllClassifyFragment
import com.example.module_zqc_wallpaper.fragment.WallpaperHomeFragment
import com.example.module_zqc_wallpaper.network.AppNetwork
import com.example.module_zqc_wallpaper.ui_composable.screen.WallpaperHomeScreenContent
import com.fwlst.lib_base.member.MemberUtils
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Home, its shortcuts, the more/recent/classify lists, and the LCE error + reload. */
@RunWith(AndroidJUnit4::class)
class HomeTest {
    @get:Rule
    val compose = composeRule()

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() = StubServer.start()
    }

    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * Fetched only on first use; in the error test that happens after the proxy host is cleared.
     */
    private val feed by lazy { runBlocking { AppNetwork().fetchWallpaper() } }
    private val feedImages by lazy { feed.flatMap { w -> w.sub.map { it.img } } }

    @After
    fun reset() {
        MemberUtils.member = false
    }

    private fun host(fragment: Fragment) {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    }

    /** Image cells of the lazy grids: clickable, no text, directly in a scrolling container. */
    private val cell = hasClickAction() and hasParent(hasScrollAction()) and
        SemanticsMatcher.keyNotDefined(SemanticsProperties.Text)

    private fun waitFor(matcher: SemanticsMatcher) =
        compose.waitUntil(60_000) { compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }

    /**
     * nextStartedActivity removes the intent it returns, so each call sees only what started since
     * the previous call, or null when nothing did.
     */
    private fun started(): Intent? = shadowOf(app).nextStartedActivity

    private fun tapCell(i: Int): Intent? {
        // Invokes the cell's click action directly rather than injecting a touch, then returns the
        // intent it started, if any.
        compose.onAllNodes(cell)[i].performSemanticsAction(SemanticsActions.OnClick)
        return started()
    }

    private fun Intent.urls() = getStringArrayListExtra("wallpaper_urls")!!

    /**
     * Compares as sets and then by size, so order is ignored but every expected URL must be
     * present with nothing extra. For example, expected {a, b} with actual [b, a] passes, while
     * [a, a, b] fails on size.
     */
    private fun assertDetail(intent: Intent?, urls: Collection<String>) {
        assertEquals(WallpaperDetailActivity::class.java.name, intent!!.component!!.className)
        assertEquals(urls.toSet(), intent.urls().toSet())
        assertEquals(urls.size, intent.urls().size)
    }

    @Test
    fun homeShowsThreeGridsOfSixAndReloadsAfterFeedError() {
        // The JDK's proxy selector reads these on every request: a closed proxy port makes the feed fail.
        System.setProperty("https.proxyHost", "127.0.0.1")
        System.setProperty("https.proxyPort", "1")
        try {
            host(WallpaperHomeFragment())
            val reload = app.getString(R.string.lce_reload_text)
            waitFor(hasText(reload))
            // While the feed is failing, only the reload text is shown and no cell exists.
            assertTrue(compose.onAllNodes(cell).fetchSemanticsNodes().isEmpty())

            // Only the host is cleared here; the JDK ignores a proxy port without a host, so the
            // reload goes straight to the server.
            System.clearProperty("https.proxyHost")
            compose.onNodeWithText(reload).performClick()
            waitFor(cell)
        } finally {
            System.clearProperty("https.proxyHost")
            System.clearProperty("https.proxyPort")
        }
        // Each tap opens the detail with its own grid's list; scroll the home list over the three grids.
        val grids = mutableSetOf<List<String>>()
        // Scrolls the home list to items 2, 3 and 4 in turn and taps every visible cell. Because
        // grids is a set, a grid seen from two scroll positions counts once, and taps that open
        // anything other than the detail are skipped.
        for (item in 2..4) {
            compose.onAllNodes(hasScrollToIndexAction()).onFirst().performScrollToIndex(item)
            compose.mainClock.advanceTimeByFrame()
            compose.onAllNodes(cell).fetchSemanticsNodes().indices.forEach { i ->
                tapCell(i)?.takeIf { it.component?.className == WallpaperDetailActivity::class.java.name }
                    ?.let { grids += it.urls() }
            }
        }
        // Three grids of six with 18 distinct URLs means the grids share no image, and every URL
        // must come from the wallpaper feed.
        assertEquals(3, grids.size)
        assertTrue(grids.all { it.size == 6 })
        assertEquals(18, grids.flatten().toSet().size)
        assertTrue(feedImages.containsAll(grids.flatten()))
    }

    @Test
    fun homeShortcutsStartTheirActivities() {
        host(WallpaperHomeFragment())
        waitFor(cell)
        fun tap(text: String): Intent {
            compose.onNodeWithText(text).performClick()
            return started()!!
        }
        // Each shortcut starts its own activity; the recent-update and 3D shortcuts also pass
        // their own label as the title extra.
        assertEquals(HeadActivity::class.java.name, tap("热门头像").component!!.className)
        tap("最近更新").let {
            assertEquals(RecentUpdateActivity::class.java.name, it.component!!.className)
            assertEquals("最近更新", it.getStringExtra("title"))
        }
        assertEquals("3D壁纸", tap("3D壁纸").getStringExtra("title"))
        assertEquals(AllClassifyActivity::class.java.name, tap("全部分类").component!!.className)
        assertEquals(MemeActivity::class.java.name, tap("表情包").component!!.className)

        // "more" is gated: nothing opens for a non-member
        compose.onAllNodesWithText("查看更多>").onFirst().performClick()
        assertNull(started())
        MemberUtils.member = true
        compose.onAllNodesWithText("查看更多>").onFirst().performClick()
        started()!!.let {
            assertEquals(HomeMoreActivity::class.java.name, it.component!!.className)
            assertEquals("更多新图", it.getStringExtra("wallpaper_title"))
        }
    }

    @Test
    fun homeContentIsInsetOnceByTheScaffoldPadding() {
        // The top padding is held in compose state, so changing it recomposes the content without
        // rebuilding it.
        val top = mutableStateOf(0.dp)
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get().setContent {
            val none = remember { mutableStateOf(listOf<String>()) }
            // Empty lists and no-op callbacks leave only the fixed content, which includes the
            // label measured below.
            WallpaperHomeScreenContent(PaddingValues(top = top.value), rememberLazyListState(), {}, {}, {}, {}, {}, {}, { _, _ -> }, none, none, none)
        }
        fun y() = compose.onNodeWithText("热门头像").fetchSemanticsNode().positionInRoot.y
        val before = y()
        compose.runOnIdle { top.value = 40.dp }
        compose.mainClock.advanceTimeByFrame()
        // The label must move down by exactly the added padding, which shows the padding is
        // applied once. At density 2, 40 dp is 80 px, and the 0.5 px tolerance absorbs rounding.
        assertEquals(before + with(compose.density) { 40.dp.toPx() }, y(), 0.5f)
    }

    @Test
    fun homeMoreListsTheFeedAndOpensTheTappedIndex() {
        ActivityScenario.launch<HomeMoreActivity>(
            Intent(app, HomeMoreActivity::class.java).putExtra("wallpaper_title", "更多新图")
        ).use {
            waitFor(cell)
            val intent = tapCell(1)
            assertDetail(intent, feedImages)
            // The detail receives the whole feed flattened across groups, with the tapped position
            // as wallpaper_index.
            assertEquals(1, intent!!.getIntExtra("wallpaper_index", -1))
        }
    }

    @Test
    fun recentUpdateListsEachSourceAndPassesItOn() {
        // Anime wallpapers from the network are source 0. Assets are source 1 and appear as
        // folder-relative paths built by assets(), such as 3D/3d_01.jpeg.
        val anime = runBlocking { AppNetwork().fetchAnimeWallpaper() }.flatMap { a -> a.wallpaperUrls.map { it.img } }
        fun assets(folder: String, suffix: String) =
            app.assets.list(folder)!!.filter { it.endsWith(suffix) }.map { "$folder/$it" }
        MemberUtils.member = true
        listOf(
            Triple("最近更新", anime, 0),
            Triple("3D壁纸", assets("3D", ".jpeg"), 1),
            Triple("动态壁纸", assets("wallpapers", ".gif"), 1)
        ).forEach { (title, expected, source) ->
            ActivityScenario.launch<RecentUpdateActivity>(
                Intent(app, RecentUpdateActivity::class.java).putExtra("title", title).putExtra("image_source", source)
            ).use {
                // The detail receives the whole source list and the same image_source the list was
                // opened with.
                waitFor(cell)
                val intent = tapCell(0)
                assertDetail(intent, expected)
                assertEquals(source, intent!!.getIntExtra("image_source", -1))
            }
        }
    }

    @Test
    fun allClassifyShowsFeedTitlesAsTabsAndTheSelectedCategory() {
        ActivityScenario.launch(AllClassifyActivity::class.java).use {
            waitFor(cell)
            // Every feed group title must appear as a tab; after feed[1] is chosen, the first cell
            // opens that group's images.
            feed.forEach { compose.onNodeWithText(it.title).assertExists() }
            compose.onNodeWithText(feed[1].title).performClick()
            compose.waitForIdle()
            assertDetail(tapCell(0), feed[1].sub.map { it.img })
        }
    }

    @Test
    fun classifyTabShowsTheSelectedCategoryBehindTheGate() {
        host(AllClassifyFragment())
        waitFor(cell)
        compose.onNodeWithText(feed[1].title).performClick()
        compose.waitForIdle()
        // In the fragment the cells are gated: a non-member's tap starts nothing, and the same tap
        // after the gate opens starts the detail.
        assertNull(tapCell(0))
        MemberUtils.member = true
        assertDetail(tapCell(0), feed[1].sub.map { it.img })
    }
}

/*
 * Drives the wallpaper module's View-based screens under Robolectric against a stub server that is
 * started once for the class: the home tab pager, the static and dynamic wallpaper lists, the
 * picture detail screen, the repository, and the view model's failure path. Each UI test hosts a
 * fragment or activity, then alternates clicks with idleUntil, which runs the main looper and also
 * lets real time pass so network callbacks can arrive. Expected data is decoded from the JSON
 * files under the stub server's www directory. Lists are compared after sorting, so only their
 * contents are checked. MemberUtils.member is a global gate that tests open and closeGate shuts
 * after each one.
 */
package com.example.module_wallpaper

import android.app.WallpaperManager
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.utils.DefaultLogger
import com.example.StubServer
import com.example.module_ui_compose.widget.ImgTabFragmentPagerAdapter
import com.example.module_ui_compose.widget.ImgTabLayout
import com.example.module_wallpaper.activity.PictureDetailsActivity
import com.example.module_wallpaper.adapter.WallpaperVideoDetailsAdapter
import com.example.module_wallpaper.entity.Head
import com.example.module_wallpaper.entity.Selected
import com.example.module_wallpaper.entity.Video
import com.example.module_wallpaper.fragment.DongTaiBiZhiFragment
import com.example.module_wallpaper.fragment.JingTaiBiZhiFragment
import com.example.module_wallpaper.net.NetWorkRepository
import com.example.module_wallpaper.viewmodel.WallpaperViewModel
import com.example.module_zqc_wallpaper.RecordingWallpaperManager
import com.fwlst.lib_base.member.MemberUtils
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import kotlin.math.abs

@RunWith(AndroidJUnit4::class)
class DwTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() = StubServer.start()

        /**
         * The path is relative to the directory the tests run from; FEED and STATIC build on it,
         * and DetailTest's served images sit under the same tree.
         */
        const val WWW = "stubs/server/www/"
        const val FEED = WWW + "static.wallpaper.example/AI绘画/images/AI绘画壁纸.json"
        const val STATIC = WWW + "static.app-resources.example/app-static/"
    }

    @After
    fun closeGate() {
        // The member flag is global state, so leaving it true would let a later test pass through
        // a gate it expects to be closed.
        MemberUtils.member = false
    }

    /**
     * Decoded again for every test instance; the repository test asserts that
     * NetWorkRepository.video() equals this list, so the UI tests treat it as the served feed.
     */
    private val feed: List<Video> = Json.decodeFromString(File(FEED).readText())

    /**
     * Polls done for up to 20 seconds of wall time and throws IllegalStateException "timed out"
     * after that. Each round advances the paused main looper by 20 ms of virtual time to run
     * posted callbacks, then sleeps 20 ms of real time so that background network threads can
     * finish and post their results.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    private fun host(fragment: Fragment): AppCompatActivity {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup() runs onCreate, because AppCompatActivity needs an
        // AppCompat theme when it builds its views.
        controller.get().setTheme(com.example.module_zqc_wallpaper.R.style.Theme_AppCompat_ZqcWallpaper)
        val activity = controller.setup().get()
        // commitNow attaches the fragment synchronously, and the idle that follows runs whatever
        // its views posted, so callers get a fragment with a created view.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * Every child of the tab layout is cast to TextView, so a child of any other type would throw
     * ClassCastException.
     */
    private fun tabs(root: View) = root.requireViewById<ImgTabLayout>(R.id.tablayout).children.map { it as TextView }.toList()

    // utilcode's ToastUtils shows its text in a view of its own.
    @Suppress("DEPRECATION")
    private fun toast() = ShadowToast.getLatestToast()?.view?.requireViewById<TextView>(android.R.id.message)?.text?.toString()

    /**
     * Requires the list's adapter to be a WallpaperVideoDetailsAdapter; its data holds the image
     * URLs that the list shows.
     */
    private fun data(list: RecyclerView) = (list.adapter as WallpaperVideoDetailsAdapter).data

    private fun item(list: RecyclerView, position: Int): View {
        // findViewHolderForAdapterPosition stays null until the row is bound and laid out, so this
        // waits for that before the !! below.
        idleUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun homeSwitchesTabsAndOpensMemberCentre() {
        val home = MyDwHomeFragment()
        host(home)
        val tabs = tabs(home.requireView())
        assertEquals(listOf("动态壁纸", "静态壁纸"), tabs.map { it.text })
        // Visits tab 1 first because the pager starts on 0, then returns to 0, so both directions
        // of the switch are checked. Each pass also requires the other tab to be deselected and
        // its fragment to be no longer resumed.
        for (i in listOf(1, 0)) {
            tabs[i].performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(i, home.requireView().requireViewById<ViewPager>(R.id.viewpager).currentItem)
            assertTrue(tabs[i].isSelected && !tabs[1 - i].isSelected)
            assertTrue(home.fragments[i].isResumed && !home.fragments[1 - i].isResumed)
        }
        // The member centre lives in another module: ARouter gets the path and reports it has no route.
        val warnings = mutableListOf<String>()
        // Swaps in a logger that collects ARouter warnings; the finally block restores a plain
        // DefaultLogger so that later tests don't write into this list.
        ARouter.setLogger(object : DefaultLogger() {
            override fun warning(tag: String?, message: String?) { warnings.add(message.toString()) }
        })
        try {
            home.requireView().requireViewById<View>(R.id.ivHuiYuan).performClick()
        } finally {
            ARouter.setLogger(DefaultLogger())
        }
        assertTrue(warnings.any { "/user/route/ModuleUserMemberCenterActivity" in it })
    }

    @Test
    fun staticTabsShowTheirGroupsAndOpenDetails() {
        val staticTab = JingTaiBiZhiFragment()
        val activity = host(staticTab)
        val pages = staticTab.requireView().requireViewById<ViewPager>(R.id.viewpager).adapter as ImgTabFragmentPagerAdapter
        fun list(tab: Int) = pages.getItem(tab).requireView().requireViewById<RecyclerView>(R.id.picture_list)
        // forEachIndexed pairs each tab index with a feed group: tab 0 must show feed[1] and tab 3
        // must show feed[4], so group 0 is not checked on these tabs.
        listOf(1, 2, 3, 4).forEachIndexed { tab, group ->
            tabs(staticTab.requireView())[tab].performClick()
            idleUntil { list(tab).adapter!!.itemCount > 0 }
            assertEquals(feed[group].sub.map { it.img }.sorted(), data(list(tab)).sorted())
            // Each heart keeps its own state: row 1 on, row 0 on, row 1 off again.
            val hearts = listOf(1, 0, 1).map { item(list(tab), it).requireViewById<ImageView>(R.id.ivImg).apply { performClick() } }
            assertEquals(listOf(R.mipmap.a_xh_wx_1, R.mipmap.a_xh_xz_2), hearts.take(2).map { shadowOf(it.drawable).createdFromResId })
        }
        // Tab 3 holds group 4. A tap on row 1 by a non-member starts nothing; after the gate
        // opens, the same tap starts the detail with position 1 and the whole list as extras.
        val list = list(3)
        item(list, 1).requireViewById<View>(R.id.picture_item_img).performClick()
        assertNull(shadowOf(activity).nextStartedActivity)
        MemberUtils.member = true
        item(list, 1).requireViewById<View>(R.id.picture_item_img).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(PictureDetailsActivity::class.java.name, intent.component!!.className)
        assertEquals(1, intent.getIntExtra("picture", -1))
        assertEquals(data(list), intent.getStringArrayListExtra("details"))
    }

    @Test
    fun dynamicTabFillsBothListsFromTheFeeds() {
        val dynamicTab = DongTaiBiZhiFragment()
        val activity = host(dynamicTab)
        val rv1 = dynamicTab.requireView().requireViewById<RecyclerView>(R.id.video_ring_list_rv1)
        val rv2 = dynamicTab.requireView().requireViewById<RecyclerView>(R.id.video_ring_list_rv2)
        // Waits for both lists because they load from two separate feeds: rv1 gets every group of
        // the video feed flattened, and rv2 gets the selected list decoded from the file under
        // STATIC.
        idleUntil { rv1.adapter!!.itemCount > 0 && rv2.adapter!!.itemCount > 0 }
        assertEquals(feed.flatMap { it.sub }.map { it.img }.sorted(), data(rv1).sorted())
        val selected: List<Selected> = Json.decodeFromString(File(STATIC + "图片类/110壁纸/110壁纸.json").readText())
        assertEquals(selected.flatMap { it.sub }.map { it.img }.sorted(), data(rv2).sorted())
        // Only the gate is opened before the tap; the detail must receive all of rv2's URLs under
        // "details".
        MemberUtils.member = true
        item(rv2, 0).requireViewById<View>(R.id.picture_item_img).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(PictureDetailsActivity::class.java.name, intent.component!!.className)
        assertEquals(data(rv2), intent.getStringArrayListExtra("details"))
    }

    @Test
    @Config(shadows = [RecordingWallpaperManager::class])
    fun detailsOpensAtPositionSetsWallpapersAndSaves() {
        val urls = ArrayList(feed[0].sub.map { it.img })
        val intent = Intent(ApplicationProvider.getApplicationContext(), PictureDetailsActivity::class.java)
            .putExtra("picture", 2).putStringArrayListExtra("details", urls)
        val activity = Robolectric.buildActivity(PictureDetailsActivity::class.java, intent).setup().get()
        // The detail reads "picture" as its start position and "details" as its page list, so
        // position 2 must become the pager's current item.
        assertEquals(2, activity.requireViewById<ViewPager2>(R.id.detail_pager).currentItem)
        // The test expects page 2 of group 0 to show v03.jpg; only the pixel at (32, 48) is
        // compared, against a bitmap decoded from the same file.
        val expected = BitmapFactory.decodeFile(WWW + "static.wallpaper.example/AI绘画/images/v03.jpg")
        // The recorded map lives in a companion object and survives between tests, so it is
        // cleared first; a stale entry would end the waits below at once.
        val wallpapers = RecordingWallpaperManager.wallpapers.apply { clear() }
        // The two buttons record under different flags, FLAG_SYSTEM for setWallpaper and FLAG_LOCK
        // for setScreen, and each wait keys on its own flag.
        activity.requireViewById<View>(R.id.setWallpaper).performClick()
        idleUntil { WallpaperManager.FLAG_SYSTEM in wallpapers }
        assertEquals(expected.getPixel(32, 48), wallpapers[WallpaperManager.FLAG_SYSTEM]!!.getPixel(32, 48))
        activity.requireViewById<View>(R.id.setScreen).performClick()
        idleUntil { WallpaperManager.FLAG_LOCK in wallpapers }
        assertEquals(expected.getPixel(32, 48), wallpapers[WallpaperManager.FLAG_LOCK]!!.getPixel(32, 48))
        val saved = ByteArrayOutputStream()
        val resolver = shadowOf(activity.contentResolver)
        // Robolectric's resolver has no MediaStore provider here; the stream registered for id 1
        // captures the bytes of the first insert.
        resolver.registerOutputStream(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1"), saved)
        activity.requireViewById<View>(R.id.picture_js_download).performClick()
        idleUntil { saved.size() > 0 }
        // Saved as JPEG again, so the colour may shift a little.
        val back = BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size()).getPixel(32, 48)
        // Shifts of 16, 8 and 0 pick out the red, green and blue bytes. For example, a saved red
        // of 0x7A against an expected 0x80 differs by 6 and passes, while a difference of 9 in any
        // channel fails.
        assertTrue(listOf(16, 8, 0).all { abs((back shr it and 255) - (expected.getPixel(32, 48) shr it and 255)) <= 8 })
    }

    @Test
    fun repositoryReturnsTheFeedLists() = runBlocking {
        assertEquals(Json.decodeFromString<List<Selected>>(File(STATIC + "图片类/110壁纸/110壁纸.json").readText()), NetWorkRepository.selected())
        assertEquals(feed, NetWorkRepository.video())
        assertEquals(Json.decodeFromString<List<Head>>(File(STATIC + "头像资源/零零后头像/零零后头像.json").readText()), NetWorkRepository.head())
    }

    @Test
    fun failingFeedToastsAndKeepsTheList() {
        val viewModel = WallpaperViewModel()
        val lists = mutableListOf<List<Video.Sub>>()
        // Collects in the view model's own scope so every emission of dataVideo is appended; the
        // first successful load must add exactly one entry.
        viewModel.viewModelScope.launch { viewModel.dataVideo.collect { lists.add(it) } }
        viewModel.getVideoWallpaper()
        idleUntil { lists.size == 1 }
        // The AI绘画 feed is plain http: a dead proxy makes its request fail.
        System.setProperty("http.proxyHost", "127.0.0.1")
        System.setProperty("http.proxyPort", "9")
        try {
            // This second load fails through the proxy. Afterwards the count must still be 1, so a
            // failure emits nothing and only shows the toast.
            viewModel.getVideoWallpaper()
            idleUntil { toast() == "网络异常,请检查网络后再试" }
        } finally {
            System.clearProperty("http.proxyHost")
            System.clearProperty("http.proxyPort")
        }
        assertEquals(1, lists.size)
    }
}

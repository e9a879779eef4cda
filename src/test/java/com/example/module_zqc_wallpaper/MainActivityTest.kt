/*
 * Launches MainActivity, searches the decor view tree for the tab strip and the pager, then clicks
 * each tab in order. After each click the tab's index must equal the pager's current item, and a
 * fragment of the class at that position in the list must have an attached view.
 * StubServer.start() runs once, before any test in the class.
 */
package com.example.module_zqc_wallpaper

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.viewpager.widget.ViewPager
import com.example.StubServer
import com.example.module_ui_compose.widget.ImgTabLayout
import com.example.module_wallpaper.MyDwHomeFragment
import com.example.module_zqc_wallpaper.fragment.AllClassifyFragment
import com.example.module_zqc_wallpaper.fragment.ToolsFragment
import com.example.module_zqc_wallpaper.fragment.WallpaperHomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

// The launcher shows the four tab fragments and a tap on a tab shows its fragment
@RunWith(AndroidJUnit4::class)
class MainActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun server() = StubServer.start()
    }

    /**
     * Depth-first search that checks a view before its children, and children in index order, so
     * the first match in that order wins. A view that doesn't match and has no children gives
     * null.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    @Test
    fun showsTheFourTabFragments() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                val root = activity.window.decorView
                val tabs = find(root, ImgTabLayout::class.java)!!
                val pager = find(root, ViewPager::class.java)!!
                // The labels are read by casting every child of ImgTabLayout to TextView, so a
                // child of any other type fails the cast.
                assertEquals(listOf("首页", "分类", "工具", "壁纸"), (0 until tabs.childCount).map { (tabs.getChildAt(it) as TextView).text.toString() })
                listOf(WallpaperHomeFragment::class, AllClassifyFragment::class, ToolsFragment::class, MyDwHomeFragment::class)
                    .forEachIndexed { index, type ->
                        tabs.getChildAt(index).performClick()
                        // Runs the work the click posted to the main looper before the pager is
                        // checked.
                        shadowOf(Looper.getMainLooper()).idle()
                        assertEquals(index, pager.currentItem)
                        val fragment = activity.supportFragmentManager.fragments.first { type.isInstance(it) }
                        // A non-null parent means the fragment's view is in the hierarchy, not
                        // just created. first throws when no fragment of that class was added.
                        assertNotNull(fragment.view?.parent)
                    }
            }
        }
    }
}

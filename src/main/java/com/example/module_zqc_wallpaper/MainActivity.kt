/*
 * Builds its screen in code: a vertical layout with a pager filling the remaining height above a
 * 56 dp tab row. The four fragments are paired with titles by index in one adapter, and then the
 * tab row is bound to the pager.
 */
package com.example.module_zqc_wallpaper

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.example.module_ui_compose.widget.ImgTabFragmentPagerAdapter
import com.example.module_ui_compose.widget.ImgTabLayout
import com.example.module_wallpaper.MyDwHomeFragment
import com.example.module_zqc_wallpaper.fragment.AllClassifyFragment
import com.example.module_zqc_wallpaper.fragment.ToolsFragment
import com.example.module_zqc_wallpaper.fragment.WallpaperHomeFragment

/**
 * 启动页：首页、分类、工具、动静壁纸四个标签页
 */
class MainActivity : AppCompatActivity() {

    val titles: MutableList<String> = mutableListOf("首页", "分类", "工具", "壁纸")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val tabLayout = ImgTabLayout(this)
        // FragmentPagerAdapter needs the pager to have an id, because it places and tags its
        // fragments by that id; a generated id avoids clashes.
        val viewPager = ViewPager(this).apply { id = View.generateViewId() }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(viewPager, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            // 56 dp in pixels; for example, 56 × 3 = 168 px at density 3.
            addView(tabLayout, LinearLayout.LayoutParams.MATCH_PARENT, (56 * resources.displayMetrics.density).toInt())
        })
        val adapter = ImgTabFragmentPagerAdapter(supportFragmentManager)
        val fragments = listOf(WallpaperHomeFragment(), AllClassifyFragment(), ToolsFragment(), MyDwHomeFragment())
        titles.forEachIndexed { index, title ->
            adapter.addFrag(fragments[index], title)
        }
        viewPager.adapter = adapter
        tabLayout.setViewPager(viewPager)
    }
}

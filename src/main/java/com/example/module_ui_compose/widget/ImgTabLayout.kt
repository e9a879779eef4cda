/*
 * Builds one tab for each adapter page when setViewPager is called, and keeps the highlighted tab
 * in step with the pager in both directions. A tap sets the pager's current item, and the
 * page-change listener calls select, which restyles every tab.
 */
package com.example.module_ui_compose.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.example.module_wallpaper.R

/**
 * A row of equal-width text tabs, one per page title of the ViewPager's adapter. A tap selects
 * the page; the selected tab gets white text on txt_sel_bg, the others dark text on txt_nosel_bg.
 */
class ImgTabLayout(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    init {
        gravity = Gravity.CENTER_VERTICAL
    }

    fun setViewPager(viewPager: ViewPager) {
        // Clears tabs from an earlier call so the children match the current adapter; with no
        // adapter the row stays empty.
        removeAllViews()
        val adapter = viewPager.adapter ?: return
        for (i in 0 until adapter.count) {
            addView(TextView(context).apply {
                text = adapter.getPageTitle(i)
                gravity = Gravity.CENTER
                // Eight dp in pixels; for example, 8 × 2.75 = 22 px at density 2.75.
                val pad = (8 * resources.displayMetrics.density).toInt()
                setPadding(pad, pad, pad, pad)
                setOnClickListener { viewPager.currentItem = i }
            }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        // Styles the tabs once for the starting page, because the listener fires only on later
        // page changes.
        select(viewPager.currentItem)
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = select(position)
        })
    }

    private fun select(position: Int) {
        for (i in 0 until childCount) {
            // The cast holds because setViewPager adds only TextViews.
            val tab = getChildAt(i) as TextView
            tab.isSelected = i == position
            tab.setBackgroundResource(if (tab.isSelected) R.drawable.txt_sel_bg else R.drawable.txt_nosel_bg)
            tab.setTextColor(if (tab.isSelected) Color.WHITE else Color.parseColor("#333333"))
        }
    }
}

package com.example

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.example.module_zqc_wallpaper.MainActivity
import com.example.module_zqc_wallpaper.fragment.WallpaperHomeFragment
import com.example.module_zqc_wallpaper.ui_composable.lce.AppUiSuccess
import com.example.module_zqc_wallpaper.vm.WallpaperViewModel
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command (not a test): starts the stub server, launches MainActivity in
 * Robolectric, lets it settle and prints what the home tab shows; saves target/start.png.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    companion object {
        @BeforeClass @JvmStatic fun server() = StubServer.start()
    }

    // effects on a standard test dispatcher, as in composeRule()
    @OptIn(ExperimentalTestApi::class)
    @get:Rule val rule = createAndroidComposeRule<MainActivity>(StandardTestDispatcher())

    @Test
    fun start() {
        val home = rule.activity.supportFragmentManager.fragments.first { it is WallpaperHomeFragment }
        val viewModel = ViewModelProvider(home)[WallpaperViewModel::class.java]
        rule.waitUntil(20_000) { viewModel.wallpaperData.value is AppUiSuccess }
        // the images load on Coil's own threads: give them time before the screenshot
        repeat(30) { Thread.sleep(100); rule.mainClock.advanceTimeByFrame(); rule.waitForIdle() }
        println("== MainActivity")
        println("tabs: " + tabTitles(rule.activity.window.decorView).joinToString(" | "))
        val texts = rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text))
            .fetchSemanticsNodes().flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }
        println("texts on screen: " + texts.joinToString(" | "))
        val wallpapers = (viewModel.wallpaperData.value as AppUiSuccess).data
        println("home grids: " + wallpapers.chunked(6).joinToString(" + ") { "${it.size}" } + " wallpapers")
        wallpapers.forEach { println("  $it") }
        val root = rule.activity.window.decorView
        val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(android.graphics.Canvas(shot))
        File("target/start.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: target/start.png")
    }

    private fun tabTitles(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { tabTitles(view.getChildAt(it)) }
        else -> emptyList()
    }
}

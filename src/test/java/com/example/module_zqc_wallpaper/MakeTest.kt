/*
 * Tests the avatar maker's two screens. On HeadPortraitMakeActivity, each tab click changes how
 * many nodes match the buttons matcher taken from AvatarTest. MakeDetailActivity is launched with
 * a template resource and a tab index as extras. The save test turns membership on and grants the
 * images permission. It takes the list from DetailTest.mediaOutputs() before launch, then decodes
 * the single saved image and compares it pixel by pixel with the template scaled to the same size.
 * reset puts the global membership flag back to false after every test.
 */
package com.example.module_zqc_wallpaper

import android.Manifest
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.example.composeRule
import com.example.module_zqc_wallpaper.AvatarTest.Companion.buttons
import com.example.module_zqc_wallpaper.head_make.HeadPortraitMakeActivity
import com.example.module_zqc_wallpaper.head_make.MakeDetailActivity
import com.fwlst.lib_base.member.MemberUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import kotlin.math.abs

/** The avatar maker's template tabs, and the saved picture with the typed text. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MakeTest {
    @get:Rule
    val compose = composeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun reset() {
        MemberUtils.member = false
    }

    @Test
    fun makerShowsFourTabsOfTemplatesAndOpensThePlainPicture() {
        ActivityScenario.launch(HeadPortraitMakeActivity::class.java).use {
            // Each pair is a tab label and the number of items that tab must show. The tabs are
            // clicked in this order, so the last one, index 3, is still selected when item 1 is
            // tapped below.
            listOf("职业头像" to 10, "女生头像" to 12, "男生头像" to 12, "美女头像" to 5).forEach { (tab, count) ->
                compose.onNodeWithText(tab).performClick()
                assertEquals(count, compose.onAllNodes(buttons).fetchSemanticsNodes().size)
            }
            // Item 1 of the fourth tab must start MakeDetailActivity with module_zqc_mv_img2 and
            // tab index 3. The defaults 0 and -1 make a missing extra fail.
            compose.onAllNodes(buttons)[1].performSemanticsAction(SemanticsActions.OnClick)
            val intent = shadowOf(app).nextStartedActivity
            assertEquals(MakeDetailActivity::class.java.name, intent.component!!.className)
            assertEquals(R.mipmap.module_zqc_mv_img2, intent.getIntExtra("image_res_id", 0))
            assertEquals(3, intent.getIntExtra("selected_tab_index", -1))
        }
    }

    @Test
    fun makerSavesTheTemplateWithTheTypedText() {
        MemberUtils.member = true
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val saved = DetailTest.mediaOutputs()
        val template = R.mipmap.module_zqc_zy_img1
        val intent = Intent(app, MakeDetailActivity::class.java).putExtra("image_res_id", template).putExtra("selected_tab_index", 0)
        ActivityScenario.launch<MakeDetailActivity>(intent).use {
            compose.onNode(hasSetTextAction()).performTextInput("ABC")
            compose.onNodeWithText("保存头像").performSemanticsAction(SemanticsActions.OnClick)
        }
        // Exactly one saved name is expected, so no save or a second save fails here.
        assertEquals(1, DetailTest.savedNames().size)
        val picture = BitmapFactory.decodeByteArray(saved[0].toByteArray(), 0, saved[0].size())
        // The template is decoded from resources and scaled, with filtering, to the saved
        // picture's size so both can be read at the same coordinates.
        val plain = BitmapFactory.decodeResource(app.resources, template)
            .let { Bitmap.createScaledBitmap(it, picture.width, picture.height, true) }
        // A pixel differs when the absolute differences of its red, green and blue bytes (shifts
        // 16, 8 and 0) add up to more than 120. For example, black over white gives 255 × 3 = 765,
        // while scaling noise of a few levels per channel stays far below the limit.
        fun differs(x: Int, y: Int) =
            listOf(16, 8, 0).sumOf { abs((picture.getPixel(x, y) shr it and 255) - (plain.getPixel(x, y) shr it and 255)) } > 120
        // Tab 0 draws black 40sp text at (40dp, 70dp) (mdpi here: px); the rest is the template.
        assertTrue((40 until 120).sumOf { x -> (75 until 110).count { y -> differs(x, y) } } > 50)
        // The bottom-right corner, far from the text, must still match the scaled template.
        assertFalse(differs(picture.width - 5, picture.height - 5))
    }
}

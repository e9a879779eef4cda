package com.example

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import kotlinx.coroutines.test.StandardTestDispatcher

/**
 * The compose rule of the tests that launch the app's activities. Effects run on a standard test
 * dispatcher, so a StateFlow collector that the IO fetch resumes runs on the test thread at the next
 * frame. With the default unconfined one it runs on the IO thread, and now and then the screen never
 * recomposes with the fetched state. The clock moves on in waitUntil, or by mainClock.advanceTimeByFrame().
 * FavoriteTest keeps the default rule: under this one, Room's flow ran its query on the test thread.
 */
@OptIn(ExperimentalTestApi::class)
fun composeRule(): ComposeTestRule = createEmptyComposeRule(StandardTestDispatcher())

package com.drasarex.asset

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The README's start command (not one of the tests): creates the Application from the manifest
 * with the server stand-in, launches the launcher activity as a phone would and prints what the
 * screen shows; `-Dtap=同意,…` taps those texts in turn, printing the screen after each.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        AppHost.launch()
        AppHost.waitFor { true }
        println(AppHost.describe())
        for (text in System.getProperty("tap", "").split(',').filter { it.isNotBlank() }) {
            println("\n-- tap \"$text\"")
            AppHost.click(text)
            Thread.sleep(1000)
            AppHost.waitFor { true }
            println(AppHost.describe())
        }
    }
}

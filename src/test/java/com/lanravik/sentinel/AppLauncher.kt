package com.lanravik.sentinel

import android.graphics.Bitmap
import android.graphics.Canvas
import com.lanravik.sentinel.ui.activity.LandingActivity
import com.lanravik.sentinel.ui.activity.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command's host part (README): builds the manifest's launcher activity under
 * Robolectric against the backend named by -Dsentinel.baseUrl, lets the main looper run, and
 * writes what is on screen to target/screen.png. Not a test: surefire runs it only by name.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    @Test
    fun start() {
        AppTestSupport.host()
        val landing = Robolectric.buildActivity(LandingActivity::class.java).setup().get()
        var shown: android.app.Activity = landing
        AppTestSupport.runUntil(4) {
            AppTestSupport.next(landing, MainActivity::class.java)?.let { shown = it.get() }
            shown !== landing
        }
        AppTestSupport.runUntil(2) { false }
        val view = shown.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Shown: ${shown.javaClass.simpleName}; screen written to target/screen.png")
        AppTestSupport.reset()
    }
}

/*
 * Runs the launch path end to end. It starts a local BackendServer on a free port and writes its
 * base URL to the Firebase key the splash reads. It then sets up SplashActivity and replays the
 * intent the splash started into HomePageActivity, whose feed must fill. The local idleUntil only
 * idles the looper without advancing its clock, and it returns null on timeout instead of
 * throwing, so the final assertTrue is what reports an empty feed.
 */
package com.prinono.fruitlabapp

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.database.FirebaseDatabase
import com.prinono.fruitlabapp.networking.RetrofitClient
import com.prinono.fruitlabapp.view.homepage.HomePageActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendServer

/**
 * The start, as the README's start command runs it: the backend stand-in on this machine, the
 * launcher, then the home screen; prints the visible texts and writes a PNG of the screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {

    @Test
    fun splashReadsServerConfigAndOpensHomeFeed() {
        val backend = BackendServer.start(0)
        try {
            // The splash reads this key, and the baseUrl assertion below checks that
            // RetrofitClient now points at this server.
            FirebaseDatabase.getInstance().getReference("server-a/api_url").setValue(backend.baseUrl())
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            val next = shadowOf(splash).nextStartedActivity
            assertEquals(HomePageActivity::class.java.name, next.component?.className)
            assertEquals(backend.baseUrl(), RetrofitClient.getClient()?.baseUrl().toString())
            // Building the home activity from the splash's started intent keeps whatever extras
            // the splash put in it.
            val home = Robolectric.buildActivity(HomePageActivity::class.java, next).setup().visible().get()
            val root = home.window.decorView
            val feed = home.findViewById<RecyclerView>(R.id.rvUserPosts)
            idleUntil { feed.adapter?.itemCount?.takeIf { it > 0 } }
            val texts = visibleTexts(root)
            println(texts.joinToString("\n"))
            writePng(root, "start.png")
            assertTrue("no posts in the feed", (feed.adapter?.itemCount ?: 0) > 0)
        } finally {
            backend.stop()
        }
    }

    private fun <T> idleUntil(timeoutMs: Long = 10_000, probe: () -> T?): T? {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            probe()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    private fun visibleTexts(v: View): List<String> = when {
        // isShown also checks every ancestor, so the walk stops at a hidden view and skips its
        // whole subtree.
        !v.isShown -> emptyList()
        v is ViewGroup -> (0 until v.childCount).flatMap { visibleTexts(v.getChildAt(it)) }
        v is TextView && v.text.isNotBlank() -> listOf(v.text.toString())
        else -> emptyList()
    }

    private fun writePng(root: View, name: String) {
        // The decor view is measured and laid out at a fixed 1080 by 1920, matching the bitmap, so
        // the picture does not depend on Robolectric's default display size.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val bmp = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        // The output folder comes from the screenshot.dir system property. Without it, the folder
        // is target/screenshots, relative to the working directory, and mkdirs creates it if
        // missing.
        val dir = File(System.getProperty("screenshot.dir", "target/screenshots")).apply { mkdirs() }
        File(dir, name).outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}

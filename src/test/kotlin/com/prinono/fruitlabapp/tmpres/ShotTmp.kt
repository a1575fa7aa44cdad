package com.prinono.fruitlabapp.tmpres

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.prinono.fruitlabapp.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShotTmp {
    @Test
    fun shots() {
        val ctx = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        for (name in listOf("activity_homepage", "activity_splashscreen", "sign_in_fragment", "fragment_useful_information", "arcade_generic_challenge", "fragment_following_players", "dialog_message", "rv_comments_text_item")) {
            val id = R.layout::class.java.getField(name).getInt(null)
            val parent = FrameLayout(ctx)
            val v = LayoutInflater.from(ctx).inflate(id, parent, false)
            parent.addView(v)
            parent.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            parent.layout(0, 0, 1080, 1920)
            val bmp = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
            bmp.eraseColor(0xFFDDDDDD.toInt())
            parent.draw(Canvas(bmp))
            FileOutputStream(File("/tmp/shots/$name.png")).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}

package com.prinono.fruitlabapp

import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.prinono.fruitlabapp.networking.RetrofitClient
import com.prinono.fruitlabapp.networking.apiServices.LoginAPIService
import com.prinono.fruitlabapp.utility.saveToken
import com.prinono.fruitlabapp.utility.saveUser
import java.time.Duration
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/**
 * The job tests' shared set-up: the backend stand-in on a free port with the app's API client
 * pointed at it, and (unless [email] is null) that seed user signed in as the sign-in screen leaves it.
 */
class BackendRule(private val email: String? = "alex@example.com", private val password: String = "secret1") :
    ExternalResource() {
    lateinit var server: BackendServer
    val ctx: Context get() = RuntimeEnvironment.getApplication()

    override fun before() {
        server = BackendServer.start(0)
        RetrofitClient.getClient(server.baseUrl(), "stub-key", true)
        email?.let { signIn(it, password) }
    }

    override fun after() = server.stop()

    fun signIn(email: String, password: String) {
        val login = RetrofitClient.getClient()!!.create(LoginAPIService::class.java)
            .login(email, password, hashMapOf()).execute().body()!!
        ctx.saveUser(login.user)
        ctx.saveToken(login.token)
    }
}

/** Runs the main looper (advancing its clock, so layout frames run) until [probe] gives a value. */
fun <T> idleUntil(timeoutMs: Long = 10_000, probe: () -> T?): T {
    val end = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        probe()?.let { return it }
        Thread.sleep(20)
    }
    throw AssertionError("timed out")
}

/** A finger dragged down the refresh layout, far enough to start a refresh. */
fun SwipeRefreshLayout.pullDown() {
    val down = SystemClock.uptimeMillis()
    fun touch(action: Int, y: Int) =
        dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, 100f, y.toFloat(), 0))
    touch(MotionEvent.ACTION_DOWN, 20)
    for (y in 60..620 step 40) touch(MotionEvent.ACTION_MOVE, y)
    touch(MotionEvent.ACTION_UP, 620)
}

/** Every fragment of [fm], tab pages and other child fragments included. */
fun fragments(fm: FragmentManager): List<Fragment> =
    fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

/** The view of the last fragment of that type, tab pages included. */
inline fun <reified F : Fragment> FragmentActivity.shown(): View? =
    fragments(supportFragmentManager).filterIsInstance<F>().lastOrNull()?.view

/** The row count of the list [id], once it has rows. */
fun View.rows(id: Int) = findViewById<RecyclerView>(id)?.adapter?.itemCount?.takeIf { it > 0 }

package com.prinono.fruitlabapp.view.arcade

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.networking.RetrofitClient
import com.prinono.fruitlabapp.networking.apiServices.LoginAPIService
import com.prinono.fruitlabapp.utility.saveToken
import com.prinono.fruitlabapp.utility.saveUser
import com.prinono.fruitlabapp.view.homepage.HomePageActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/**
 * The arcade jobs against the backend stand-in, each through the screens the app opens.
 */
@RunWith(RobolectricTestRunner::class)
class ArcadeJobsTest {
    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        backend = BackendServer.start(0)
        RetrofitClient.getClient(backend.baseUrl(), "stub-key", true)
        val login = RetrofitClient.getClient()!!.create(LoginAPIService::class.java)
            .login("alex@example.com", "secret1", hashMapOf()).execute().body()!!
        val ctx: Context = RuntimeEnvironment.getApplication()
        ctx.saveUser(login.user)
        ctx.saveToken(login.token)
    }

    @After
    fun tearDown() = backend.stop()

    private fun <T> idleUntil(probe: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            probe()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    private fun host(fragment: Fragment): HomePageActivity {
        val home = Robolectric.buildActivity(HomePageActivity::class.java).setup().visible().get()
        home.addFragment(fragment, true, fragment.javaClass.simpleName, com.prinono.fruitlabapp.utility.AnimationType.NONE)
        shadowOf(Looper.getMainLooper()).idle()
        return home
    }

    private fun challenge(id: String) = backend.store().all("challenges").first { it["id"].asString == id }

    @Test
    fun xpFreePlayOpensTheWebGameAndItsScoreBecomesTheHighScore() {
        val detail = HeadToHeadGameDetailFragment().apply { arguments = android.os.Bundle().apply { putString("gameId", "a1") } }
        val home = host(detail)
        idleUntil { detail.view?.findViewById<TextView>(R.id.txtGamesName)?.text?.takeIf { it.isNotEmpty() } }
        detail.requireView().findViewById<View>(R.id.imgXpFreePLay).performClick()
        val started = idleUntil { shadowOf(home).nextStartedActivityForResult }
        val url = started.intent.getStringExtra("game_url")!!
        assertTrue(url, url.startsWith(backend.baseUrl() + "arcade/play/"))

        val game = Robolectric.buildActivity(GamePlayActivity::class.java, started.intent).setup().get()
        val web = game.findViewById<android.webkit.WebView>(R.id.webView)
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        shadowOf(web).webViewClient.onPageFinished(web, "$url?score=987654")
        assertEquals(Activity.RESULT_OK, shadowOf(game).resultCode)
        shadowOf(home).receiveResult(started.intent, shadowOf(game).resultCode, shadowOf(game).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("987,654", detail.requireView().findViewById<TextView>(R.id.txtHighScoreValue).text.toString())
    }

    @Test
    fun myChallengesListsReceivedChallengeAndDeclinesIt() {
        challenge("ch2").apply { addProperty("opponent_id", "u1"); addProperty("challenge_type", "direct") }
        val challenges = ArcadeNewChallengesFragment()
        host(challenges)
        val mine = idleUntil { challenges.childFragmentManager.fragments.filterIsInstance<AllMyChallengeFragment>().firstOrNull() }
        val list = idleUntil { mine.view?.findViewById<RecyclerView>(R.id.rvChallengeList)?.adapter?.takeIf { it.itemCount == 2 } }
        assertEquals("(2)", mine.binding.challengeHeader.txtCount.text.toString())

        val rows = mine.binding.rvChallengeList
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 4000)
        val received = (0 until list.itemCount).mapNotNull { rows.findViewHolderForAdapterPosition(it)?.itemView }
            .single { it.findViewById<View>(R.id.ll_accept_grp).visibility == View.VISIBLE }
        received.findViewById<View>(R.id.btn_decline).performClick()
        idleUntil { challenge("ch2")["challenge_status"].asInt.takeIf { it == 6 } }
        idleUntil { mine.binding.rvChallengeList.adapter?.itemCount?.takeIf { it == 1 } }
    }

    @Test
    fun ratingAGameStoresTheReviewAndTheReviewTabShowsIt() {
        val dialog = RateReviewDialogFragment().apply {
            arguments = android.os.Bundle().apply { putString("gameId", "a1"); putString("gameName", "Rocket Run") }
        }
        val home = host(ArcadeGameReviewTabFragment().apply { arguments = android.os.Bundle().apply { putString("gameId", "a1") } })
        dialog.show(home.supportFragmentManager, "RateReviewDialogFragment")
        shadowOf(Looper.getMainLooper()).idle()
        val stars = dialog.requireView().findViewById<RecyclerView>(R.id.rvRateStar)
        stars.measure(0, 0); stars.layout(0, 0, 1000, 200)
        stars.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        dialog.requireView().findViewById<TextView>(R.id.edtWriteReview).text = "Great rockets"
        dialog.requireView().findViewById<View>(R.id.btnSubmit).performClick()
        val review = idleUntil { backend.store().all("reviews").firstOrNull { it["description"]?.asString == "Great rockets" } }
        assertEquals(4, review["rating"].asInt)
        val tab = home.supportFragmentManager.fragments.filterIsInstance<ArcadeGameReviewTabFragment>().first()
        idleUntil { tab.binding.rvGameReview.adapter?.itemCount?.takeIf { n -> n == 3 } }
    }

    @Test
    fun playerStatsPopUpShowsTheStatsOfThePlayerInTheGame() {
        val dialog = ArcadeUserStatsDialog().apply {
            arguments = android.os.Bundle().apply { putString("gameId", "a1"); putString("userId", "u1"); putString("gameName", "Rocket Run") }
        }
        val home = host(Fragment())
        dialog.show(home.supportFragmentManager, "ArcadeUserDialogFragment")
        idleUntil { dialog.binding.txtPlayerName.text?.toString()?.takeIf { it == "AlexPlays" } }
        assertEquals("Rocket Run", dialog.binding.txtGameValue.text.toString())
    }

}

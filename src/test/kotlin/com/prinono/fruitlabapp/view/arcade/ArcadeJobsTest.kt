package com.prinono.fruitlabapp.view.arcade

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.adapter.DailyXpItemAdapter
import com.prinono.fruitlabapp.networking.RetrofitClient
import com.prinono.fruitlabapp.networking.apiServices.LoginAPIService
import com.prinono.fruitlabapp.utility.saveToken
import com.prinono.fruitlabapp.utility.saveUser
import com.prinono.fruitlabapp.view.dailyXpBonus.DailyXpBonusFragment
import com.prinono.fruitlabapp.view.dailyXpBonus.XpFragment
import com.prinono.fruitlabapp.view.homepage.HomePageActivity
import com.prinono.fruitlabapp.view.pips_screen.PipsInfoFragment
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAbsSpinner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector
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

    private fun user(id: String = "u1") = backend.store().all("users").first { it["userid"].asString == id }

    /** Lays the list out and returns its row views in adapter order. */
    private fun rows(rv: RecyclerView): List<View> {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 4000)
        return (0 until rv.adapter!!.itemCount).map { rv.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    /** A user's tap: only an enabled button can be pressed. */
    private fun tap(v: View) {
        assertTrue("button is disabled", v.isEnabled)
        v.performClick()
    }

    /** The ad screens wait a minute after start (or after the last reward) before loading a rewarded video. */
    private fun waitForNextAd() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))

    private fun errorShown() = ShadowDialog.getShownDialogs().filter { it.isShowing }
        .mapNotNull { it.findViewById<TextView>(R.id.txtMsg)?.text?.toString() }.lastOrNull()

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

    @Test
    fun xpPageShowsWaysToEarnAndClaimsTodaysStreakXpOnlyOnce() {
        val xp = XpFragment()
        val home = host(xp)
        idleUntil { xp.view?.findViewById<RecyclerView>(R.id.rvWaysToEarnXp)?.adapter?.itemCount?.takeIf { it == 3 } }
        val days = idleUntil { xp.view?.findViewById<RecyclerView>(R.id.rvDailyXpStreak)?.takeIf { it.adapter != null } }
        val today = rows(days)[(days.adapter as DailyXpItemAdapter).list.indexOfFirst { it.is_current_day == "Y" }]
        today.performClick()
        idleUntil { user()["xp"].asLong.takeIf { it == 2410L } }
        idleUntil { home.supportFragmentManager.fragments.filterIsInstance<DailyXpBonusFragment>().firstOrNull() }

        today.performClick()
        assertEquals("Today's XP is already claimed", idleUntil { errorShown() })
        assertEquals(2410L, user()["xp"].asLong)
    }

    @Test
    fun streakBonusRewardedVideosPayXpThenPipsAndAClaimedButtonStaysOff() {
        val bonus = DailyXpBonusFragment()
        host(bonus)
        idleUntil { bonus.binding.rvPipsBonus.adapter?.itemCount?.takeIf { it == 1 } }
        val xpButtons = idleUntil { bonus.binding.rvXpBonus.takeIf { it.adapter?.itemCount == 2 } }
        waitForNextAd()
        tap(rows(xpButtons)[0].findViewById(R.id.btn_daily_xp))
        idleUntil { user()["xp"].asLong.takeIf { it == 2425L } }

        waitForNextAd()
        assertFalse(rows(xpButtons)[0].findViewById<View>(R.id.btn_daily_xp).isEnabled)
        assertTrue(rows(xpButtons)[1].findViewById<View>(R.id.btn_daily_xp).isEnabled)
        tap(rows(bonus.binding.rvPipsBonus)[0].findViewById(R.id.btn_daily_xp))
        idleUntil { user()["pips"].asLong.takeIf { it == 507L } } // 2 bonus pips + 5 for the watched ad
        assertEquals(2425L, user()["xp"].asLong)
    }

    @Test
    fun dailyPipsBonusIsPaidAfterTheRewardedVideoAndOnlyOncePerButton() {
        val page = PipsInfoFragment()
        host(page)
        val buttons = idleUntil { page.view?.findViewById<RecyclerView>(R.id.rvPipsBonus)?.takeIf { it.adapter?.itemCount == 2 } }
        waitForNextAd()
        tap(rows(buttons)[0].findViewById(R.id.btn_daily_xp))
        idleUntil { user()["pips"].asLong.takeIf { it == 508L } } // 3 bonus pips + 5 for the watched ad
        idleUntil { page.view?.findViewById<TextView>(R.id.txtPipsEarnedValue)?.text?.toString()?.takeIf { it == "3" } }

        waitForNextAd()
        assertFalse(rows(buttons)[0].findViewById<View>(R.id.btn_daily_xp).isEnabled)
        assertTrue(rows(buttons)[1].findViewById<View>(R.id.btn_daily_xp).isEnabled)
    }

    // Own sandbox (instrumentedPackages), so no spinner shadow cached by earlier tests is reused.
    @Test
    @Config(shadows = [SpinnerSelectsOnLayout::class], instrumentedPackages = ["androidx.appcompat.widget"])
    fun challengeStakingMorePipsThanTheBalanceIsRefused() {
        val dialog = CreateChallengeDialogFragment().apply { arguments = android.os.Bundle().apply { putString("gameId", "a1") } }
        val home = host(Fragment())
        dialog.show(home.supportFragmentManager, "CreateChallengeDialogFragment")
        idleUntil { dialog.binding.spinnerGame.adapter?.count?.takeIf { it > 0 } }
        dialog.binding.txtPipToChallenge.setText("600")
        dialog.binding.txtPipToWin.setText("900")
        dialog.binding.btnCreateChallenge.performClick()
        assertEquals("You don't have enough PIPS for this challenge", idleUntil { errorShown() })
        assertEquals(2, backend.store().all("challenges").size)
        assertEquals(500L, user()["pips"].asLong)
        assertTrue(dialog.isAdded)
    }

    @Test
    fun findChallengesListsAnOpenPublicChallengeAndAcceptsIt() {
        challenge("ch2").addProperty("challenge_type", "Public") // the app lists challenge_type=Public; the seed says "open"
        val challenges = ArcadeNewChallengesFragment()
        host(challenges)
        val find = idleUntil { challenges.childFragmentManager.fragments.filterIsInstance<ArcadeFindChallengeFragment>().firstOrNull() }
        val list = idleUntil { find.view?.findViewById<RecyclerView>(R.id.rvChallengeList)?.takeIf { it.adapter?.itemCount == 1 } }
        tap(rows(list)[0].findViewById(R.id.btn_accept))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnConfirm).performClick()
        idleUntil { challenge("ch2")["opponent_id"].asString.takeIf { it == "u1" } }
        assertEquals(490L, user()["pips"].asLong)
        idleUntil { list.adapter?.itemCount?.takeIf { it == 0 } }
    }

}

/**
 * Robolectric's ShadowAbsSpinner.setSelection calls onItemSelected at once with a null view, which
 * Android never does (it reports the selection at layout, with the row view); this keeps Android's.
 */
@Implements(android.widget.AbsSpinner::class)
class SpinnerSelectsOnLayout : ShadowAbsSpinner() {
    @RealObject
    private lateinit var spinner: android.widget.AbsSpinner

    @Implementation
    override fun setSelection(position: Int) = reflector(AbsSpinnerSelection::class.java, spinner).setSelection(position)

    @ForType(android.widget.AbsSpinner::class)
    interface AbsSpinnerSelection {
        @Direct
        fun setSelection(position: Int)
    }
}

/*
 * Runs the arcade screens end to end under Robolectric. Each test edits records in the backend
 * rule's store, hosts a fragment or dialog in a freshly built home activity, taps through it the
 * way a user would, and checks both what the screens show and what the store holds afterward. The
 * private helpers share the plumbing: they host a screen, force RecyclerView layout so every row
 * has a view holder, and read back only the visible text. Every wait goes through idleUntil, with
 * takeIf turning an unmet condition into null, because loads, ad timers and writes only finish as
 * the main looper runs.
 */
package com.prinono.fruitlabapp.view.arcade

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.prinono.fruitlabapp.BackendRule
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.SpinnerSelectsOnLayout
import com.prinono.fruitlabapp.adapter.DailyXpItemAdapter
import com.prinono.fruitlabapp.idleUntil
import com.prinono.fruitlabapp.utility.getArcadeFeatureGames
import com.prinono.fruitlabapp.utility.openGameScreen
import com.prinono.fruitlabapp.view.dailyXpBonus.DailyXpBonusFragment
import com.prinono.fruitlabapp.view.dailyXpBonus.XpFragment
import com.prinono.fruitlabapp.view.game.GamesFragment as GameCatalogueFragment
import com.prinono.fruitlabapp.view.homepage.HomePageActivity
import com.prinono.fruitlabapp.view.pips_screen.PipsInfoFragment
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneOffset
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The arcade jobs against the backend stand-in, each through the screens the app opens.
 */
@RunWith(RobolectricTestRunner::class)
class ArcadeJobsTest {
    /**
     * A fresh rule per test, so changes one test makes to challenges, users or plays do not reach
     * the next test.
     */
    @get:Rule
    val backend = BackendRule()

    /**
     * Builds a visible home activity, adds the fragment through the app's own addFragment with no
     * animation, then drains the main looper once. The drain commits the transaction and creates
     * the first view before the caller reads it.
     */
    private fun host(fragment: Fragment): HomePageActivity {
        val home = Robolectric.buildActivity(HomePageActivity::class.java).setup().visible().get()
        home.addFragment(fragment, true, fragment.javaClass.simpleName, com.prinono.fruitlabapp.utility.AnimationType.NONE)
        shadowOf(Looper.getMainLooper()).idle()
        return home
    }

    /**
     * Finds the store record whose id field matches. first throws NoSuchElementException when no
     * record has that id, so a wrong id fails at once.
     */
    private fun challenge(id: String) = backend.server.store().all("challenges").first { it["id"].asString == id }

    /**
     * Defaults to u1, the account whose XP, pips and challenges these tests check.
     */
    private fun user(id: String = "u1") = backend.server.store().all("users").first { it["userid"].asString == id }

    /** Lays the list out and returns its row views in adapter order. */
    private fun rows(rv: RecyclerView): List<View> {
        // Fixed exact specs of 1080 by 4000 pixels, because a RecyclerView creates view holders
        // only during layout.
        fun lay() {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            rv.layout(0, 0, 1080, 4000)
        }
        lay()
        // Takes the bound holder for each adapter position. A row that falls outside the
        // 4000-pixel window is scrolled to and laid out again, and the !! fails the test if that
        // row still has no holder.
        return (0 until rv.adapter!!.itemCount).map { i ->
            rv.findViewHolderForAdapterPosition(i) ?: run { rv.scrollToPosition(i); lay(); rv.findViewHolderForAdapterPosition(i)!! } // a row off screen
        }.map { it.itemView }
    }

    /** A user's tap: only an enabled button can be pressed. */
    private fun tap(v: View) {
        // The assertion fails the test on a disabled button rather than letting a programmatic
        // click go through.
        assertTrue("button is disabled", v.isEnabled)
        v.performClick()
    }

    /** The ad screens wait a minute after start (or after the last reward) before loading a rewarded video. */
    private fun waitForNextAd() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))

    /**
     * Among dialogs still showing, takes the txtMsg text of the last one that has such a view, or
     * null when none does, so idleUntil waits until an error dialog appears.
     */
    private fun errorShown() = ShadowDialog.getShownDialogs().filter { it.isShowing }
        .mapNotNull { it.findViewById<TextView>(R.id.txtMsg)?.text?.toString() }.lastOrNull()

    /** The texts a user sees in a view (nested lists aside), empty ones left out. */
    private fun shown(v: View): List<String> = when {
        // A hidden view hides its whole subtree. Button and Chip extend TextView, so their labels
        // count as shown text too.
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOfNotNull(v.text.toString().takeIf { it.isNotEmpty() })
        // Nested RecyclerViews contribute nothing, so a row's texts exclude any list inside it.
        v is ViewGroup && v !is RecyclerView -> (0 until v.childCount).flatMap { shown(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * findViewById gives null for an absent id and .text then throws, so a wrong layout fails
     * loudly.
     */
    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()

    /** The list once it shows [n] rows, laid out. */
    private fun list(root: () -> View?, id: Int, n: Int) = rows(idleUntil { root()?.findViewById<RecyclerView>(id)?.takeIf { it.adapter?.itemCount == n } })

    /**
     * fm is a lambda, so the fragment manager is read again on each attempt. The wait ends only
     * when a fragment of type T is present and its view has been created.
     */
    private inline fun <reified T : Fragment> added(crossinline fm: () -> FragmentManager) = idleUntil { fm().fragments.filterIsInstance<T>().firstOrNull()?.takeIf { it.view != null } }

    @Test
    fun xpFreePlayOpensTheWebGameAndItsScoreBecomesTheHighScore() {
        // The detail page reads the game from its gameId argument; a1 is the game shown later as
        // Rocket Run.
        val detail = HeadToHeadGameDetailFragment().apply { arguments = android.os.Bundle().apply { putString("gameId", "a1") } }
        val home = host(detail)
        // Waiting for the name means the game data has loaded before the free-play tap.
        idleUntil { detail.view?.findViewById<TextView>(R.id.txtGamesName)?.text?.takeIf { it.isNotEmpty() } }
        detail.requireView().findViewById<View>(R.id.imgXpFreePLay).performClick()
        // The tap starts an activity for a result. The test must feed that result back itself
        // through receiveResult below.
        val started = idleUntil { shadowOf(home).nextStartedActivityForResult }
        val url = started.intent.getStringExtra("game_url")!!
        assertTrue(url, url.startsWith(backend.server.baseUrl() + "arcade/play/"))

        // The game activity is built from the exact started intent, so it loads the same url.
        val game = Robolectric.buildActivity(GamePlayActivity::class.java, started.intent).setup().get()
        val web = game.findViewById<android.webkit.WebView>(R.id.webView)
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        // The same scored url is then passed to onPageFinished, and that callback is what must
        // finish the activity with RESULT_OK.
        java.net.URL("$url?score=987654").readText() // the web game reports its score
        shadowOf(web).webViewClient.onPageFinished(web, "$url?score=987654")
        assertEquals(Activity.RESULT_OK, shadowOf(game).resultCode)
        // Handing the result to the home activity and idling lets the detail page refresh its high
        // score.
        shadowOf(home).receiveResult(started.intent, shadowOf(game).resultCode, shadowOf(game).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        // 987654 must be shown with grouping separators, as 987,654.
        assertEquals("987,654", detail.requireView().findViewById<TextView>(R.id.txtHighScoreValue).text.toString())
        assertEquals(2405L, user()["xp"].asLong) // paid for the XP free play
        val live = added<XpLeaderBoardLiveTabFragment> { detail.childFragmentManager } // my best XP score now tops it
        // The live board must hold exactly two rows, with 987654 above 2100; takeIf keeps the wait
        // going until the refresh has reordered them.
        idleUntil { list({ live.view }, R.id.rvArcadeLeaderBoard, 2).map { text(it, R.id.txt_score) }.takeIf { it == listOf("987654", "2100") } }
    }

    @Test
    fun myChallengesListsReceivedChallengeAndDeclinesIt() {
        // ch2 becomes a direct challenge sent to u1, so the list reaches two rows.
        challenge("ch2").apply { addProperty("opponent_id", "u1"); addProperty("challenge_type", "direct") }
        val challenges = ArcadeNewChallengesFragment()
        host(challenges)
        val mine = idleUntil { challenges.childFragmentManager.fragments.filterIsInstance<AllMyChallengeFragment>().firstOrNull() }
        val list = idleUntil { mine.view?.findViewById<RecyclerView>(R.id.rvChallengeList)?.adapter?.takeIf { it.itemCount == 2 } }
        // The header shows the item count in brackets.
        assertEquals("(2)", mine.binding.challengeHeader.txtCount.text.toString())

        val rows = mine.binding.rvChallengeList
        // Laid out by hand so that both rows get view holders.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 4000)
        // Only a received challenge shows the accept and decline group, so exactly one row must
        // have it visible; single fails otherwise.
        val received = (0 until list.itemCount).mapNotNull { rows.findViewHolderForAdapterPosition(it)?.itemView }
            .single { it.findViewById<View>(R.id.ll_accept_grp).visibility == View.VISIBLE }
        received.findViewById<View>(R.id.btn_decline).performClick()
        // Declining must bring the stored status to 6, and after that the list drops to one row.
        idleUntil { challenge("ch2")["challenge_status"].asInt.takeIf { it == 6 } }
        idleUntil { mine.binding.rvChallengeList.adapter?.itemCount?.takeIf { it == 1 } }
    }

    @Test
    fun myChallengesShowAnAcceptedChallengeWithNoEndDateAsTimeUp() {
        challenge("ch2").apply { addProperty("opponent_id", "u1"); addProperty("challenge_status", 1) } // accepted, with no end date given
        val challenges = ArcadeNewChallengesFragment()
        host(challenges)
        val mine = added<AllMyChallengeFragment> { challenges.childFragmentManager }
        // The row for ch2 is picked by its reference text, Ach2.
        val row = list({ mine.view }, R.id.rvChallengeList, 2).single { text(it, R.id.txt_ref) == "Ach2" }
        // With no end date, both the days and the seconds fields must read 0.
        assertEquals(listOf("0", "0"), listOf(R.id.txtDays1, R.id.txtSec1).map { text(row, it) })
    }

    @Test
    fun ratingAGameStoresTheReviewAndTheReviewTabShowsIt() {
        val dialog = RateReviewDialogFragment().apply {
            arguments = android.os.Bundle().apply { putString("gameId", "a1"); putString("gameName", "Rocket Run") }
        }
        // The review tab is hosted first so that its list can be checked after the dialog submits.
        val home = host(ArcadeGameReviewTabFragment().apply { arguments = android.os.Bundle().apply { putString("gameId", "a1") } })
        dialog.show(home.supportFragmentManager, "RateReviewDialogFragment")
        shadowOf(Looper.getMainLooper()).idle()
        val stars = dialog.requireView().findViewById<RecyclerView>(R.id.rvRateStar)
        // measure(0, 0) uses unspecified specs, then a fixed layout creates the star holders.
        // Position 3 is the fourth star, stored as rating 4.
        stars.measure(0, 0); stars.layout(0, 0, 1000, 200)
        stars.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        dialog.requireView().findViewById<TextView>(R.id.edtWriteReview).text = "Great rockets"
        dialog.requireView().findViewById<View>(R.id.btnSubmit).performClick()
        // The new review is found by its text, then its rating is checked.
        val review = idleUntil { backend.server.store().all("reviews").firstOrNull { it["description"]?.asString == "Great rockets" } }
        assertEquals(4, review["rating"].asInt)
        val tab = home.supportFragmentManager.fragments.filterIsInstance<ArcadeGameReviewTabFragment>().first()
        // The game page lists two existing reviews, so a count of three means the new one has
        // arrived.
        idleUntil { tab.binding.rvGameReview.adapter?.itemCount?.takeIf { n -> n == 3 } }
    }

    @Test
    fun playerStatsPopUpShowsTheStatsOfThePlayerInTheGame() {
        val dialog = ArcadeUserStatsDialog().apply {
            arguments = android.os.Bundle().apply { putString("gameId", "a1"); putString("userId", "u1"); putString("gameName", "Rocket Run") }
        }
        // A blank Fragment only gives the dialog a host activity.
        val home = host(Fragment())
        dialog.show(home.supportFragmentManager, "ArcadeUserDialogFragment")
        // The name for u1 comes from the backend, so the wait ends only when it reads as expected;
        // the game name passed in is then checked.
        idleUntil { dialog.binding.txtPlayerName.text?.toString()?.takeIf { it == "AlexPlays" } }
        assertEquals("Rocket Run", dialog.binding.txtGameValue.text.toString())
    }

    @Test
    fun xpPageShowsWaysToEarnAndClaimsTodaysStreakXpOnlyOnce() {
        val xp = XpFragment()
        val home = host(xp)
        // All three ways to earn must load before the streak list is used.
        idleUntil { xp.view?.findViewById<RecyclerView>(R.id.rvWaysToEarnXp)?.adapter?.itemCount?.takeIf { it == 3 } }
        val days = idleUntil { xp.view?.findViewById<RecyclerView>(R.id.rvDailyXpStreak)?.takeIf { it.adapter != null } }
        // The current day is found by the adapter's is_current_day flag Y and mapped to the same
        // index in the laid-out rows.
        val today = rows(days)[(days.adapter as DailyXpItemAdapter).list.indexOfFirst { it.is_current_day == "Y" }]
        today.performClick()
        // The claim must bring u1's XP to 2410 and open the bonus page.
        idleUntil { user()["xp"].asLong.takeIf { it == 2410L } }
        idleUntil { home.supportFragmentManager.fragments.filterIsInstance<DailyXpBonusFragment>().firstOrNull() }

        // A second tap on the same day must be refused with the error dialog and leave XP at 2410.
        today.performClick()
        assertEquals("Today's XP is already claimed", idleUntil { errorShown() })
        assertEquals(2410L, user()["xp"].asLong)
    }

    @Test
    fun streakBonusRewardedVideosPayXpThenPipsAndAClaimedButtonStaysOff() {
        val bonus = DailyXpBonusFragment()
        host(bonus)
        // One pips button and two XP buttons must load before any tap.
        idleUntil { bonus.binding.rvPipsBonus.adapter?.itemCount?.takeIf { it == 1 } }
        val xpButtons = idleUntil { bonus.binding.rvXpBonus.takeIf { it.adapter?.itemCount == 2 } }
        // Without this wait no rewarded video is loaded yet, so the tap would have nothing to
        // play.
        waitForNextAd()
        tap(rows(xpButtons)[0].findViewById(R.id.btn_daily_xp))
        // The first XP bonus must bring XP to 2425.
        idleUntil { user()["xp"].asLong.takeIf { it == 2425L } }

        // The wait runs again because the reward restarts the minute. After it, the claimed first
        // button must stay off while the second is still on.
        waitForNextAd()
        assertFalse(rows(xpButtons)[0].findViewById<View>(R.id.btn_daily_xp).isEnabled)
        assertTrue(rows(xpButtons)[1].findViewById<View>(R.id.btn_daily_xp).isEnabled)
        tap(rows(bonus.binding.rvPipsBonus)[0].findViewById(R.id.btn_daily_xp))
        idleUntil { user()["pips"].asLong.takeIf { it == 507L } } // 2 bonus pips + 5 for the watched ad
        // The pips reward must leave XP unchanged.
        assertEquals(2425L, user()["xp"].asLong)
    }

    @Test
    fun dailyPipsBonusIsPaidAfterTheRewardedVideoAndOnlyOncePerButton() {
        val page = PipsInfoFragment()
        host(page)
        // The page must show two pips buttons.
        val buttons = idleUntil { page.view?.findViewById<RecyclerView>(R.id.rvPipsBonus)?.takeIf { it.adapter?.itemCount == 2 } }
        waitForNextAd()
        tap(rows(buttons)[0].findViewById(R.id.btn_daily_xp))
        // The balance rises by 8 to 508, but the earned label below counts only the 3 bonus pips.
        idleUntil { user()["pips"].asLong.takeIf { it == 508L } } // 3 bonus pips + 5 for the watched ad
        idleUntil { page.view?.findViewById<TextView>(R.id.txtPipsEarnedValue)?.text?.toString()?.takeIf { it == "3" } }

        // After the next minute the used button stays disabled and the other is still enabled.
        waitForNextAd()
        assertFalse(rows(buttons)[0].findViewById<View>(R.id.btn_daily_xp).isEnabled)
        assertTrue(rows(buttons)[1].findViewById<View>(R.id.btn_daily_xp).isEnabled)
    }

    // Own sandbox (instrumentedPackages), so no spinner shadow cached by earlier tests is reused.
    @Test
    @Config(shadows = [SpinnerSelectsOnLayout::class], instrumentedPackages = ["androidx.appcompat.widget"])
    fun challengeStakingMorePipsThanTheBalanceIsRefused() {
        // The dialog reads its game from the gameId argument, and a blank hosted fragment supplies
        // the activity.
        val dialog = CreateChallengeDialogFragment().apply { arguments = android.os.Bundle().apply { putString("gameId", "a1") } }
        val home = host(Fragment())
        dialog.show(home.supportFragmentManager, "CreateChallengeDialogFragment")
        // The game spinner must have entries, so the form has a game before it is submitted.
        idleUntil { dialog.binding.spinnerGame.adapter?.count?.takeIf { it > 0 } }
        // A stake of 600 is more than the balance of 500 asserted below, so it must be refused.
        dialog.binding.txtPipToChallenge.setText("600")
        dialog.binding.txtPipToWin.setText("900")
        dialog.binding.btnCreateChallenge.performClick()
        assertEquals("You don't have enough PIPS for this challenge", idleUntil { errorShown() })
        // Nothing is written: the store keeps its two challenges, the balance stays at 500 and the
        // dialog stays open.
        assertEquals(2, backend.server.store().all("challenges").size)
        assertEquals(500L, user()["pips"].asLong)
        assertTrue(dialog.isAdded)
    }

    @Test
    fun findChallengesListsAnOpenPublicChallengeAndAcceptsIt() {
        challenge("ch2").addProperty("challenge_type", "Public") // the app lists challenge_type=Public; the seed says "open"
        val challenges = ArcadeNewChallengesFragment()
        host(challenges)
        val find = idleUntil { challenges.childFragmentManager.fragments.filterIsInstance<ArcadeFindChallengeFragment>().firstOrNull() }
        // Exactly one challenge must be listed.
        val list = idleUntil { find.view?.findViewById<RecyclerView>(R.id.rvChallengeList)?.takeIf { it.adapter?.itemCount == 1 } }
        tap(rows(list)[0].findViewById(R.id.btn_accept))
        // Accepting asks for confirmation, and the confirm button in the newest dialog completes
        // it.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnConfirm).performClick()
        idleUntil { challenge("ch2")["opponent_id"].asString.takeIf { it == "u1" } }
        // 500 pips less the stake of 10 leaves 490, and the accepted challenge then leaves the
        // list.
        assertEquals(490L, user()["pips"].asLong)
        idleUntil { list.adapter?.itemCount?.takeIf { it == 0 } }
    }

    @Test
    fun acceptingAChallengeIStakeMoreThanMyPipsShowsTheRefusalOnItsCard() {
        challenge("ch2").addProperty("challenge_type", "Public")
        user().addProperty("pips", 5) // the stake is 10
        val challenges = ArcadeNewChallengesFragment()
        host(challenges)
        val find = added<ArcadeFindChallengeFragment> { challenges.childFragmentManager }
        val list = idleUntil { find.view?.findViewById<RecyclerView>(R.id.rvChallengeList)?.takeIf { it.adapter?.itemCount == 1 } }
        tap(rows(list)[0].findViewById(R.id.btn_accept))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnConfirm).performClick()
        // The refusal appears in the row's own error text. The status stays 0 and the balance
        // stays 5.
        idleUntil { text(rows(list)[0], R.id.txt_error).takeIf { it == "You don't have enough PIPS for this challenge" } }
        assertEquals(0, challenge("ch2")["challenge_status"].asInt)
        assertEquals(5L, user()["pips"].asLong)
    }

    @Test
    fun gameCatalogueGenreFilterListsOnlyThatGenresGames() {
        val games = GameCatalogueFragment()
        host(games)
        // Three genre chips must load, and the list must first show all three games.
        val chips = idleUntil { games.view?.findViewById<ChipGroup>(R.id.chipGrpFilter)?.takeIf { it.childCount == 3 } }
        list({ games.view }, R.id.rvGames, 3)
        games.requireView().findViewById<View>(R.id.imgGameFilter).performClick()
        // The filter panel opens, the Shooter chip is picked and applied, and the list must shrink
        // to one row showing Star Blaster.
        chips.children.single { (it as Chip).text.toString() == "Shooter" }.performClick()
        tap(games.requireView().findViewById(R.id.btnApplyFilter))
        assertTrue(shown(list({ games.view }, R.id.rvGames, 1).single()).contains("Star Blaster"))
    }

    @Test
    fun arcadeHomeShowsHomeGamesHeroesAndMyTotalsAndTheGamesPageListsEachCategory() {
        val arcade = ArcadeHomeFragment()
        val home = host(arcade)
        val unrated = { name: String -> listOf(name, "No reviews yet") } // only Rocket Run has reviews
        // Row texts are compared whole, so the rated game's row must carry no text beyond its
        // name.
        assertEquals(listOf(listOf("Rocket Run"), unrated("Cave Quest"), unrated("Tile Swap")), list({ arcade.view }, R.id.rvFeaturedGames, 3).map { shown(it) })
        assertEquals(listOf("AlexPlays"), list({ arcade.view }, R.id.rv_arcade_heroes, 1).map { shown(it).single() }) // the only challenge winner
        // u1's totals are 36 pips won in challenges and 2 games played, the same figures the stats
        // page checks later.
        assertEquals("36", text(arcade.requireView(), R.id.txt_pips_won_in_challenge))
        assertEquals("2", text(arcade.requireView(), R.id.txt_game_played))
        assertEquals(listOf("a1"), home.getArcadeFeatureGames()?.map { it.id }) // the featured game, kept for the challenge dialog

        // cl_game opens the games page. Each of six categories must show its name, its count in
        // brackets and a See more text.
        arcade.requireView().findViewById<View>(R.id.cl_game).performClick()
        val page = added<GamesFragment> { home.supportFragmentManager }
        assertEquals(listOf("Action (1)", "Adventure (1)", "Arcade (1)", "Puzzle & Logic (1)", "Sports & Racing (1)", "Strategy (1)").map { listOf(it, "See more") },
            list({ page.view }, R.id.rvGameListing, 6).map { shown(it) })
        assertEquals(listOf("Rocket Run"), shown(page.requireView().findViewById(R.id.cardView2))) // first head-to-head game, the rest beside it
        assertEquals(listOf("Cave Quest", "Tile Swap").map(unrated), list({ page.view }, R.id.rvHeadOnGames, 2).map { shown(it) })
        page.requireView().findViewById<View>(R.id.card_puzzle_n_logic).performClick()
        val category = added<ArcadeCategoryFragment> { home.supportFragmentManager }
        // The puzzle card opens a category page with a single practice row, Tile Swap followed by
        // 0.
        assertEquals(listOf(listOf("Tile Swap", "0")), list({ category.view }, R.id.rvCategoryPracticeLists, 1).map { shown(it) })
        assertEquals("Puzzle & Logic (1)", text(category.requireView(), R.id.txtCategoryPracticeHeader))
    }

    @Test
    fun gamePageShowsItsRatingAndEachTabShowsTheBackendsRows() {
        backend.server.store().all("plays").first { it["session"].asString == "play2" } // CaseyDev's XP play, made today
            .addProperty("play_date", LocalDate.now(ZoneOffset.UTC).toString() + " 09:00:00")
        // ch2 is moved to game a1 and made Public, so this game's live-challenge tab lists it.
        challenge("ch2").apply { addProperty("game_id", "a1"); addProperty("challenge_type", "Public") }
        val detail = HeadToHeadGameDetailFragment().apply { arguments = android.os.Bundle().apply { putString("gameId", "a1") } }
        host(detail)
        idleUntil { detail.view?.findViewById<TextView>(R.id.txtGamesName)?.text?.takeIf { it == "Rocket Run" } }
        // Reviews of 5 and 3 stars average 4, so the first four of five star images use the full
        // star drawable and the fifth does not.
        assertEquals(listOf(true, true, true, true, false), // the average of reviews of 5 and 3 stars
            list({ detail.view }, R.id.rvGameRatings, 5).map { shadowOf((it as ImageView).drawable).createdFromResId == R.drawable.star })
        val tabs = { detail.childFragmentManager }
        // Tabs live in the detail fragment's child manager, and each one is awaited until its view
        // exists.
        val today = added<TodayHeroesTabFragment>(tabs)
        // Only the play dated today counts, so today's heroes hold one row with 2,100.
        assertEquals(listOf("2,100"), list({ today.view }, R.id.rvTodayHeroes, 1).map { text(it, R.id.txtHighScore) })
        assertEquals("CaseyDev", text(today.requireView(), R.id.txtUserName))
        assertTrue(list({ added<LiveChallengeTabFragment>(tabs).view }, R.id.rvChallengeList, 1).single().let { shown(it).containsAll(listOf("CaseyDev", "10", "18")) })
        // Leaderboard scores are shown without separators, while hero and all-time scores use
        // grouping separators.
        assertEquals(listOf("2100", "1500"), list({ added<XpLeaderBoardLiveTabFragment>(tabs).view }, R.id.rvArcadeLeaderBoard, 2).map { text(it, R.id.txt_score) })
        assertEquals(listOf("2100", "1500"), list({ added<XpLeaderBoardResultTabFragment>(tabs).view }, R.id.rvArcadeLeaderBoard, 2).map { text(it, R.id.txt_score) })
        assertEquals(listOf("2,100", "1,800"), list({ added<AllTimeHighTabFragment>(tabs).view }, R.id.rvTodayHeroes, 2).map { text(it, R.id.txtHighScore) })
        assertEquals(listOf("Fun but short", "Addictive!"), list({ added<ArcadeGameReviewTabFragment>(tabs).view }, R.id.rvGameReview, 2).map { text(it, R.id.txtReview) })
    }

    @Test
    fun resultsListEverySettledChallengeAndMyResultsOnlyMineWithMyTotals() {
        challenge("ch2").apply { // settled between two other players
            addProperty("opponent_id", "u2"); addProperty("challenge_status", 8); addProperty("winner", "u2")
            addProperty("challenger_score", 10); addProperty("challegee_score", 20); addProperty("updated_at", "2026-12-16 13:00:00")
        }
        // Filtering by player names reduces each result row to its two players, in the order they
        // are shown.
        val players = listOf("AlexPlays", "BlairB", "CaseyDev")
        val arcade = ArcadeHomeFragment()
        val home = host(arcade)
        arcade.requireView().findViewById<View>(R.id.cl_results).performClick()
        val all = added<ArcadeNewAllResultTabFragment> { home.supportFragmentManager }
        // Both settled challenges must be listed, and the total must count both.
        assertEquals(listOf(listOf("CaseyDev", "BlairB"), listOf("AlexPlays", "CaseyDev")), list({ all.view }, R.id.rvResult, 2).map { shown(it).filter { it in players } })
        assertEquals("Total: 2", text(all.requireView(), R.id.txt_total))

        // Back returns to the arcade home so that its challenges card can be tapped.
        home.onBackPressed()
        arcade.requireView().findViewById<View>(R.id.cl_challenges).performClick()
        val challenges = added<ArcadeNewChallengesFragment> { home.supportFragmentManager }
        challenges.requireView().findViewById<View>(R.id.card_result).performClick()
        val mine = added<ArcadeNewMyResultTabFragment> { challenges.childFragmentManager }
        // My results keep only u1's challenge, which u1 won.
        assertEquals(listOf("AlexPlays", "CaseyDev", "You won"), list({ mine.view }, R.id.rvChallengeList, 1).single().let { shown(it).filter { it in players + "You won" } })
        // One challenge with one win gives the 100.0% win ratio.
        assertEquals(listOf("Challenges", "1", "Challenges won", "1", "Win ratio", "100.0%", "Challenge pips", "20", "Pips won", "36", "Pips lost", "0", "Pips position", "1"),
            shown(mine.requireView().findViewById(R.id.hsv_detail)))
    }

    @Test
    fun leaderboardChallengeStatsAndMyStatsCountTheSettledChallenge() {
        val arcade = ArcadeHomeFragment()
        val home = host(arcade)
        arcade.requireView().findViewById<View>(R.id.cl_leader_boards).performClick()
        val board = added<ArcadeLeaderBoardFragment> { home.supportFragmentManager }
        // The columns read name, wins, win ratio and opponents faced; before any sort, the player
        // with one win comes first.
        assertEquals(listOf(listOf("AlexPlays", "1", "100.0%", "1"), listOf("CaseyDev", "0", "0.0%", "1")), list({ board.view }, R.id.rv_arcade_leader_board, 2)
            .map { row -> listOf(R.id.txt_name, R.id.txt_win, R.id.txt_win_lose, R.id.txt_opponent_faced).map { text(row, it) } })
        board.requireView().findViewById<View>(R.id.imgFilter).performClick()
        val sort = added<ArcadeLeaderBoardFilterAndSortDialog> { home.supportFragmentManager }
        // Row 2 of the sort list is Loss, and sorting by it must put the losing player first.
        rows(sort.requireView().findViewById(R.id.rvSort))[2].performClick() // Loss
        sort.requireView().findViewById<View>(R.id.btnApplyFilter).performClick()
        idleUntil { rows(board.requireView().findViewById(R.id.rv_arcade_leader_board)).map { text(it, R.id.txt_name) }.takeIf { it == listOf("CaseyDev", "AlexPlays") } }

        home.onBackPressed()
        arcade.requireView().findViewById<View>(R.id.cl_challenges).performClick()
        val challenges = added<ArcadeNewChallengesFragment> { home.supportFragmentManager }
        challenges.requireView().findViewById<View>(R.id.card_stats).performClick()
        val stats = added<ArcadeChallengeStatsFragment> { challenges.childFragmentManager }
        // With all time selected, the stats must count the one settled challenge.
        stats.requireView().findViewById<Spinner>(R.id.spinnerDaySort).setSelection(2) // all time, all games, all players
        idleUntil { text(stats.requireView(), R.id.txtChallengesValue).takeIf { it == "1" } }
        assertEquals(listOf("1", "36", "20"), listOf(R.id.txtWonValue, R.id.txtPipWonValue, R.id.txtChallengePipsValue).map { text(stats.requireView(), it) })
        // Typing case narrows the player list to one match, and tapping that match asks for that
        // player's stats.
        stats.requireView().findViewById<TextView>(R.id.edtPlayer).text = "case" // one player's stats
        list({ stats.view }, R.id.rvPlayer, 1).single().performClick()
        // An all-players answer asked for before the pick can land after it and show the name with
        // all players' figures: wait for the picked player's own answer.
        val picked = listOf("CaseyDev", "1", "0", "(Lost 20)")
        // The fields are compared as a whole, so the wait ends only when the name and the figures
        // come from the same answer: one challenge, none won and 20 pips lost.
        idleUntil { listOf(R.id.txtPlayerName, R.id.txtChallengesValue, R.id.txtWonValue, R.id.txtPipLossValue).map { text(stats.requireView(), it) }.takeIf { it == picked } }

        home.openGameScreen("a1") // as the game lists open a game's page
        val detail = added<HeadToHeadGameDetailFragment> { home.supportFragmentManager }
        idleUntil { detail.view?.findViewById<TextView>(R.id.txtGamesName)?.text?.takeIf { it.isNotEmpty() } }
        detail.requireView().findViewById<View>(R.id.imgMyStats).performClick()
        val my = added<MyStatsFragment> { home.supportFragmentManager }
        // The two plays by u1 must be listed highest first.
        assertEquals(listOf("1,800", "1,500"), list({ my.view }, R.id.rvMyTopScore, 2).map { text(it, R.id.txtHighScore) })
        // One win in one challenge gives 100.0%, shown next to 5 XP earned and the 36 pips won.
        assertEquals(listOf("2", "1,800", "1", "1", "36", "5", "100.0%"), listOf(R.id.txtGamesPlayedValue, R.id.txtHighScoreValue, R.id.txtChallengesValue,
            R.id.txtWonValue, R.id.txtPipWonValue, R.id.txtXPEarnedValue, R.id.txtWinLossRationValue).map { text(my.requireView(), it) })
    }

    @Test
    fun leaderboardFilteredByAGameKeepsTheSortChosenBefore() {
        challenge("ch2").apply { addProperty("opponent_id", "u2"); addProperty("challenge_status", 8); addProperty("winner", "u2") } // CaseyDev loses in Cave Quest
        val arcade = ArcadeHomeFragment()
        val home = host(arcade)
        idleUntil { home.getArcadeFeatureGames() } // the filter lists them
        arcade.requireView().findViewById<View>(R.id.cl_leader_boards).performClick()
        val board = added<ArcadeLeaderBoardFragment> { home.supportFragmentManager }
        // Each pass opens the dialog again. The first pass picks sort row 2, Loss, over all three
        // rows. The second picks filter row 0, which leaves Rocket Run's two rows, and the same
        // player must still lead, so the sort survives the filter.
        for ((rv, row, n) in listOf(Triple(R.id.rvSort, 2, 3), Triple(R.id.rvFilter, 0, 2))) { // Loss; then Rocket Run alone, the sort untouched
            board.requireView().findViewById<View>(R.id.imgFilter).performClick()
            val dialog = added<ArcadeLeaderBoardFilterAndSortDialog> { home.supportFragmentManager }
            rows(dialog.requireView().findViewById(rv))[row].performClick()
            dialog.requireView().findViewById<View>(R.id.btnApplyFilter).performClick()
            idleUntil { list({ board.view }, R.id.rv_arcade_leader_board, n).takeIf { text(it[0], R.id.txt_name) == "CaseyDev" } }
        }
    }

    @Test
    fun myResultsFilteredByAGameShowMyStatsInIt() {
        val home = host(ArcadeHomeFragment()) // saves the featured games the filter lists
        idleUntil { home.getArcadeFeatureGames() }
        val mine = ArcadeMyResultTabFragment()
        // The results page is added directly on top of the arcade home, not reached by taps.
        home.addFragment(mine, true, "ArcadeMyResultTabFragment", com.prinono.fruitlabapp.utility.AnimationType.NONE)
        for ((rv, row) in listOf(R.id.rvFilter to 0, R.id.rvSort to 1)) { // Rocket Run; then Won alone, the game untouched
            idleUntil { mine.view }.findViewById<View>(R.id.imgFilter).performClick()
            val dialog = added<ArcadeFilterAndSortDialog> { home.supportFragmentManager }
            rows(dialog.requireView().findViewById(rv))[row].performClick()
            dialog.requireView().findViewById<View>(R.id.btnApplyFilter).performClick()
            val panel = listOf(R.id.txt_high_score, R.id.txtWinLossRatio, R.id.txt_pips_earned, R.id.txtTotalPlayed, R.id.txt_xp_earned)
            // The panel must show the same figures after each pass, so adding the Won sort must
            // not drop the Rocket Run filter.
            idleUntil { panel.map { text(mine.requireView(), it) }.takeIf { it == listOf("1,800", "100.0%", "36", "2", "5") } }
            assertEquals(View.VISIBLE, mine.requireView().findViewById<View>(R.id.my_info_for_game).visibility)
        }
    }

    @Test
    fun challengeStatsOpenedBeforeTheArcadeHomeCountAllGames() {
        val challenges = ArcadeNewChallengesFragment() // as a notification opens it: no featured games saved yet
        host(challenges)
        challenges.requireView().findViewById<View>(R.id.card_stats).performClick()
        val stats = added<ArcadeChallengeStatsFragment> { challenges.childFragmentManager }
        // Even with no featured games saved, selecting all time must still count the one
        // challenge.
        stats.requireView().findViewById<Spinner>(R.id.spinnerDaySort).setSelection(2) // all time
        idleUntil { text(stats.requireView(), R.id.txtChallengesValue).takeIf { it == "1" } }
    }
}

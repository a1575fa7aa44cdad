/*
 * Walks the shop, PIPS payment, transaction reports, analytics, leaderboard and grapevine screens
 * against BackendRule's server. The shop tests share helpers: openShop pushes ShopFragment onto a
 * SearchActivity that serves only as a fragment host, row scrolls a list until the wanted row is
 * laid out, and productNames reads the titles of the laid-out product rows. Tests that need last
 * month's data rewrite the datetime of the store's records before the screen is built, then pick
 * entry 1 of the month filter. Results are checked on screen and, for payments, in the server
 * store.
 */
package com.prinono.fruitlabapp.view

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.ChipGroup
import com.google.android.material.tabs.TabLayout
import com.prinono.fruitlabapp.BackendRule
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.callbacks.FragmentCallback
import com.prinono.fruitlabapp.idleUntil
import com.prinono.fruitlabapp.model.userPosts.Post
import com.prinono.fruitlabapp.rows
import com.prinono.fruitlabapp.shown
import com.prinono.fruitlabapp.utility.AnimationType
import com.prinono.fruitlabapp.view.analytics.AnalyticsFragment
import com.prinono.fruitlabapp.view.grapevine.GrapevineActivity
import com.prinono.fruitlabapp.view.homepage.HomePageActivity
import com.prinono.fruitlabapp.view.leaderBoard.FollowersTabFragment
import com.prinono.fruitlabapp.view.leaderBoard.LeaderBoardActivity
import com.prinono.fruitlabapp.view.leaderBoard.ViewsTabFragment
import com.prinono.fruitlabapp.view.search.SearchActivity
import com.prinono.fruitlabapp.view.shop.ConfirmAndPayFragment
import com.prinono.fruitlabapp.view.shop.ShopFragment
import com.prinono.fruitlabapp.view.shop.ShopSearchFragment
import com.prinono.fruitlabapp.view.transactionReport.OrdersTransactionReportTabFragment
import com.prinono.fruitlabapp.view.transactionReport.PipsEarnedTransactionReportTabFragment
import com.prinono.fruitlabapp.view.transactionReport.PipsReceivedTransactionReportTabFragment
import com.prinono.fruitlabapp.view.transactionReport.TransactionReportActivity
import java.time.LocalDate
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
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/**
 * Shop, transaction reports, analytics, the top-500 leaderboard and grapevine against the backend
 * stand-in.
 */
@RunWith(RobolectricTestRunner::class)
// The plain layouts stack every header view, so a tall screen leaves the tab pages room.
@Config(qualifiers = "w400dp-h1600dp")
class ShopAndReportsJobsTest {
    @get:Rule
    val backend = BackendRule()

    /** Opens the shop in a plain fragment host (nothing in the app adds the shop yet). */
    private fun openShop(): Pair<SearchActivity, View> {
        // SearchActivity is cast to FragmentCallback, so the shop can be pushed onto it like any
        // other page.
        val host = Robolectric.buildActivity(SearchActivity::class.java).setup().visible().get()
        (host as FragmentCallback).addFragment(ShopFragment())
        // Returns only once the shop's product list reports rows, paired with the host so later
        // pages can be found on it.
        return host to idleUntil { host.shown<ShopFragment>()?.takeIf { it.rows(R.id.rvShopProducts) != null } }
    }

    /** The row at [position] of the list [id] in [page], once it is laid out. */
    private fun row(page: View, id: Int, position: Int): View {
        val list = page.findViewById<RecyclerView>(id)
        // Each try scrolls and looks again, since the view holder exists only after a layout pass.
        return idleUntil { list.scrollToPosition(position); list.findViewHolderForAdapterPosition(position) }.itemView
    }

    /**
     * Waits for at least one laid-out child, then reads the names of the laid-out children only.
     */
    private fun productNames(page: View) = idleUntil { page.findViewById<RecyclerView>(R.id.rvShopProducts).takeIf { it.childCount > 0 } }
        .let { list -> (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.txtProductName).text.toString() } }

    /** Opens the shop, then the order page of the product at [position]. */
    private fun openOrderPage(position: Int): View {
        val (host, shop) = openShop()
        row(shop, R.id.rvShopProducts, position).findViewById<View>(R.id.btnPurchase).performClick()
        return idleUntil {
            // The page's scroll view turns visible once the product details have loaded.
            host.shown<ConfirmAndPayFragment>()?.takeIf { it.findViewById<View>(R.id.scrollViewConfirmAndPay).visibility == View.VISIBLE }
        }
    }

    @Test
    fun payForAProductWithPipsThenSeeTheOrderInTheReport() {
        // Position 0 is the first product in the shop's list.
        val pay = openOrderPage(0)
        assertEquals("Gaming Mouse", pay.findViewById<TextView>(R.id.txtProductName).text)
        // No card payment here, so the PIPS payment panel shows.
        assertTrue(pay.findViewById<View>(R.id.btnPayWithPips).isShown)
        pay.findViewById<View>(R.id.btnPayWithPips).performClick()
        // The order appears in the server store once the payment call has been handled.
        val order = idleUntil { backend.server.store().all("orders").firstOrNull() }
        val done = idleUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.txtTitle) }
        assertEquals(backend.ctx.getString(R.string.success), done.text.toString())
        assertEquals("p1", order["productid"].asString)
        // The player's PIPS balance after paying, read from the server's row for u1.
        assertEquals(200L, backend.server.store().all("users").first { it["userid"].asString == "u1" }["pips"].asLong)

        val reports = Robolectric.buildActivity(TransactionReportActivity::class.java).setup().visible().get()
        // Tab index 3 is the orders report.
        idleUntil { reports.findViewById<TabLayout>(R.id.tabLayout)?.getTabAt(3) }.select()
        // The orders report lists exactly the one order just placed.
        assertEquals(1, idleUntil { reports.shown<OrdersTransactionReportTabFragment>()?.rows(R.id.rvReportsList) })
    }

    @Test
    fun payingMoreThanTheBalanceShowsTheServersReasonAndPlacesNoOrder() {
        // The headset costs 900 PIPS and the player holds 500.
        val pay = openOrderPage(1)
        pay.findViewById<View>(R.id.btnPayWithPips).performClick()
        // Waits for a dialog whose message has text, then compares that text with the server's
        // reason.
        val reason = idleUntil {
            ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.txtMsg)?.text?.toString()?.takeIf { it.isNotEmpty() }
        }
        assertEquals("You don't have enough PIPS for this order", reason)
        // A refused payment leaves the store's orders empty.
        assertTrue(backend.server.store().all("orders").isEmpty())
    }

    @Test
    fun leaderBoardShowsTheFollowersThenTheViewsBoard() {
        val screen = Robolectric.buildActivity(LeaderBoardActivity::class.java).setup().visible().get()
        idleUntil {
            // The followers board comes up first, and its top rank name is filled once its data
            // arrives.
            screen.shown<FollowersTabFragment>()?.findViewById<TextView>(R.id.txtFirstRankUsername)?.text?.takeIf { it.isNotEmpty() }
        }
        // The most-views button brings up the views board's fragment.
        screen.findViewById<View>(R.id.btnMostViews).performClick()
        val views = idleUntil {
            screen.shown<ViewsTabFragment>()?.findViewById<TextView>(R.id.txtFirstRankUsername)?.text?.takeIf { it.isNotEmpty() }
        }
        assertTrue(views.isNotEmpty())
    }

    @Test
    fun shopSearchListsOnlyMatchingProducts() {
        val (host, shop) = openShop()
        shop.findViewById<View>(R.id.imgSearch).performClick()
        val search = idleUntil { host.shown<ShopSearchFragment>() }
        // The lowercase query "headset" matches "Headset", so the search ignores case.
        search.findViewById<EditText>(R.id.editSearch).setText("headset")
        assertEquals(listOf("Headset"), idleUntil { productNames(search).takeIf { it.size == 1 } })
        search.findViewById<EditText>(R.id.editSearch).setText("hoodie")
        // With no match, the list has no children. The adapter count is checked instead, because
        // productNames waits for a child.
        idleUntil { search.findViewById<RecyclerView>(R.id.rvShopProducts).adapter?.itemCount?.takeIf { it == 0 } }
    }

    @Test
    fun brandFilterListsOnlyThatBrandsProducts() {
        val (_, shop) = openShop()
        shop.findViewById<View>(R.id.imgFilter).performClick()
        // The chips are the brands GameGear and Charity, in that order.
        val chips = idleUntil { shop.findViewById<ChipGroup>(R.id.chipGrpFilter).takeIf { it.childCount == 2 } }
        // Apply stays disabled until a chip is picked.
        assertFalse(shop.findViewById<View>(R.id.btnApplyFilter).isEnabled)
        // Index 1 is the second brand.
        chips.getChildAt(1).performClick()
        assertTrue(shop.findViewById<View>(R.id.btnApplyFilter).isEnabled)
        shop.findViewById<View>(R.id.btnApplyFilter).performClick()
        assertEquals(listOf("Plant a tree"), idleUntil { productNames(shop).takeIf { it.size == 1 } })
    }

    @Test
    fun analyticsShowsThePickedMonthAndOpensATopVideo() {
        // alex's two views move to last month; the page opens on this month.
        ShadowChoreographer.setPaused(true)
        // Day 15 exists in every month, so withDayOfMonth cannot fail. The string is the ISO date
        // followed by " 10:00:00".
        val lastMonth = LocalDate.now().minusMonths(1).withDayOfMonth(15).toString() + " 10:00:00"
        // Every view record moves to last month, so the current month starts at zero.
        backend.server.store().all("views").forEach { it.addProperty("datetime", lastMonth) }
        val home = Robolectric.buildActivity(HomePageActivity::class.java).setup().visible().get()
        // Added straight onto home, with no animation.
        home.addFragment(AnalyticsFragment(), true, "Analytics", AnimationType.NONE)
        val page = idleUntil { home.shown<AnalyticsFragment>() }
        val views = page.findViewById<TextView>(R.id.txtTotalViewValue)
        // The page opens on the current month, which now has no views.
        idleUntil { views.text.toString().takeIf { it == "0" } }
        // Entry 1 of the month filter is the previous month, whose total is the two moved views.
        row(page, R.id.rvMonthFilter, 1).performClick()
        idleUntil { views.text.toString().takeIf { it == "2" } }

        // Top videos by views: the slice v3 first.
        row(page, R.id.rvTopVideo, 0).performClick()
        // The row starts an activity that carries the Post as the "post" extra.
        assertEquals("v3", idleUntil { shadowOf(home).nextStartedActivity }.getParcelableExtra<Post>("post")?.videoId)
    }

    @Test
    fun transactionReportsListThePickedMonth() {
        // The donation to alex and his view earnings move to last month; the reports open on this month.
        val lastMonth = LocalDate.now().minusMonths(1).withDayOfMonth(15).toString() + " 10:00:00"
        // Both donations and transactions move to last month, so the current month's lists are
        // empty.
        backend.server.store().all("donations").forEach { it.addProperty("datetime", lastMonth) }
        backend.server.store().all("transactions").forEach { it.addProperty("datetime", lastMonth) }
        val reports = Robolectric.buildActivity(TransactionReportActivity::class.java).setup().visible().get()

        val earned = idleUntil { reports.shown<PipsEarnedTransactionReportTabFragment>() }
        // The tab opens on Activity: the Content list stays hidden until its tab is picked.
        assertEquals(View.GONE, earned.findViewById<View>(R.id.rvReportsContentList).visibility)
        // Picking Content reveals the hidden list.
        earned.findViewById<View>(R.id.txtContent).performClick()
        // This month's (empty) list first.
        idleUntil { earned.findViewById<RecyclerView>(R.id.rvReportsContentList).adapter }
        row(earned, R.id.rvMonthFilter, 1).performClick()
        // The previous month holds the one moved earning.
        assertEquals(1, idleUntil { earned.rows(R.id.rvReportsContentList) })

        // Tab index 2 is the PIPS received report.
        idleUntil { reports.findViewById<TabLayout>(R.id.tabLayout)?.getTabAt(2) }.select()
        val received = idleUntil { reports.shown<PipsReceivedTransactionReportTabFragment>() }
        idleUntil { received.findViewById<RecyclerView>(R.id.rvReportsList).adapter }
        row(received, R.id.rvMonthFilter, 1).performClick()
        // The previous month holds the one moved donation.
        assertEquals(1, idleUntil { received.rows(R.id.rvReportsList) })
    }

    @Test
    fun grapevineListsItsEntries() {
        val grapevine = Robolectric.buildActivity(GrapevineActivity::class.java).setup().visible().get()
        // The grapevine list sits in the activity's window, so rows is read through the decor
        // view.
        assertEquals(1, idleUntil { grapevine.window.decorView.rows(R.id.rvGrapevine) })
    }
}

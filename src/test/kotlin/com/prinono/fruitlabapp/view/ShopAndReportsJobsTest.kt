package com.prinono.fruitlabapp.view

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.prinono.fruitlabapp.BackendRule
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.callbacks.FragmentCallback
import com.prinono.fruitlabapp.idleUntil
import com.prinono.fruitlabapp.rows
import com.prinono.fruitlabapp.shown
import com.prinono.fruitlabapp.view.analytics.AnalyticsActivity
import com.prinono.fruitlabapp.view.grapevine.GrapevineActivity
import com.prinono.fruitlabapp.view.leaderBoard.FollowersTabFragment
import com.prinono.fruitlabapp.view.leaderBoard.LeaderBoardActivity
import com.prinono.fruitlabapp.view.leaderBoard.ViewsTabFragment
import com.prinono.fruitlabapp.view.search.SearchActivity
import com.prinono.fruitlabapp.view.shop.ConfirmAndPayFragment
import com.prinono.fruitlabapp.view.shop.ShopFragment
import com.prinono.fruitlabapp.view.transactionReport.OrdersTransactionReportTabFragment
import com.prinono.fruitlabapp.view.transactionReport.TransactionReportActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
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

    /** Opens the shop, then the order page of the product at [position]. */
    private fun openOrderPage(position: Int): View {
        // Nothing in the app adds the shop yet, so a plain fragment host opens it.
        val host = Robolectric.buildActivity(SearchActivity::class.java).setup().visible().get()
        (host as FragmentCallback).addFragment(ShopFragment())
        val shop = idleUntil { host.shown<ShopFragment>()?.takeIf { it.rows(R.id.rvShopProducts) != null } }
        idleUntil { shop.findViewById<RecyclerView>(R.id.rvShopProducts).findViewHolderForAdapterPosition(position) }
            .itemView.findViewById<View>(R.id.btnPurchase).performClick()
        return idleUntil {
            host.shown<ConfirmAndPayFragment>()?.takeIf { it.findViewById<View>(R.id.scrollViewConfirmAndPay).visibility == View.VISIBLE }
        }
    }

    @Test
    fun payForAProductWithPipsThenSeeTheOrderInTheReport() {
        val pay = openOrderPage(0)
        assertEquals("Gaming Mouse", pay.findViewById<TextView>(R.id.txtProductName).text)
        pay.findViewById<View>(R.id.btnPayWithPips).performClick()
        val order = idleUntil { backend.server.store().all("orders").firstOrNull() }
        assertEquals("p1", order["productid"].asString)
        assertEquals(200L, backend.server.store().all("users").first { it["userid"].asString == "u1" }["pips"].asLong)

        val reports = Robolectric.buildActivity(TransactionReportActivity::class.java).setup().visible().get()
        idleUntil { reports.findViewById<TabLayout>(R.id.tabLayout)?.getTabAt(3) }.select()
        assertEquals(1, idleUntil { reports.shown<OrdersTransactionReportTabFragment>()?.rows(R.id.rvReportsList) })
    }

    @Test
    fun payingMoreThanTheBalanceShowsTheServersReasonAndPlacesNoOrder() {
        // The headset costs 900 PIPS and the player holds 500.
        val pay = openOrderPage(1)
        pay.findViewById<View>(R.id.btnPayWithPips).performClick()
        val reason = idleUntil {
            ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.txtMsg)?.text?.toString()?.takeIf { it.isNotEmpty() }
        }
        assertEquals("You don't have enough PIPS for this order", reason)
        assertTrue(backend.server.store().all("orders").isEmpty())
    }

    @Test
    fun leaderBoardShowsTheFollowersThenTheViewsBoard() {
        val screen = Robolectric.buildActivity(LeaderBoardActivity::class.java).setup().visible().get()
        idleUntil {
            screen.shown<FollowersTabFragment>()?.findViewById<TextView>(R.id.txtFirstRankUsername)?.text?.takeIf { it.isNotEmpty() }
        }
        screen.findViewById<View>(R.id.btnMostViews).performClick()
        val views = idleUntil {
            screen.shown<ViewsTabFragment>()?.findViewById<TextView>(R.id.txtFirstRankUsername)?.text?.takeIf { it.isNotEmpty() }
        }
        assertTrue(views.isNotEmpty())
    }

    @Test
    fun analyticsLoadsItsMonths() {
        val analytics = Robolectric.buildActivity(AnalyticsActivity::class.java).setup().visible().get()
        idleUntil { analytics.window.decorView.rows(R.id.rvMonthFilter) }
    }

    @Test
    fun grapevineListsItsEntries() {
        val grapevine = Robolectric.buildActivity(GrapevineActivity::class.java).setup().visible().get()
        assertEquals(1, idleUntil { grapevine.window.decorView.rows(R.id.rvGrapevine) })
    }
}

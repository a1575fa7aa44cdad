/*
 * Shows the user's XP screen: daily web/app XP, total XP with rank and level progress, a
 * four-column daily streak grid and an expandable "ways to earn XP" list. onViewCreated wires
 * clicks, resets the claim state, fires the ways-to-earn and daily-info requests, then attaches
 * three observers to DailyXpBonusViewModel that react to Loading, Success and Error. Daily-info
 * success flows through setXpData into setDaysData, whose grid clicks either show a dialog,
 * request a streak claim or open DailyXpBonusFragment. A successful claim also opens
 * DailyXpBonusFragment, and swipe-to-refresh repeats both requests.
 */
package com.prinono.fruitlabapp.view.dailyXpBonus

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.Animatable
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.adapter.DailyXpItemAdapter
import com.prinono.fruitlabapp.adapter.WaysToEarnXPAdapter
import com.prinono.fruitlabapp.callbacks.FragmentCallback
import com.prinono.fruitlabapp.databinding.FragmentXpBinding
import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.dailyXPBonus.StreakBean
import com.prinono.fruitlabapp.model.dailyXPBonus.StreakResponse
import com.prinono.fruitlabapp.model.dailyXPBonus.WaysToEarnXpBean
import com.prinono.fruitlabapp.utility.AnimationType
import com.prinono.fruitlabapp.utility.GlideApp
import com.prinono.fruitlabapp.utility.GlideRequests
import com.prinono.fruitlabapp.utility.animateSlideView
import com.prinono.fruitlabapp.utility.decimalFormatter
import com.prinono.fruitlabapp.utility.getToken
import com.prinono.fruitlabapp.utility.getUser
import com.prinono.fruitlabapp.utility.navigateToSignInActivity
import com.prinono.fruitlabapp.utility.showErrorDialog
import com.prinono.fruitlabapp.view.BaseFragment
import com.prinono.fruitlabapp.view.grapevine.GrapevineFragment
import com.prinono.fruitlabapp.view.homepage.HomePageActivity
import com.prinono.fruitlabapp.view.homepage.MenuFragment
import com.prinono.fruitlabapp.viewModel.DailyXpBonusViewModel
import timber.log.Timber

/**
 * One onClick handles every view that has this fragment as its listener; onViewCreated registers
 * it only on clWaysToEarnXp and imgGrapevine, so the other branches fire only for views wired to
 * it elsewhere.
 */
class XpFragment : BaseFragment(), View.OnClickListener {
    private lateinit var dailyXpBonusViewModel: DailyXpBonusViewModel
    private lateinit var binding: FragmentXpBinding
    /**
     * Created on first use and bound to this fragment's lifecycle; the same instance loads the
     * rank image and is handed to DailyXpItemAdapter for the streak grid.
     */
    private val reqManager: GlideRequests by lazy {
        GlideApp.with(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = FragmentXpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the fragment, so LiveData values survive a view rebuild while the fragment
        // sits on the back stack.
        dailyXpBonusViewModel = ViewModelProvider(this).get(DailyXpBonusViewModel::class.java)
        binding.apply {
            imgBtnBack.setOnClickListener {
                requireActivity().onBackPressed()
            }
            clWaysToEarnXp.setOnClickListener(this@XpFragment)
            // The inflated layout must contain a view with this id, since the lookup result is
            // used without a null check.
            root.findViewById<View>(R.id.imgGrapevine).setOnClickListener(this@XpFragment)
        }
        showUIForLoggedInUser()
        // LiveData hands its last value to a newly attached observer; resetting first means a
        // Success kept from an earlier claim is not replayed, which would otherwise reopen
        // DailyXpBonusFragment every time this view is recreated.
        dailyXpBonusViewModel.observeClaimStreakXP().value=Resource.Reset(null)
        // With no stored token an empty string is sent, and the outcome arrives through
        // observeWaysToEarnXP.
        dailyXpBonusViewModel.getWaysToEarnXP(requireContext().getToken() ?: "")
        // Refresh repeats both requests, but only the daily-info observer turns the spinner off,
        // on either Success or Error.
        binding.swipeRefreshLayout.setOnRefreshListener {
            getDailyXpInfo()
            dailyXpBonusViewModel.getWaysToEarnXP(requireContext().getToken() ?: "")
        }
        // Requests start before the observers attach; that is fine because the observers still
        // receive the latest value once attached.
        getDailyXpInfo()
        observeDailyXpBonusInfo()
        observeClaimStreakXP()
        observeWaysToEarnXP()
    }

    /**
     * Reads the token from the activity, not the fragment context as the other requests do; both
     * resolve to the same host.
     */
    fun getDailyXpInfo() {
        dailyXpBonusViewModel.getDailyXpBonusInfo(requireActivity().getToken() ?: "")
    }

    private fun observeWaysToEarnXP() {
        dailyXpBonusViewModel.observeWaysToEarnXpInfo().observe(
            viewLifecycleOwner,
            Observer { resource ->
                when (resource.status) {
                    // isAdded guards against results that arrive after the fragment has been
                    // detached.
                    Status.Success -> if (isAdded) {
                        // A Success without a list leaves whatever adapter was shown before.
                        if (resource.data?.waysToEarnXpBean != null)
                            setupWaysToEarnXPRecyclerView(resource.data.waysToEarnXpBean)
                    }
                    Status.Error -> if (isAdded) {
                        activity?.run {
                            showErrorDialog(this, resource.message) {
                            }
                        }
                    }
                    else -> {

                    }
                }
            })
    }

    private fun observeClaimStreakXP() {
        dailyXpBonusViewModel.observeClaimStreakXP().observe(
            viewLifecycleOwner, Observer { dailyXpBonusInfoResponse ->
                if (isAdded) {
                    // The loader is hidden on every emission and re-shown only for Loading, so at
                    // most one loader comes from this stream.
                    hideDotsLoadersDialog()
                }
                when (dailyXpBonusInfoResponse.status) {
                    Status.Loading -> {
                        if (isAdded) {
                            showDotsLoadersDialog()
                        }
                    }
                    // Opens the bonus screen after a claim; the same screen is opened directly
                    // from the grid when a day is already claimed.
                    Status.Success -> if (isAdded) {
                        (requireActivity() as FragmentCallback).addFragment(
                            DailyXpBonusFragment(),
                            animationType = AnimationType.FADE_IN_FADE_OUT
                        )
                    }
                    Status.Error -> if (isAdded) {
                        activity?.run {
                            showErrorDialog(this, dailyXpBonusInfoResponse.message) {
                            }
                        }
                    }
                    else -> {

                    }
                }
            }
        )
    }

    private fun observeDailyXpBonusInfo() {
        dailyXpBonusViewModel.observeDailyXpBonusInfo().observe(
            viewLifecycleOwner, Observer { dailyXpBonusInfoResponse ->
                Timber.i(
                    "Response : ${dailyXpBonusInfoResponse?.data?.streakBean?.daily_active_xp_available}"
                )
                // Unlike the claim observer, this hide, the Loading show and the Success branch
                // run without an isAdded check.
                hideDotsLoadersDialog()
                when (dailyXpBonusInfoResponse.status) {
                    Status.Loading -> {
                        showDotsLoadersDialog()
                    }
                    Status.Success -> {
                        if (binding.swipeRefreshLayout.isRefreshing) {
                            binding.swipeRefreshLayout.isRefreshing = false
                        }
                        // data may be null here, and setXpData then falls back to defaults for
                        // each field.
                        setXpData(dailyXpBonusInfoResponse?.data)
                    }
                    Status.Error -> {
                        if (binding.swipeRefreshLayout.isRefreshing) {
                            binding.swipeRefreshLayout.isRefreshing = false
                        }
                        if (isAdded) {
                            activity?.run {
                                showErrorDialog(this, dailyXpBonusInfoResponse.message) {}
                            }
                        }
                    }
                    else -> {

                    }
                }
            })
    }

    private fun setXpData(streakResponse: StreakResponse?) {
        // Only the first entry of this list is displayed; a null or empty list leaves the four
        // web/app/today text fields unchanged.
        val daily_active_xp_available = streakResponse?.streakBean?.daily_active_xp_available
        if (daily_active_xp_available?.isNotEmpty() == true) {
            val streakBean = daily_active_xp_available[0]
            binding.apply {
                txtXpWebValue.text = decimalFormatter(streakBean.xp_web)
                txtXpAppValue.text = decimalFormatter(streakBean.xp_app)
                xpTodayValue.text = decimalFormatter(streakBean.xp_today)
                txtXPEarnedTodayValue.text = decimalFormatter(streakBean.xp_earned_today)
            }
        }
        val total_xp = streakResponse?.streakBean?.total_xp
        binding.apply {
            txtRankName.text = total_xp?.rank_name
            txtTotalXpValue.text = decimalFormatter(total_xp?.xp ?: 0)
            // Kotlin's toString() on a null receiver returns the text "null", so the level fields
            // have no numeric fallback, unlike total XP and percent.
            txtLevelValue.text = total_xp?.current_level.toString()
            txtCurrentLvlValue.text = total_xp?.current_level.toString()
            txtNextLvlValue.text = total_xp?.next_lvl.toString()
            // Builds e.g. "45%" from 45; the same number sets the progress bar so the text and the
            // bar agree.
            txtProgressPercent.text = String.format(
                "%s%s",
                total_xp?.acquired_percent_to_reach_next_level ?: 0,
                "%"
            )
            progressBarProgress.progress = total_xp?.acquired_percent_to_reach_next_level ?: 0
            reqManager.load(total_xp?.rank_image).into(imgRankImage)
        }
        val dayXpBonus = streakResponse?.streakBean?.day_xp_bonus
        setDaysData(dayXpBonus)
    }

    /**
     * The layout manager is replaced on every delivery, even when the isAdded check below skips
     * the adapter.
     */
    private fun setupWaysToEarnXPRecyclerView(waysToEarnXpBean: List<WaysToEarnXpBean.XP>) {
        binding.rvWaysToEarnXp.run {
            layoutManager = LinearLayoutManager(this@XpFragment.context, RecyclerView.VERTICAL, false)
        }
        if (isAdded) {
            binding.rvWaysToEarnXp.run {
                adapter = WaysToEarnXPAdapter(
                    requireContext(),
                    waysToEarnXpBean.toMutableList()
                )
            }
        }
    }

    /**
     * A null list skips everything; an empty one is nulled inside the block and returns before an
     * adapter is set, so the previous grid stays.
     */
    private fun setDaysData(dayXpBonuses: List<StreakBean.DayXpBonu>?) {
        var list = dayXpBonuses
        list?.run {
            if (list?.isEmpty() == true) {
                list = null
            }
            if (context == null) {
                return@run
            }
            binding.rvDailyXpStreak.run {
                // The run block returns Unit, which is non-null, so the following ?.run always
                // executes.
                layoutManager = GridLayoutManager(requireContext(), 4, RecyclerView.VERTICAL, false)
            }?.run {
                if (list.isNullOrEmpty()) {
                    return@run
                }
                // The extra row is inserted at the position of the last Monday
                var index = 0
                list?.forEachIndexed { pos, bonu ->
                    if (bonu.day_name == "Mon") {
                        index = pos
                    }
                }
                val newList: MutableList<StreakBean.DayXpBonu> = list?.toMutableList() ?: mutableListOf()
                Timber.i("Old list = $list")
                // Inserting at index shifts that Monday and every later day one cell on; in the
                // example above the list grows from 6 to 7 items.
                newList.add(index, StreakBean.DayXpBonu(0, "", 0, "", 0, "", "", 0, 0, 0, 0, true))
                Timber.i("new list size : ${newList.size} New list = $newList")
                context?.let { _context ->
                    binding.rvDailyXpStreak.adapter =
                        DailyXpItemAdapter(_context, newList, reqManager) { bonu, isLocked ->
                            if (isLocked) {
                                showPipPodDialog()
                            } else {
                                if (bonu?.completed_percent == 100) {
                                    return@DailyXpItemAdapter
                                } else if (bonu?.is_claimed == "N") {
                                    // The result comes back through observeClaimStreakXP, whose
                                    // Success opens DailyXpBonusFragment.
                                    dailyXpBonusViewModel.claimStreakXP(requireActivity().getToken() ?: "")
                                } else {
                                    (requireActivity() as FragmentCallback).addFragment(
                                        DailyXpBonusFragment(),
                                        animationType = AnimationType.FADE_IN_FADE_OUT
                                    )
                                }
                            }
                        }
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnBack -> {
                requireActivity().onBackPressed()
            }
            R.id.imgMenu -> {
                // Guests are sent to sign-in instead of the menu.
                if(requireActivity().getUser() == null) {
                    requireActivity().navigateToSignInActivity()
                }else {
                    (requireActivity() as FragmentCallback).addFragment(
                        MenuFragment(),
                        animationType = AnimationType.RIGHT_TO_LEFT
                    )
                }
            }
            R.id.imgGrapevine -> {
                (requireActivity() as FragmentCallback).addFragment(
                    GrapevineFragment(),
                    animationType = AnimationType.FADE_IN_FADE_OUT
                )
            }
            R.id.imgXp, R.id.imgNotification -> {

            }
            R.id.clWaysToEarnXp -> {
                // A measured height above 1 counts as expanded, so a click collapses the list to 0
                // and otherwise expands it to 350.
                if (binding.rvWaysToEarnXp.measuredHeight > 1) {
                    animateSlideView(
                        binding.rvWaysToEarnXp,
                        binding.rvWaysToEarnXp.layoutParams.height,
                        0F
                    )
                    // create may return null if the drawable cannot be loaded; the old icon is
                    // then kept, and started below if it is animatable.
                    val animation: AnimatedVectorDrawableCompat? =
                        AnimatedVectorDrawableCompat.create(
                            requireContext(),
                            R.drawable.minus_to_plus
                        )
                    animation?.run {
                        binding.imgCloseOpen.setImageDrawable(animation)
                    }
                    // Starting is needed because setting an animated vector drawable does not run
                    // it.
                    if (binding.imgCloseOpen.drawable is Animatable) {
                        (binding.imgCloseOpen.drawable as Animatable).start()
                    }
                } else {
                    animateSlideView(
                        binding.rvWaysToEarnXp,
                        binding.rvWaysToEarnXp.layoutParams.height,
                        350F
                    )
                    val animation: AnimatedVectorDrawableCompat? =
                        AnimatedVectorDrawableCompat.create(
                            requireContext(),
                            R.drawable.plus_to_minus
                        )
                    animation?.run {
                        binding.imgCloseOpen.setImageDrawable(animation)
                    }
                    if (binding.imgCloseOpen.drawable is Animatable) {
                        (binding.imgCloseOpen.drawable as Animatable).start()
                    }
                }
            }
        }
    }

    /**
     * Called from the grid for locked days; builds a fresh dialog on each call.
     */
    fun showPipPodDialog() {
        val dialog = Dialog(requireContext())
        val inflater = LayoutInflater.from(requireContext())
        // Inflated with no parent, so the root's layout params are dropped; the window size is set
        // explicitly below.
        val dialogView = inflater.inflate(R.layout.dialog_pip_pod_info, null)
        val btnClose: Button = dialogView.findViewById(R.id.btnClose)

        btnClose.setOnClickListener {
            // setCancelable(false) below blocks back-press and outside taps, so this button is the
            // only way to close the dialog.
            dialog.dismiss() // Close the dialog
        }

        dialog.setContentView(dialogView)

        // Set the background of the dialog to be transparent
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Calculate the width as a percentage of the screen's width
        val screenWidth = resources.displayMetrics.widthPixels
        // 85 percent of the screen width, e.g. 1080 px gives 918 px; height wraps the content.
        val dialogWidth = (screenWidth * 0.85).toInt()

        dialog.window?.setLayout(dialogWidth, LinearLayout.LayoutParams.WRAP_CONTENT)

        dialog.setCancelable(false)

        dialog.show()
    }

    private fun showUIForLoggedInUser() {
        // Acts only for a signed-in user and only when hosted in HomePageActivity; otherwise
        // nothing changes.
        if (requireActivity().getUser() != null) {
            if (requireActivity() is HomePageActivity) {
                (requireActivity() as HomePageActivity).showUserProfile()
            }
        }
    }

    /**
     * Adds nothing beyond the superclass behaviour.
     */
    override fun onDestroy() {
        super.onDestroy()
    }
}

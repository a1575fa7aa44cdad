/*
 * Shows one game's XP leaderboard for a single past day and lets the user pick another day, pull
 * to refresh, or open a player's stats. onCreateView reads the game id; onViewCreated sets the
 * default-day label, sends the first request, wires the calendar, refresh and info icons, and
 * starts observing the view model. Every request goes the same way: host context, then token, then
 * game id, then parameter map, then viewModel.getXPLeaderBoardResult. The one observer then drives
 * the loader, the list or empty state, and the error dialogs. selectedDate is shared by the
 * picker, swipe refresh and refreshData.
 */
package com.prinono.fruitlabapp.view.arcade

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.adapter.XpLeaderBoardResultAdapter
import com.prinono.fruitlabapp.callbacks.FragmentCallback
import com.prinono.fruitlabapp.databinding.ArcadeXpLeaderboardFragmentBinding
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.arcade.XpLeaderBoardResultBean
import com.prinono.fruitlabapp.utility.ArcadeClickType
import com.prinono.fruitlabapp.utility.GlideApp
import com.prinono.fruitlabapp.utility.GlideRequests
import com.prinono.fruitlabapp.utility.Utils
import com.prinono.fruitlabapp.utility.getLeaderBoardParams
import com.prinono.fruitlabapp.utility.getToken
import com.prinono.fruitlabapp.utility.loginAgainTokenExpired
import com.prinono.fruitlabapp.utility.showErrorDialog
import com.prinono.fruitlabapp.utility.viewLifecycleLazy
import com.prinono.fruitlabapp.view.BaseFragment
import com.prinono.fruitlabapp.viewModel.XpLeaderBoardViewModel
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class XpLeaderBoardResultTabFragment : BaseFragment() {

    /**
     * Set only from the "gameId" argument. While it is null, every request path (picker, swipe
     * refresh, refreshData) skips the call without any message.
     */
    private var gameId: String? = null
    /**
     * Null means no day has been picked. A pick is stored as year-month-day with no zero padding,
     * so a pick of the fifth of March stores month 3 and day 5.
     */
    private var selectedDate: String? = null
    /**
     * Scoped to this fragment, so the request calls and the observer in
     * observeXpLeaderBoardResponse share one instance and its one LiveData.
     */
    private val viewModel: XpLeaderBoardViewModel by lazy {
        ViewModelProvider(this)[XpLeaderBoardViewModel::class.java]
    }
    /**
     * Bound to the view that onCreateView already inflated, through requireView, so it cannot be
     * used before onViewCreated.
     */
    private val binding by viewLifecycleLazy {
        ArcadeXpLeaderboardFragmentBinding.bind(
            requireView()
        )
    }

    // Create a new instance a request manager which ties to this fragment object's lifecycle
    private val reqManager: GlideRequests by lazy {
        GlideApp.with(this)
    }

    @SuppressLint("DefaultLocale")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // When arguments are null or lack the key, gameId stays null and no request is ever sent.
        arguments.let {
            if (it?.containsKey("gameId") == true) {
                gameId = it.getString("gameId")
            }
        }
        return inflater.inflate(R.layout.arcade_xp_leaderboard_fragment, container, false)
    }

    @SuppressLint("DefaultLocale")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters here: setDateFirstTime clears selectedDate before refreshData, so the
        // first request asks for the default day.
        showTimerView()
        setDateFirstTime()
        refreshData()
        val mYear: Int
        val mMonth: Int
        val mDay: Int
        // extract year, month and day from current date.
        val mcurrentDate: Calendar = Calendar.getInstance()
        // Captured once when the view is created, so the picker always opens on that day, not the
        // day the icon is tapped.
        mYear = mcurrentDate.get(Calendar.YEAR)
        mMonth = mcurrentDate.get(Calendar.MONTH)
        mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH)
        binding.imgCal.setOnClickListener {
            context?.let { mContext ->
                val mDatePicker = DatePickerDialog(
                    mContext, { _, selectedyear, selectedmonth, selectedday ->
                        getContext()?.let { mContext ->
                            getToken(mContext)?.let {
                                // Calendar months are zero-based, so selectedmonth 2 becomes "3"
                                // here.
                                val date = "$selectedyear-${selectedmonth + 1}-$selectedday"
                                Timber.i(date)
                                gameId?.let { gid ->
                                    getLeaderBoardParams(
                                        game_id = gid,
                                        date = date
                                    )?.let { hashMap ->
                                        viewModel.getXPLeaderBoardResult(it, hashMap)
                                    }

                                }

                            }
                        }
                        // Stored even when there is no token or game id, so a later swipe refresh
                        // or refreshData call still asks for this day.
                        selectedDate = "$selectedyear-${selectedmonth + 1}-$selectedday"
                        binding.txtExpDate.text =
                            Utils.dateFormatter(
                                "$selectedyear-${selectedmonth + 1}-$selectedday",
                                "dd MMM yyyy",
                                "yyyy-MM-dd"
                            )
                    }, mYear, mMonth, mDay
                )

                // Only dates up to yesterday can be picked,
                // so take a calendar instance and add -1 days to the current date
                val cal = Calendar.getInstance()
                cal.time = Date()
                cal.add(Calendar.DAY_OF_MONTH, -1)

                // maxDate takes epoch milliseconds, so the picker greys out today and every later
                // day.
                mDatePicker.datePicker.maxDate = cal.time.time
                mDatePicker.show()
            }

        }

        binding.swipeRefresh.setOnRefreshListener {
            getContext()?.let { mContext ->
                getToken(mContext)?.let {
                    // Refreshing sends the picked date when one was picked, else the default day.
                    gameId?.let { gid ->
                        getLeaderBoardParams(
                            game_id = gid,
                            date = selectedDate ?: ""
                        )?.let { hashMap ->
                            viewModel.getXPLeaderBoardResult(it, hashMap)
                        }
                    }


                }
            }

        }

        binding.imgInfo.setOnClickListener { view ->
            showToolTip(view)

        }
        observeXpLeaderBoardResponse()
    }

    fun refreshData() {
        // Public, so it can be called from outside. It does nothing when detached from an activity
        // or when there is no token. Like a refresh, it asks for the picked date when there is one.
        activity?.let { activity ->
            getToken(activity)?.let {
                // Same request path as swipe refresh, but it takes the token from the activity
                // instead of the fragment context.
                gameId?.let { gid ->
                    getLeaderBoardParams(
                        game_id = gid,
                        date = selectedDate ?: ""
                    )?.let { hashMap ->
                        viewModel.getXPLeaderBoardResult(it, hashMap)
                    }
                }

            }
        }
    }

    @SuppressLint("SimpleDateFormat")
    private fun setDateFirstTime() {
        // Cleared so a fresh view starts on the default day, even if the fragment instance is
        // reused.
        selectedDate = null
        val currentDate = Date()
        // convert date to calendar
        val c: Calendar = Calendar.getInstance()
        // Yesterday is worked out in UTC and shown with a two-digit year. The picker's label uses
        // a four-digit year instead.
        c.timeZone = TimeZone.getTimeZone("UTC")
        c.time = currentDate
        // manipulate date
        c.add(Calendar.DATE, -1)
        binding.txtExpDate.text =
            SimpleDateFormat("dd MMM yy", Locale.getDefault()).format(c.time)
    }

    private fun observeXpLeaderBoardResponse() {

        viewModel.observeXPLeaderBoard().observe(viewLifecycleOwner) {
            // Hidden on every emission, including Loading, which then shows it again. This way a
            // stale loader never stays on screen after a Success or Error.
            hideDotsLoadersDialog()
            when (it.status) {
                Status.Success -> {
                    binding.swipeRefresh.isRefreshing = false
                    // errorCode 108 on the payload is treated as "no data". Both the Success and
                    // Error branches check it.
                    if (it.data?.errorCode == 108) {
                        noDataUi()
                    } else {
                        binding.rvArcadeLeaderBoard.visibility = View.VISIBLE
                        binding.noDataFound.root.visibility = View.GONE
                        setArcadeLeaderBoardData(it.data?.leaderboard?.data)
                    }

                }
                Status.Error -> {
                    binding.swipeRefresh.isRefreshing = false
                    // This errorCode is the status-level string, not the payload's integer. "100"
                    // sends the user to log in again, before the 108 check runs.
                    if (it.errorCode == "100") {
                        loginAgainTokenExpired(requireActivity())
                    } else {
                        if (it.data?.errorCode == 108) {
                            noDataUi()
                        } else {
                            // The callback is empty, so dismissing the dialog only closes it and
                            // leaves the screen as it is.
                            showErrorDialog(
                                requireActivity(),
                                it.message,
                                function = {

                                })
                        }
                    }
                }
                Status.Loading -> {
                    showDotsLoadersDialog()
                }
                else -> {}
            }
        }
    }

    /**
     * Hides the list and shows the empty-state card, with its own text, button label and tint.
     */
    private fun noDataUi() {
        binding.rvArcadeLeaderBoard.visibility = View.GONE
        binding.noDataFound.root.visibility = View.VISIBLE
        binding.noDataFound.txtInfo.text = getString(R.string.no_data_yet_be_first_to_play_for_free_xp)
        binding.noDataFound.btnAction.text =
                binding.noDataFound.btnAction.resources.getString(R.string.xp_freeplay)
        binding.noDataFound.btnAction.backgroundTintList =
                ColorStateList.valueOf(
                        ContextCompat.getColor(binding.noDataFound.btnAction.context, R.color.xp_blue)
                )
        // The host activity must implement FragmentCallback, or this cast throws. The button
        // removes this fragment and then adds a GamesFragment.
        binding.noDataFound.btnAction.setOnClickListener {
            (requireActivity() as FragmentCallback).removeFragment(this)
            (requireActivity() as FragmentCallback).addFragment(
                    GamesFragment()
            )
        }

    }

    private fun setArcadeLeaderBoardData(list: List<XpLeaderBoardResultBean>?) {
        // Each Success builds a new layout manager and adapter rather than updating the old ones.
        // A null list is passed through to the adapter. Nothing is drawn when the fragment is
        // detached.
        context?.let { mContext ->
            binding.rvArcadeLeaderBoard.layoutManager = LinearLayoutManager(
                mContext, RecyclerView.VERTICAL, false
            )
            binding.rvArcadeLeaderBoard.adapter =
                XpLeaderBoardResultAdapter(this, list, reqManager) { leaderBoardBean, view ->
                    when (view) {

                        // Only OPPONENT_INFO is handled. It opens the stats dialog for that row's
                        // game and user, and a null game name is sent as an empty string.
                        ArcadeClickType.OPPONENT_INFO -> {
                            val arcadeUserDialogFragment = ArcadeUserStatsDialog()
                            val args = Bundle()
                            args.putString("gameId", leaderBoardBean.gameid)
                            args.putString("userId", leaderBoardBean.userid)
                            args.putString("gameName", leaderBoardBean.gameName.orEmpty())
                            arcadeUserDialogFragment.arguments = args
                            arcadeUserDialogFragment.show(
                                requireActivity().supportFragmentManager,
                                "ArcadeUserDialogFragment"
                            )
                        }
                        else -> {}
                    }
                }
        }

    }

    private fun showToolTip(view: View) {
        val builder: Balloon.Builder = Balloon.Builder(requireContext())
            .setArrowSize(10)
            .setWidthRatio(0.8f)
            .setArrowPosition(0.8f)
            .setCornerRadius(4f)
            .setText(getString(R.string.xp_leaderboard_live_tab_string))
            .setTextColorResource(R.color.defaultTextColor)
            .setTextTypeface(Typeface.DEFAULT)
            .setMargin(10)
            .setPadding(5)
            .setBackgroundColorResource(R.color.captionGray3)
            .setBalloonAnimation(BalloonAnimation.FADE)
        builder.setLifecycleOwner(builder.lifecycleOwner)
        val balloon = builder.build()
        // The tooltip is shown above the tapped info icon.
        balloon.showAlignTop(view)
    }

    /**
     * Shows the date row and hides rlDateTime.
     */
    private fun showTimerView() {
        binding.groupDate.visibility = View.VISIBLE
        binding.rlDateTime.visibility = View.GONE
    }

}

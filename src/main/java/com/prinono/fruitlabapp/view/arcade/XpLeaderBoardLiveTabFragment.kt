/*
 * Shows the live XP leaderboard for the game whose id arrives in the fragment arguments, loading
 * it through the view model with the stored token. Results come back through a LiveData observer
 * tied to the view lifecycle, which renders the list, an empty-board placeholder or an error.
 * Loads start when the view is created, on pull-to-refresh and each time the countdown to the next
 * UTC midnight ends. The date picker sends a separate request for a chosen past day. The countdown
 * starts in onResume and is torn down in onPause, and when it finishes it reloads the board and
 * restarts itself a second later.
 */
package com.prinono.fruitlabapp.view.arcade

import android.app.DatePickerDialog
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.adapter.XpLeaderBoardLiveAdapter
import com.prinono.fruitlabapp.callbacks.FragmentCallback
import com.prinono.fruitlabapp.databinding.ArcadeXpLeaderboardFragmentBinding
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.arcade.LeaderBoardLiveBean
import com.prinono.fruitlabapp.utility.ArcadeClickType
import com.prinono.fruitlabapp.utility.GlideApp
import com.prinono.fruitlabapp.utility.GlideRequests
import com.prinono.fruitlabapp.utility.getLeaderBoardParams
import com.prinono.fruitlabapp.utility.getToken
import com.prinono.fruitlabapp.utility.loginAgainTokenExpired
import com.prinono.fruitlabapp.utility.showErrorDialog
import com.prinono.fruitlabapp.utility.viewLifecycleLazy
import com.prinono.fruitlabapp.view.BaseFragment
import com.prinono.fruitlabapp.viewModel.XpLeaderBoardViewModel
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import timber.log.Timber

class XpLeaderBoardLiveTabFragment : BaseFragment() {
    /**
     * Scoped to this fragment through ViewModelProvider(this) and created on first access.
     */
    private val viewModel: XpLeaderBoardViewModel by lazy {
        ViewModelProvider(this).get(XpLeaderBoardViewModel::class.java)
    }
    /**
     * Binds to the view that onCreateView already inflated, so it may only be read after that view
     * exists.
     */
    private val binding : ArcadeXpLeaderboardFragmentBinding by viewLifecycleLazy {
        ArcadeXpLeaderboardFragmentBinding.bind(requireView())
    }
    /**
     * The countdown now running, or null when none is; addTimer sets it and removeTimer clears it.
     */
    private var timer: CountDownTimer? = null
    /**
     * Main-thread handler that carries the delayed restart of the countdown; removeTimer clears
     * its queue.
     */
    private val timerHandler = Handler(Looper.getMainLooper())
    /**
     * Glide request manager tied to this fragment and handed to the adapter.
     */
    private val reqManager : GlideRequests by lazy {
        GlideApp.with(this)
    }
    /**
     * When this stays null, every request below is skipped, because the params are only built
     * inside gameId?.let.
     */
    private var gameId: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Read before inflation so the id is set by the time onViewCreated issues the first load.
        arguments?.let { safeArgs ->
            if (safeArgs.containsKey("gameId")) {
                gameId = safeArgs.getString("gameId")
            }
        }
        return inflater.inflate(R.layout.arcade_xp_leaderboard_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getXpLeaderBoardLiveData()
        // Today's date is only the picker's initial selection.
        val c = Calendar.getInstance()
        val year = c[Calendar.YEAR]
        val month = c[Calendar.MONTH]
        val day = c[Calendar.DAY_OF_MONTH]

        binding.imgCal.setOnClickListener {
            context?.let { safeCtx ->
                val dateDialog = DatePickerDialog(safeCtx, {
                    // Calendar months are zero-based, hence m+1, and no zero padding is added, so
                    // month index 2 and day 5 give a string ending in "-3-5".
                    _, y, m, d -> context?.getToken()?.let {
                    gameId?.let { id -> getLeaderBoardParams(game_id = id, date = "${y}-${m+1}-${d}") }?.let { params ->
                        viewModel.getXPLeaderBoardResult(it, params)
                    }
                } }, year, month, day)

                // Caps the picker at the current moment so future days cannot be chosen.
                dateDialog.datePicker.maxDate = (Date()).time
                dateDialog.show()
            }
        }

        // The spinner is stopped in the observer when a Success or Error status arrives.
        binding.swipeRefresh.setOnRefreshListener {
            context?.let { safeCtx ->
                val token = safeCtx.getToken()
                if (token != null) {
                    val params = gameId?.let { id -> getLeaderBoardParams(game_id = id) }
                    if (params != null) {
                        viewModel.getXPLeaderBoardLive(
                            token, params
                        )
                    }
                }
            }
        }

        binding.imgInfo.setOnClickListener {
            showToolTip(it)
        }

        observeXpLeaderBoardLiveResponse()
    }


    /**
     * Takes the token from the host activity and does nothing if the fragment is detached, there
     * is no token or gameId is null. It is called on view creation and when the countdown ends.
     */
    fun getXpLeaderBoardLiveData() {
        activity?.let {
            it.getToken()?.let { token ->
                gameId?.let { id -> getLeaderBoardParams(game_id = id) }?.let { params ->
                    viewModel.getXPLeaderBoardLive(token, params)
                }
            }
        }
    }

    private fun observeXpLeaderBoardLiveResponse() {
        // The observer stops with the view's lifecycle. Each emission first hides the loader, and
        // a Loading status shows it again.
        viewModel.observeXPLeaderBoardLive().observe(viewLifecycleOwner, {
                resource ->
            hideDotsLoadersDialog()
            // A null resource falls through to the empty else branch.
            when(resource?.status) {
                Status.Success -> {
                    binding.swipeRefresh.isRefreshing=false
                    // A successful response carrying errorCode 108 is shown as an empty board: the
                    // list is hidden and the placeholder with a free-play button is shown.
                    if(resource.data?.errorCode == 108){
                        binding.rvArcadeLeaderBoard.visibility = View.GONE
                        binding.noDataFound.root.visibility = View.VISIBLE
                        binding.noDataFound.txtInfo.text =
                            getString(R.string.no_data_yet_be_first_to_play_for_free_xp)
                        binding.noDataFound.btnAction.text =
                            binding.noDataFound.btnAction.resources.getString(R.string.xp_freeplay)
                        binding.noDataFound.btnAction.backgroundTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(binding.noDataFound.btnAction.context,R.color.xp_blue))
                        // The host activity must implement FragmentCallback, or these casts throw;
                        // this fragment is removed before GamesFragment is added.
                        binding.noDataFound.btnAction.setOnClickListener {
                            (requireActivity() as FragmentCallback).removeFragment(this)
                            (requireActivity() as FragmentCallback).addFragment(GamesFragment())
                        }
                    }else {
                        binding.rvArcadeLeaderBoard.visibility = View.VISIBLE
                        binding.noDataFound.root.visibility = View.GONE
                        setArcadeLeaderBoardData(resource.data?.leaderboard)
                    }
                }
                Status.Error -> {
                    binding.swipeRefresh.isRefreshing=false
                    // Error code "100" sends the user back to log in; any other error shows its
                    // message in a dialog with an empty action.
                    if (resource.errorCode.equals("100")) {
                        loginAgainTokenExpired(requireActivity())
                    } else {
                        requireActivity().showErrorDialog(resource.message) {}
                    }
                }
                Status.Loading -> showDotsLoadersDialog()
                else -> {}
            }
        })
    }

    /**
     * Each result creates a new layout manager and adapter instead of updating the old ones, and a
     * null list is passed straight to the adapter.
     */
    internal fun setArcadeLeaderBoardData(leaderBoardList: List<LeaderBoardLiveBean>?) {
        context?.let {
            binding.rvArcadeLeaderBoard.layoutManager = LinearLayoutManager(it, LinearLayoutManager.VERTICAL, false)
            binding.rvArcadeLeaderBoard.adapter = XpLeaderBoardLiveAdapter(this@XpLeaderBoardLiveTabFragment,leaderBoardList,reqManager) { bean, clickType ->
                when (clickType) {

                    // Opens the user stats dialog with the row's game and user ids, using an empty
                    // string when the game name is null.
                    ArcadeClickType.OPPONENT_INFO -> {
                        val dialogFragmentObj = ArcadeUserStatsDialog()
                        val bundle = Bundle()
                        bundle.putString("gameId", bean.gameid)
                        bundle.putString("userId", bean.userid)
                        bundle.putString("gameName", bean.gameName ?: "")
                        dialogFragmentObj.arguments = bundle
                        dialogFragmentObj.show(requireActivity().supportFragmentManager, "ArcadeUserDialogFragment")
                    }

                    else -> {}
                }
            }

        }
    }

    /**
     * Shows the tab's help text in a fading balloon aligned above the tapped icon.
     */
    private fun showToolTip(imageView : View){
        Balloon.Builder(requireContext())
            .setArrowSize(10)
            .setWidthRatio(.8f)
            .setArrowPosition(.8f)
            .setCornerRadius(4f)
            .setText(getString(R.string.xp_leaderboard_live_tab_string))
            .setTextColorResource(R.color.defaultTextColor)
            .setTextTypeface(Typeface.DEFAULT)
            .setMargin(10)
            .setPadding(5)
            .setBackgroundColorResource(R.color.captionGray3)
            .setBalloonAnimation(BalloonAnimation.FADE)
            .apply { setLifecycleOwner(lifecycleOwner) }
            .build().showAlignTop(imageView)

    }


    /**
     * Swaps the date group for the countdown views. When the countdown ends, the board is reloaded
     * and this method runs again after 1000 ms, so the next countdown is computed from the time at
     * that moment.
     */
    internal fun showTimerView() {
        binding.groupDate.visibility = View.GONE
        binding.rlDateTime.visibility = View.VISIBLE
        addTimer {
            getXpLeaderBoardLiveData()
            timerHandler.postDelayed({
                showTimerView()
            }, 1000)
        }
    }

    // Counts down to the start of the next day (UTC) and updates the timer views every second.
    private fun addTimer(timerFinishedListener: () -> Unit) {
        val systemData = Date()
        val sourceDate = Calendar.getInstance()
        // UTC makes the target UTC midnight whatever the device's zone is.
        sourceDate.timeZone = TimeZone.getTimeZone("UTC")
        sourceDate.time = systemData

        val startDateValue = sourceDate.time
        // The label is formatted in the device's default time zone, not in UTC.
        binding.txtExpDate.text = SimpleDateFormat("dd MMM yy", Locale.getDefault()).format(systemData)

        // Clears every time field, both the 24-hour and 12-hour ones, so the calendar sits at
        // 00:00:00.000 of the current UTC day.
        sourceDate.set(Calendar.AM_PM, Calendar.AM)
        sourceDate.set(Calendar.HOUR_OF_DAY, 0)
        sourceDate.set(Calendar.MINUTE, 0)
        sourceDate.set(Calendar.SECOND, 0)
        sourceDate.set(Calendar.MILLISECOND, 0)
        sourceDate.set(Calendar.HOUR, 0)
        // Moving forward one day gives the next UTC midnight, which is the end of the countdown.
        sourceDate.add(Calendar.DAY_OF_MONTH, 1)
        val endDateValue = sourceDate.time
        Timber.tag("AddTimer").i("Start Date -> $sourceDate")
        Timber.tag("AddTimer").i("Timer System Data -> $startDateValue")
        // If the end is not after the start, no timer starts and all four fields show 0.
        if (endDateValue.after(startDateValue)) {
            val differenceTimer = endDateValue.time - startDateValue.time
            Timber.tag("AddTimer").i("Timer Started : Data -> $endDateValue")
            // Splits the gap into units by subtracting each larger part first. For example, at
            // 22:30:15.000 UTC the gap is 5,385,000 ms, which gives 0 days, 1 hour, 29 minutes and
            // 45 seconds.
            val days = TimeUnit.MILLISECONDS.toDays(differenceTimer)
            val hours =
                TimeUnit.MILLISECONDS.toHours(differenceTimer - TimeUnit.DAYS.toMillis(days))
            val minutes = TimeUnit.MILLISECONDS.toMinutes(
                differenceTimer - TimeUnit.DAYS.toMillis(days) - TimeUnit.HOURS.toMillis(
                    hours
                )
            )
            val seconds = TimeUnit.MILLISECONDS.toSeconds(
                differenceTimer - TimeUnit.DAYS.toMillis(
                    days
                ) - TimeUnit.HOURS.toMillis(
                    hours
                ) - TimeUnit.MINUTES.toMillis(minutes)
            )
            // These values are only logged, because onTick recomputes the same breakdown from the
            // time left.
            Timber.tag("AddTimer")
                .i("Challenge Time Diff -> $days $hours $minutes $seconds")
            // Ticks every 1000 ms for the whole gap, and each tick rebuilds the fields from
            // millisUntilFinished.
            timer = object : CountDownTimer(differenceTimer, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    val days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished)
                    val hours = TimeUnit.MILLISECONDS.toHours(
                        millisUntilFinished - TimeUnit.DAYS.toMillis(
                            days
                        )
                    )
                    val minutes = TimeUnit.MILLISECONDS.toMinutes(
                        millisUntilFinished - TimeUnit.DAYS.toMillis(
                            days
                        ) - TimeUnit.HOURS.toMillis(hours)
                    )
                    val seconds = TimeUnit.MILLISECONDS.toSeconds(
                        millisUntilFinished - TimeUnit.DAYS.toMillis(days) - TimeUnit.HOURS.toMillis(
                            hours
                        ) - TimeUnit.MINUTES.toMillis(minutes)
                    )

                    Timber.tag("AddTimer")
                        .i("ViewHash -> " + binding.txtDays1.hashCode())
                    // The values are written without zero padding, so nine seconds shows as "9".
                    binding.txtDays1.text = days.toString()
                    binding.txthrs1.text = hours.toString()
                    binding.txtmnts1.text = minutes.toString()
                    binding.txtSec1.text = seconds.toString()
                }

                // Runs the callback supplied by showTimerView, which reloads the board and
                // schedules the restart.
                override fun onFinish() {
                    Timber.i("Timer Finished.")
                    timerFinishedListener()

                }
            }
            timer?.start()
        } else {
            Timber.tag("AddTimer").i("Timer Already Expired Challenge.")
            binding.txtDays1.text = "0"
            binding.txthrs1.text = "0"
            binding.txtmnts1.text = "0"
            binding.txtSec1.text = "0"
        }
    }

    /**
     * Every resume builds a fresh countdown, because onPause has cancelled the previous one.
     */
    override fun onResume() {
        super.onResume()
        showTimerView()
        Timber.i("Resume Timer")
    }

    /**
     * Cancels the countdown and drops every pending restart posted by showTimerView, since a null
     * token removes all callbacks and messages.
     */
    private fun removeTimer() {
        timer?.cancel()
        timer = null
        timerHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Stopping here keeps ticks and restarts from updating views while the fragment is not
     * resumed.
     */
    override fun onPause() {
        super.onPause()
        Timber.i("Pause timer")
        removeTimer()
    }
}

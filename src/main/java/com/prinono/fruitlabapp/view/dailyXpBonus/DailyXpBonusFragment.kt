/*
 * Runs a daily XP bonus page that loads streak data from DailyXpBonusViewModel on view creation
 * and on swipe-to-refresh, animates the XP totals and builds two grids of reward buttons, one for
 * "xp" and one for "pips". Tapping a button shows a MoPub rewarded video. The listener registered
 * after SDK initialization keeps adAvailable and both adapters in step with the ad load state.
 * Completing a video sets isRewarded and posts a claim whose type comes from isPipsAd. Closing the
 * video then either requests the pips end reward or animates the total XP, and starts SDK
 * initialization again after a cooldown.
 */
package com.prinono.fruitlabapp.view.dailyXpBonus

import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager

import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.adapter.DailyBonusButtonAdapter
import com.prinono.fruitlabapp.databinding.DailyBonusFragmentBinding
import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.dailyXPBonus.DailyBonusResponse
import com.prinono.fruitlabapp.utility.decimalFormatter
import com.prinono.fruitlabapp.utility.getLastRewardSeenAt
import com.prinono.fruitlabapp.utility.getToken
import com.prinono.fruitlabapp.utility.lastRewardSeenAt
import com.prinono.fruitlabapp.utility.loginAgainTokenExpired
import com.prinono.fruitlabapp.utility.showPipsEarnedDialog
import com.prinono.fruitlabapp.view.BaseFragment
import com.prinono.fruitlabapp.viewModel.DailyXpBonusViewModel
import com.mopub.common.MoPub
import com.mopub.common.MoPubReward
import com.mopub.common.SdkConfiguration
import com.mopub.common.SdkInitializationListener
import com.mopub.common.logging.MoPubLog
import com.mopub.mobileads.MoPubErrorCode
import com.mopub.mobileads.MoPubRewardedVideoListener
import com.mopub.mobileads.MoPubRewardedVideos

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.launch

import timber.log.Timber

class DailyXpBonusFragment : BaseFragment(), View.OnClickListener {
    private lateinit var dailyXpBonusViewModel: DailyXpBonusViewModel
    /**
     * Last known ad load state, handed to each adapter when it is built. Load success sets it
     * true. Load failure, a button tap, video completion and a rewarded close all set it false.
     */
    private var adAvailable: Boolean = false
    internal lateinit var binding: DailyBonusFragmentBinding
    private lateinit var pipsButtonAdapter: DailyBonusButtonAdapter
    private lateinit var xpButtonAdapter: DailyBonusButtonAdapter
    /**
     * Written at tap time and read later by both completion and close, so it decides the claim
     * type and which path the close callback takes.
     */
    private var isPipsAd: Boolean = false
    /**
     * Set only by onRewardedVideoCompleted and cleared by onRewardedVideoClosed, so each completed
     * video is acted on once.
     */
    private var isRewarded = false
    /**
     * Shared by both grids, so the 500 ms debounce also applies across them: a pips tap right
     * after an xp tap is ignored.
     */
    private var mLastClickTime = 0L
    /**
     * Both animators are kept as fields only so onDestroyView can cancel them.
     */
    private var valueAnimator: ValueAnimator? = null
    private var valueAnimator2: ValueAnimator? = null
    /**
     * Total shown after the page load, and the start of the animation that runs on a rewarded
     * close. totalXpBonusUpdated is the end value, taken from the claim response.
     */
    var totalXpBonusCurrent = 0
    var totalXpBonusUpdated = 0
    /**
     * Lets only the first successful page load of a view start MoPub initialization, so a swipe
     * refresh does not start it again. onDestroyView sets it back to true.
     */
    var isFirstAd = true
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment machinery attaches the returned root itself.
        binding = DailyBonusFragmentBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onClick(v: View?) {
        // Only the back button is wired to this listener. Any other id, or a null view, falls
        // through and does nothing.
        when (v?.id) {
            R.id.imgBtnBack -> {

                activity?.onBackPressed()

            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the same view model and its observed data are reused while
        // the fragment exists.
        dailyXpBonusViewModel = ViewModelProvider(this).get(DailyXpBonusViewModel::class.java)
        activity?.let {
            dailyXpBonusViewModel.getStreakXPBonusPageInfo(it.getToken() ?: "")
        }

        binding.imgBtnBack.setOnClickListener(this)
        // The spinner started by the pull is stopped in the Success and Error branches of
        // observeDailyXpBonusInfo.
        binding.swipeRefresh.setOnRefreshListener {
            activity?.let {
                dailyXpBonusViewModel.getStreakXPBonusPageInfo(it.getToken() ?: "")
            }
        }
        //highlight first text of ad.
        val txtAdInfoValue = getString(R.string.ad_video_reward_info)
        // Colors the first character white and the rest captionGray2. The string needs at least
        // one character for the 0..1 span to be valid. When context is null, only the first span
        // is applied.
        val spanAdInfoValue = SpannableString(txtAdInfoValue)
        spanAdInfoValue.setSpan(ForegroundColorSpan(Color.WHITE), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        context?.let {
            spanAdInfoValue.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        it,
                        R.color.captionGray2
                    )
                ), 1, txtAdInfoValue.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.adsAvailableInfo.text = spanAdInfoValue
        // All three observers use viewLifecycleOwner, so their callbacks stop when the view is
        // destroyed and are registered again for a new view.
        observeDailyXpBonusInfo()
        observeClaimStreakRewardedXpPipsBonus()
        observeRewardAdsEndResponse()

    }

    private fun observeDailyXpBonusInfo() {

        // The loader is hidden on every emission before the status is checked, and the Loading
        // branch shows it again.
        dailyXpBonusViewModel.observeStreakXPBonusPageInfo().observe(viewLifecycleOwner, Observer {
            Timber.i("Response daily XP Bonus : ${it.data?.dailyBonusBean}")
            hideDotsLoadersDialog()
            when (it.status) {
                Status.Success -> {
                    binding.swipeRefresh.isRefreshing = false

                    context?.let { context ->


                        valueAnimator = ValueAnimator.ofInt(0, it?.data?.dailyBonusBean?.daily_bonus_xp?.daily_xp_streak_bonus ?: 0).apply {
                            duration = 400
                            addUpdateListener {
                                if(isAdded){
                                    binding.txtDailyXpValue.text = decimalFormatter(it.animatedValue)
                                }
                            }
                        }
                        valueAnimator?.start()
                        // Stored as the starting point for the total XP animation that runs when a
                        // rewarded xp video is closed.
                        totalXpBonusCurrent  = it?.data?.dailyBonusBean?.daily_bonus_xp?.your_total_daily_xp_bonus ?: 0

                        valueAnimator2 = ValueAnimator.ofInt(0, it?.data?.dailyBonusBean?.daily_bonus_xp?.your_total_daily_xp_bonus ?: 0).apply {
                            duration = 400
                            addUpdateListener {
                                if(isAdded){
                                    binding.txtTotalDailyXpBonusValue.text = decimalFormatter(it.animatedValue)
                                }
                            }
                        }
                        valueAnimator2?.start()

                        if(isFirstAd){
                            initializeMoPubRewardVideo()
                            isFirstAd = false
                        }


                        // Each successful load builds new adapters, which replace the old ones and
                        // start from the current adAvailable value.
                        initializeXpBonusButtonRecyclerView(it)
                        initializePipsBonusButtonRecyclerView(it)

                    }

                }
                Status.Error -> {
                    binding.swipeRefresh.isRefreshing = false

                    hideDotsLoadersDialog()
                }
                Status.Loading -> {
                    showDotsLoadersDialog()
                }
                else -> {}
            }


        })
    }

    private fun observeRewardAdsEndResponse() {
        // Receives the result of getRewardsAdEnd, which onRewardedVideoClosed requests after a
        // pips video.
        dailyXpBonusViewModel.observeRewardAdsEndResponse().observe(viewLifecycleOwner, Observer {
            hideDotsLoadersDialog()
            when(it.status){
                Status.Success -> {
                    activity?.let { activity ->
                        showPipsEarnedDialog(
                            activity,
                            it.data?.pips ?: 0
                        ) {

                        }

                    }

                   // Called after the dialog is shown and only in the Success branch.
                   dailyXpBonusViewModel.resetRewardAdsEndResponse()
                }
                Status.Loading -> {
                    showDotsLoadersDialog()
                }
                Status.Error -> {
                    // Only error code "100" sends the user to log in again. Any other error has
                    // only the loader hidden at the top of the observer.
                    if(it.errorCode == "100"){
                        activity?.loginAgainTokenExpired()
                    }
                }
                else -> {}
            }
        })
    }

    private fun initializeXpBonusButtonRecyclerView(it: Resource<DailyBonusResponse>) {

        // If the data, the bean or the button list is null, no xp adapter is built. That is why
        // other methods check isInitialized before touching it.
        it.data?.dailyBonusBean?.daily_bonus_buttons?.filter { it.type == "xp" }?.let { list ->


            context?.let { ctx ->
                xpButtonAdapter = DailyBonusButtonAdapter(
                    ctx,
                    list.toMutableList(),
                    adAvailable,
                    onRewardBtnClick = { model ->
                        if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                            return@DailyBonusButtonAdapter


                        } else {
                            mLastClickTime = SystemClock.elapsedRealtime()
                            // The stored tap time is what initializeMoPubRewardVideo later reads
                            // to work out its cooldown delay.
                            context?.lastRewardSeenAt(mLastClickTime)
                            Timber.i("Show Xp Ads")
                            // False makes the completion callback claim "xp" and the close
                            // callback animate the total XP.
                            isPipsAd = false

                            // The adapter is disabled one second after the tap. The claim is
                            // posted only once the video completes, with the type read from
                            // isPipsAd at that time.
                            Handler(Looper.getMainLooper()).postDelayed({

                                context?.let { con ->
                                    xpButtonAdapter.updateAdAvailableState(false)
                                }

                            }, 1000)


                            adAvailable = false

                            MoPubRewardedVideos.showRewardedVideo("YOUR_MOPUB_AD_UNIT_ID")

                        }
                    }
                )
            }
            val size = list.size

            val layoutManager =
                GridLayoutManager(context, 2)


            layoutManager.spanSizeLookup = object :
                GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // The grid has two columns. With 1 or 3 items the last one spans both columns.
                    // For size 3, positions 0 and 1 take one column each and position 2 (2 + 1 ==
                    // 3) takes two. With 2 or 4 items every item takes one column.
                    return if (position + 1 == size && (size == 1 || size == 3)) {
                        2
                    } else {
                        1
                    }
                }
            }
            binding.rvXpBonus.layoutManager = layoutManager
            binding.rvXpBonus.adapter = xpButtonAdapter
        }
    }

    private fun initializePipsBonusButtonRecyclerView(it: Resource<DailyBonusResponse>) {

        // Same construction as the xp grid, but with buttons of type "pips" and the rvPipsBonus
        // list.
        it.data?.dailyBonusBean?.daily_bonus_buttons?.filter { it.type == "pips" }?.let { list ->


            context?.let { ctx ->
                // Like the xp adapter built just before, the pips adapter starts with whatever
                // adAvailable holds and is updated by later load callbacks.
                pipsButtonAdapter = DailyBonusButtonAdapter(
                    ctx,
                    list.toMutableList(),
                    adAvailable,
                    onRewardBtnClick = { model ->
                        if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                            return@DailyBonusButtonAdapter
                        } else {
                            mLastClickTime = SystemClock.elapsedRealtime()
                            context?.lastRewardSeenAt(mLastClickTime)
                            Timber.i("Show pips Ads")
                            // True makes completion claim "pips" and makes the close callback
                            // request getRewardsAdEnd instead of animating XP.
                            isPipsAd = true

                            Handler(Looper.getMainLooper()).postDelayed({

                                context?.let { con ->
                                    pipsButtonAdapter.updateAdAvailableState(false)
                                }

                            }, 1000)

                            adAvailable = false

                            MoPubRewardedVideos.showRewardedVideo("YOUR_MOPUB_AD_UNIT_ID")

                        }
                    }
                )
            }

            val size = list.size

            val layoutManager =
                GridLayoutManager(context, 2)


            layoutManager.spanSizeLookup = object :
                GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (position + 1 == size && (size == 1 || size == 3)) {
                        // the last item fills the whole row when there are 1 or 3 items
                        2
                    } else {
                        1
                    }
                }
            }
            binding.rvPipsBonus.layoutManager = layoutManager
            binding.rvPipsBonus.adapter = pipsButtonAdapter
        }
    }

    private fun observeClaimStreakRewardedXpPipsBonus() {
        // Only Success is handled, so loading and error states of the claim show nothing here. The
        // daily value is set without animation. The new total is only stored, and the rewarded
        // close callback animates it.
        dailyXpBonusViewModel.observeClaimStreakRewardedXpPipsBonus().observe(viewLifecycleOwner, Observer {
            Timber.i("Response streakClaimStreakRewardedXpPipsBonus ${it.data?.dailyBonusBean}")
            when (it.status) {
                Status.Success -> {

                    binding.txtDailyXpValue.text = it?.data?.dailyBonusBean?.daily_bonus_xp?.daily_xp_streak_bonus?.toLong()?.decimalFormatter().toString()
                    totalXpBonusUpdated  = it?.data?.dailyBonusBean?.daily_bonus_xp?.your_total_daily_xp_bonus ?: 0
                    // The claim can return before or without the grids being built, so each
                    // adapter gets the new button list only if it exists.
                    if (this::pipsButtonAdapter.isInitialized) {
                        it.data?.dailyBonusBean?.daily_bonus_buttons?.filter { it.type == "pips" }?.let { list ->
                            pipsButtonAdapter.updateList(list.toMutableList())
                        }
                    }
                    if (this::xpButtonAdapter.isInitialized) {
                        it.data?.dailyBonusBean?.daily_bonus_buttons?.filter { it.type == "xp" }?.let { list ->
                            xpButtonAdapter.updateList(list.toMutableList())
                        }
                    }

                }

                else -> {}
            }


        })
    }

    internal fun initializeMoPubRewardVideo() {
        // Both times come from SystemClock.elapsedRealtime, since the tap handlers and the close
        // callback store that clock.
        val now = SystemClock.elapsedRealtime()
        // With no stored time the fallback is 0, so timeSinceLastReward equals the time since
        // boot.
        val lastReward = context?.getLastRewardSeenAt() ?: 0L
        val timeSinceLastReward = now - lastReward

        val pollingInterval =
            TimeUnit.MILLISECONDS.convert(1, TimeUnit.MINUTES)
        var delay: Long = 500
        // Waits out the rest of one minute after the last stored reward time, or else 500 ms. For
        // example, 20,000 ms since the last reward gives 60,000 − 20,000 = 40,000 ms, while 90,000
        // ms gives 500 ms. If the stored time is later than now, the difference is negative and
        // the delay is longer than a minute.
        if (timeSinceLastReward <= pollingInterval) {
            delay = pollingInterval - timeSinceLastReward
        }

        Handler(Looper.getMainLooper()).postDelayed({
            // The fragment may have left its activity during the delay, so initialization is
            // skipped then.
            if (isAdded) {

                val sdkConfiguration = SdkConfiguration.Builder(
                    "YOUR_MOPUB_AD_UNIT_ID").withLogLevel(
                    MoPubLog.LogLevel.DEBUG
                ).withLegitimateInterestAllowed(false).build()
                context?.let {
                    // The listener returned by initSdkListener calls createAds once the SDK
                    // reports it is ready.
                    MoPub.initializeSdk(
                        it,
                        sdkConfiguration,
                        initSdkListener()
                    )
                }

                activity?.let { MoPub.onCreate(it) }
            }
        }, delay)
    }

    private fun initSdkListener(): SdkInitializationListener {
        return SdkInitializationListener {
            Timber.d("mopub initialized")
            createAds()
        }
    }

    /**
     * Registers one rewarded-video listener, replacing any earlier one, and then requests the
     * first ad. Each later load is requested from the playback error and close callbacks, or by
     * running this method again after initialization.
     */
    private fun createAds() {

        MoPubRewardedVideos.setRewardedVideoListener(object : MoPubRewardedVideoListener {
            // Enables whichever adapters exist. An adapter built later takes adAvailable as its
            // starting state.
            override fun onRewardedVideoLoadSuccess(adUnitId: String) {
                Timber.i("Ad Loaded Successfully.")

                adAvailable = true
                if (this@DailyXpBonusFragment::pipsButtonAdapter.isInitialized) {
                    pipsButtonAdapter.updateAdAvailableState(true)
                }
                if (this@DailyXpBonusFragment::xpButtonAdapter.isInitialized) {
                    xpButtonAdapter.updateAdAvailableState(true)
                }

                hideDotsLoadersDialog()
            }

            override fun onRewardedVideoLoadFailure(
                adUnitId: String,
                errorCode: MoPubErrorCode
            ) {
                Timber.d(errorCode.name)
                adAvailable = false
                if (this@DailyXpBonusFragment::pipsButtonAdapter.isInitialized) {
                    pipsButtonAdapter.updateAdAvailableState(false)
                }
                if (this@DailyXpBonusFragment::xpButtonAdapter.isInitialized) {
                    xpButtonAdapter.updateAdAvailableState(false)
                }

                hideDotsLoadersDialog()
            }

            override fun onRewardedVideoStarted(adUnitId: String) {
                Timber.d(adUnitId)
            }

            // A playback error only asks for another ad. adAvailable and the adapters keep their
            // state until a load callback arrives.
            override fun onRewardedVideoPlaybackError(
                adUnitId: String,
                errorCode: MoPubErrorCode
            ) {
                Timber.d(errorCode.name)
                MoPubRewardedVideos.loadRewardedVideo("YOUR_MOPUB_AD_UNIT_ID")
            }

            override fun onRewardedVideoClicked(adUnitId: String) {
                Timber.d(adUnitId)
            }

            // Acts only if onRewardedVideoCompleted set isRewarded first. Closing an unfinished
            // video only loads another ad.
            override fun onRewardedVideoClosed(adUnitId: String) {
                Timber.d(adUnitId)
                if (isRewarded) {
                    isRewarded = false
                    adAvailable = false
                    if (this@DailyXpBonusFragment::pipsButtonAdapter.isInitialized) {
                        // Both grids are disabled right away, whichever grid started the video.
                        pipsButtonAdapter.updateAdAvailableState(false)
                    }
                    if (this@DailyXpBonusFragment::xpButtonAdapter.isInitialized) {
                        xpButtonAdapter.updateAdAvailableState(false)
                    }

                    try {
                        if (isPipsAd) {

                            activity?.let {
                                // The result arrives through observeRewardAdsEndResponse, which
                                // shows the pips dialog.
                                lifecycleScope.launch {
                                    dailyXpBonusViewModel.getRewardsAdEnd(it.getToken() ?: "")
                                }
                            }

                        } else {

                            // Animates from the shown total to the value from the claim response.
                            // For example, 1,200 to 1,350 in 400 ms, after which the current total
                            // becomes 1,350 for the next close. If the claim response has not
                            // arrived yet, the animation ends at whatever totalXpBonusUpdated held
                            // before.
                            ValueAnimator.ofInt(totalXpBonusCurrent, totalXpBonusUpdated).apply {
                                duration = 400
                                addUpdateListener {
                                    try {
                                        binding.txtTotalDailyXpBonusValue.text =
                                            decimalFormatter(it.animatedValue)
                                    } catch (e: Exception) {
                                    }
                                }
                            }.start()

                            totalXpBonusCurrent = totalXpBonusUpdated
                        }
                    } catch (e: Exception) {
                    }

                    // Recording the close time makes the following initializeMoPubRewardVideo wait
                    // about a minute before it runs SDK initialization again, which in turn sets
                    // the listener and loads the next ad.
                    context?.lastRewardSeenAt(SystemClock.elapsedRealtime())
                    initializeMoPubRewardVideo()
                } else {
                    MoPubRewardedVideos.loadRewardedVideo("YOUR_MOPUB_AD_UNIT_ID")
                }


            }

            override fun onRewardedVideoCompleted(
                adUnitIds: Set<String>,
                reward: MoPubReward
            ) {
                isRewarded = true
                // Completion marks the reward and posts the claim, and the rest waits for the
                // close callback.
                adAvailable = false
                // The claim type is fixed by isPipsAd as it stands when the video completes, and
                // the claim response is handled in observeClaimStreakRewardedXpPipsBonus.
                context?.let { con ->
                    dailyXpBonusViewModel.postClaimStreakRewardedXpPipsBonus(
                        con.getToken() ?: "",
                        if (isPipsAd) "pips" else "xp"
                    )
                }
            }
        })

        MoPubRewardedVideos.loadRewardedVideo("YOUR_MOPUB_AD_UNIT_ID")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling stops updates to the old binding's text views after the view is gone.
        valueAnimator?.cancel()
        valueAnimator2?.cancel()
        // The listener is set again when the next view loads the page.
        MoPubRewardedVideos.setRewardedVideoListener(null)
        // Lets the next view's first successful load run MoPub initialization again, which
        // registers a new listener.
        isFirstAd = true
    }
}

/*
 * Drives a pips bonus screen: it loads the user's daily bonus buttons from the view model, shows
 * them in a two-column grid, and lets a tap play a MoPub rewarded video whose completion claims
 * the bonus. onViewCreated requests the page, registers three LiveData observers, then schedules
 * MoPub setup, whose listener installs the video callbacks and starts the first ad load. The paths
 * share state through flags: adAvailable feeds the button adapter, isPipsAd links a button tap to
 * the next completed video, and isRewarded links that completion to the close callback. A stored
 * last reward time decides how long to wait before setting the SDK up again.
 */
package com.prinono.fruitlabapp.view.pips_screen

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.prinono.fruitlabapp.adapter.DailyBonusButtonAdapter
import com.prinono.fruitlabapp.databinding.PipsInfoFragmentBinding
import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.dailyXPBonus.DailyPipsBonusResponse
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
import timber.log.Timber
import java.util.concurrent.TimeUnit

class PipsInfoFragment : BaseFragment() {

    /**
     * Only assigned once a page or claim response carries a button list, so ad callbacks must
     * check isInitialized before using it.
     */
    lateinit var pipsButtonAdapter : DailyBonusButtonAdapter
    /**
     * Holds whether a rewarded video is loaded, so an adapter built later starts with the right
     * button state.
     */
    private var adAvailable = false
    /**
     * Set when a video completes and cleared in onRewardedVideoClosed, which uses it to tell a
     * finished video from a skipped one.
     */
    private var isRewarded = false

    /**
     * Set only by a button tap and consumed on completion, so only videos started from a pips
     * button trigger a bonus claim.
     */
    private var isPipsAd = false
    private lateinit var binding: PipsInfoFragmentBinding
    /**
     * Created on first use and scoped to this fragment, so the observers and requests below share
     * one instance.
     */
    internal val dailyXpBonusViewModel by lazy { ViewModelProvider(this)[DailyXpBonusViewModel::class.java] }
    /**
     * Elapsed-realtime stamp of the last accepted tap, used to debounce the bonus buttons.
     */
    private var mLastClickTime: Long = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PipsInfoFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.imgBtnBack.setOnClickListener {
            activity?.onBackPressed()
        }

        // Falls back to an empty token when there is no context; the observer registered next
        // receives the result.
        dailyXpBonusViewModel.openDailyPipsBonusPage(context?.getToken() ?: "")
        observeOpenDailyPipsBonusPage()

        observeClaimDailyRewardedPipsBonus()

        observeRewardAdsEndResponse()

        initializeMoPubRewardVideo()
    }

    private fun observeOpenDailyPipsBonusPage() {
        dailyXpBonusViewModel.observeOpenDailyPipsBonusPage().observe(viewLifecycleOwner, Observer {
            // The loader is hidden first on every update and shown again only for Loading, so any
            // state after Loading removes it.
            hideDotsLoadersDialog()
            when(it.status){
                Status.Loading -> {
                    if(isAdded) {
                        showDotsLoadersDialog()
                    }
                }
                Status.Success -> {
                    if(isAdded) {
                        initializePipsBonusButtonRecyclerView(it)
                    }
                }
                Status.Error -> {
                    if(isAdded) {
                        hideDotsLoadersDialog()
                    }
                }
                else -> {}
            }
        })
    }

    private fun observeClaimDailyRewardedPipsBonus() {
        dailyXpBonusViewModel.observeClaimDailyRewardedPipsBonus().observe(viewLifecycleOwner, Observer {
            hideDotsLoadersDialog()
            when(it.status){
                Status.Loading -> {
                    if(isAdded) {
                        showDotsLoadersDialog()
                    }
                }
                Status.Success -> {
                    if(isAdded) {
                        // Cleared before rebuilding the grid, so the fresh buttons start without
                        // an ad until the next load success sets it again.
                        adAvailable = false
                        initializePipsBonusButtonRecyclerView(it)
                    }
                }
                Status.Error -> {
                    if(isAdded) {
                        hideDotsLoadersDialog()
                    }
                }
                else -> {}
            }
        })
    }

    private fun observeRewardAdsEndResponse() {
        dailyXpBonusViewModel.observeRewardAdsEndResponse().observe(viewLifecycleOwner, Observer {
            if(isAdded) {
                hideDotsLoadersDialog()
                when(it.status){
                    Status.Loading -> {
                        showDotsLoadersDialog()
                    }
                    Status.Success -> {
                        // Shows the earned pips, defaulting to 0 when the response has no data,
                        // then resets the LiveData so the dialog is not shown again for the same
                        // result.
                        activity?.let { it1 ->
                            showPipsEarnedDialog(it1,it.data?.pips ?: 0,{

                            })
                        }
                        dailyXpBonusViewModel.resetRewardAdsEndResponse()
                    }
                    Status.Error -> {
                        // An error code of "100" sends the user to log in again; any other error
                        // only hides the loader.
                        if(it.errorCode == "100"){
                            activity?.let { it1 -> loginAgainTokenExpired(it1) }
                        }
                    }
                    else -> {}
                }
            }
        })
    }

    private fun initializePipsBonusButtonRecyclerView(it: Resource<DailyPipsBonusResponse>) {
        val buttonList = it.data?.dailyBonusBean?.daily_pip_bonus_buttons
        // The earned value is shown even when the response has no button list.
        binding.txtPipsEarnedValue.text = it.data?.dailyBonusBean?.pipsEarned
        if(buttonList != null) {
            context?.let { it1 ->
                pipsButtonAdapter = DailyBonusButtonAdapter(
                    it1,
                    buttonList.toMutableList(),
                    adAvailable,
                    onPipsClick = {
                        if (SystemClock.elapsedRealtime() - mLastClickTime >= 500) {
                            // Taps within 500 ms of the last accepted tap are ignored; e.g. a tap
                            // at 10,300 ms after one at 10,000 ms does nothing.
                            mLastClickTime = SystemClock.elapsedRealtime()
                            // This stamp is what initializeMoPubRewardVideo later reads to work
                            // out its delay.
                            context?.lastRewardSeenAt(mLastClickTime)
                            Timber.i("Show pips Ads")
                            // The pips bonus is claimed once the rewarded video has been completed
                            isPipsAd = true
                            // Marks the buttons unavailable at once so the same loaded ad cannot
                            // be shown twice.
                            pipsButtonAdapter.updateAdAvailableState(false)
                            adAvailable = false
                            MoPubRewardedVideos.showRewardedVideo("YOUR_MOPUB_AD_UNIT_ID")
                        }
                    },
                )
            }

            // Holds the button count, which the span lookup compares against.
            val spanCount = buttonList.size

            val layoutManager = GridLayoutManager(
                context,
                2
            )
            layoutManager.spanSizeLookup
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // With an odd count of 1 or 3 the last button takes both columns; e.g. for 3
                    // buttons, positions 0 and 1 get span 1 each and position 2 gets span 2, while
                    // for 2 or 4 buttons every item gets span 1.
                    return if ((position + 1) == spanCount && (spanCount == 1 || spanCount == 3)) 2 else 1
                }
            }

            binding.rvPipsBonus.layoutManager = layoutManager
            binding.rvPipsBonus.adapter = pipsButtonAdapter
        }
    }


    internal fun initializeMoPubRewardVideo(){
        val elapsedRealTime = SystemClock.elapsedRealtime()
        val lastRewardSeenAt = context?.getLastRewardSeenAt() ?: 0L
        val duration = elapsedRealTime - lastRewardSeenAt
        val delayInMilliSeconds =
            if (duration > TimeUnit.MILLISECONDS.convert(1, TimeUnit.MINUTES)) {
                500L
            } else {
                TimeUnit.MILLISECONDS.convert(
                    1,
                    TimeUnit.MINUTES
                ) - duration
            }

        Handler(Looper.getMainLooper()).postDelayed({
            // The fragment may have been detached during the delay, so setup is skipped then.
            if (isAdded()) {
                val sdkConfiguration = SdkConfiguration.Builder("YOUR_MOPUB_AD_UNIT_ID")
                    .withLogLevel(MoPubLog.LogLevel.DEBUG)
                    .withLegitimateInterestAllowed(false)
                    .build()
                context?.let { MoPub.initializeSdk(it, sdkConfiguration, initSdkListener()) }
                activity?.let { MoPub.onCreate(it) }
            }
        }, delayInMilliSeconds)
    }

    private fun initSdkListener(): SdkInitializationListener {
        return object : SdkInitializationListener {
            /**
             * Ad callbacks are installed only after the SDK reports it is ready and only while the
             * fragment is attached.
             */
            override fun onInitializationFinished() {
                Timber.d("mopub initialized")
                if (isAdded) {
                    createAds()
                }
            }
        }
    }

    private fun createAds() {
        MoPubRewardedVideos.setRewardedVideoListener(object : MoPubRewardedVideoListener {
           override fun onRewardedVideoLoadSuccess(adUnitId: String) {
               Timber.i("Ad Loaded Successfully.")
               // adAvailable is set even when the adapter does not exist yet, so a grid built
               // later still shows the ad as ready.
               adAvailable = true
                if (this@PipsInfoFragment::pipsButtonAdapter.isInitialized){
                    pipsButtonAdapter.updateAdAvailableState(true)
                }
                hideDotsLoadersDialog()
            }

            override fun onRewardedVideoLoadFailure(
                adUnitId: String,
                errorCode: MoPubErrorCode
            ) {
                Timber.d(errorCode.name)
                adAvailable = false
                if(this@PipsInfoFragment::pipsButtonAdapter.isInitialized) {
                    pipsButtonAdapter.updateAdAvailableState(false)
                }
                hideDotsLoadersDialog()
            }

            override fun onRewardedVideoStarted(adUnitId: String) {
                Timber.d(adUnitId)
            }

            override fun onRewardedVideoPlaybackError(
                adUnitId: String,
                errorCode: MoPubErrorCode
            ) {
               Timber.d(errorCode.name)
                // A failed playback starts loading another ad so a button can be offered again.
                MoPubRewardedVideos.loadRewardedVideo("YOUR_MOPUB_AD_UNIT_ID")
            }

            override fun onRewardedVideoClicked(adUnitId: String) {
               Timber.d(adUnitId)
            }

            override fun onRewardedVideoClosed(adUnitId: String) {
                Timber.d(adUnitId)
                // The rewards end call is made only when the video finished before it was closed.
                // Skipped videos load another ad.
                if (isRewarded) {
                    // Resets state, asks the server to record the finished ad for the pip page,
                    // stores the current time, and sets the SDK up again, which then waits about a
                    // minute before the next ad load.
                    isRewarded = false
                    adAvailable = false
                    activity?.let { dailyXpBonusViewModel.getRewardsAdEnd(it.getToken() ?: "","pip_page") }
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
                // The close callback reads this flag, so completion has to arrive before close for
                // the reward path to run.
                isRewarded = true
                if (isPipsAd) {
                    isPipsAd = false
                    // The claim is posted to the main looper and rechecks isAdded, since the
                    // fragment may be gone by the time it runs; its result arrives in
                    // observeClaimDailyRewardedPipsBonus.
                    Handler(Looper.getMainLooper()).post {
                        if (isAdded) {
                            dailyXpBonusViewModel.claimDailyRewardedPipsBonus(activity?.getToken() ?: "")
                        }
                    }
                }
            }
        })
        // Starts the first load; onRewardedVideoLoadSuccess or onRewardedVideoLoadFailure then
        // updates the buttons.
        MoPubRewardedVideos.loadRewardedVideo("YOUR_MOPUB_AD_UNIT_ID")
    }

    override fun onDestroyView() {
        // Removes the listener installed in createAds so later ad callbacks no longer reach this
        // fragment's adapter or view after the view is destroyed.
        MoPubRewardedVideos.setRewardedVideoListener(null)
        super.onDestroyView()
    }

}

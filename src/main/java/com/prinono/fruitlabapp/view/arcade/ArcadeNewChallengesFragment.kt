/*
 * Hosts the arcade challenge screen: a ViewPager2 of four tab fragments that are switched only by
 * tapping cards, with the currently highlighted ImageView held in selectedBtn. Notification
 * arguments (a challenge id and a post type) are read and removed when the view is created. One
 * second after the view exists, a timer moves to the UI thread and, for post type 3 or 4, opens
 * the my-challenges or results tab and hands that tab the id. A bus subscription keeps the
 * challenge count text current until the view is destroyed. Every card except public challenges
 * needs a signed-in user and otherwise launches the sign-in activity.
 */
package com.prinono.fruitlabapp.view.arcade

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.callbacks.IRefreshTab
import com.prinono.fruitlabapp.databinding.ArcadeNewChallengesFragmentBinding
import com.prinono.fruitlabapp.rxBus.RxBus
import com.prinono.fruitlabapp.rxBus.RxEvent
import com.prinono.fruitlabapp.utility.getUser
import com.prinono.fruitlabapp.utility.setValuesToTabs
import com.prinono.fruitlabapp.view.BaseFragment
import com.prinono.fruitlabapp.view.signIn.SignInActivity
import io.reactivex.disposables.Disposable
import java.util.Timer
import java.util.TimerTask
import timber.log.Timber

class ArcadeNewChallengesFragment : BaseFragment(), View.OnClickListener {

    private lateinit var binding: ArcadeNewChallengesFragmentBinding

    private var countDisposable: Disposable? = null
    private var dialogCreatedDisposable: Disposable? = null

    /**
     * The one icon shown as selected. Each switch clears the old icon before setting the new one,
     * so only one stays highlighted, and onClick compares by reference to ignore taps on the tab
     * already open.
     */
    var selectedBtn: ImageView? = null

    /**
     * Exposed through getChallengeId and setChallengeId, and overwritten with the notification id
     * when the delayed timer fires.
     */
    private var savedChallengeId = ""
    /**
     * Consumed by the navigate methods, which reset it to an empty string once it has been handed
     * to a tab.
     */
    private var challengeIdFromNotification = ""

    /**
     * -1 means no navigation is pending; 3 and 4 are acted on by the timer in onViewCreated.
     */
    private var postType = -1
    /**
     * Order is fixed: index 0 my challenges, 1 find, 2 results, 3 stats. These must match the
     * setCurrentItem indexes and the tabs[i] lookups below.
     */
    private var tabs: MutableList<Fragment> = mutableListOf()

    companion object {
        const val CHALLENGE_ID = "challenge_id"
        const val POST_TYPE = "post_type"
    }

    /**
     * Registered as a property initializer because registerForActivityResult must run before the
     * fragment is created. The result of the sign-in activity is ignored.
     */
    private val resultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultCallback {
            })


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Each key is removed after it is read, so recreating the view from the same arguments
        // does not replay the notification navigation.
        arguments?.let {
            Timber.i("Contains key check")
            if (it.containsKey(CHALLENGE_ID)) {
                challengeIdFromNotification = it.getString(CHALLENGE_ID).toString()
                Timber.i("Key ${savedChallengeId}")
                it.remove(CHALLENGE_ID)
            }
            if (it.containsKey(POST_TYPE)) {
                postType = it.getInt(POST_TYPE)
                it.remove(POST_TYPE)
            }
        }
        binding = ArcadeNewChallengesFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Subscribed once per view and disposed in onDestroyView.
        setCountDisposable()
        // My challenges is the default selection, but setUpTabViewPager may move it to public
        // challenges 200 ms later for a signed-out user.
        binding.imgMyChallenge.isSelected = true
        selectedBtn = binding.imgMyChallenge

        binding.cardMyChallenges.setOnClickListener(this)
        binding.cardPublicChallenges.setOnClickListener(this)
        binding.cardResult.setOnClickListener(this)
        binding.cardStats.setOnClickListener(this)
        binding.cardCreateChallenge.setOnClickListener(this)

        setUpTabViewPager()

        binding.imgBtnBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                requireActivity().onBackPressed()
            }

        })
        // A one-shot java.util.Timer runs on a background thread, so the UI work is posted with
        // runOnUiThread. isAdded skips the work if the fragment was detached during the one-second
        // wait, and timer.cancel ends the timer thread after its single run.
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                timer.cancel()
                activity?.runOnUiThread {
                    if (isAdded) {
                        savedChallengeId = challengeIdFromNotification
                        // post type 3 opens my challenges, 4 opens results
                        when (postType) {
                            3 -> {
                                navigateToMyChallengeAndRefreshResult()
                            }
                            4 -> {
                                navigateToResultAndRefreshResult()
                            }
                        }
                        postType = -1
                    }
                }
            }

        }, 1000)
    }

    private fun setCountDisposable() {
        // Events with a null total are ignored; otherwise the total is converted to Int for
        // display.
        countDisposable = RxBus.listen(RxEvent.ChallengeCount::class.java).subscribe {
            it.total?.let { total ->
                setValuesToTabs(binding.txtChallengeCount, total.toInt())
            }
        }
    }

    private fun setUpTabViewPager() {
        // Filled only when empty, so a recreated view reuses the same fragment instances.
        if (tabs.isEmpty()) {
            tabs.add(AllMyChallengeFragment())
            tabs.add(ArcadeFindChallengeFragment())
            tabs.add(ArcadeNewMyResultTabFragment())
            tabs.add(ArcadeChallengeStatsFragment())
        }


        // createFragment returns the stored instances, so tabs[i] is the fragment the pager shows,
        // and the navigate methods can call setChallengeId on it directly.
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return tabs.size
            }

            override fun createFragment(position: Int): Fragment {
                return tabs.get(position)
            }
        }
        // Swiping is disabled so that only card taps change the page, which keeps selectedBtn in
        // step with the current item. The limit of 4 keeps all four pages alive.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.offscreenPageLimit = 4


        // Signed-out users cannot use the other tabs, so after 200 ms the public challenges tab is
        // selected instead.
        if (context?.getUser() == null) {
            Handler(Looper.getMainLooper()).postDelayed({
                selectedBtn?.isSelected = false
                binding.imgPublicChallenge.isSelected = true
                selectedBtn = binding.imgPublicChallenge
                binding.viewPager.setCurrentItem(1)
                Timber.i("Working Curr item -> ${binding.viewPager.currentItem}")
            }, 200)
        }
    }

    private fun startSignInActivity() {
        val intent = Intent(context, SignInActivity::class.java)
        resultLauncher.launch(intent)
    }


    /**
     * Each tab branch follows the same steps: check sign-in, return if the tab is already
     * selected, move the highlight, smooth-scroll the pager, then refresh the tab if it implements
     * IRefreshTab. The stats branch does not refresh its tab.
     */
    override fun onClick(v: View?) {
        v?.let { clicked ->
            when (clicked.id) {
                R.id.card_my_challenges -> {
                    if (context?.getUser() != null) {

                        //check if already selected
                        if (selectedBtn == binding.imgMyChallenge)
                            return@onClick

                        selectedBtn?.isSelected = false

                        selectedBtn = binding.imgMyChallenge
                        binding.imgMyChallenge.isSelected = true
                        binding.viewPager.setCurrentItem(0, true)

                        val activeFragment = tabs[0]
                        if (activeFragment is IRefreshTab) {
                            activeFragment?.refreshTab()
                        }
                    } else {
                        startSignInActivity()
                    }
                }

                // This branch has no sign-in check, so signed-out users can open the public tab.
                R.id.card_public_challenges -> {
                    //check if already selected
                    if (selectedBtn == binding.imgPublicChallenge)
                        return@onClick
                    selectedBtn?.isSelected = false

                    selectedBtn = binding.imgPublicChallenge
                    binding.imgPublicChallenge.isSelected = true


                    binding.viewPager.setCurrentItem(1, true)

                    val activeFragment = tabs[1]
                    if (activeFragment is IRefreshTab) {
                        activeFragment?.refreshTab()
                    }
                }
                R.id.card_result -> {
                    if (context?.getUser() != null) {
                        //check if already selected
                        if (selectedBtn == binding.imgResult)
                            return@onClick
                        selectedBtn?.isSelected = false

                        selectedBtn = binding.imgResult
                        binding.imgResult.isSelected = true

                        binding.viewPager.setCurrentItem(2, true)

                        val activeFragment = tabs[2]
                        if (activeFragment is IRefreshTab) {
                            activeFragment?.refreshTab()
                        }
                    } else startSignInActivity()
                }

                R.id.card_stats -> {
                    if (context?.getUser() != null) {
                        //check if already selected
                        if (selectedBtn == binding.imgStats)
                            return@onClick
                        selectedBtn?.isSelected = false

                        selectedBtn = binding.imgStats
                        binding.imgStats.isSelected = true
                        binding.viewPager.setCurrentItem(3, true)
                    } else startSignInActivity()
                }

                // Create does not change selectedBtn or the page; it shows a dialog on the
                // activity's fragment manager, marked as created from HomeActivity.
                R.id.card_create_challenge -> {
                    if (context?.getUser() == null) {
                        startSignInActivity()
                        return@onClick
                    }
                    //check if already selected
                    if (selectedBtn == binding.imgCreateChallenge)
                        return@onClick

                    val createChallengeDialogFragment = CreateChallengeDialogFragment()
                    val bundle = Bundle()
                    bundle.putSerializable(
                        "creation_from",
                        ChallengeCreationFrom.HomeActivity
                    )
                    createChallengeDialogFragment.arguments = bundle
                    createChallengeDialogFragment.show(
                        requireActivity().supportFragmentManager,
                        "CreateChallengeDialogFragment"
                    )
                }
            }
        }

    }


    /**
     * Called by the notification timer. Unlike onClick, it skips the sign-in and already-selected
     * checks, passes the pending id before refreshing, then clears the id so later refreshes do
     * not reuse it.
     */
    fun navigateToMyChallengeAndRefreshResult() {
        selectedBtn?.isSelected = false

        selectedBtn = binding.imgMyChallenge
        binding.imgMyChallenge.isSelected = true
        binding.viewPager.setCurrentItem(0, true)

        val challengeFragment = tabs[0]
        if (challengeFragment is AllMyChallengeFragment) {
            val fragment = challengeFragment as AllMyChallengeFragment
            fragment.setChallengeId(challengeIdFromNotification)
            fragment.refreshTab()
            challengeIdFromNotification = ""
        }
    }

    /**
     * Same flow as navigateToMyChallengeAndRefreshResult, but for the results tab at index 2.
     */
    fun navigateToResultAndRefreshResult() {
        Timber.i("Navigate to Result and Refresh Result")
        selectedBtn?.isSelected = false
        selectedBtn = binding.imgResult
        binding.imgResult.isSelected = true

        binding.viewPager.setCurrentItem(2, true)
        val challengeFragment = tabs[2]
        Timber.i("Challenge fragment -> $challengeFragment")
        Timber.i("Challenge fragment -> $challengeFragment not null")
        if (challengeFragment is ArcadeNewMyResultTabFragment) {
            val fragment = challengeFragment as ArcadeNewMyResultTabFragment
            fragment.setChallengeId(challengeIdFromNotification)
            fragment.refreshTab()
            challengeIdFromNotification = ""
        }
    }

    /**
     * Disposes the subscriptions and drops selectedBtn so that no view is referenced after the
     * view is destroyed. The tabs list and the ids are kept.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        selectedBtn = null
        countDisposable?.dispose()
        dialogCreatedDisposable?.dispose()
    }

    fun getChallengeId(): String {
        return savedChallengeId
    }

    /**
     * The default empty string clears the stored id.
     */
    fun setChallengeId(challengeId: String = "") {
        savedChallengeId = challengeId

    }

}

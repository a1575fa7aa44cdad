package com.prinono.fruitlabapp.view.arcade

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.adapter.ArcadeMyChallengeGenericListAdapter
import com.prinono.fruitlabapp.callbacks.FragmentCallback
import com.prinono.fruitlabapp.callbacks.IRefreshTab
import com.prinono.fruitlabapp.databinding.ArcadeGenericChallengeBinding
import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.model.arcade.ChallengesResponse
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.arcade.ChallengeBean
import com.prinono.fruitlabapp.rxBus.RxBus
import com.prinono.fruitlabapp.rxBus.RxEvent
import com.prinono.fruitlabapp.utility.GameType
import com.prinono.fruitlabapp.utility.GlideApp
import com.prinono.fruitlabapp.utility.getChallengeParams
import com.prinono.fruitlabapp.utility.getToken
import com.prinono.fruitlabapp.utility.loginAgainTokenExpired
import com.prinono.fruitlabapp.utility.showErrorDialog
import com.prinono.fruitlabapp.utility.viewLifecycleLazy
import com.prinono.fruitlabapp.view.BaseFragment
import com.prinono.fruitlabapp.view.loadNextPageOnScroll
import com.prinono.fruitlabapp.viewModel.MyChallengeTabViewModel

/**
 * The signed-in user's own challenges (sent and received): play, accept, decline, cancel and
 * delete them, and see the winner once both scores are in.
 */
class AllMyChallengeFragment : BaseFragment(), IRefreshTab {
    val viewModel: MyChallengeTabViewModel by lazy {
        ViewModelProvider(this)[MyChallengeTabViewModel::class.java]
    }
    val binding: ArcadeGenericChallengeBinding by viewLifecycleLazy {
        ArcadeGenericChallengeBinding.bind(requireView())
    }
    private val reqManager by lazy { GlideApp.with(this) }
    var tempCb: ChallengeBean? = null
    var titleCount = 0
    private var currentPage = 0
    private var lastPage = -1
    private var isInProgress = false
    private var challengeId = ""

    private val gameLaunchForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), GameOpenResultCallback(this))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.arcade_generic_challenge, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.challengeHeader.lebelTop.text = getString(R.string.challenges)
        binding.challengeHeader.imgFilter.visibility = View.GONE
        binding.rvChallengeList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.swipeRefresh.setOnRefreshListener { getMyChallengeData() }
        binding.rvChallengeList.loadNextPageOnScroll({ !isInProgress && currentPage < lastPage }) {
            isInProgress = true
            getMyChallengeData(currentPage + 1)
        }

        viewModel.observeMyChallenges().observe(viewLifecycleOwner) { onMyChallenges(it) }
        viewModel.observeGetChallengeById().observe(viewLifecycleOwner, ChallengeByIdObserver(this))
        viewModel.observePlayGameResponse().observe(viewLifecycleOwner, ArcadeGamePlayObserver(this))
        viewModel.observeAcceptChallenge().observe(viewLifecycleOwner) {
            onChallengeChanged(it.status, it.errorCode, it.message, AcceptChallengeNoOp) {
                myAdapter()?.replaceItem(tempCb, it.data?.challengeBean)
            }
        }
        viewModel.observeCancelChallenge().observe(viewLifecycleOwner) {
            onChallengeChanged(it.status, it.errorCode, it.message, CancelChallengeNoOp) { removeTempCb() }
        }
        viewModel.observeDeclineChallenge().observe(viewLifecycleOwner) {
            onChallengeChanged(it.status, it.errorCode, it.message, DeclineChallengeNoOp) { removeTempCb() }
        }
        viewModel.observeDeleteMyChallenge().observe(viewLifecycleOwner) {
            onChallengeChanged(it.status, it.errorCode, it.message, DeleteMyChallengesNoOp) { removeTempCb() }
        }
        getMyChallengeData()
    }

    fun getMyChallengeData(page: Int = 1) {
        val token = context?.getToken() ?: return
        // A challenge id from a notification puts that challenge first, for this request only.
        val params = getChallengeParams(top_position_id = challengeId, page = page.toString())
        challengeId = ""
        viewModel.getMyChallenges(token, "all", params)
    }

    private fun onMyChallenges(result: Resource<ChallengesResponse>) {
        hideDotsLoadersDialog()
        when (result.status) {
            Status.Success -> {
                binding.swipeRefresh.isRefreshing = false
                isInProgress = false
                val holder = result.data?.challengeDataResponse
                currentPage = holder?.currentPage ?: 0
                lastPage = holder?.lastPage ?: -1
                // Error code 108 on a successful response means there are no challenges.
                if (result.data?.errorCode == 108) {
                    titleCount = 0
                    updateTitleCount()
                    updateListCount(0)
                    binding.rvChallengeList.adapter = null
                    binding.layoutNoDataFound.root.visibility = View.VISIBLE
                    binding.layoutNoDataFound.txtInfo.text = getString(R.string.no_data_yet_create_a_challenge_to_get_started)
                    binding.layoutNoDataFound.btnAction.text = getString(R.string.browse_all_games)
                    binding.layoutNoDataFound.btnAction.setOnClickListener {
                        (requireActivity() as FragmentCallback).addFragment(GamesFragment())
                    }
                    return
                }
                binding.layoutNoDataFound.root.visibility = View.GONE
                titleCount = holder?.total ?: 0
                updateTitleCount()
                updateListCount(titleCount)
                val list = holder?.data.orEmpty()
                if (currentPage <= 1 || myAdapter() == null) {
                    myAdapter()?.cancelAllTimer()
                    binding.rvChallengeList.adapter = ArcadeMyChallengeGenericListAdapter(
                        this, reqManager, list.toMutableList(), MyChallengeClickHandler(this)
                    )
                } else {
                    myAdapter()?.let {
                        val start = it.itemCount
                        it.refreshAdapter(list)
                        it.notifyItemRangeInserted(start, list.size)
                    }
                }
            }
            Status.Error -> {
                isInProgress = false
                binding.swipeRefresh.isRefreshing = false
                if (result.errorCode == "100") requireActivity().loginAgainTokenExpired()
                else requireActivity().showErrorDialog(result.message, NoOpAction)
            }
            Status.Loading -> showDotsLoadersDialog()
            else -> {}
        }
    }

    /**
     * Accept, cancel, decline and delete all act on tempCb, the row that was tapped.
     */
    private fun onChallengeChanged(status: Status?, errorCode: String?, message: String?, onError: () -> Unit, onSuccess: () -> Unit) {
        hideDotsLoadersDialog()
        when (status) {
            Status.Success -> {
                onSuccess()
                tempCb = null
            }
            Status.Error -> {
                tempCb = null
                if (errorCode == "100") requireActivity().loginAgainTokenExpired()
                else requireActivity().showErrorDialog(message, onError)
            }
            Status.Loading -> showDotsLoadersDialog()
            else -> {}
        }
    }

    private fun removeTempCb() {
        val cb = tempCb ?: return
        myAdapter()?.removeItem(cb)
        titleCount--
        updateTitleCount()
        updateListCount(myAdapter()?.itemCount ?: 0)
        if (myAdapter()?.itemCount == 0) getMyChallengeData()
    }

    private fun myAdapter() = binding.rvChallengeList.adapter as? ArcadeMyChallengeGenericListAdapter

    /**
     * Tells the challenges screen how many challenges to show on its card.
     */
    fun updateTitleCount() {
        if (titleCount < 0) titleCount = 0
        RxBus.publish(RxEvent.ChallengeCount(total = titleCount))
    }

    fun updateListCount(total: Int?) {
        binding.challengeHeader.txtCount.text = String.format("(" + (total ?: 0).toString() + ")")
    }

    /**
     * A decided challenge leaves this list; the results tab opens filtered to it.
     */
    fun processResultAndNavigateToResultScreen() {
        val cb = tempCb
        tempCb = null
        cb?.let { myAdapter()?.removeItem(it) }
        (parentFragment as? ArcadeNewChallengesFragment)?.apply {
            setChallengeId(cb?.id ?: "")
            navigateToResultAndRefreshResult()
        }
    }

    fun openGameUrl(gameUrl: String) {
        context?.let {
            gameLaunchForResult.launch(Intent(it, GamePlayActivity::class.java).apply {
                putExtra("game_url", gameUrl)
                putExtra("game_type", GameType.CHALLENGE)
            })
        }
    }

    /**
     * The id comes from a notification and narrows the next load to that challenge.
     */
    fun setChallengeId(challengeId: String) {
        this.challengeId = challengeId
    }

    override fun refreshTab() {
        if (view != null) getMyChallengeData()
    }
}

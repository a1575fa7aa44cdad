/*
 * Shows a player's rank, level progress and general stats in a tab that shares its parent
 * fragment's PlayersPageViewModel, so data requested here or by the parent reaches this tab.
 * onViewCreated reads the "uid" argument, asks for the rank, loads settings when the viewed player
 * is the logged-in user, and then registers three observers that fill the views. Tapping the
 * pips-earned card flips a local 0/1 flag and sends the matching settings update. The settings
 * observer replaces that flag with the returned value and redraws the eye icon, while other
 * players' earned pips stay hidden unless their settings allow them.
 */
package com.prinono.fruitlabapp.view.player

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.callbacks.FragmentCallback
import com.prinono.fruitlabapp.databinding.FragmentPlayerRankTabBinding
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.User
import com.prinono.fruitlabapp.model.players.OpenPlayersPageResponse
import com.prinono.fruitlabapp.model.players.PlayerRankResponse
import com.prinono.fruitlabapp.utility.GlideApp
import com.prinono.fruitlabapp.utility.getToken
import com.prinono.fruitlabapp.utility.getUser
import com.prinono.fruitlabapp.utility.showErrorDialog
import com.prinono.fruitlabapp.view.BaseFragment
import com.prinono.fruitlabapp.view.dailyXpBonus.XpFragment
import com.prinono.fruitlabapp.viewModel.PlayersPageViewModel

class RankTabFragment : BaseFragment() {

    /**
     * Scoped to parentFragment, so this is null when the fragment has no parent, and every call
     * below then quietly does nothing.
     */
    private val playersPageViewModel by lazy {
        parentFragment?.run {
            ViewModelProvider(this)[PlayersPageViewModel::class.java]
        }
    }
    private lateinit var binding: FragmentPlayerRankTabBinding
    var loggedInUser: User? = null
    private var playerId: String? = null
    /**
     * Mirrors showPipsEarned: 1 means shown and 0 means hidden. It stays null until settings
     * arrive, and while it is null a tap on the card matches no branch and does nothing.
     */
    private var pipsEarnedValue: Int? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPlayerRankTabBinding.inflate(inflater, container, false)
        // Setting the lifecycle owner lets layout binding expressions observe LiveData.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // playerId is set only when the "uid" key exists, and a null value under that key becomes
        // "". Without the key it stays null.
        arguments?.containsKey("uid")?.let {
            playerId = requireArguments().getString("uid").orEmpty()
        }

        // Settings are requested only for the user's own profile. If both the stored userid and
        // playerId are null, the check also passes.
        if (context?.let { getUser(it) }?.userid == playerId)
            context?.getToken()?.let {
                playersPageViewModel?.getUserSettings(it)
            }

        binding.btnMessage.setOnClickListener {
            (requireActivity() as FragmentCallback).addFragment(
                XpFragment(),
                true,
                XpFragment::class.simpleName.orEmpty()
            )
        }

        // The flag flips before the server answers. For example, 0 sends action "1" and becomes 1,
        // and the next settings emission overwrites it with the stored value.
        binding.cvPipsEarned.setOnClickListener {
            when (pipsEarnedValue) {
                0 -> {
                    context?.getToken()?.let {
                        playersPageViewModel?.updateUserSettings(
                            it, hashMapOf("settingstype" to "1", "action" to "1")
                        )
                    }
                    pipsEarnedValue = 1
                }
                1 -> {
                    context?.getToken()?.let {
                        playersPageViewModel?.updateUserSettings(
                            it, hashMapOf("settingstype" to "1", "action" to "0")
                        )
                    }
                    pipsEarnedValue = 0
                }
            }
        }

        // With no "uid" argument the rank is requested with an empty id.
        playersPageViewModel?.getPlayerRank(playerId.orEmpty())
        loggedInUser = getUser(requireActivity())
        // Observers are registered after the requests start. LiveData still hands a newly active
        // observer its latest value, so a result that arrived earlier is not lost.
        observePlayersAwardsResponse()
        observePlayerInfo()
        observerUserSetting()
    }

    private fun observerUserSetting() {
        playersPageViewModel?.observeUserSettings()?.observe(this.viewLifecycleOwner, {
            // The loader is hidden on every emission and shown again only for Loading, so repeated
            // Loading states do not stack dialogs.
            hideDotsLoadersDialog()
            when (it.status) {
                Status.Loading -> {
                    showDotsLoadersDialog()
                }
                Status.Success -> {
                    // A missing userSetting gives null here, which draws the gray "off" icon and
                    // disables the card toggle.
                    pipsEarnedValue = it.data?.userSetting?.showPipsEarned
                    context?.let { context ->
                        binding.imgPipsEarnedVisibility.setVisibility(View.VISIBLE)
                        binding.imgPipsEarnedVisibility.imageTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(
                                context,
                                if (pipsEarnedValue == 1) R.color.white else R.color.captionGray2
                            )
                        )
                        GlideApp.with(this@RankTabFragment).load(
                            ContextCompat.getDrawable(
                                context,
                                if (pipsEarnedValue == 1) R.drawable.ic_outline_visibility_24 else R.drawable.ic_outline_visibility_off_24
                            )
                        ).into(binding.imgPipsEarnedVisibility)
                    }
                }
                Status.Error -> {
                    activity?.let { activity ->
                        activity.showErrorDialog(it.message) {}
                    }
                }
                else -> {}
            }
        })
    }

    private fun observePlayerInfo() {
        playersPageViewModel?.observeRankInfo()?.observe(this.viewLifecycleOwner, {
            setPlayersProfileData(it)
        })
    }

    private fun observePlayersAwardsResponse() {
        // Only Success is handled. On Loading or Error the rank card is not made visible by this
        // observer.
        playersPageViewModel?.observePlayerRankResponse()?.observe(this.viewLifecycleOwner, { it ->
            when (it?.status) {
                Status.Success -> {
                    setRankData(it?.data)
                }
                else -> {}
            }
        })
    }

    /**
     * Fills the rank card from rankData. For example, an acquiredPercentToReachNextLevel of 45
     * shows "45%" and sets the progress bar to 45, and a missing percent gives a progress of 0.
     */
    private fun setRankData(playerRankResponse: PlayerRankResponse?) {
        binding.cvRankTab.visibility = View.VISIBLE

        GlideApp.with(requireContext()).load(playerRankResponse?.rankData?.rankImage)
            .into(binding.imgRankImage)
        binding.txtRankName.text = playerRankResponse?.rankData?.rankName
        binding.txtXpValue.text = playerRankResponse?.rankData?.xp.toString()
        binding.txtLevelValue.text = playerRankResponse?.rankData?.currentLevel.toString()
        binding.txtProgressPercent.text =
            String.format("%s%s", playerRankResponse?.rankData?.acquiredPercentToReachNextLevel, "%")
        binding.txtCurrentLvlValue.text =
            playerRankResponse?.rankData?.currentLevel.toString()
        binding.txtNextLvlValue.text = playerRankResponse?.rankData?.nextLevel.toString()
        binding.progressBarProgress.progress =
            playerRankResponse?.rankData?.acquiredPercentToReachNextLevel ?: 0
    }

    /**
     * Fills the general stats on each rank-info emission. For the logged-in user's own profile the
     * earned-pips views keep whatever visibility they already had.
     */
    fun setPlayersProfileData(openPlayersPageResponse: OpenPlayersPageResponse?) :Unit{
        (binding.txtViewsValue.setText(openPlayersPageResponse?.playersGeneralInfo?.Views))
        (binding.txtPipsDonated.setText(openPlayersPageResponse?.playersGeneralInfo?.PIPS_Donated))
        (binding.txtPipsEarned.setText(openPlayersPageResponse?.playersGeneralInfo?.PIPS_Earned))
        (binding.txtVideo.setText(openPlayersPageResponse?.playersGeneralInfo?.total_videos))
        (binding.txtTotalDonations.setText(
            openPlayersPageResponse?.playersGeneralInfo?.nooftimes_donated
        ))
        (binding.txtAllTimeChains.setText(
            openPlayersPageResponse?.playersGeneralInfo?.alltime_age
        ))
        // Other players' earned pips are shown only if they allow it
        if (playerId != context?.let { getUser(it) }?.userid) {
            // A missing info block or setting counts as not allowed, so the earned figure is
            // hidden and the not-visible icon is shown.
            if (openPlayersPageResponse?.playersGeneralInfo?.userSetting?.showPipsEarned == 1) {
                binding.txtPipsEarned.visibility = View.VISIBLE
                binding.imgPipsEarnNotVisible.visibility = View.GONE
            } else {
                binding.txtPipsEarned.visibility = View.GONE
                binding.imgPipsEarnNotVisible.visibility = View.VISIBLE
            }
        }
    }

}

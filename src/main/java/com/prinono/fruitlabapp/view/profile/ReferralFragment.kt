/*
 * Loads the signed-in player's referral figures on open and on pull to refresh through
 * AboutProfileViewModel, and shows the first entry of the response. The link from that entry is
 * kept in referralLink, which the copy and share buttons read, so both do nothing until a response
 * arrives. Each emission hides the dots loader first, so it stays visible only while Loading.
 * Error code "100" sends the user to sign in again; other errors show a dialog.
 */
package com.prinono.fruitlabapp.view.profile

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.prinono.fruitlabapp.databinding.FragmentReferralPageBinding
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.aboutProfile.PlayerReferralDataResponse
import com.prinono.fruitlabapp.utility.getToken
import com.prinono.fruitlabapp.utility.loginAgainTokenExpired
import com.prinono.fruitlabapp.utility.share
import com.prinono.fruitlabapp.utility.showErrorDialog
import com.prinono.fruitlabapp.view.BaseFragment
import com.prinono.fruitlabapp.viewModel.AboutProfileViewModel

/**
 * Menu > Referral: the signed-in player's referral link (copy / share) and its figures
 * (get-player-referral-data): clicks, unverified and verified sign-ups, pips earned and pending.
 */
class ReferralFragment : BaseFragment() {
    private lateinit var binding: FragmentReferralPageBinding
    private lateinit var aboutProfileViewModel: AboutProfileViewModel
    /**
     * Stays null until a response with at least one referral entry arrives.
     */
    private var referralLink: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentReferralPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so it is not shared with other screens.
        aboutProfileViewModel = ViewModelProvider(this)[AboutProfileViewModel::class.java]
        binding.imgBtnBack.setOnClickListener { requireActivity().onBackPressed() }
        binding.swipeRefresh.setOnRefreshListener { getReferralData() }
        binding.imgCopyReferral.setOnClickListener {
            // Until a link has arrived, nothing is copied and no toast appears.
            referralLink?.let { link ->
                ContextCompat.getSystemService(requireContext(), ClipboardManager::class.java)
                    ?.setPrimaryClip(ClipData.newPlainText("Referral", link))
                Toast.makeText(context, "Link Copied to Clipboard.", Toast.LENGTH_SHORT).show()
            }
        }
        // Shares the same link the copy button copies.
        binding.btnShareReferralLink.setOnClickListener { referralLink?.let { context.share(it) } }

        aboutProfileViewModel.observePlayerReferralDataResponse().observe(viewLifecycleOwner) {
            // Hidden on every emission, and shown again only for Loading.
            hideDotsLoadersDialog()
            when (it.status) {
                Status.Loading -> showDotsLoadersDialog()
                Status.Success -> {
                    // The refresh spinner is stopped on both success and error.
                    binding.swipeRefresh.isRefreshing = false
                    setReferralData(it.data)
                }
                Status.Error -> {
                    binding.swipeRefresh.isRefreshing = false
                    if (it.errorCode == "100") requireActivity().loginAgainTokenExpired()
                    else showErrorDialog(it.message) {}
                }
                else -> {}
            }
        }
        getReferralData()
    }

    private fun getReferralData() {
        // A missing token is sent as an empty string.
        aboutProfileViewModel.getPlayerReferralData(requireActivity().getToken().orEmpty())
    }

    private fun setReferralData(response: PlayerReferralDataResponse?) {
        // A null response, or a null or empty holder list, leaves the screen and referralLink as
        // they were.
        val holder = response?.referralDataHolders?.firstOrNull() ?: return
        referralLink = holder.info.referralLink
        binding.txtYourReferralLinkValue.text = holder.info.referralLink
        // For example, a cap of "10" shows "Daily referral cap: 10".
        binding.txtDailyReferralCap.text = String.format("Daily referral cap: %s", holder.info.referralCap)
        // The figures come only from the first info entry. With no entries, the fields keep their
        // previous text.
        holder.referralInfoList.firstOrNull()?.let { info ->
            binding.txtClicksValue.text = info.clicks
            binding.txtUnverifiedValue.text = info.unverified
            binding.txtVerifiedValue.text = info.verified
            binding.txtPIPSEarnedValue.text = info.pipsEarned
            binding.txtPIPSPendingValue.text = info.pipsPending
        }
    }
}

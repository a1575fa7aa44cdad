/*
 * Fetches the onboarding status with the stored token, then tints each step's status icon and
 * shows or hides its arrow from that step's flag. Every emission first hides the dots loader, so
 * only Loading leaves it visible. Success fills the four steps. Error either sends the user to log
 * in again (code "100") or shows the server message. The ViewModel is scoped to this fragment, so
 * the response belongs to this screen alone.
 */
package com.prinono.fruitlabapp.view.player

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.databinding.FragmentOnboardStatusBinding
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.players.OnBoarding
import com.prinono.fruitlabapp.utility.getToken
import com.prinono.fruitlabapp.utility.loginAgainTokenExpired
import com.prinono.fruitlabapp.utility.showErrorDialog
import com.prinono.fruitlabapp.view.BaseFragment
import com.prinono.fruitlabapp.viewModel.PlayersPageViewModel

/**
 * Shown in place of a profile or game page that the server locks (error code "139") until the
 * signed-in user has finished onboarding. It lists the four steps (GET onboarding): profile
 * image, watching a video, following players and Juice; a finished step (1) is ticked.
 */
class OnBoardingStatusFragment : BaseFragment() {
    private lateinit var binding: FragmentOnboardStatusBinding
    private val playersPageViewModel by lazy {
        ViewModelProvider(this)[PlayersPageViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOnboardStatusBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        playersPageViewModel.observeBoardingStatusResponse().observe(viewLifecycleOwner) {
            hideDotsLoadersDialog()
            when (it.status) {
                Status.Loading -> showDotsLoadersDialog()
                // A Success without onBoarding data leaves every step as the layout drew it.
                Status.Success -> it.data?.onBoarding?.let { onBoarding -> setStatus(onBoarding) }
                // Code "100" calls loginAgainTokenExpired on the activity. Any other code, or
                // none, shows the message in a dialog whose callback does nothing.
                Status.Error -> if (it.errorCode == "100") {
                    requireActivity().loginAgainTokenExpired()
                } else {
                    showErrorDialog(it.message) {}
                }
                else -> {}
            }
        }
        // A missing token is sent as an empty string; the request is still made.
        playersPageViewModel.getOnBoardingStatus(requireActivity().getToken().orEmpty())
    }

    private fun setStatus(onBoarding: OnBoarding) {
        setStep(onBoarding.profileImage, binding.imgUserProfileStatus, binding.imgUserProfileArrow)
        setStep(onBoarding.watch, binding.imgVideoStatus, binding.imgVideoArrow)
        setStep(onBoarding.follow, binding.imgFollowPlayersStatus, binding.imgFollowPlayersArrow)
        setStep(onBoarding.juice, binding.imgJuiceStatus, binding.imgJuiceArrow)
    }

    /**
     * Any value other than 1, e.g. 0 or 2, counts as not done: the icon gets the grey tint and the
     * arrow stays visible.
     */
    private fun setStep(done: Int, status: ImageView, arrow: ImageView) {
        status.imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(requireContext(), if (done == 1) R.color.green else R.color.captionGray2)
        )
        arrow.visibility = if (done == 1) View.GONE else View.VISIBLE
    }
}

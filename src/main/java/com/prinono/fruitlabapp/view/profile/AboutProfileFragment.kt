/*
 * Loads the user's social links and bio status, shows them in editable fields and sends edited
 * values back. onViewCreated creates the AboutProfileViewModel, requests the page with the stored
 * token and attaches two observers to the view lifecycle, one for loading and one for saving; a
 * swipe refresh repeats the load. Each observer first hides the activity's dots loader, then shows
 * it again on Loading, fills or confirms on Success, or shows a dialog on Error. The host activity
 * must be a BaseActivity, and a FragmentCallback for the back button, because requireActivity() is
 * cast to both.
 */
package com.prinono.fruitlabapp.view.profile

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.callbacks.FragmentCallback
import com.prinono.fruitlabapp.databinding.FragmentAboutProfilePageBinding
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.aboutProfile.SocialInfo
import com.prinono.fruitlabapp.utility.getToken
import com.prinono.fruitlabapp.utility.loginAgainTokenExpired
import com.prinono.fruitlabapp.utility.showErrorDialog
import com.prinono.fruitlabapp.utility.showSuccessDialog
import com.prinono.fruitlabapp.utility.viewLifecycleLazy
import com.prinono.fruitlabapp.view.BaseActivity
import com.prinono.fruitlabapp.viewModel.AboutProfileViewModel

class AboutProfileFragment : Fragment(R.layout.fragment_about_profile_page) {
    private lateinit var aboutProfileViewModel: AboutProfileViewModel
    /**
     * Binds to requireView(), so it may only be read once the view exists, from onViewCreated
     * onward.
     */
    private val binding by viewLifecycleLazy { FragmentAboutProfilePageBinding.bind(requireView()) }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init view model
        aboutProfileViewModel = ViewModelProvider(this)[AboutProfileViewModel::class.java]
        // A missing token becomes an empty string and the request is still sent; it goes out
        // before the observers below are attached.
        aboutProfileViewModel.openSocialPage(requireActivity().getToken() ?: "")
        // Observe api response
        observeOpenSocialPageResponse()
        // Observe update profile response
        observeUpdateMyProfileResponse()
        // Click listeners
        clickListeners(view)
        /**
         * To listen to SwipeRefresh when Swiping
         */
        binding.swipeRefresh.setOnRefreshListener {
            // Reruns the same load; the spinner is stopped only by the Success or Error branch of
            // the load observer.
            aboutProfileViewModel.openSocialPage(token = requireActivity().getToken() ?: "")
        }
    }

    private fun clickListeners(view: View) {
        // Reads the current text of all eight fields, empty ones included, and sends them in one
        // save request with the token.
        binding.txtSaveSocialPage.setOnClickListener {
            aboutProfileViewModel.saveSocialPage(
                token = requireActivity().getToken()?:"",
                twitter = binding.editTwitter.text.toString(),
                facebook = binding.editFacebook.text.toString(),
                instagram = binding.editInstagram.text.toString(),
                youtube = binding.editYoutube.text.toString(),
                twitch = binding.editTwitch.text.toString(),
                discord = binding.editDiscord.text.toString(),
                bioStatus = binding.edtStatus.text.toString(),
                tiktok = binding.editTiktok.text.toString()
            )
        }

        // Sends the same save request as the save text, built from the same eight fields.
        binding.btnUploadProfileVideo.setOnClickListener {
            aboutProfileViewModel.saveSocialPage(
                token = requireActivity().getToken()?:"",
                twitter = binding.editTwitter.text.toString(),
                facebook = binding.editFacebook.text.toString(),
                instagram = binding.editInstagram.text.toString(),
                youtube = binding.editYoutube.text.toString(),
                twitch = binding.editTwitch.text.toString(),
                discord = binding.editDiscord.text.toString(),
                bioStatus = binding.edtStatus.text.toString(),
                tiktok = binding.editTiktok.text.toString()
            )
        }

        // Hands this fragment to the host activity, which does the removal.
        binding.imgBtnBack.setOnClickListener {
            (requireActivity() as FragmentCallback).removeFragment(
                this@AboutProfileFragment
            )
        }
    }

    /**
     * Hides the loader before branching, so a loader shown by an earlier Loading emission
     * disappears on the next result; the isAdded check keeps requireActivity() from throwing after
     * detachment.
     */
    private fun observeOpenSocialPageResponse() {
        aboutProfileViewModel.observeOpenSocialPageResponse()
            .observe(viewLifecycleOwner) { resource ->

                if (isAdded) (requireActivity() as BaseActivity).hideDotsLoadersDialog()
                when (resource.status) {
                    Status.Success -> {
                        binding.swipeRefresh?.isRefreshing = false
                        // socialInfo may be null; the layout is still made visible, but the fields
                        // then keep whatever text they already had.
                        val obj: SocialInfo? = resource.data?.socialInfo
                        binding.clAboutProfile.visibility = View.VISIBLE

                        obj?.let { setMyProfileData(it) }

                    }
                    Status.Error -> {
                        binding.swipeRefresh?.isRefreshing = false
                        // activity returns null once detached, so the dialog is
                        // skipped instead of crashing.
                        activity?.let { activity ->
                            activity.showErrorDialog(resource.message) {}
                        }
                    }

                    // Shows the loader only while attached; the next emission hides it again at
                    // the top of the observer.
                    Status.Loading -> {
                        if (isAdded)
                        (requireActivity() as BaseActivity).showDotsLoadersDialog()
                    }
                    else -> {}
                }

            }
    }

    private fun observeUpdateMyProfileResponse() {
        aboutProfileViewModel.observeSaveSocialPageResponse()
            .observe(viewLifecycleOwner) { resource ->
                (requireActivity() as BaseActivity).hideDotsLoadersDialog()
                when (resource.status) {
                    Status.Success -> {
                        // Shows message2 from the response body, which may be null when there is
                        // no data.
                        requireActivity().showSuccessDialog(resource.data?.message2) {
                        }
                    }
                    Status.Error -> {
                        // An error code of "100" sends the user to loginAgainTokenExpired and
                        // returns early, so no error dialog is shown for it.
                        if (resource.errorCode == "100") {
                            requireActivity().loginAgainTokenExpired()
                            return@observe
                        } else {
                            requireActivity().showErrorDialog(resource.message) {}
                        }
                    }
                    Status.Loading -> {
                        (requireActivity() as BaseActivity).showDotsLoadersDialog()
                    }

                    else -> {}
                }
            }
    }

    /**
     * Set profile data to view
     */
    private fun setMyProfileData(obj: SocialInfo) {

        // Each null value becomes an empty string, so a field that has no value on the server is
        // cleared instead of keeping text from a previous load.
        binding.edtStatus.setText(obj.bioStatus ?: "")
        binding.editTwitter.setText(obj.twitter ?: "")
        binding.editFacebook.setText(obj.facebook ?: "")
        binding.editInstagram.setText(obj.instagram ?: "")
        binding.editYoutube.setText(obj.youtube ?: "")
        binding.editTwitch.setText(obj.twitch ?: "")
        binding.editDiscord.setText(obj.discord ?: "")
        binding.editTiktok.setText(obj.tiktok ?: "")

    }
}

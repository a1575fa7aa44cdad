/*
 * A settings screen that shows two locally stored sound switches and seven server-side
 * notification switches. The local switches are read and written through activity helper calls.
 * The server switches are filled by a fetch started in onViewCreated. Both the fetch and the
 * update report through observed responses, which drive the loader dialog and the error dialogs.
 * The seven server values are sent back in one update when the view is torn down, but only if the
 * fetch succeeded for that view.
 */
package com.prinono.fruitlabapp.view.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.prinono.fruitlabapp.databinding.FragmentSettingBinding
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.notification.NotificationPreference
import com.prinono.fruitlabapp.utility.getJuiceSoundSetting
import com.prinono.fruitlabapp.utility.getNotificationSoundSetting
import com.prinono.fruitlabapp.utility.getToken
import com.prinono.fruitlabapp.utility.loginAgainTokenExpired
import com.prinono.fruitlabapp.utility.saveJuiceSoundSetting
import com.prinono.fruitlabapp.utility.saveNotificationSoundSetting
import com.prinono.fruitlabapp.utility.showErrorDialog
import com.prinono.fruitlabapp.view.BaseActivity
import com.prinono.fruitlabapp.viewModel.NotificationViewModel

class SettingsFragment : Fragment() {

    // Declare a private late init var to hold the binding
    private lateinit var binding: FragmentSettingBinding

    // True once the stored preferences have been loaded into the current view's switches
    private var preferencesLoaded = false

    /**
     * Scoped to this fragment rather than its view, so the same instance serves both the fetch in
     * onViewCreated and the update sent from onDestroyView.
     */
    private val notificationViewModel: NotificationViewModel by lazy {
        ViewModelProvider(this)[NotificationViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Initialize the binding object
        binding = FragmentSettingBinding.inflate(inflater, container, false)
        // Return the root view from the binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fragment instance can outlive its view, so the flag is cleared for each new view.
        // Until the fetch succeeds, the switches hold only their layout defaults, and
        // onDestroyView must not upload those.
        preferencesLoaded = false
        // A missing token is sent as an empty string rather than skipping the request.
        notificationViewModel.getUserNotificationPreferences(requireActivity().getToken() ?: "")

        binding.switchNotifications.setOnCheckedChangeListener { _, isChecked ->
            requireActivity().saveNotificationSoundSetting(isChecked)
        }

        binding.switchJuiceSound.setOnCheckedChangeListener { _, isChecked ->
            requireActivity().saveJuiceSoundSetting(isChecked)
        }

        // The listeners are already attached here, so a change of state re-saves the value just
        // read. Comparing with true turns a null setting into an unchecked switch.
        binding.switchNotifications.isChecked =
            requireActivity().getNotificationSoundSetting() == true
        binding.switchJuiceSound.isChecked = requireActivity().getJuiceSoundSetting() == true

        binding.imgBtnBack.setOnClickListener {
            // Leaving this way tears down the view, and that teardown is what triggers the
            // preference upload.
            requireActivity().onBackPressed()
        }

        observeUserNotificationPreferencesResponse()
        observeUpdateNotificationPreferenceResponse()
    }

    private fun observeUserNotificationPreferencesResponse() {
        // Every response first dismisses the loader, and only Loading shows it again, so at most
        // one loader is up at a time. A token-expired error code of "100" leads to a fresh login,
        // and any other error shows its message.
        notificationViewModel.observeUserNotificationPreferencesResponse().observe(viewLifecycleOwner) { userNotificationResponse ->
            (requireActivity() as BaseActivity).hideDotsLoadersDialog()

            when (userNotificationResponse.status) {
                Status.Loading -> {
                    (requireActivity() as BaseActivity).showDotsLoadersDialog()
                }

                Status.Success -> {
                    // The flag below is set even when data or its list is null. In that case the
                    // switches keep their layout defaults, and those defaults are what
                    // onDestroyView would send.
                    userNotificationResponse.data?.notificationPreferences?.let {
                        setNotificationPreferences(it)
                    }
                    preferencesLoaded = true

                    // The preference switches are made visible only after a Success response.
                    binding.groupPreferencesSettings.visibility = View.VISIBLE
                }

                Status.Error -> {
                    if (userNotificationResponse.errorCode == "100") {
                        requireActivity().loginAgainTokenExpired()
                    } else {
                        requireActivity().showErrorDialog(userNotificationResponse.message) {}
                    }
                }
                else -> {}
            }
        }
    }

    private fun observeUpdateNotificationPreferenceResponse() {
        notificationViewModel.observeUpdateNotificationPreferenceResponse().observe(viewLifecycleOwner) { userNotificationResponse ->
            (requireActivity() as BaseActivity).hideDotsLoadersDialog()

            when (userNotificationResponse.status) {
                Status.Loading -> {
                    (requireActivity() as BaseActivity).showDotsLoadersDialog()
                }

                Status.Success -> {

                }

                Status.Error -> {
                    if (userNotificationResponse.errorCode == "100") {
                        requireActivity().loginAgainTokenExpired()
                    } else {
                        requireActivity().showErrorDialog(userNotificationResponse.message) {}
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Copies each server preference into the switch chosen by its notificationId. Destructuring is
     * positional, so the names depend on the order of NotificationPreference's properties: slots
     * six and eight are skipped. Reordering that class would silently map values to the wrong
     * switches.
     */
    private fun setNotificationPreferences(setNotificationPreferences: List<NotificationPreference>) {
        setNotificationPreferences.forEach { notification ->
            val (receivingComment, receivingDonation, gainingFollower, notificationId, newPostUploaded,
                _, arcade, _, updatesFromPrinono, likeOnPost) = notification
            // An id with no branch, such as 4, is ignored. If two entries share an id, the later
            // one in the list decides the switch. A switch is on only when its value is exactly 1,
            // so 0 or 2 both leave it off.
            when (notificationId) {
                1 -> {
                    // Receiving comment notification preference
                    binding.switchReceivingComment.isChecked = receivingComment == 1
                }

                2 -> {
                    // New post uploaded notification preference
                    binding.switchNewPostUploaded.isChecked = newPostUploaded == 1
                }

                3 -> {
                    // Gaining follower notification preference
                    binding.switchGainingFollower.isChecked = gainingFollower == 1
                }

                5 -> {
                    // Receiving donation notification preference
                    binding.switchReceivingDonation.isChecked = receivingDonation == 1
                }

                7 -> {
                    // Arcade notification preference
                    binding.switchArcade.isChecked = arcade == 1
                }

                11 -> {
                    // Updates from Prinono notification preference
                    binding.switchUpdatesFromPrinono.isChecked = updatesFromPrinono == 1

                }

                12 -> {
                    // Like on post notification preference
                    binding.switchLikeOnPost.isChecked = likeOnPost == 1
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs on every view teardown, including rotation, and sends all seven switch states at
        // once, so any screen exit after a successful load saves the preferences. The view
        // lifecycle is already destroyed here, so the update observer no longer receives this
        // call's result.
        if (!preferencesLoaded) return
        // The arguments are positional and must follow the view model's parameter order. Each
        // switch is encoded back as 1 for checked and 0 for unchecked, which mirrors the == 1 test
        // in setNotificationPreferences.
        notificationViewModel.updateUserNotificationPreferences(
            requireActivity().getToken() ?: "",
            if (binding.switchReceivingComment.isChecked) 1 else 0,
            if (binding.switchNewPostUploaded.isChecked) 1 else 0,
            if (binding.switchGainingFollower.isChecked) 1 else 0,
            if (binding.switchReceivingDonation.isChecked) 1 else 0,
            if (binding.switchArcade.isChecked) 1 else 0,
            if (binding.switchUpdatesFromPrinono.isChecked) 1 else 0,
            if (binding.switchLikeOnPost.isChecked) 1 else 0
        )

    }
}

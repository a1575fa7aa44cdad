/*
 * Shows the app menu as a three-column grid and turns each tapped entry into a screen change.
 * Every entry except Logout creates a new destination fragment and asks the host activity to add
 * it with an animation. The host may be HomePageActivity or GrapevineActivity, so each branch
 * checks the host's type before casting. Logout instead clears stored user data and the
 * notification, chat and Room state, then restarts HomePageActivity in a fresh task. The view
 * binding is tied to the view lifecycle, so all of this wiring happens in onViewCreated.
 */
package com.prinono.fruitlabapp.view.homepage

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.GridLayoutManager
import com.cometchat.pro.core.CometChat
import com.cometchat.pro.exceptions.CometChatException
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.adapter.MenuAdapter
import com.prinono.fruitlabapp.callbacks.FragmentCallback
import com.prinono.fruitlabapp.databinding.FragmentMenuBinding
import com.prinono.fruitlabapp.model.homepage.Menu
import com.prinono.fruitlabapp.room.database.VideoRecordViewDataBase
import com.prinono.fruitlabapp.utility.AnimationType
import com.prinono.fruitlabapp.utility.MenuType
import com.prinono.fruitlabapp.utility.getSharedPreferenceEditor
import com.prinono.fruitlabapp.utility.getUser
import com.prinono.fruitlabapp.utility.unsubscribeUserNotification
import com.prinono.fruitlabapp.utility.viewLifecycleLazy
import com.prinono.fruitlabapp.view.analytics.AnalyticsFragment
import com.prinono.fruitlabapp.view.game.GamesFragment
import com.prinono.fruitlabapp.view.grapevine.GrapevineActivity
import com.prinono.fruitlabapp.view.leaderBoard.LeaderBoardTabHolderFragment
import com.prinono.fruitlabapp.view.myPost.MyPostTabHolderFragment
import com.prinono.fruitlabapp.view.partner_program.PartnerProgramFragment
import com.prinono.fruitlabapp.view.player.DonatePipsFragment
import com.prinono.fruitlabapp.view.playlist.PlayListFragment
import com.prinono.fruitlabapp.view.profile.AboutProfileFragment
import com.prinono.fruitlabapp.view.profile.MyProfileFragment
import com.prinono.fruitlabapp.view.profile.ReferralFragment
import com.prinono.fruitlabapp.view.transactionReport.TransactionReportsTabHolderFragment
import com.pusher.pushnotifications.PushNotifications
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Passing the layout to the Fragment constructor makes the base class inflate fragment_menu, so no
 * onCreateView override is needed.
 */
class MenuFragment : Fragment(R.layout.fragment_menu) {

    /**
     * Bound from requireView(), so the first access must come after the view exists; onViewCreated
     * is the earliest safe place, and requireView() throws IllegalStateException before that.
     */
    private val binding by viewLifecycleLazy { FragmentMenuBinding.bind(requireView()) }
    private var isMenuClicked = false

    /**
     * Suppresses the deprecation warnings raised inside this method by onBackPressed() and
     * launchWhenStarted.
     */
    @Suppress("deprecation")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Three vertical columns that are not reversed, so menu entries fill the grid left to
        // right, top to bottom, in the order Menu.getMenu returns them.
        binding.rvMenu.layoutManager = GridLayoutManager(requireContext(), 3, GridLayoutManager.VERTICAL, false)

        // Hands the tap to the activity's own back handling rather than popping a back stack here,
        // so whatever the host does on back also applies to this screen.
        binding.imgBtnBack.setOnClickListener {
            requireActivity().onBackPressed()
        }

        // The footer is hidden only when the host is HomePageActivity. Under any other host, this
        // step is skipped and the help screen still opens.
        binding.imgHelp.setOnClickListener {
            if (requireActivity() is HomePageActivity && isAdded && !isDetached) {
                (requireActivity() as HomePageActivity).showFooter(false)
            }

           // The host must implement FragmentCallback, or this cast throws ClassCastException.
           // Unlike the menu branches below, this path does not check the activity type first.
           if (isAdded&&!isDetached){
                (requireActivity() as FragmentCallback).addFragment(
                    UsefulInformationFragment(),
                    animationType = AnimationType.RIGHT_TO_LEFT
                )
            }
        }

        // The adapter gets the entry list built from the context and this lambda, which receives
        // the MenuType of the tapped entry and decides where to navigate.
        val menuAdapter = MenuAdapter(Menu.getMenu(requireContext())) {menuType->
            isMenuClicked = true
            // Every branch except Logout follows the same pattern: check attachment, check which
            // activity hosts the fragment, then add a newly created fragment through that
            // activity's addFragment.
            when (menuType) {
                // Edit Profile opens MyProfileFragment, sliding in from the right.
                MenuType.EditProfile -> {
                    // The isAdded and !isDetached check keeps requireActivity() below from
                    // throwing IllegalStateException when a tap arrives after the fragment has
                    // left its activity.
                    if (isAdded && !isDetached) {
                    // This when has no else branch. For a host that is neither HomePageActivity
                    // nor GrapevineActivity, the tap navigates nowhere and nothing is reported.
                    when {
                        requireActivity() is HomePageActivity -> {

                            (requireActivity() as HomePageActivity).addFragment(
                                MyProfileFragment(),
                                animationType = AnimationType.RIGHT_TO_LEFT
                            )
                        }
                        // Each host branch creates its own fragment instance, so nothing is shared
                        // between the two code paths.
                        requireActivity() is GrapevineActivity -> {
                            (requireActivity() as GrapevineActivity).addFragment(
                                MyProfileFragment(),
                                animationType = AnimationType.RIGHT_TO_LEFT
                            )
                        }

                    }
                }
                }
                // Edit About follows the same guard and host dispatch, opening
                // AboutProfileFragment.
                MenuType.EditAbout -> {
                    if (isAdded && !isDetached) {
                    when {
                        requireActivity() is HomePageActivity -> {

                            (requireActivity() as HomePageActivity).addFragment(
                                AboutProfileFragment(),
                                animationType = AnimationType.RIGHT_TO_LEFT
                            )
                        }
                        requireActivity() is GrapevineActivity -> {
                            (requireActivity() as GrapevineActivity).addFragment(
                                AboutProfileFragment(),
                                animationType = AnimationType.RIGHT_TO_LEFT
                            )
                        }

                    }
                    }
                }
                // Edit Post opens the tab-holder screen for the user's own posts.
                MenuType.EditPost -> {
                    if (isAdded && !isDetached) {
                    when {
                        requireActivity() is HomePageActivity -> {

                            (requireActivity() as HomePageActivity).addFragment(
                                MyPostTabHolderFragment(),
                                animationType = AnimationType.RIGHT_TO_LEFT
                            )
                        }
                        requireActivity() is GrapevineActivity -> {
                            (requireActivity() as GrapevineActivity).addFragment(
                                MyPostTabHolderFragment(),
                                animationType = AnimationType.RIGHT_TO_LEFT
                            )
                        }

                    }
                    }
                }
                // Donate reuses DonatePipsFragment from the player screens as a standalone
                // destination.
                MenuType.Donate -> {
                    if (isAdded && !isDetached) {
                    when {
                        requireActivity() is HomePageActivity -> {

                            (requireActivity() as HomePageActivity).addFragment(
                                DonatePipsFragment(),
                                animationType = AnimationType.RIGHT_TO_LEFT
                            )
                        }
                        requireActivity() is GrapevineActivity -> {
                            (requireActivity() as GrapevineActivity).addFragment(
                                DonatePipsFragment(),
                                animationType = AnimationType.RIGHT_TO_LEFT
                            )
                        }

                    }
                    }
                }
                // The Player entry opens PartnerProgramFragment. It is the only destination here
                // that uses FADE_IN_FADE_OUT instead of RIGHT_TO_LEFT.
                MenuType.Player -> {
                    if (isAdded && !isDetached) {
                    when {
                        requireActivity() is HomePageActivity -> {

                            (requireActivity() as HomePageActivity).addFragment(
                                PartnerProgramFragment(),
                                animationType = AnimationType.FADE_IN_FADE_OUT
                            )
                        }
                        requireActivity() is GrapevineActivity -> {
                            (requireActivity() as GrapevineActivity).addFragment(
                                PartnerProgramFragment(),
                                animationType = AnimationType.FADE_IN_FADE_OUT
                            )
                        }

                    }
                    }
                }
                // Referral opens ReferralFragment through the same host dispatch.
                MenuType.Referral -> {
                    if (isAdded && !isDetached) {
                    when {
                        requireActivity() is HomePageActivity -> {

                            (requireActivity() as HomePageActivity).addFragment(
                                ReferralFragment(),
                                animationType = AnimationType.RIGHT_TO_LEFT
                            )
                        }
                        requireActivity() is GrapevineActivity -> {
                            (requireActivity() as GrapevineActivity).addFragment(
                                ReferralFragment(),
                                animationType = AnimationType.RIGHT_TO_LEFT
                            )
                        }

                    }
                    }
                }
                MenuType.Games -> {
                    if (isAdded && !isDetached) {
                        when {
                            requireActivity() is HomePageActivity -> {

                                (requireActivity() as HomePageActivity).addFragment(
                                    GamesFragment(),
                                    animationType = AnimationType.RIGHT_TO_LEFT
                                )
                            }
                            requireActivity() is GrapevineActivity -> {
                                (requireActivity() as GrapevineActivity).addFragment(
                                    GamesFragment(),
                                    animationType = AnimationType.RIGHT_TO_LEFT
                                )
                            }

                        }
                    }
                }
                // Transaction opens the tab holder for transaction reports.
                MenuType.Transaction -> {
                    if (isAdded && !isDetached) {
                    when {
                        requireActivity() is HomePageActivity -> {

                            (requireActivity() as HomePageActivity).addFragment(
                                TransactionReportsTabHolderFragment(),
                                animationType = AnimationType.RIGHT_TO_LEFT
                            )
                        }
                        requireActivity() is GrapevineActivity -> {
                            (requireActivity() as GrapevineActivity).addFragment(
                                TransactionReportsTabHolderFragment(),
                                animationType = AnimationType.RIGHT_TO_LEFT
                            )
                        }

                    }
                    }
                }
                MenuType.Playlist -> {
                    if (isAdded && !isDetached) {
                    when {
                        requireActivity() is HomePageActivity -> {

                            (requireActivity() as HomePageActivity).addFragment(
                                PlayListFragment(),
                                animationType = AnimationType.RIGHT_TO_LEFT
                            )
                        }
                        requireActivity() is GrapevineActivity -> {
                            (requireActivity() as GrapevineActivity).addFragment(
                                PlayListFragment(),
                                animationType = AnimationType.RIGHT_TO_LEFT
                            )
                        }

                    }
                    }
                }
                MenuType.Analytics -> {
                    if (isAdded && !isDetached) {
                        when {
                            requireActivity() is HomePageActivity -> {

                                (requireActivity() as HomePageActivity).addFragment(
                                    AnalyticsFragment(),
                                    animationType = AnimationType.RIGHT_TO_LEFT
                                )
                            }
                            requireActivity() is GrapevineActivity -> {
                                (requireActivity() as GrapevineActivity).addFragment(
                                    AnalyticsFragment(),
                                    animationType = AnimationType.RIGHT_TO_LEFT
                                )
                            }

                        }
                    }
                }
                // Leader Board opens its tab-holder fragment, sliding in like most of the other
                // entries.
                MenuType.LeaderBoard -> {
                    if (isAdded && !isDetached) {
                    when {
                        requireActivity() is HomePageActivity -> {

                            (requireActivity() as HomePageActivity).addFragment(
                                LeaderBoardTabHolderFragment(),
                                animationType = AnimationType.RIGHT_TO_LEFT
                            )
                        }
                        requireActivity() is GrapevineActivity -> {
                            (requireActivity() as GrapevineActivity).addFragment(
                                LeaderBoardTabHolderFragment(),
                                animationType = AnimationType.RIGHT_TO_LEFT
                            )
                        }

                    }
                    }
                }
                // Logout skips the attachment and host-type checks the other branches use. It
                // tears down local session state step by step and only then restarts the app's
                // home screen.
                MenuType.Logout -> {
                    // If no user is stored, or the stored user has no userid, the id falls back to
                    // an empty string. The unsubscribe call then receives that empty id.
                    val userId = getUser(requireActivity())?.userid?.lowercase()?:""
                    // The safe call on context skips the unsubscribe entirely when the fragment
                    // has no context.
                    context?.unsubscribeUserNotification(userId)
                    activity?.let {
                        // Clears the whole "User Details" preference file. Because commit() writes
                        // synchronously, the stored user is already gone when HomePageActivity
                        // starts below, unlike with apply().
                        it.getSharedPreferenceEditor("User Details")?.clear()?.commit()
                    }
                    // CometChat.logout runs asynchronously and both callbacks are empty, so
                    // success and failure are treated the same and the rest of logout does not
                    // wait for it.
                    CometChat.logout(object : CometChat.CallbackListener<String>() {
                        override fun onSuccess(s: String?) {
                        }

                        override fun onError(e: CometChatException?) {
                        }
                    })
                    // Resets the Pusher Beams SDK's local state on this device, a separate step
                    // from the per-user unsubscribe above.
                    PushNotifications.clearAllState()
                    // The table wipe runs in a coroutine on this fragment's lifecycle scope and
                    // starts once the lifecycle is at least STARTED. The activity restart below is
                    // issued without waiting for it to finish.
                    lifecycle.coroutineScope.launchWhenStarted {
                        // Room's clearAllTables throws when called on the main thread, so it is
                        // moved to the IO dispatcher.
                        withContext(Dispatchers.IO) {
                            VideoRecordViewDataBase.getDatabase(requireContext()).clearAllTables()
                        }
                    }

                    val intent = Intent(requireContext(), HomePageActivity::class.java)
                    // NEW_TASK together with CLEAR_TASK finishes every activity in the current
                    // task and makes the new HomePageActivity its root. Back then cannot return to
                    // screens from the logged-out session.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)
                }
            }
        }
        // The adapter is attached after the layout manager, so the first layout already uses the
        // three-column grid.
        binding.rvMenu.adapter = menuAdapter
    }

}

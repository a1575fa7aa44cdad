/*
 * Shows the user's notifications as a paged, swipe-refreshable list and lets the user open, mark
 * read, delete or clear them. onViewCreated sets up a scroll listener, swipe refresh and an RxBus
 * subscription, and all three end in NotificationViewModel requests. Each response comes back
 * through a LiveData observer bound to the view lifecycle. The notifications observer writes the
 * paging fields, and the scroll listener reads them to decide whether to ask for the next page.
 * The adapter's click callback sends each notification type to a screen or to a read or delete
 * request, and that request's observer then updates the adapter list in place and broadcasts
 * unread state on RxBus.
 */
package com.prinono.fruitlabapp.view.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.prinono.fruitlabapp.adapter.NotificationsAdapter
import com.prinono.fruitlabapp.callbacks.FragmentCallback
import com.prinono.fruitlabapp.databinding.FragmentNotificationBinding
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.notification.NotificationContent
import com.prinono.fruitlabapp.model.notification.NotificationModel
import com.prinono.fruitlabapp.rxBus.RxBus
import com.prinono.fruitlabapp.rxBus.RxEvent
import com.prinono.fruitlabapp.utility.AnimationType
import com.prinono.fruitlabapp.utility.GlideApp
import com.prinono.fruitlabapp.utility.GlideRequests
import com.prinono.fruitlabapp.utility.NotificationAdapterClick
import com.prinono.fruitlabapp.utility.getToken
import com.prinono.fruitlabapp.utility.getUser
import com.prinono.fruitlabapp.utility.loginAgainTokenExpired
import com.prinono.fruitlabapp.utility.openLink
import com.prinono.fruitlabapp.utility.setMyChallengesCount
import com.prinono.fruitlabapp.utility.setUnreadNotification
import com.prinono.fruitlabapp.utility.setUnreadNotificationCount
import com.prinono.fruitlabapp.utility.showErrorDialog
import com.prinono.fruitlabapp.view.BaseFragment
import com.prinono.fruitlabapp.view.arcade.ArcadeHomeFragment
import com.prinono.fruitlabapp.view.arcade.ArcadeNewChallengesFragment
import com.prinono.fruitlabapp.view.homepage.HomePageActivity
import com.prinono.fruitlabapp.view.juice.JuiceActivity
import com.prinono.fruitlabapp.view.myPost.MyPostTabHolderFragment
import com.prinono.fruitlabapp.view.player.PlayerProfileFragment
import com.prinono.fruitlabapp.viewModel.NotificationViewModel
import io.reactivex.disposables.Disposable
import java.util.Locale

/**
 * The hosting activity must implement FragmentCallback, because every navigation here casts
 * requireActivity() to it and the cast throws otherwise.
 */
class NotificationsFragment : BaseFragment() {

    /**
     * Assigned in onCreateView, so every binding access in the listeners and observers assumes the
     * view has been created.
     */
    internal lateinit var binding: FragmentNotificationBinding

    /**
     * Lazily created with this fragment as the ViewModelStoreOwner, so the ViewModel outlives view
     * recreation and its LiveData is observed again on each onViewCreated.
     */
    internal val notificationViewModel: NotificationViewModel by lazy {
        ViewModelProvider(this).get(NotificationViewModel::class.java)
    }

    /**
     * Glide request manager tied to this fragment's lifecycle and handed to the adapter for
     * loading row images.
     */
    private val reqManager: GlideRequests by lazy {
        GlideApp.with(this)
    }

    /**
     * Null until the first successful page arrives; rebuilt whenever page 1 arrives, and reused to
     * take later pages.
     */
    private var notificationsAdapter: NotificationsAdapter? = null
    /**
     * Last page number reported by the server, 0 before any response; the scroll listener requests
     * currentPage + 1.
     */
    private var currentPage = 0
    /**
     * Set when the server's current page equals its last page, which stops further
     * scroll-triggered requests.
     */
    private var isNoMoreData: Boolean = false
    /**
     * Blocks duplicate page requests while one is pending; set by the scroll listener and cleared
     * by the notifications observer on success or error.
     */
    private var isInProgress: Boolean = false
    /**
     * Starts at -1 so the scroll check currentPage < lastPage (0 < -1) is false until a real
     * response has set both values.
     */
    private var lastPage = -1
    /**
     * Assigned only in onViewCreated, which is why onDestroy checks isInitialized before
     * disposing.
     */
    private lateinit var notificationDisposable: Disposable

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToParent false, because the fragment manager attaches the returned
        // root itself.
        binding = FragmentNotificationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Kept as a local so the scroll listener below can read the visible and total item counts
        // from the same manager.
        val linearLayoutManager = androidx.recyclerview.widget.LinearLayoutManager(
            context,
            androidx.recyclerview.widget.RecyclerView.VERTICAL,
            false
        )
        binding.rvNotificationList.layoutManager = linearLayoutManager

        // Add a scroll listener to the notification list recycler view
        binding.rvNotificationList.addOnScrollListener(object : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: androidx.recyclerview.widget.RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only downward scrolls can trigger paging; upward scrolls and layout passes with
                // dy of 0 are ignored.
                if (dy > 0) { //check for scroll down
                    val visibleItemCount = linearLayoutManager.childCount
                    val totalItemCount = linearLayoutManager.itemCount
                    val pastVisibleItems = linearLayoutManager.findFirstVisibleItemPosition()
                    // True once the last item is on screen: for example, 6 visible children
                    // starting at position 14 with 20 items gives 6 + 14 >= 20.
                    if (visibleItemCount + pastVisibleItems >= totalItemCount) {

                        if (!isNoMoreData) {
                            // Example: after page 2 of 5 is loaded, 2 < 5 holds and page 3 is
                            // requested; no request is sent while one is already in flight.
                            if (!isInProgress && currentPage < lastPage) {
                                isInProgress = true
                                // A missing token is sent as an empty string rather than skipping
                                // the request; the same fallback is used for every call below.
                                notificationViewModel.getNotification(requireActivity().getToken() ?: "", currentPage + 1)
                                // The bottom loader is hidden again by
                                // observeNotificationsResponse whatever the outcome.
                                binding.dataLoaderImage.startLoading()
                                binding.dataLoaderImage.visibility = View.VISIBLE
                            }
                        }

                    }
                }
            }
        })

        // Initial API Calls
        initialApiCall()

        // Swipe refresh listener
        binding.swipeRefresh.setOnRefreshListener {
            // A refresh reloads page 1 and both counts; the spinner is stopped when the
            // notifications response arrives.
            initialApiCall()
        }

        // Listen for new notification event & update notification count on UI
        notificationDisposable = RxBus.listen(RxEvent.EventNotificationReceived::class.java)
            .doOnError {

            }
            .subscribe({
                // Reloads only when both flags are set. The events this fragment publishes with a
                // false first argument therefore never start a reload here.
                if (it.notificationReceived && it.updateNotificationUI) {
                    initialApiCall()
                }
            }, {

            })

        // These observers are registered after initialApiCall has already started the requests.
        // LiveData holds the latest value and delivers it once the view lifecycle is started, so
        // early responses are not lost.
        clickListeners()
        observeNotificationsResponse()
        observeReadNotificationResponse()
        observeNotificationCountResponse()
        observeUnreadNotificationCountResponse()
        observeMarkAllReadResponse()
        observeDeleteAllNotificationResponse()
        observeDeleteNotificationResponse()
    }

    // Get notification, unread and total count API call
    private fun initialApiCall() {
        // Always asks for page 1, which makes initNotificationsAdapter replace the adapter instead
        // of adding to it.
        notificationViewModel.getNotification(requireActivity().getToken() ?: "", 1)
        notificationViewModel.getNotificationCount(requireActivity().getToken() ?: "")
        notificationViewModel.getUnreadNotificationCount(requireActivity().getToken() ?: "")
    }

    /**
     * Wires the header and toolbar buttons; the mark-all and delete-all requests are answered by
     * their matching observers.
     */
    private fun clickListeners() {
        // Back button click
        binding.imgBtnBack.setOnClickListener {
            // Delegates to the activity's back handling, so leaving this screen follows whatever
            // back stack the host keeps.
            requireActivity().onBackPressed()
        }

        // Notification settings click
        binding.imgNotificationSetting.setOnClickListener {
            (requireActivity() as FragmentCallback).addFragment(
                    SettingsFragment(),
                    animationType = AnimationType.RIGHT_TO_LEFT
            )
        }

        // Mark all as read click
        binding.txtMarkAllAsRead.setOnClickListener {
            // Only sends the request; the adapter rows and stored unread state change in
            // observeMarkAllReadResponse once it succeeds.
            notificationViewModel.markAllRead(requireActivity().getToken() ?: "")
        }

        // Delete all click
        binding.txtDeleteAll.setOnClickListener {
            // Uses activity?. rather than requireActivity(), so a detached fragment sends empty
            // token and user id strings instead of throwing.
            notificationViewModel.deleteAllNotification(
                activity?.getToken() ?: "",
                activity?.let { getUser(it) }?.userid ?: ""
            )
        }
    }

    /**
     * Handles the response to a single mark-as-read request: it refreshes the unread count and
     * flips the matching row to read without reloading the list.
     */
    private fun observeReadNotificationResponse() {
        notificationViewModel.observeReadNotificationResponse().observe(viewLifecycleOwner, Observer {
            when(it.status) {
                Status.Loading -> {
                }
                Status.Success -> {
                    // Get unread notification count API call
                    notificationViewModel.getUnreadNotificationCount(requireActivity().getToken() ?: "")

                    // Set notification as read
                    it.data?.id?.let { id ->
                        val readNotificationList = notificationsAdapter?.notifications?.filter {
                            // The response id is a string while the model id is converted with
                            // toString, so a model id 42 matches a response id "42".
                            it?.id?.toString() == id
                        }
                        if (readNotificationList != null && readNotificationList.isNotEmpty()) {
                            // Only the first match is used; a duplicate id later in the list stays
                            // unchanged.
                            val readNotification = readNotificationList[0]
                            readNotification?.isRead = 1
                            // indexOf finds the same object taken from the filter; the -1 fallback
                            // keeps notifyItemChanged from running with an invalid position.
                            val itemPosition = notificationsAdapter?.notifications?.indexOf(readNotification) ?: -1
                            if (itemPosition >= 0) {
                                notificationsAdapter?.notifyItemChanged(itemPosition)
                            }
                        }
                    }
                }
                Status.Error -> {
                    // Error code "100" sends the user to loginAgainTokenExpired; any other error
                    // shows its message in a dialog with an empty dismiss callback. Every observer
                    // below follows the same pattern.
                    if (it.errorCode == "100") {
                        loginAgainTokenExpired(requireActivity())
                    } else {
                        showErrorDialog(
                            requireActivity(),
                            it.message
                        ) {

                        }
                    }
                }
                else -> {}
            }
        })
    }

    /**
     * Marks every row read locally and clears the stored unread flag and count at once, without
     * waiting for a fresh unread count from the server.
     */
    private fun observeMarkAllReadResponse() {
        notificationViewModel.observeMarkAllReadResponse().observe(viewLifecycleOwner, Observer {
            when(it.status) {
                Status.Loading -> {
                }
                Status.Success -> {
                    context?.let { context -> setUnreadNotification(context, false) }
                    context?.let { context -> setUnreadNotificationCount(context, 0) }
                    // Publishes with a false first argument, so the subscription in onViewCreated
                    // does not reload this screen in response to its own event.
                    RxBus.publish(RxEvent.EventNotificationReceived(false))
                    // Change button visibility
                    binding.txtDeleteAll.visibility = View.VISIBLE
                    binding.txtMarkAllAsRead.visibility = View.GONE

                    // Set notification as read
                    notificationsAdapter?.notifications?.forEach { notification ->
                        notification?.isRead = 1
                    }

                    // notifyDataSetChanged is used because every row may have changed from unread
                    // to read.
                    notificationsAdapter?.notifyDataSetChanged()
                }
                Status.Error -> {
                    if (it.errorCode == "100") {
                        loginAgainTokenExpired(requireActivity())
                    } else {
                        showErrorDialog(
                            requireActivity(),
                            it.message
                        ) {

                        }
                    }
                }
                else -> {}
            }
        })
    }

    /**
     * After deleting everything, it requests the total count again; a total of 0 then switches to
     * the empty state in observeNotificationCountResponse.
     */
    private fun observeDeleteAllNotificationResponse() {
        notificationViewModel.observeDeleteAllNotificationResponse().observe(viewLifecycleOwner, Observer {
            when(it.status) {
                Status.Loading -> {
                }
                Status.Success -> {
                    notificationViewModel.getNotificationCount(
                        context?.getToken() ?: ""
                    )
                    // Unread state is cleared too, because deleted notifications can no longer
                    // count as unread.
                    context?.let { context -> setUnreadNotification(context, false) }
                    context?.let { context -> setUnreadNotificationCount(context, 0) }
                    RxBus.publish(RxEvent.EventNotificationReceived(false))
                    // Clears the adapter's own list in place, so a later refreshAdapter call works
                    // on the same list object.
                    notificationsAdapter?.notifications?.clear()
                    notificationsAdapter?.notifyDataSetChanged()
                }
                Status.Error -> {
                    if (it.errorCode == "100") {
                        loginAgainTokenExpired(requireActivity())
                    } else {
                        showErrorDialog(
                            requireActivity(),
                            it.message
                        ) {

                        }
                    }
                }
                else -> {}
            }
        })
    }

    /**
     * Removes the deleted row by id and refreshes the total count, which shows the empty state
     * once it reaches 0.
     */
    private fun observeDeleteNotificationResponse() {
        notificationViewModel.observeDeleteNotificationResponse().observe(viewLifecycleOwner, Observer {
            when(it.status) {
                Status.Loading -> {
                }
                Status.Success -> {
                    // Get notification count API call
                    notificationViewModel.getNotificationCount(requireActivity().getToken() ?: "")

                    // Remove deleted notification from adapter
                    it.data?.id?.let { id ->
                        val deleteNotificationList = notificationsAdapter?.notifications?.filter {
                            // Matches the row by comparing ids as strings, the same way the read
                            // handler does.
                            it?.id?.toString() == id
                        }
                        if (deleteNotificationList != null && deleteNotificationList.isNotEmpty()) {
                            val deleteNotification = deleteNotificationList[0]
                            // The position is found before removal. removeAt runs before
                            // notifyItemRemoved so the adapter sees a list that already matches
                            // the notification.
                            val itemPosition = notificationsAdapter?.notifications?.indexOf(deleteNotification) ?: 0
                            notificationsAdapter?.notifications?.removeAt(itemPosition)
                            notificationsAdapter?.notifyItemRemoved(itemPosition)
                        }
                    }
                }
                Status.Error -> {
                    if (it.errorCode == "100") {
                        loginAgainTokenExpired(requireActivity())
                    } else {
                        showErrorDialog(
                            requireActivity(),
                            it.message
                        ) {

                        }
                    }
                }
                else -> {}
            }
        })
    }

    /**
     * A total of 0 hides the list and shows the empty state. Any other total is shown in
     * parentheses, for example 12 becomes "(12)". Only initNotificationsAdapter switches back to
     * the list view.
     */
    private fun observeNotificationCountResponse() {
        notificationViewModel.observeNotificationCountResponse().observe(viewLifecycleOwner, Observer {
            when(it.status) {
                Status.Loading -> {
                }
                Status.Success -> {
                    if (it.data != null && it.data.totalNotifications == 0) {
                        binding.clEmptyNotification.visibility = View.VISIBLE
                        binding.clNotifications.visibility = View.GONE
                    } else {
                        binding.txtNotificationCount.text = "(${it.data?.totalNotifications})"
                    }
                }
                Status.Error -> {
                    if (it.errorCode == "100") {
                        loginAgainTokenExpired(requireActivity())
                    } else {
                        showErrorDialog(
                            requireActivity(),
                            it.message
                        ) {

                        }
                    }
                }
                else -> {}
            }
        })
    }

    /**
     * Stores the unread notification count and the challenge count through the utility setters,
     * then sets the unread flag, the RxBus event and the button visibility from them.
     */
    private fun observeUnreadNotificationCountResponse() {
        notificationViewModel.observeUnreadNotificationCountResponse().observe(viewLifecycleOwner, Observer {
            when(it.status) {
                Status.Loading -> {
                }
                Status.Success -> {
                    // A missing data object counts as 0 for both numbers and so falls into the
                    // zero branches below.
                    val notificationCount = it.data?.totalNotifications ?: 0
                    context?.let { context -> setUnreadNotificationCount(context, notificationCount) }
                    val challengeCount = it.data?.totalChallenges ?: 0
                    context?.let { context -> setMyChallengesCount(context, challengeCount) }
                    // The unread flag is cleared only when both counts are 0. Example: 0
                    // notifications and 3 challenges skips this block but still shows Delete all
                    // below.
                    if (notificationCount == 0 && challengeCount == 0) {
                        context?.let { context -> setUnreadNotification(context, false) }
                        RxBus.publish(RxEvent.EventNotificationReceived(false))
                    }
                    if (notificationCount == 0) {
                        binding.txtDeleteAll.visibility = View.VISIBLE
                        binding.txtMarkAllAsRead.visibility = View.GONE
                    } else {
                        // Any unread notification sets the flag and publishes (true, false), and
                        // the screen then offers Mark all as read instead of Delete all.
                        context?.let { context -> setUnreadNotification(context, true) }
                        RxBus.publish(RxEvent.EventNotificationReceived(true, false))
                        binding.txtDeleteAll.visibility = View.GONE
                        binding.txtMarkAllAsRead.visibility = View.VISIBLE
                    }
                }
                Status.Error -> {
                    if (it.errorCode == "100") {
                        loginAgainTokenExpired(requireActivity())
                    } else {
                        showErrorDialog(
                            requireActivity(),
                            it.message
                        ) {

                        }
                    }
                }
                else -> {}
            }
        })
    }

    /**
     * Receives every page response. Both the full-screen dots loader and the bottom loader are
     * hidden first, whatever the status, including Loading.
     */
    private fun observeNotificationsResponse() {
        notificationViewModel.observeNotificationsResponse().observe(viewLifecycleOwner, Observer {
            hideDotsLoadersDialog()
            binding.dataLoaderImage.visibility = View.GONE
            when(it.status) {
                Status.Loading -> {
                }
                Status.Success -> {
                    // Clearing isInProgress here on success and on error lets the next scroll
                    // request another page.
                    isInProgress = false
                    binding.swipeRefresh.isRefreshing = false
                    // Missing paging data falls back to 0 and -1, which makes the scroll check
                    // currentPage < lastPage false and so stops paging.
                    currentPage = it.data?.notificationHolder?.currentPage ?: 0
                    lastPage = it.data?.notificationHolder?.lastPage ?: -1
                    // Example: currentPage 5 with lastPage 5 sets isNoMoreData; 4 with 5 leaves it
                    // false.
                    isNoMoreData = currentPage == lastPage
                    // toMutableList makes a new mutable list, which the adapter later changes
                    // through removeAt and clear.
                    initNotificationsAdapter(it.data?.notificationHolder?.notifications?.toMutableList(), currentPage)
                }
                Status.Error -> {
                    isInProgress = false
                    binding.swipeRefresh.isRefreshing = false
                    if (it.errorCode == "100") {
                        loginAgainTokenExpired(requireActivity())
                    } else {
                        showErrorDialog(
                            requireActivity(),
                            it.message
                        ) {

                        }
                    }
                }
                else -> {}
            }
        })
    }

    /**
     * Page 1, or the first response when no adapter exists yet, builds a new adapter around the
     * given list; any later page is handed to refreshAdapter. The empty or list view is chosen
     * first, from this page alone.
     */
    private fun initNotificationsAdapter(notifications: MutableList<NotificationModel>?, currentPage: Int) {
        // Show empty screen view when no notifications are available
        if (notifications != null && notifications.size == 0) {
            binding.clEmptyNotification.visibility = View.VISIBLE
            binding.clNotifications.visibility = View.GONE
        } else {
            binding.clEmptyNotification.visibility = View.GONE
            binding.clNotifications.visibility = View.VISIBLE
        }
        // Swipe refresh and RxBus reloads always come back as page 1, so they replace the adapter
        // and its click callback.
        if (notificationsAdapter == null || currentPage == 1) {
            if (notifications != null) {
                // Clearing the item animator makes notifyItemChanged and notifyItemRemoved update
                // rows without animation.
                binding.rvNotificationList.itemAnimator = null
                notificationsAdapter = NotificationsAdapter(
                    reqManager,
                    notifications
                ) { notificationModel, adapterClick ->
                    when (adapterClick) {
                        //Normal item click
                        NotificationAdapterClick.ItemView -> {
                            // The type is trimmed and lowercased with Locale.ROOT, so " Comment "
                            // matches "comment" and the match does not depend on the device
                            // language.
                            when (notificationModel?.content?.type?.trim()?.lowercase(Locale.ROOT)) {
                                "comment" -> {
                                    if (notificationModel.content != null) {
                                        navigateToSinglePostWithCommentId(notificationModel.content)
                                    }
                                }
                                "arcade" -> {
                                    // postType 3 and 4 both open ArcadeNewChallengesFragment with
                                    // postId as challenge_id and the same number as post_type; any
                                    // other value, null included, opens ArcadeHomeFragment.
                                    when(notificationModel.content?.postType) {
                                        3 -> {
                                            val fragment = ArcadeNewChallengesFragment()
                                            val bundle = Bundle()
                                            bundle.putString("challenge_id", notificationModel.content?.postId ?: "")
                                            bundle.putInt("post_type", 3)
                                            fragment.arguments = bundle
                                            (requireActivity() as FragmentCallback).addFragment(
                                                fragment,
                                                animationType = AnimationType.FADE_IN_FADE_OUT
                                            )
                                        }
                                        4 -> {
                                            val fragment = ArcadeNewChallengesFragment()
                                            val bundle = Bundle()
                                            bundle.putString("challenge_id", notificationModel.content?.postId ?: "")
                                            bundle.putInt("post_type", 4)
                                            fragment.arguments = bundle
                                            (requireActivity() as FragmentCallback).addFragment(
                                                fragment,
                                                animationType = AnimationType.FADE_IN_FADE_OUT
                                            )
                                        }
                                        else -> {
                                            // Open arcade home fragment
                                            (requireActivity() as FragmentCallback).addFragment(
                                                ArcadeHomeFragment(),
                                                animationType = AnimationType.FADE_IN_FADE_OUT
                                            )
                                        }
                                    }

                                }
                                "newpost", "post_liked" -> {
                                    // Only the two known host activities can open a single post;
                                    // under any other host this click does nothing.
                                    notificationModel.content?.postId?.let { postId ->
                                        val activity = activity
                                        if (activity is HomePageActivity) {
                                            activity.getSingleUserPost(postId)
                                        } else if (activity is JuiceActivity) {
                                            activity.getSingleUserPost(postId)
                                        }
                                    }
                                }
                                "videoapproval" -> {
                                    (requireActivity() as FragmentCallback).addFragment(
                                        MyPostTabHolderFragment(),
                                        animationType = AnimationType.FADE_IN_FADE_OUT
                                    )
                                }
                                "broadcast" -> {
                                    // Any exception thrown while opening the link is caught and
                                    // ignored, so a bad link leaves the user on this screen.
                                    try {
                                        notificationModel.content?.link?.let { link ->
                                            activity?.let { activity ->
                                                openLink(
                                                    activity,
                                                    link
                                                )
                                            }
                                        }
                                    } catch (e: Exception) { }
                                }
                                "description" -> {
                                    // Only postType 1 or 2 opens the post; other values make the
                                    // click do nothing.
                                    when(notificationModel.content?.postType) {
                                        1, 2 -> {
                                            if (notificationModel.content != null) {
                                                navigateToSinglePostWithCommentId(notificationModel.content)
                                            }
                                        }
                                    }
                                }
                                else -> {
                                    // Open user profile
                                    navigateToUserProfile(notificationModel)
                                }
                            }
                        }
                        // A tap on the avatar always opens the sender's profile, whatever the
                        // notification type.
                        NotificationAdapterClick.ProfileImage -> {
                            navigateToUserProfile(notificationModel)
                        }
                        // A null model sends id 0; the row is updated only when
                        // observeReadNotificationResponse gets a matching id back.
                        NotificationAdapterClick.MarkAsRead -> {
                            // Read notification API call
                            notificationViewModel.readNotification(
                                requireActivity().getToken() ?: "",
                                notificationModel?.id ?: 0
                            )
                        }
                        // The id is sent as a string, and the row is removed only when
                        // observeDeleteNotificationResponse gets that id back.
                        NotificationAdapterClick.Delete -> {
                            // Delete notification API call
                            notificationViewModel.deleteNotification(
                                activity?.getToken() ?: "",
                                activity?.let { getUser(it) }?.userid ?: "",
                                notificationModel?.id?.toString() ?: ""
                            )
                        }
                    }
                }
                // The adapter is attached only when a non-null list arrived, so a null first page
                // leaves the RecyclerView without an adapter.
                binding.rvNotificationList.adapter = notificationsAdapter
                notificationsAdapter?.notifyDataSetChanged()
            }
        } else {
            if (notifications != null) {
                // Later pages go to the existing adapter, which keeps its click callback and the
                // rows already shown.
                notificationsAdapter?.refreshAdapter(notifications)
            }
        }
    }

    // Open user profile
    private fun navigateToUserProfile(notificationModel: NotificationModel?) {
        // Nothing happens when the sender id is missing; otherwise the id is passed under the
        // "uid" argument key.
        if (notificationModel?.senderUserId != null) {
            val playerProfileFragment = PlayerProfileFragment()
            val args = Bundle()
            args.putString("uid", notificationModel.senderUserId)
            playerProfileFragment.arguments = args
            playerProfileFragment.arguments = args
            (requireActivity() as FragmentCallback).addFragment(
                playerProfileFragment,
                animationType = AnimationType.FADE_IN_FADE_OUT
            )
        }
    }

    // Navigate to single post with comment id
    private fun navigateToSinglePostWithCommentId(notificationContent: NotificationContent?) {
        // The two host checks are independent ifs, and commentId is passed along with postId;
        // without a postId nothing is opened.
        if (activity is HomePageActivity) {
            notificationContent?.postId?.let { postId ->
                (activity as HomePageActivity).getSingleUserPost(postId, notificationContent.commentId)
            }
        }
        if (activity is JuiceActivity) {
            notificationContent?.postId?.let { postId ->
                (activity as JuiceActivity).getSingleUserPost(postId, notificationContent.commentId)
            }
        }
    }

    /**
     * Disposing in onDestroy ends the RxBus subscription; the isInitialized check covers a
     * fragment destroyed before onViewCreated ran.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (::notificationDisposable.isInitialized && !notificationDisposable.isDisposed) {
            notificationDisposable.dispose()
        }
    }
}

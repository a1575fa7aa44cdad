/*
 * Shows one game's detail page. The game id comes either straight from the "uid" argument or from
 * a lookup of the "gameSlug" argument; once the id is known, GamesPageViewModel loads the page and
 * the pager tabs are built. Results arrive through observers bound to the view lifecycle: Success
 * fills the banner, name, counts and rating text, while Loading and Error switch the BaseActivity
 * dot loader and the swipe-refresh spinner. The rating dialog reads the cached gamePageResponse to
 * decide whether the game is already rated, and a successful submit writes a new Rating back into
 * it. The host activity must be a BaseActivity, and also a FragmentCallback for one slug error,
 * because requireActivity() is cast to both.
 */
package com.prinono.fruitlabapp.view.game

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.adapter.GameRatingAdapter
import com.prinono.fruitlabapp.callbacks.FragmentCallback
import com.prinono.fruitlabapp.databinding.FragmentGameDetailPageBinding
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.games.GamePageResponse
import com.prinono.fruitlabapp.model.games.Rating
import com.prinono.fruitlabapp.utility.FragmentTabs
import com.prinono.fruitlabapp.utility.GlideApp
import com.prinono.fruitlabapp.utility.Utils
import com.prinono.fruitlabapp.utility.getToken
import com.prinono.fruitlabapp.utility.getUser
import com.prinono.fruitlabapp.utility.showErrorDialog
import com.prinono.fruitlabapp.view.BaseActivity
import com.prinono.fruitlabapp.view.player.OnBoardingStatusFragment
import com.prinono.fruitlabapp.viewModel.GamesPageViewModel
import com.google.android.material.tabs.TabLayoutMediator

class GameDetailFragment : Fragment(R.layout.fragment_game_detail_page) {

    /**
     * Set from the arguments, or from the slug lookup response when only a slug was passed; once
     * it is set, pull-to-refresh reloads the page directly instead of repeating the lookup.
     */
    private var gameId: String? = null
    private var gameSlug : String? = null
    private var tabs = mutableListOf<FragmentTabs>()
    /**
     * Last page that loaded. The rating dialog reads its rating and game id from here, and a
     * successful submit replaces its rating.
     */
    private var gamePageResponse: GamePageResponse? = null
    /**
     * Message from the last successful rating submit; while it is non-null, the dialog shows it
     * instead of the formatted rating date.
     */
    private var ratingSubmitMessage: String? = null

    private val playersPageViewModel: GamesPageViewModel by lazy {
        ViewModelProvider(this)[GamesPageViewModel::class.java]
    }
    /**
     * Bound on first access through requireView(), so it may only be touched once the view exists,
     * from onViewCreated onward.
     */
    private val binding by lazy {
        FragmentGameDetailPageBinding.bind(requireView())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both keys are optional, but requireArguments() throws if the fragment was created with
        // no Bundle at all.
        if (requireArguments().containsKey("uid")) {
            gameId = requireArguments().getString("uid")
        }
        if (requireArguments().containsKey("gameSlug")) {
            gameSlug = requireArguments().getString("gameSlug")
        }

        clickListener()

        // A direct id wins over the slug. On the slug path this only starts the lookup, and the
        // page load follows later in observeGameIdFromSlugResponse. A missing token is sent as an
        // empty string.
        if (!gameId.isNullOrEmpty()) {
            val token = requireActivity().getToken()
            playersPageViewModel.openGamePage(gameId!!, token ?: "")
            setTabs()
        } else if (!gameSlug.isNullOrEmpty()) {
                playersPageViewModel.getGameIdFromSlug(gameSlug!!)
                observeGameIdFromSlugResponse()
        }

        // After a slug lookup has succeeded, gameId is stored, so a refresh normally takes the
        // first branch and calls openGamePage without a new lookup.
        binding.swipeRefresh.setOnRefreshListener {
            if (!gameId.isNullOrEmpty()) {
                val token = requireActivity().getToken()
                playersPageViewModel.openGamePage(gameId!!, token ?: "")
                setTabs()
            } else {
                if (!gameSlug.isNullOrEmpty()) {
                    playersPageViewModel.getGameIdFromSlug(gameSlug!!)
                }
            }
        }

        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed, and a value
        // already posted is delivered once the observer becomes active.
        observeOpenGamePageResponse()
    }

    private fun setTabs() {
        // Both the list and the TabLayout are cleared first, so a reload or refresh rebuilds the
        // tabs instead of appending to them.
        tabs.clear()
        binding.tabLayout.removeAllTabs()
        tabs.add(
            FragmentTabs(
                GameVideosTabFragment().apply { arguments = Bundle().apply { putString("uid", gameId) } },
                requireContext().resources.getString(R.string.VIDEOS)
            )
        )
        tabs.add(
            FragmentTabs(
                GamePlayersTabFragment().apply { arguments = Bundle().apply { putString("uid", gameId) } },
                requireContext().resources.getString(R.string.Players)
            )
        )
        tabs.add(
            FragmentTabs(
                GamePlayersTabFragment().apply { arguments = Bundle().apply { putString("uid", gameId) } },
                requireContext().resources.getString(R.string.Players)
            )
        )

        // Keeps one page on each side of the current page created.
        binding.viewPager.offscreenPageLimit = 1
        // The adapter reads everything from tabs: its size is the page count, and each position
        // returns the fragment instance stored at that index.
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return tabs.size
            }

            override fun createFragment(position: Int): Fragment {
                return tabs[position].fragment
            }
        }

        // Takes each tab title from the same list by position; attach() keeps the TabLayout in
        // step with the pager.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = tabs[position].name
        }.attach()
    }

    private fun clickListener() {
        binding.run {
            imgBtnBack.setOnClickListener {
                requireActivity().onBackPressed()
            }
            txtRate.setOnClickListener {
                showGameRatingDialog()
            }
        }
    }

    private fun observeOpenGamePageResponse() {
        // The loader is hidden on every emission and shown again only for Loading. The isAdded
        // check matters because requireActivity() throws once the fragment is detached.
        playersPageViewModel.observeOpenGamePageResponse()
            .observe(viewLifecycleOwner) { apiResponse ->
                if (isAdded) {
                    (requireActivity() as BaseActivity).hideDotsLoadersDialog()
                }
                when (apiResponse.status) {
                    Status.Success -> {
                        binding.swipeRefresh.isRefreshing = false
                        setGameData(apiResponse.data)
                    }

                    // On an error the refresh spinner stops and no message is shown.
                    Status.Error -> {
                        binding.swipeRefresh.isRefreshing = false
                    }

                    Status.Loading -> {
                        if (isAdded)
                            (requireActivity() as BaseActivity).showDotsLoadersDialog()
                    }

                    else -> {}
                }
            }
    }

    private fun observeGameIdFromSlugResponse() {
        // Handles the slug lookup. Success stores the id and loads the page, Loading shows the
        // loader, and Error either goes to onboarding or shows an error dialog.
        playersPageViewModel.observeGameIdFromSlugResponse()
            .observe(viewLifecycleOwner) { apiResponse ->
                (requireActivity() as BaseActivity).hideDotsLoadersDialog()
                when (apiResponse.status) {
                    Status.Success -> {
                        gameId = apiResponse.data?.id

                        // An empty or missing id in a successful response leaves the page
                        // unloaded, with no message.
                        if (!gameId.isNullOrEmpty()) {
                            val token = requireActivity().getToken()
                            playersPageViewModel.openGamePage(gameId!!, token ?: "")
                            setTabs()
                        }
                    }

                    Status.Error -> {
                        if (isAdded && !isDetached) {
                            // Error code "139" replaces this screen with OnBoardingStatusFragment
                            // through the FragmentCallback host. Any other error shows the server
                            // message, and the dialog's action navigates back.
                            if (apiResponse.errorCode == "139") {
                                (requireActivity() as FragmentCallback).replaceFragment(OnBoardingStatusFragment())
                            } else {
                                requireActivity().showErrorDialog(apiResponse.message) {
                                    requireActivity().onBackPressed()
                                }
                            }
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
     * Caches the response for the rating dialog and fills the header views. A null response or
     * game clears the texts, because each one receives null.
     */
    private fun setGameData(response: GamePageResponse?) {
        gamePageResponse = response
        val game = gamePageResponse?.game

        // The Rate button is offered only when a stored user exists.
        if (getUser(requireActivity()) != null) {
            binding.txtRate.visibility = View.VISIBLE
        } else {
            binding.txtRate.visibility = View.GONE
        }
        // The banner loads only while a context is available and the URL is non-null. The 0.01f
        // thumbnail shows a 1%-scale image first, then cross-fades to the full one.
        if (context != null && game?.bannerImage != null) {
            GlideApp.with(requireContext())
                .load(game.bannerImage)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .transition(DrawableTransitionOptions.withCrossFade())
                .thumbnail(0.01f)
                .apply(RequestOptions.priorityOf(Priority.IMMEDIATE))
                .into(binding.imgGameBg)
        }
        binding.txtGameName.text = game?.gameName
        binding.txtTotalViews.text = game?.totalViews
        binding.txtTotalPipsEarned.text = game?.totalPipsEarned
        binding.txtGameRating.text = game?.flatGameRating
    }

    /**
     * Builds a new dialog on each tap. When a rating exists, it shows that rating read-only with
     * its date or the last submit message; otherwise it lets the user pick a value and submit it.
     */
    private fun showGameRatingDialog() {
        val dialog = Dialog(requireContext())

        val dialogView =
            LayoutInflater.from(requireContext()).inflate(R.layout.dialog_game_rating, null)

        val btnSubmitRating = dialogView.findViewById<Button>(R.id.btnSubmitRating)
        val rvGameRatings: RecyclerView = dialogView.findViewById(R.id.rvGameRatings)
        val txtDate: TextView = dialogView.findViewById(R.id.txtDate)

        // Stays 0 until the adapter reports a selection, and that selection also enables the
        // submit button.
        var rating = 0
        val isRated = gamePageResponse?.rating != null
        val gameRatingAdapter = GameRatingAdapter(requireContext(), isRated) { selectedRating ->
            rating = selectedRating
            btnSubmitRating.isEnabled = true
        }

        if (isRated) {
            txtDate.visibility = View.VISIBLE
            btnSubmitRating.visibility = View.INVISIBLE
            if (ratingSubmitMessage == null) {
                // The stored datetime is reformatted between the two patterns; a missing datetime
                // is passed as an empty string.
                txtDate.text = "You rated this game on ${Utils.dateFormatter(
                    gamePageResponse?.rating?.datetime ?: "",
                    "yyyy-MM-dd @ HH:mm", "yyyy-MM-dd HH:mm:ss"
                )}"
            } else {
                txtDate.text = ratingSubmitMessage
            }
            // The adapter selection is zero-based: a stored rating of 4 selects index 3. With no
            // rating object it falls back to 0.
            gameRatingAdapter.selectedRating = gamePageResponse?.rating?.let { it.rating - 1 } ?: 0
        } else {
            txtDate.visibility = View.INVISIBLE
            btnSubmitRating.visibility = View.VISIBLE
        }
        // Lays the rating items out in a five-column grid.
        rvGameRatings.layoutManager = GridLayoutManager(context, 5)
        rvGameRatings.adapter = gameRatingAdapter

        btnSubmitRating.setOnClickListener {
            // Sends the chosen value together with the token and the game id, using an empty
            // string for either when it is missing.
            playersPageViewModel.giveRatingToGame(
                requireActivity().getToken() ?: "",
                gamePageResponse?.game?.gameId ?: "", rating
            )
                .observe(viewLifecycleOwner) {
                    if (isAdded) {
                        (requireActivity() as BaseActivity).hideDotsLoadersDialog()
                    }
                    when (it.status) {
                        Status.Success -> {
                            // Only the first rating detail entry is used.
                            val ratingDetail = it.data?.ratingDetail?.get(0)
                            ratingSubmitMessage = it.data?.message

                            // The date falls back to " " plus ratedTime when ratedDate is null,
                            // and to an empty string when formatting returns null.
                            val newRating = Rating(
                                Utils.dateFormatter(
                                    ratingDetail?.ratedDate
                                        ?: " ${ratingDetail?.ratedTime}",
                                    "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"
                                ) ?: "",
                                gamePageResponse?.game?.gameId ?: "",
                                rating,
                                "",
                                ""
                            )
                            // Storing the new rating in the cached response makes the next dialog
                            // open take the already-rated branch and show ratingSubmitMessage.
                            gamePageResponse?.rating = newRating

                            // Switches the open dialog to the rated state right away: the date
                            // text shows the message and the submit button is hidden.
                            txtDate.visibility = View.VISIBLE
                            btnSubmitRating.visibility = View.INVISIBLE
                            txtDate.text = ratingSubmitMessage
                        }

                        Status.Loading -> {
                            (requireActivity() as BaseActivity).showDotsLoadersDialog()
                        }

                        else -> {}
                    }
                }
        }

        // Set the custom layout to the dialog
        dialog.setContentView(dialogView)

        // Set the transparent background for the dialog window
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Show the dialog
        dialog.setCancelable(true)
        // Cancelable, so a tap outside or the back key closes the dialog without submitting.
        dialog.show()
    }
}

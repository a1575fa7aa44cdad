/*
 * Shows a searchable list of games with a filter panel for genre and sort order, pull-to-refresh,
 * and navigation to a game's detail screen. onViewCreated asks the view model for games and
 * genres. The two observers then build the list adapter and one chip per genre. The chip choice is
 * kept in view model fields. Apply copies the pending choice (selectedCheckedId) into the applied
 * one (prevSelectedCheckedId) and reloads the list. Back, while the panel is open, restores the
 * applied choice instead of leaving the screen.
 */
package com.prinono.fruitlabapp.view.game

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.adapter.GamesAdapter
import com.prinono.fruitlabapp.callbacks.FragmentCallback
import com.prinono.fruitlabapp.databinding.FragmentGamesBinding
import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.games.Game
import com.prinono.fruitlabapp.model.games.GameGenre
import com.prinono.fruitlabapp.model.games.GamesGenreResponse
import com.prinono.fruitlabapp.model.games.GetGamesResponse
import com.prinono.fruitlabapp.utility.AnimationType
import com.prinono.fruitlabapp.utility.GamesSortType
import com.prinono.fruitlabapp.utility.GlideApp
import com.prinono.fruitlabapp.utility.getToken
import com.prinono.fruitlabapp.utility.hideKeyboard
import com.prinono.fruitlabapp.utility.viewLifecycleLazy
import com.prinono.fruitlabapp.view.BaseActivity
import com.prinono.fruitlabapp.viewModel.GamesPageViewModel
import com.google.android.material.chip.Chip

class GamesFragment : Fragment(R.layout.fragment_games) {

    private lateinit var gamesPageViewModel : GamesPageViewModel
    /**
     * True only while the filter panel is open. It is set when the panel opens and cleared by the
     * back callback before the panel closes.
     */
    private var shouldInterceptBackPress = false
    private val reqManager by lazy { GlideApp.with(this) }
    /**
     * Bound from requireView(), so this may only be read between onViewCreated and the view being
     * destroyed.
     */
    private val binding: FragmentGamesBinding by viewLifecycleLazy { FragmentGamesBinding.bind(requireView()) }
    /**
     * Created on the first successful response that carries a list. Later lists go through
     * refreshAdapter.
     */
    private var gamesAdapter: GamesAdapter? = null
    /**
     * Holds the name of the chosen GamesSortType, or null when no sort is chosen. Null is sent as
     * an empty string.
     */
    private var selectedSortBy: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is the lifecycle owner, so this callback is only active while the fragment
        // is at least started and is removed when the fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this,object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                if(shouldInterceptBackPress){
                    shouldInterceptBackPress = false
                    onFilterBackPressed()
                }else{
                    // The callback disables itself before forwarding, so the dispatcher passes the
                    // press to the next handler and does not call this callback again. It is
                    // enabled again afterwards.
                    isEnabled = false
                    activity?.onBackPressed()
                    isEnabled = true
                }
            }

        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to the fragment, not its view, so the filter fields kept in the view model
        // outlive a recreated view.
        gamesPageViewModel = ViewModelProvider(this)[GamesPageViewModel::class.java]

        val layoutManager = LinearLayoutManager(requireContext())
        binding.rvGames.layoutManager = layoutManager


        // Filter the list according to search text
        binding.editGameSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                // The adapter filter gets lowercased text. Clearing the box sends an empty string,
                // which resets the filter.
                gamesAdapter?.filter?.filter(editable.toString().lowercase())
                if (editable.isNotEmpty()) binding.clearSearch.visibility =
                    View.VISIBLE
                else
                    binding.clearSearch.visibility = View.GONE
            }

            override fun beforeTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        })

        // Close keyboard with search on keyboard
        binding.editGameSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(
                textView: TextView,
                id: Int,
                keyEvent: KeyEvent?
            ): Boolean {
                // Only the search key is consumed. Returning false leaves every other action to
                // the default handling.
                return if (id == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(this@GamesFragment)
                    gamesAdapter?.filter?.filter(binding.editGameSearch.text.toString())
                    true
                } else false
            }
        })

        // A check change made by code is preceded by isCheckedByTouch = false, so such a change
        // only resets the flag and records nothing. Chip ids equal genre list indices, so checking
        // the third chip gives checkedId 2 and selects gameGenreFilters[2]. A value of -1 means no
        // chip is checked.
        binding.chipGrpFilter.setOnCheckedChangeListener { chipGroup, checkedId ->
            if (gamesPageViewModel.isCheckedByTouch) {
                gamesPageViewModel.selectedCheckedId = checkedId
                if (checkedId == -1) {
                    binding.btnApplyFilter.isEnabled = false
                    gamesPageViewModel.selectedGameGenreFilter = null
                } else {
                    binding.btnApplyFilter.isEnabled = true
                    if(!(gamesPageViewModel.gameGenreFilters.isNullOrEmpty()) && (gamesPageViewModel.gameGenreFilters?.size ?: 0) > 0){
                        try {
                            // An id outside the list is swallowed, which keeps the earlier genre.
                            gamesPageViewModel.selectedGameGenreFilter = gamesPageViewModel.gameGenreFilters?.get(checkedId)
                        }catch (ie : IndexOutOfBoundsException){}
                    }
                }
            } else gamesPageViewModel.isCheckedByTouch = true
        }

        binding.clearSearch.setOnClickListener {
            binding.editGameSearch.text?.clear()
        }

        binding.imgBtnBack.setOnClickListener {
            requireActivity().onBackPressed()
        }

        // The first load sends empty sort and genre values. A missing token is sent as an empty
        // string.
        gamesPageViewModel.getGames(1, "", "", "", getToken(requireActivity()) ?: "")
        gamesPageViewModel.getGameGenresFilter()

        clickListeners()

        // Clearing the text also resets the adapter filter through the watcher. The reset then
        // reloads the list without filters.
        binding.swipeRefresh.setOnRefreshListener {
            binding.editGameSearch.text.clear()
            resetGamePage()
        }

        observeGetGamesResponse()

        observeGamesGenreResponse()
    }

    private fun clickListeners() {

        binding.txtResetFilter.setOnClickListener {
            resetGamePage()
        }

        // Opening the panel hides the list, clears the search, and arms back interception so that
        // Back closes the panel.
        binding.imgGameFilter.setOnClickListener {
            binding.clGamesFilterLayout.visibility = View.VISIBLE
            binding.clGamesLayout.visibility = View.GONE
            binding.editGameSearch.text?.clear()
            shouldInterceptBackPress = true
            hideKeyboard(this@GamesFragment)
        }

        binding.imgBtnBackFilter.setOnClickListener {
            onFilterBackPressed()
        }

        // Each sort option has two views: a plain text, and a selected text with a tick. Choosing
        // one sort shows the other one as unselected, so at most one sort appears chosen.
        binding.txtMostViewed.setOnClickListener {
            if(selectedSortBy != null){
                unSelectHighestRated()
            }
            selectedSortBy = GamesSortType.MostViewed().name
            selectMostViewed()
        }

        // Tapping the selected variant deselects that sort.
        binding.txtMostViewedSelected.setOnClickListener {
            selectedSortBy = null
            unSelectMostViewed()
        }

        binding.txtHighestRated.setOnClickListener {
            if(selectedSortBy != null){
                unSelectMostViewed()
            }
            selectedSortBy = GamesSortType.HighestRated().name
            selectHighestRated()
        }

        binding.txtHighestRatedSelected.setOnClickListener {
            selectedSortBy = null
            unSelectHighestRated()
        }

        // After the request is sent, the pending chip becomes the applied one, so a later Back
        // restores this choice.
        binding.btnApplyFilter.setOnClickListener {
            (requireActivity() as BaseActivity).showDotsLoadersDialog()
            hideFilter()
            gamesPageViewModel.getGames(1,"",selectedSortBy ?: "", gamesPageViewModel.selectedGameGenreFilter?.gameGenreId ?: "", getToken(requireActivity()) ?: "")
            gamesPageViewModel.prevSelectedCheckedId = gamesPageViewModel.selectedCheckedId
        }

    }

    /**
     * Clears both sort options and every chip, resets all three genre fields to "none", and
     * reloads the list. Sort and genre were just cleared, so both go out as empty strings.
     */
    private fun resetGamePage(){
        unSelectMostViewed()
        unSelectHighestRated()
        selectedSortBy = null
        binding.chipGrpFilter.children.forEach {
            (it as Chip).isChecked = false
        }
        binding.btnApplyFilter.isEnabled = false
        gamesPageViewModel.selectedGameGenreFilter = null
        gamesPageViewModel.prevSelectedCheckedId = -1
        gamesPageViewModel.selectedCheckedId = -1

        // The token is looked up through activity, so a missing activity yields an empty
        // token instead of throwing.
        gamesPageViewModel.getGames(1, "", selectedSortBy ?: "", gamesPageViewModel.selectedGameGenreFilter?.gameGenreId ?: "", activity?.let { getToken(it) } ?: "")
    }

    /**
     * Discards a chip choice that was not applied. Example: chip 1 was applied, then chip 3 was
     * touched. Back unchecks chip 3, checks chip 1, sets selectedCheckedId to 1 and selects
     * gameGenreFilters[1]. Both changes are made with isCheckedByTouch false, so the chip listener
     * does not record them.
     */
    private fun onFilterBackPressed(){
        binding.chipGrpFilter.children.filter { it.id == gamesPageViewModel.selectedCheckedId }.forEach {
            gamesPageViewModel.isCheckedByTouch = false
            (it as Chip).isChecked = false
        }

        binding.chipGrpFilter.children.filter { it.id == gamesPageViewModel.prevSelectedCheckedId }.forEach {
            gamesPageViewModel.isCheckedByTouch = false
            (it as Chip).isChecked = true
            if(!(gamesPageViewModel.gameGenreFilters.isNullOrEmpty()) && (gamesPageViewModel.gameGenreFilters?.size ?: 0) > 0){
                try {
                    gamesPageViewModel.selectedGameGenreFilter = gamesPageViewModel.gameGenreFilters?.get(it.id)
                }catch (ie : IndexOutOfBoundsException){}
            }
        }
        gamesPageViewModel.selectedCheckedId = gamesPageViewModel.prevSelectedCheckedId
        // With nothing applied there is no chip to re-check, so the genre is cleared here.
        if (gamesPageViewModel.prevSelectedCheckedId == -1) gamesPageViewModel.selectedGameGenreFilter = null

        hideFilter()
    }

    private fun selectMostViewed(){
        // Choosing a sort enables Apply. Deselecting one does not disable it.
        binding.btnApplyFilter.isEnabled = true
        binding.txtMostViewed.visibility = View.GONE
        binding.txtMostViewedSelected.visibility = View.VISIBLE
        binding.imgMostViewedTick.visibility = View.VISIBLE
    }

    private fun unSelectMostViewed(){
        binding.txtMostViewed.visibility = View.VISIBLE
        binding.txtMostViewedSelected.visibility = View.GONE
        binding.imgMostViewedTick.visibility = View.GONE
    }

    private fun selectHighestRated(){
        binding.btnApplyFilter.isEnabled = true
        binding.txtHighestRated.visibility = View.GONE
        binding.txtHighestRatedSelected.visibility = View.VISIBLE
        binding.imgHighestRatedTick.visibility = View.VISIBLE
    }

    private fun unSelectHighestRated(){
        binding.txtHighestRated.visibility = View.VISIBLE
        binding.txtHighestRatedSelected.visibility = View.GONE
        binding.imgHighestRatedTick.visibility = View.GONE
    }

    private fun hideFilter(){
        binding.clGamesFilterLayout.visibility = View.GONE
        binding.clGamesLayout.visibility = View.VISIBLE
    }

    private fun observeGetGamesResponse(){
        gamesPageViewModel.observeGetGamesResponse().observe(viewLifecycleOwner,object : Observer<Resource<GetGamesResponse>>{
            override fun onChanged(resource: Resource<GetGamesResponse>) {
                // Every emission hides the loader first. Loading then shows it again, so it stays
                // up only while a request is running. The isAdded check avoids requireActivity
                // throwing once the fragment is detached.
                if (isAdded) (requireActivity() as BaseActivity).hideDotsLoadersDialog()
                resource.status?.let {
                    when (it) {
                        Status.Success -> {
                            binding.swipeRefresh.isRefreshing = false
                            // Success and Error both stop the pull-to-refresh spinner. Only
                            // Success passes the list on.
                            initGamesListAdapter(resource.data?.games)
                        }

                        Status.Error -> {

                            binding.swipeRefresh.isRefreshing = false

                        }
                        Status.Loading -> {
                            if (isAdded) (requireActivity() as BaseActivity).showDotsLoadersDialog()
                        }
                        else -> {}
                    }
                }
            }

        })
    }

    private fun observeGamesGenreResponse(){
        gamesPageViewModel.observeGamesGenreResponse().observe(viewLifecycleOwner,object : Observer<Resource<GamesGenreResponse>>{
            override fun onChanged(resource: Resource<GamesGenreResponse>) {
                resource.status?.let {
                    when (it) {
                        Status.Success -> {
                            // The list is stored before the chips are added, so chip ids, which
                            // are indices, resolve against this same list.
                            gamesPageViewModel.gameGenreFilters = resource.data?.gameGenres
                            addFilterChips(resource.data?.gameGenres)
                        }
                        else -> {}
                    }
                }
            }

        })
    }

    /**
     * Adds one chip per genre in list order, appending to any chips already in the group.
     */
    private fun addFilterChips(gameGenreFilters: List<GameGenre>?){
        gameGenreFilters?.forEachIndexed { index, gamesFilter ->
            val chip = Chip(binding.chipGrpFilter.context)
            chip.text = gamesFilter.title
            // The tag carries the genre id. The chip id carries the list position.
            chip.tag = gamesFilter.gameGenreId
            chip.isClickable = true
            chip.isCheckable = true
            // setTextAppearance(int) needs API 23. This call is only made from M on.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                chip.setTextAppearance(R.style.ChipTextAppearance)
            }
            chip.setChipBackgroundColorResource(R.color.chip_background_colors)
            // With no check icon, the checked state shows only through the background color
            // resource.
            chip.checkedIcon = null
            // This id is what the check listener and onFilterBackPressed use to index
            // gameGenreFilters.
            chip.id = index
            binding.chipGrpFilter.addView(chip)
        }
    }

    /**
     * A null list is ignored. The first non-null list builds the adapter, and later lists replace
     * its contents.
     */
    private fun initGamesListAdapter(games: List<Game>?){
        if(gamesAdapter == null && games != null){
            // The item animator is turned off, so the items are not animated.
            binding.rvGames.itemAnimator = null
            gamesAdapter = GamesAdapter(reqManager,games.toMutableList()){ game ->
                val gameDetailFragment = GameDetailFragment()
                val bundle = Bundle()
                // The detail screen receives the game id under the key "uid". A null game gives a
                // null id.
                bundle.putString("uid",game?.gameId)
                gameDetailFragment.arguments = bundle
                (requireActivity() as FragmentCallback).addFragment(gameDetailFragment,false,"",AnimationType.RIGHT_TO_LEFT)
            }
            binding.rvGames.adapter = gamesAdapter
            gamesAdapter?.notifyDataSetChanged()
        }else games?.let {
            gamesAdapter?.refreshAdapter(it)
        }
    }
}

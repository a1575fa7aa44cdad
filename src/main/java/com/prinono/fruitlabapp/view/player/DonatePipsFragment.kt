/*
 * Runs a screen for giving pips to another player: it picks a recipient, checks the user's
 * available balance, validates the amount and sends the donation through PlayersPageViewModel. The
 * recipient comes either from fragment arguments, which lock the selection, or from a live search
 * whose results fill a RecyclerView. Each user action calls a ViewModel method, and the matching
 * observer updates the view when the LiveData emits. The profile fetch and the donation check both
 * write the same balance label and availablePips field, so whichever response arrives last sets
 * the limit that the donate button enforces.
 */
package com.prinono.fruitlabapp.view.player

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.adapter.PlayerSearchAdapter
import com.prinono.fruitlabapp.databinding.FragmentDonatePipsBinding
import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.players.SearchPlayer
import com.prinono.fruitlabapp.model.players.SearchPlayerResponse
import com.prinono.fruitlabapp.model.players.donatePips.DonatePipsResponse
import com.prinono.fruitlabapp.model.players.donatePips.PlayerProfileMainResponse
import com.prinono.fruitlabapp.model.players.donatePips.VerifyDonationResponse
import com.prinono.fruitlabapp.utility.getToken
import com.prinono.fruitlabapp.utility.hideKeyboard
import com.prinono.fruitlabapp.utility.loginAgainTokenExpired
import com.prinono.fruitlabapp.utility.openLink
import com.prinono.fruitlabapp.utility.setError
import com.prinono.fruitlabapp.utility.viewLifecycleLazy
import com.prinono.fruitlabapp.utility.showErrorDialog
import com.prinono.fruitlabapp.utility.showSuccessDialog
import com.prinono.fruitlabapp.view.BaseActivity
import com.prinono.fruitlabapp.viewModel.PlayersPageViewModel

class DonatePipsFragment : Fragment(R.layout.fragment_donate_pips) {

    /**
     * The binding is built from requireView(), so it may only be used while the fragment has a
     * view, between onViewCreated and onDestroyView.
     */
    private val binding by viewLifecycleLazy { FragmentDonatePipsBinding.bind(requireView()) }
    private lateinit var playersPageViewModel: PlayersPageViewModel
    private var playerSearchAdapter: PlayerSearchAdapter? = null // Adapter for search result
    private var playerName : String?=  null
    /**
     * Set only when arguments carry "uid". It keeps the recipient fixed and stops the name label
     * from reopening the search box.
     */
    private var isUserAvailable = false
    private var playerId : String?= null

    /**
     * Upper limit for a donation, parsed from the balance text after commas are removed. When it
     * is null, the check in clickListener treats it as 0.
     */
    var availablePips : Int?= 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleArguments(arguments)
    }

    /**
     * Reads the preset recipient once in onCreate, before any view exists, so onViewCreated can
     * choose the selected-name layout.
     */
    private fun handleArguments(arguments: Bundle?) {
        arguments?.let { bundle ->
            if(bundle.containsKey("uid")) {
                isUserAvailable = true
                // requireArguments() returns the same bundle checked above, and a missing string
                // becomes "".
                playerId = requireArguments().getString("uid") ?: ""
                playerName = requireArguments().getString("name") ?: ""
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        playersPageViewModel = ViewModelProvider(this)[PlayersPageViewModel::class.java]
        // Call the ViewModel function to get the player profile data
        playersPageViewModel.getPlayerProfileMain(requireActivity().getToken() ?: "")
        // when a player ID is already known, verify the donation for that player right away
        if(!playerId.isNullOrEmpty()) {
            // The balance starts loading here; the verify response will later replace the profile
            // balance with this recipient's figure.
            playersPageViewModel.verifyDonation(requireActivity().getToken() ?: "", playerId ?: "")
        }
       // Check if userPlayerId is available
        if (isUserAvailable) {
            binding.txtSelectedPlayerName.visibility = View.VISIBLE
            binding.editSearchPlayer.visibility = View.GONE
            binding.clearSearch.visibility = View.GONE
            binding.txtSelectedPlayerName.text = playerName
        } else {
            binding.txtSelectedPlayerName.visibility = View.GONE
            binding.editSearchPlayer.visibility = View.VISIBLE
            binding.clearSearch.visibility = View.VISIBLE
        }
        // Setup listeners and UI updates
        binding.editSearchPlayer.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            // Each non-empty edit starts a new search. Clearing the field, whether by hand, by
            // clearSearch, hideSearchBox or a refresh, empties the result list.
            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) {
                    playersPageViewModel.searchPlayer(requireActivity().getToken() ?: "", s.toString())

                } else {
                    playerSearchAdapter?.refreshAdapter(arrayListOf())
                }
            }
        })

        binding.editSearchPlayer.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Returning true consumes the search action, so the search itself is left to
                    // the text watcher.
                    hideKeyboard() // Hide the keyboard when the search button is pressed
                    return true
                }
                return false
            }
        })

        binding.editDonateMessage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Shows the typed length against 600, for example 12 characters give "12 / 600";
                // the length is not limited here.
                binding.txtDonateMessageCount.text =
                    "${s.toString().length} ${"/ 600"}"
            }
        })

        binding.checkBoxDonateAgree.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                // The donate button follows the agreement box, so unchecking it, as refresh does,
                // disables donating again.
                binding.btnDonatePips.isEnabled = isChecked
            }
        })

        clickListener()

        binding.swipeRefresh.setOnRefreshListener {
            // Clearing the field also fires the search watcher, which empties the result list.
            binding.editSearchPlayer.setText("")
            // reset all fields to start fresh
            playersPageViewModel.getPlayerProfileMain(requireActivity().getToken() ?: "")
            binding.txtSelectedPlayerName.visibility = View.GONE
            binding.editSearchPlayer.visibility = View.VISIBLE
            binding.clearSearch.visibility = View.VISIBLE
            binding.editEnterPipsValue.setText("")
            binding.editDonateMessage.setText("")
            binding.txtSelectedPlayerName.text = ""
            // Only the id and the name label are reset. isUserAvailable keeps its value, so a
            // preset recipient screen still cannot reopen the search through the label.
            playerId = null
            binding.checkBoxDonateAgree.isChecked = false
        }

        observeVerifyDonationResponse()
        observeDonatePipsResponse() // Observe the donate pips result
        observePlayerProfileMainResponse() // Observe the getPlayerProfileMain LiveData
        observeSearchPlayerResponse()


    }

    /**
     * The adapter is dropped with the view, so the next view builds a new one for its own
     * RecyclerView instead of reusing the old one.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        playerSearchAdapter = null
    }

    private fun clickListener() {
        // Checks run in order and stop at the first failure: a selected name, a non-empty amount,
        // a parsable number, then an amount no larger than availablePips.
        binding.btnDonatePips.setOnClickListener {
            //validations
            if (binding.txtSelectedPlayerName.text.isEmpty()) {
                setError(
                    binding.editSearchPlayer,
                    true,
                    binding.errorSearchPlayer,
                    "Please select player"
                )
                return@setOnClickListener
            } else {
                setError(
                    binding.editSearchPlayer,
                    false,
                    binding.errorSearchPlayer,
                    null
                )
            }
            if (binding.editEnterPipsValue.text.isEmpty()) {
                setError(
                    binding.editEnterPipsValue,
                    true,
                    binding.errorPipsValue,
                    "Please enter a valid value"
                )
                return@setOnClickListener
            } else {
                setError(
                    binding.editEnterPipsValue,
                    false,
                    binding.errorPipsValue,
                    null
                )
            }

            // Convert the trimmed PIPS value to a Long (remove commas)
            val pipsValueToDonate = binding.editEnterPipsValue.text.toString().trim()
                .replace(",", "").toLongOrNull()
            // toLongOrNull gives null for text that is not a whole number, for example "12.5" or
            // "abc".
            if (pipsValueToDonate == null) {
                setError(
                    binding.editEnterPipsValue,
                    true,
                    binding.errorPipsValue,
                    "Please enter a valid value"
                )
                return@setOnClickListener
            }
            // Example: "1,500" becomes 1500; with availablePips at 1200 this branch shows the
            // error, and with 2000 the request goes ahead.
            if (pipsValueToDonate > (availablePips ?: 0)) {
                setError(
                    binding.editEnterPipsValue,
                    true,
                    binding.errorPipsValue,
                    "Please enter value less than available PIPS"
                )
                return@setOnClickListener

            } else {
                // If the value is valid, clear any previous error state

                setError(
                    binding.editEnterPipsValue,
                    false,
                    binding.errorPipsValue,
                    null
                )
            }


            // A result arrives through observeDonatePipsResponse, which shows a dialog and then
            // leaves the screen.
            playersPageViewModel.donatePips(
                token = requireActivity().getToken() ?: "",
                playerId = playerId ?: "",
                pipsValueToDonate,
                donateMessage = binding.editDonateMessage.text.toString()
            )

        }

        // The text is cleared before the search box is hidden, so the watcher empties any shown
        // results.
        binding.clearSearch.setOnClickListener {
            binding.txtSelectedPlayerName.visibility = View.VISIBLE
            binding.editSearchPlayer.text.clear()
            binding.editSearchPlayer.visibility = View.GONE
            binding.clearSearch.visibility = View.GONE
            binding.rvPlayerSearch.visibility = View.VISIBLE

        }

        binding.txtSelectedPlayerName.setOnClickListener {
            // With a preset recipient the label stays fixed; otherwise tapping it brings back the
            // search field to pick again.
            if (!isUserAvailable) {
                binding.txtSelectedPlayerName.visibility = View.GONE
                binding.editSearchPlayer.visibility = View.VISIBLE
                binding.clearSearch.visibility = View.VISIBLE
            }
        }

        binding.imgBtnBack.setOnClickListener {
            requireActivity().onBackPressed()
        }

        binding.txtTermsConditions.setOnClickListener {
            requireActivity().openLink("https://company.example/content/terms-of-use")
        }



    }


    private fun observeVerifyDonationResponse() {
        // Emissions come from verifyDonation calls made at start-up with a preset id, or after a
        // search result is tapped.
        playersPageViewModel.observeVerifyDonationResponse().observe(
            viewLifecycleOwner,
            Observer { result: Resource<VerifyDonationResponse> ->
                if(isAdded) {
                    (requireActivity() as BaseActivity).hideDotsLoadersDialog()
                }
                // The loader is hidden first on every emission, then shown again only for Loading.
                when (result.status) {
                    Status.Success -> {
                        //verify donation is used to verify the pips available to be shared from the user pips
                        //making the cl that holds pips available section visible
                        binding.clDonatePips.visibility = View.VISIBLE
                        // Only the first recipient detail is used, and an empty or null list
                        // leaves the balance unchanged.
                        result.data?.recipientDetail.let {
                            it?.let { it1 ->
                                if(!it1.isNullOrEmpty()) {
                                  val recipientDetail = it1[0]
                                    binding.txtPipsAvailableValue.text = "${recipientDetail.userAvailablePips ?: 0}"
                                    // If userAvailablePips is null, the text "null" fails to parse
                                    // and availablePips becomes null, which the donate check
                                    // treats as 0.
                                    availablePips = recipientDetail.userAvailablePips?.replace(",", "").toString().toIntOrNull()
                                }
                            }
                        }
                    }

                    Status.Error -> {
                        // Error code "100" sends the user to log in again; any other error shows a
                        // dialog that leaves the screen when dismissed.
                        if (result.errorCode == "100") {
                            activity?.loginAgainTokenExpired()
                        } else {
                            activity?.showErrorDialog(result.message) {
                                activity?.onBackPressed()
                            }
                        }
                    }

                    Status.Loading -> {
                        if(isAdded) {
                            (requireActivity() as BaseActivity).showDotsLoadersDialog()
                        }
                    }

                    else -> {}
                }
            })

    }

    private fun observePlayerProfileMainResponse() {
        playersPageViewModel.observePlayerProfileMainResponse().observe(
            viewLifecycleOwner,
            Observer { result: Resource<PlayerProfileMainResponse> ->
                (requireActivity() as BaseActivity).hideDotsLoadersDialog()
                when (result.status) {
                    Status.Success -> {
                        binding.clDonatePips.visibility = View.VISIBLE
                        // This response also ends a swipe refresh, because the refresh listener
                        // calls getPlayerProfileMain.
                        binding.swipeRefresh.isRefreshing = false

                        // The label shows the raw balance text, commas included, or "0" when it is
                        // missing.
                        binding.txtPipsAvailableValue.text =
                            result.data?.profile_main_info?.pipsBalance ?: 0.toString()
                       // Example: "2,450" becomes 2450. Text that is not a number gives null,
                       // which the donate check treats as 0.
                       availablePips = result.data?.profile_main_info?.pipsBalance?.replace(",", "")?.toIntOrNull()
                    }

                    Status.Error -> {
                        binding.swipeRefresh.isRefreshing = false
                        if (result.errorCode == "100") {
                            activity?.loginAgainTokenExpired()
                        } else {
                            activity?.showErrorDialog(result.message) {
                                activity?.onBackPressed()
                            }
                        }
                    }

                    Status.Loading -> {
                        if(isAdded) {
                            (requireActivity() as BaseActivity).showDotsLoadersDialog()
                        }
                    }

                    else -> {}
                }
            })
    }

    private fun observeDonatePipsResponse() {
        playersPageViewModel.observeDonatePipsResponse().observe(
            viewLifecycleOwner,
            Observer { result: Resource<DonatePipsResponse> ->
                (requireActivity() as BaseActivity).hideDotsLoadersDialog()
                when (result.status) {
                    Status.Success -> {
                        // Both outcomes end with a dialog whose dismissal pops the screen, guarded
                        // by isAdded because the fragment may already be detached.
                        activity?.showSuccessDialog(result.data?.message2) {
                            if(isAdded) {
                                requireActivity().onBackPressed()
                            }
                        }
                    }

                    Status.Error -> {
                        activity?.showErrorDialog(result.message) {
                            if(isAdded) {
                                requireActivity().onBackPressed()
                            }
                        }
                    }

                    Status.Loading -> {
                        if(isAdded) {
                            (requireActivity() as BaseActivity).showDotsLoadersDialog()
                        }
                    }

                    else -> {}
                }
            })
    }

    private fun observeSearchPlayerResponse() {
        playersPageViewModel.observeSearchPlayerResponse().observe(
            viewLifecycleOwner,
            Observer { result: Resource<SearchPlayerResponse> ->
                when (result.status) {
                    Status.Success -> {
                        val list: List<SearchPlayer>? =
                            result.data?.players
                        // Results are applied only while the search field still has text, so a
                        // reply that arrives after the field was cleared does not fill the list
                        // again.
                        if (!binding.editSearchPlayer.text.isNullOrEmpty()) initPlayerSearchAdapter(list)
                    }

                    else -> {

                    }
                }
            })
    }

    private fun initPlayerSearchAdapter(
        autoSearchModels: List<SearchPlayer>?
    ) {
        binding.rvPlayerSearch.visibility = View.VISIBLE

        // The adapter is created once per view, on the first non-null list. Later lists go to
        // refreshAdapter, and a null list leaves the contents unchanged.
        if (playerSearchAdapter == null && autoSearchModels != null) {
            // With no item animator, refreshing the list on each keystroke shows no change
            // animations.
            binding.rvPlayerSearch.itemAnimator = null
            playerSearchAdapter = PlayerSearchAdapter(
                requireContext(), autoSearchModels.toMutableList()
            ) { item ->
                binding.txtSelectedPlayerName.text = item?.text
                playerName = item?.text
                playerId = item?.id
                playersPageViewModel.verifyDonation(requireActivity().getToken()?:"",playerId ?: "")
                hideSearchBox()
            }
            binding.rvPlayerSearch.adapter = playerSearchAdapter

            // The new adapter receives the list in its constructor; this call makes it draw that
            // list.
            playerSearchAdapter?.notifyDataSetChanged()
        } else {
            // A null list, or a null adapter when the list is null, leaves the current contents in
            // place.
            autoSearchModels?.let { playerSearchAdapter?.refreshAdapter(it) }
        }
    }

    /**
     * Clearing the text here also empties the results through the search watcher. The list stays
     * visible but has no rows.
     */
    private fun hideSearchBox() {
        binding.txtSelectedPlayerName.visibility = View.VISIBLE
        binding.editSearchPlayer.text.clear()
        binding.editSearchPlayer.visibility = View.GONE
        binding.clearSearch.visibility = View.GONE
        binding.rvPlayerSearch.visibility = View.VISIBLE
    }


}

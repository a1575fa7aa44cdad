/*
 * Shows a dialog for creating an arcade challenge: the user picks a game, a public or private
 * type, an opponent found by live search, and two pip amounts, and the form is sent through
 * ArcadeChallengesViewModel. onViewCreated reads optional arguments to prefill these values,
 * registers three LiveData observers and the view listeners, and fills the game spinner from
 * stored featured games or fetches them when none are usable. The spinner listeners, the search
 * adapter callback and onClick share gameId, opponentId, opponentNameSelected and challengeType,
 * which onClick turns into a string map. A successful create dismisses the dialog and publishes an
 * RxBus event carrying the new challenge id.
 */
package com.prinono.fruitlabapp.view.arcade

import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.adapter.ArcadeSpinnerAdapter
import com.prinono.fruitlabapp.adapter.ArcadeStringSpinnerAdapter
import com.prinono.fruitlabapp.adapter.PlayerSearchEditPostAdapter
import com.prinono.fruitlabapp.databinding.DialogCreateChallengeBinding
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.arcade.ArcadeGame
import com.prinono.fruitlabapp.rxBus.RxBus
import com.prinono.fruitlabapp.rxBus.RxEvent
import com.prinono.fruitlabapp.utility.DialogStatus
import com.prinono.fruitlabapp.utility.getArcadeFeatureGames
import com.prinono.fruitlabapp.utility.getToken
import com.prinono.fruitlabapp.utility.loginAgainTokenExpired
import com.prinono.fruitlabapp.utility.saveArcadeFeaturedGames
import com.prinono.fruitlabapp.utility.showErrorDialog
import com.prinono.fruitlabapp.utility.viewLifecycleLazy
import com.prinono.fruitlabapp.view.BaseActivity
import com.prinono.fruitlabapp.viewModel.ArcadeChallengesViewModel
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import timber.log.Timber
import java.math.BigInteger

/**
 * The layout is given to the constructor, so the view exists before onViewCreated binds it. As the
 * View.OnClickListener, onClick handles the views registered in onViewCreated.
 */
class CreateChallengeDialogFragment : DialogFragment(R.layout.dialog_create_challenge), View.OnClickListener {

    /**
     * Scoped to this fragment through ViewModelProvider(this) and created on first access, so it
     * is shared by every observer below.
     */
    internal val viewModel: ArcadeChallengesViewModel by lazy {
        ViewModelProvider(this)[ArcadeChallengesViewModel::class.java]
    }
    /**
     * Bound from requireView(), which throws if read before a view exists, so it is only usable
     * from onViewCreated onward.
     */
    internal val binding by viewLifecycleLazy { DialogCreateChallengeBinding.bind(requireView()) }


    /**
     * Comes from the "gameId" argument or the game spinner; it is sent as game_id, or as an empty
     * string when still null.
     */
    private var gameId: String? = null
    private var refChallengeId: String? = null
    private var createChallengeFrom: ChallengeCreationFrom = ChallengeCreationFrom.HomeActivity
    private var challengeType: String = PUBLIC
    /**
     * Null only when no opponent came in the arguments and none was picked;
     * setTypeChallengeSpinner preselects Public exactly in that case.
     */
    private var opponentId: String? = null
    /**
     * Holds the name of the last picked player; isValidForm requires the opponent field's text to
     * still match it.
     */
    private var opponentNameSelected = ""
    /**
     * Together with pipsForWinning this only holds argument values for display; the request reads
     * the pip text fields instead.
     */
    private var pipsToChallenge: BigInteger = BigInteger("100")
    private var pipsForWinning: BigInteger = BigInteger("100")


    /**
     * Installs the adapter and a listener that records each selected game's id, then preselects
     * the game matching gameId. Example: ids [a, b, c] with gameId "b" give index 1. When no id
     * matches, indexOfFirst returns -1, no selection is forced, and gameId follows whatever item
     * the spinner reports.
     */
    private fun setGameSpinner(list: List<ArcadeGame>) {
        binding.spinnerGame.adapter = ArcadeSpinnerAdapter(requireContext(), list)
        binding.spinnerGame.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View,
                position: Int,
                id: Long
            ) {
                if (position >= 0) {
                    Timber.i("Selected Game ${(parent.getItemAtPosition(position) as ArcadeGame).id}")
                    gameId = (parent.getItemAtPosition(position) as ArcadeGame).id
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                //nothing to do
            }
        }
        Timber.i("First index of -> ${
            list.indexOfFirst {
                it.id == gameId
            }
        }")

        val index = list.indexOfFirst { it.id == gameId }

        if (index >= 0) binding.spinnerGame.setSelection(index)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Making the dialog non-cancelable means back and outside taps do not close it, so
        // tv_close, which also publishes the DISMISSED event, is the way out. The TOP gravity set
        // here is replaced by CENTER further down.
        dialog?.let { dialog ->
            if (dialog.window != null) {
                dialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
                dialog.window?.setGravity(Gravity.TOP)
                dialog.setCancelable(false)
            }
        }
        // Each argument is optional and applied only when its key is present; absent keys keep the
        // field defaults.
        arguments?.let {
            if (it.containsKey("gameId")) {
                gameId = it.getString("gameId")
            }
            if (it.containsKey(CREATION_FROM)) {
                createChallengeFrom =
                    it.getSerializable(CREATION_FROM) as ChallengeCreationFrom
            }
            if (it.containsKey(OPPONENT_NAME)) {
                opponentNameSelected = it.getString(OPPONENT_NAME).toString()
                binding.edtOpponent.setText(opponentNameSelected)
            }
            if (it.containsKey(OPPONENT_ID)) {
                opponentId = it.getString(OPPONENT_ID).toString()
            }
            if (it.containsKey(CHALLENGER_PIPS)) {
                // A missing string value becomes "0"; non-numeric text makes toBigInteger throw
                // NumberFormatException.
                pipsToChallenge =
                    (it.getString(CHALLENGER_PIPS) ?: "0").toBigInteger()
                binding.txtPipToChallenge.setText(String.format(pipsToChallenge.toString()))
            }
            if (it.containsKey(OPPONENT_PIPS)) {
                pipsForWinning = (it.getString(OPPONENT_PIPS) ?: "0").toBigInteger()
                binding.txtPipToWin.setText(String.format(pipsForWinning.toString()))
            }
            if (it.containsKey(REF_CHALLENGE_ID)) {
                refChallengeId = it.getString(REF_CHALLENGE_ID)
            }
        }

        // Example: a 1080 px wide screen gives a 1026 px dialog; the height wraps its content.
        val width = (resources.displayMetrics.widthPixels * 0.95).toInt()

        (dialog ?: return).window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT) ?: return
        (dialog ?: return).window?.setGravity(Gravity.CENTER) ?: return
        observeChallengeCreateResponse()
        observeSearchPlayerResponse()
        observerArcadeFeaturedGamesResponse()
        // Added after the opponent name was set from the arguments, so that prefill does not start
        // a player search.
        setEdtSearchListener()
        // Must run after the arguments are read, because its initial selection depends on
        // opponentId.
        setTypeChallengeSpinner(mutableListOf(PUBLIC, PRIVATE))
        binding.tvClose.setOnClickListener(this)
        binding.grpOpponent.setOnClickListener(this)
        binding.btnCreateChallenge.setOnClickListener(this)
        binding.clearPlayerSearch.setOnClickListener(this)
        // The callback raises isOpponentSelected before setText so the TextWatcher skips the
        // search that this programmatic text change would start. A null item stores empty id and
        // name.
        playerSearchEditPostAdapter =
            PlayerSearchEditPostAdapter(requireContext(), mutableListOf()) {
                isOpponentSelected = true
                opponentId = it?.id ?: ""
                opponentNameSelected = it?.text ?: ""
                binding.edtOpponent.setText(it?.text ?: "")
                binding.rvOpponent.visibility = View.GONE
            }
        binding.rvOpponent.adapter = playerSearchEditPostAdapter

        binding.imgPipForWinInfo.setOnClickListener { view ->
            showToolTip(
                view,
                getResources().getString(R.string.challenger_pip_tooltip)
            )
        }

        binding.imgPipToChallengeInfo.setOnClickListener { view ->
            showToolTip(
                view,
                getResources().getString(R.string.opponent_pip_tooltip)
            )
        }

        // Only games with challengeDisabled equal to 0 are offered. When the stored list is
        // missing or none qualify, the games are fetched and observerArcadeFeaturedGamesResponse
        // fills the spinner.
        val gameList =
            context?.getArcadeFeatureGames()?.filter { it.challengeDisabled == 0 }
        if (gameList.isNullOrEmpty()) {
            viewModel.getArcadeFeaturedGame(requireContext().getToken() ?: "")
        } else setGameSpinner(gameList.toMutableList())
    }


    /**
     * Observed with the fragment itself as owner, unlike the other two observers, which use
     * viewLifecycleOwner.
     */
    private fun observeChallengeCreateResponse() {
        viewModel.observeCreateChallenge()
            .observe(this) { result ->
                when (result.status) {
                    Status.Success -> {
                        // The loader is hidden only while the fragment is attached, since
                        // requireActivity() throws otherwise.
                        if (isAdded) (requireActivity() as BaseActivity).hideDotsLoadersDialog()
                        dismiss()
                        // The event is published only when the response carries a challenge id;
                        // the dialog is dismissed either way.
                        result.data?.let { response ->
                            response.challengeBean?.id?.let {
                                RxBus.publish(
                                    RxEvent.ChallengeSuccessFullyCreated(
                                        DialogStatus.CHALLENGE_CREATED,
                                        createChallengeFrom,
                                        it
                                    )
                                )
                            }

                        }
                        Timber.i("${result.data?.message}")
                    }
                    Status.Error -> {
                        if (isAdded) (requireActivity() as BaseActivity).hideDotsLoadersDialog()
                        // Error code 100 sends the user to log in again; 132 marks both pip
                        // fields.
                        when (result.errorCode?.toInt()) {
                            100 -> loginAgainTokenExpired(
                                requireActivity()
                            )

                            132 -> {
                                // Called without text, so both labels keep their visibility and
                                // have their text cleared, and only the backgrounds turn red.
                                showErrorMessage(
                                    binding.txtPipToWin,
                                    binding.lblPipsForWinningError
                                )
                                showErrorMessage(
                                    binding.txtPipToChallenge,
                                    binding.lblPipsError
                                )
                                showErrorDialog(requireActivity(), result.message) {}
                            }

                            else -> {
                                showErrorDialog(requireActivity(), result.message) {}
                            }
                        }

                    }

                    // The cast throws ClassCastException if the host activity is not a
                    // BaseActivity.
                    Status.Loading -> (requireActivity() as BaseActivity).showDotsLoadersDialog()
                    else -> {}
                }

            }
    }


    private fun observerArcadeFeaturedGamesResponse() {
        viewModel.observerArcadeFeaturedGamesResponse()
            .observe(viewLifecycleOwner) { result ->
                when (result.status) {
                    Status.Success -> {
                        // The response is saved first and then read back and filtered, so this
                        // path shows the same filtered stored list as the startup path. Other
                        // statuses, and an empty filtered result, leave the spinner unset.
                        context?.saveArcadeFeaturedGames(result.data?.arcadeGameHolder?.arcadeGameList)
                        val featureArcadeGame =
                            context?.getArcadeFeatureGames()?.filter { it.challengeDisabled == 0 }
                        if (!featureArcadeGame.isNullOrEmpty()) setGameSpinner(featureArcadeGame.toMutableList())

                    }
                    else -> {}
                }

            }
    }

    private fun setEdtSearchListener() {
        binding.edtOpponent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
                // no implementation required
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                // no implementation required
            }

            // The flag is consumed once. Example: picking "Ann" raises it, the resulting setText
            // reaches here, the flag is cleared and no search runs; the next keystroke searches
            // again.
            override fun afterTextChanged(text: Editable) {
                if (isOpponentSelected) {
                    isOpponentSelected = false
                    return
                }
                // Every non-empty change triggers a search with the whole current text; nothing in
                // this code delays or merges requests.
                if (text.isNotEmpty()) {
                    viewModel.searchPlayer(
                        requireActivity().getToken() ?: "",
                        text.toString()
                    )
                    binding.clearPlayerSearch.visibility = View.VISIBLE
                } else {
                    // Emptying the field, by typing or through clearPlayerSearch, clears the rows
                    // and hides the list and the clear button.
                    playerSearchEditPostAdapter.refreshAdapter(mutableListOf())
                    binding.rvOpponent.visibility = View.GONE
                    binding.clearPlayerSearch.visibility = View.GONE
                }
            }

        })
    }

    private fun observeSearchPlayerResponse() {
        viewModel.observeSearchPlayerResponse()
            .observe(viewLifecycleOwner) { result ->

                when (result.status) {
                    Status.Success -> {
                        // The list is shown on every success while the field holds text. When
                        // players is null, it keeps its previous rows.
                        if (binding.edtOpponent.text.isEmpty()) return@observe
                        binding.rvOpponent.visibility = View.VISIBLE
                        result.data?.let { response ->
                            response.players?.let { players ->
                                playerSearchEditPostAdapter.refreshAdapter(players)
                            }
                        }
                    }
                    Status.Error -> {
                        // no implementation required
                    }
                    Status.Loading -> {
                        // no implementation required
                    }
                    else -> {}
                }
            }
    }


    /**
     * Position 0 is PUBLIC and position 1 is PRIVATE, matching the list order passed from
     * onViewCreated; isValidForm relies on the same positions.
     */
    private fun setTypeChallengeSpinner(typeChallenge: List<String>) {
        binding.spinnerChallenge.adapter =
            ArcadeStringSpinnerAdapter(requireContext(), typeChallenge)
        binding.spinnerChallenge.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View,
                position: Int,
                id: Long
            ) {
                if (position == 0) {
                    binding.grpOpponent.visibility = View.GONE
                    // Hiding the opponent group does not reset opponentId, so an id from the
                    // arguments or an earlier pick is still sent with a public challenge.
                    binding.rvOpponent.visibility = View.GONE
                    challengeType = PUBLIC
                } else {
                    binding.grpOpponent.visibility = View.VISIBLE
                    challengeType = PRIVATE
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // no implementation required
            }
        }

        // An opponent from the arguments opens the dialog on Private with the opponent group
        // visible.
        if (opponentId == null) {
            binding.spinnerChallenge.setSelection(0)
        } else {
            binding.spinnerChallenge.setSelection(1)
        }
    }


    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                R.id.tv_close -> {
                    // Publishes the DISMISSED status with an empty challenge id, so listeners
                    // learn the dialog closed without a challenge.
                    RxBus.publish(
                        RxEvent.ChallengeSuccessFullyCreated(
                            DialogStatus.DISMISSED,
                            createChallengeFrom,
                            ""
                        )
                    )

                    dismiss()
                }
                R.id.clearPlayerSearch -> {
                    binding.edtOpponent.text?.clear()
                }
                R.id.btnCreateChallenge -> {
                    if (isValidForm()) {
                        // Without a stored token nothing is sent and no message is shown.
                        context?.getToken()?.let { token ->
                            val map = hashMapOf<String, String>()
                            map[GAME_ID] = gameId ?: ""
                            // The pips sent are the current text of the fields, not the BigInteger
                            // values parsed from the arguments.
                            map["pips_to_challenge"] = binding.txtPipToChallenge.text.toString()
                            map["pips_for_winning"] = binding.txtPipToWin.text.toString()
                            map["challenge_type"] = challengeType
                            map["opponent_id"] = opponentId ?: ""
                            // ref_challenge_id is added only when the arguments supplied one; the
                            // other keys are always present.
                            refChallengeId?.let { map["ref_challenge_id"] = it ?: "" }
                            viewModel.createChallenge(
                                token,
                                map
                            )
                        }

                    } else {
                        Timber.d("not valid form")
                    }
                }

            }

        }

    }

    /**
     * Checks run in order and stop at the first failure, so only one error is shown at a time,
     * while fields that passed earlier are reset to the normal look.
     */
    private fun isValidForm(): Boolean {
        if (binding.spinnerChallenge.selectedItemPosition == 1) {//Private

            if (binding.edtOpponent.text.isEmpty()) {
                showErrorMessage(
                    binding.edtOpponent,
                    binding.lblOpponentError,
                    "Please Enter Opponent"
                )
                return false
            }

            // Trimmed text must equal the picked name. Example: picking "Ann" and then typing
            // "Anne" fails, so the user must pick from the search results.
            if (opponentNameSelected.trim() != binding.edtOpponent.text.trim().toString()) {
                showErrorMessage(
                    binding.edtOpponent,
                    binding.lblOpponentError,
                    "Please Enter Opponent"
                )
                return false
            }

            showValidView(binding.edtOpponent, binding.lblOpponentError)
        }

        // toLongOrNull turns non-numeric text, or a value above Long.MAX_VALUE, into null and then
        // 0, so "abc", "0" and "-5" are all rejected while "50" passes.
        if (binding.txtPipToWin.text.isEmpty() || ((binding.txtPipToWin.text.toString()
                .toLongOrNull() ?: 0L) <= 0L)
        ) {
            showErrorMessage(
                binding.txtPipToWin,
                binding.lblPipsForWinningError,
                "Please enter PIP amount."
            )
            return false
        }
        showValidView(binding.txtPipToWin, binding.lblPipsForWinningError)

        if (binding.txtPipToChallenge.text.isEmpty() || ((binding.txtPipToChallenge.text.toString()
                .toLongOrNull() ?: 0L) <= 0L)
        ) {
            showErrorMessage(
                binding.txtPipToChallenge,
                binding.lblPipsError,
                "Please enter PIP amount."
            )
            return false
        }
        showValidView(binding.txtPipToChallenge, binding.lblPipsError)

        return true
    }

    /**
     * The background always changes, but the label is shown only for non-blank text; its text is
     * always overwritten, so a blank call clears it without hiding or showing it.
     */
    private fun showErrorMessage(editText: EditText?, tv: TextView?, tvText: String = "") {
        context?.let {
            editText?.background = ContextCompat.getDrawable(it, R.drawable.arcade_edit_text_bg_error)
        }

        if (tvText.isNotBlank()) {
            tv?.visibility = View.VISIBLE
        }

        tv?.text = tvText

    }

    /**
     * Undoes showErrorMessage: hides the label and restores the normal background.
     */
    private fun showValidView(editText: EditText?, tv: TextView?) {
        tv?.visibility = View.GONE
        context?.let {
            editText?.background = ContextCompat.getDrawable(it, R.drawable.arcade_element_bg)
        }
    }


    /**
     * One-shot flag set by the search adapter callback and cleared by the next afterTextChanged
     * call.
     */
    private var isOpponentSelected = false
    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var playerSearchEditPostAdapter: PlayerSearchEditPostAdapter

    /**
     * Builds a faded balloon at 90 percent of the screen width, with its arrow near the right
     * edge, and shows it above the tapped icon.
     */
    private fun showToolTip(imageView: View, msg: String) {
        val balloon = Balloon.Builder(requireContext()).apply {
            setArrowSize(15)
            setWidthRatio(0.9f)
            setArrowPosition(0.9f)
            setCornerRadius(4f)
            setText(msg)
            setTextColorResource(R.color.defaultTextColor)
            setTextTypeface(Typeface.DEFAULT)
            setMargin(10)
            setMarginRight(10)
            setPadding(5)
            setBackgroundColorResource(R.color.captionGray3)
            setBalloonAnimation(BalloonAnimation.FADE)
            setLifecycleOwner(lifecycleOwner)
        }.build()

        balloon.showAlignTop(imageView)
    }

    /**
     * PUBLIC and PRIVATE are sent as the challenge_type value and GAME_ID as a request key, while
     * the other keys name optional arguments read in onViewCreated.
     */
    companion object {
        const val GAME_ID = "game_id"
        const val CREATION_FROM = "creation_from"
        const val PUBLIC = "Public"
        const val PRIVATE = "Private"
        const val OPPONENT_NAME = "opponent_name"
        const val OPPONENT_ID = "opponent_id"
        const val CHALLENGER_PIPS = "challenger_pips"
        const val OPPONENT_PIPS = "opponent_pips"
        const val REF_CHALLENGE_ID = "ref_challenge_id"
    }
}

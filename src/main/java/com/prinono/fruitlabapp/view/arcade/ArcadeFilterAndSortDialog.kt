/*
 * Shows a full-screen dialog that cannot be cancelled, where the user picks one arcade game to
 * filter by and one sort option, then reports the choice through a listener. Arguments restore the
 * earlier indices and a filter type, and the filter type decides which sort options are listed.
 * Each adapter's click callback updates the pending selection held in fields. Nothing is sent
 * until Apply or Reset is tapped. Reset reports nulls with -1 indices, and the back button closes
 * the dialog without any callback.
 */
package com.prinono.fruitlabapp.view.arcade

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.adapter.ArcadeFilterByAdapter
import com.prinono.fruitlabapp.adapter.ArcadeSortByAdapter
import com.prinono.fruitlabapp.callbacks.ArcadeSortFilterListener
import com.prinono.fruitlabapp.databinding.DialogArcadeFilterAndSortBinding
import com.prinono.fruitlabapp.model.arcade.ArcadeGame
import com.prinono.fruitlabapp.utility.ArcadeSortBy
import com.prinono.fruitlabapp.utility.FilterType
import com.prinono.fruitlabapp.utility.getArcadeFeatureGames
import com.prinono.fruitlabapp.utility.viewLifecycleLazy

class ArcadeFilterAndSortDialog : DialogFragment(R.layout.dialog_arcade_filter_and_sort),
    View.OnClickListener {
    /**
     * -1 means nothing is selected: getOrNull then yields null for the matching game or sort
     * value, so a missing "sortIndex" argument leaves arcadeSortBy null.
     */
    private var selectedIndexFilterBy: Int = -1
    private var selectedIndexSortBy: Int = -1
    /**
     * Taken from the rows at the indices the arguments restore, so Apply without a tap sends them
     * again; a tap replaces them.
     */
    private var arcadeGame: ArcadeGame? = null
    private var arcadeSortBy: ArcadeSortBy? = null
    /**
     * Stays 0 when the "filterType" argument is missing, and the when below then matches 0 against
     * the FilterType values or falls through to the else list.
     */
    private var filterType: Int = 0


    lateinit var arcadeFilterByAdapter: ArcadeFilterByAdapter
    lateinit var arcadeSortByAdapter: ArcadeSortByAdapter
    private var arcadeSortFilterListener: ArcadeSortFilterListener? = null

    fun setArcadeSortFilterListener(listener: ArcadeSortFilterListener?) {
        arcadeSortFilterListener = listener
    }
    /**
     * The sort index restored from the arguments and sent back by the listener is a position in
     * this list, so the same index names a different option under another filter type.
     */
    private var filters: MutableList<ArcadeSortBy> = mutableListOf()
    /**
     * Binds requireView(), so the first access must come after the view exists.
     */
    private val binding by viewLifecycleLazy { DialogArcadeFilterAndSortBinding.bind(requireView()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (dialog != null && dialog!!.window != null) {
            dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog!!.window?.setGravity(Gravity.TOP)
            // Back presses and outside taps therefore do not close the dialog, leaving only the
            // three controls below to dismiss it.
            dialog!!.setCancelable(false)
        }

        arguments?.let {
            if (it.containsKey("filterIndex")) selectedIndexFilterBy = it.getInt("filterIndex")
            if (it.containsKey("sortIndex")) selectedIndexSortBy = it.getInt("sortIndex")
            if (it.containsKey("filterType")) filterType = it.getInt("filterType")
        }

        // Example: with FindChallenges and a sort index of 2, arcadeSortBy becomes PipsWinningDsc.
        filters = when (filterType) {
            FilterType.FindChallenges.value -> mutableListOf(
                ArcadeSortBy.ChallengeRatio,
                ArcadeSortBy.PipsWinningAsc,
                ArcadeSortBy.PipsWinningDsc,
                ArcadeSortBy.PipsChallengeAsc,
                ArcadeSortBy.PipsChallengeDsc,

                )
            FilterType.MyChallenges.value -> mutableListOf(
                ArcadeSortBy.ReadyToPlay,
                ArcadeSortBy.IncomingChallenges,
                ArcadeSortBy.WaitingForAcceptance,
                ArcadeSortBy.Latest
            )

            FilterType.MyResults.value -> mutableListOf(
                ArcadeSortBy.Latest,
                ArcadeSortBy.Won,
                ArcadeSortBy.Lost,
                ArcadeSortBy.Draw,
            )

            else -> mutableListOf(
                ArcadeSortBy.PipsWinningAsc,
                ArcadeSortBy.PipsWinningDsc,
                ArcadeSortBy.PipsChallengeAsc,
                ArcadeSortBy.PipsChallengeDsc
            )
        }

        // An out-of-range index, such as 5 in a four-item list, gives null instead of throwing.
        arcadeSortBy = filters.getOrNull(selectedIndexSortBy)
        arcadeGame = context?.getArcadeFeatureGames()?.getOrNull(selectedIndexFilterBy)

        // Set the width and height of the dialog
        dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Set the position of the dialog
        dialog!!.window!!.setGravity(Gravity.CENTER)

        // The adapter gets the same game list as the lookup above, so its row positions match
        // selectedIndexFilterBy.
        arcadeFilterByAdapter = ArcadeFilterByAdapter(this, context?.getArcadeFeatureGames()?.toMutableList(), selectedIndexFilterBy,
            clickListener = { arcadeGame, i ->
                this.arcadeGame = arcadeGame
                this.selectedIndexFilterBy = i
            }
        )
        binding.rvFilter.adapter = arcadeFilterByAdapter

        // The sort list and all three button listeners are set up only when a context is
        // available.
        context?.let{
            arcadeSortByAdapter = ArcadeSortByAdapter(it, selectedIndexSortBy, filters, clickListener = { sortBy, i ->
              arcadeSortBy = sortBy
              selectedIndexSortBy = i
            })
            binding.rvSort.adapter = arcadeSortByAdapter

            binding.txtResetFilter.setOnClickListener(this)
            binding.btnApplyFilter.setOnClickListener(this)
            binding.imgBtnBackFilter.setOnClickListener(this)
        }
    }

    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                R.id.txtResetFilter -> {
                    // Sends cleared values whatever is currently selected.
                    arcadeSortFilterListener?.applySortFilterListener(null, -1, null, -1)
                    dismiss()
                }

                R.id.imgBtnBackFilter -> {
                    dismiss()
                }

                R.id.btnApplyFilter -> {
                    // Sends the pending selection, which is still the restored one if the user
                    // tapped no rows.
                    arcadeSortFilterListener?.applySortFilterListener(arcadeGame, selectedIndexFilterBy, arcadeSortBy, selectedIndexSortBy)
                    dismiss()
                }
            }
        }
    }
}

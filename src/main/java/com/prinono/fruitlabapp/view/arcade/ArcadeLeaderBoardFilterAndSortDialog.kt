/*
 * Shows a dialog where the user picks one arcade game to filter the leaderboard by and one sort
 * order, starting from the selection passed in its arguments. Each adapter reports a tap through a
 * callback that updates the chosen value and its index. Apply sends those four values to the host
 * leaderboard fragment through applySortFilterListener, Reset sends nulls and -1 indexes, and back
 * only closes the dialog. setArcadeLeaderBoardFragment must be called before the dialog is shown,
 * or Apply and Reset just dismiss.
 */
package com.prinono.fruitlabapp.view.arcade

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.adapter.ArcadeFilterByAdapter
import com.prinono.fruitlabapp.adapter.ArcadeLeaderBoardSortByAdapter
import com.prinono.fruitlabapp.databinding.DialogArcadeFilterAndSortBinding
import com.prinono.fruitlabapp.model.arcade.ArcadeGame
import com.prinono.fruitlabapp.utility.ArcadeLeaderBoardSortBy
import com.prinono.fruitlabapp.utility.getArcadeFeatureGames
import com.prinono.fruitlabapp.utility.viewLifecycleLazy
import com.prinono.fruitlabapp.viewModel.ArcadeChallengesViewModel

class ArcadeLeaderBoardFilterAndSortDialog : DialogFragment(R.layout.dialog_arcade_filter_and_sort),
    View.OnClickListener {

    private var isOpponentSelected: Boolean = false
    private val viewModel by lazy {
        ViewModelProvider(this).get(ArcadeChallengesViewModel::class.java)
    }

    private val binding by viewLifecycleLazy {
        DialogArcadeFilterAndSortBinding.bind(requireView())
    }

    lateinit var arcadeLeaderBoardSortByAdapter : ArcadeLeaderBoardSortByAdapter
    lateinit var arcadeFilterByAdapter : ArcadeFilterByAdapter

    /**
     * Receives the result on Apply or Reset; while null, both buttons only dismiss.
     */
    private var arcadeLeaderBoardFragment: ArcadeLeaderBoardFragment?=null

    fun setArcadeLeaderBoardFragment(fragment: ArcadeLeaderBoardFragment?) {
        arcadeLeaderBoardFragment = fragment
    }
    /**
     * Game chosen in the filter list; null means no game filter is applied.
     */
    private var arcadeGame: ArcadeGame?=null
    private var arcadeLeaderBoardSortBy: ArcadeLeaderBoardSortBy?=null

    /**
     * Both indexes use -1 for "nothing selected". They go to the adapters as the starting
     * highlight and are returned unchanged if the user taps nothing.
     */
    private var selectedIndexFilterBy: Int = -1
    private var selectedIndexSortBy: Int = -1



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Non-cancelable means back and outside taps do not close the dialog, so only the three
        // buttons dismiss it.
        if (dialog != null && dialog!!.window != null) {
            dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog!!.window?.setGravity(Gravity.TOP)
            dialog!!.setCancelable(false)
        }



        // Arguments carry the previous selection so the adapters can mark it and Apply keeps it. A
        // missing key leaves the default -1 or null.
        arguments?.apply {

            if (this.containsKey("filterIndex")){
                selectedIndexFilterBy = this.getInt("filterIndex")
            }


            if (this.containsKey("sortIndex")){
                selectedIndexSortBy = this.getInt("sortIndex")
                // getOrNull turns an index with no matching enum value, such as -1, into a null
                // sort instead of throwing.
                arcadeLeaderBoardSortBy = ArcadeLeaderBoardSortBy.values().getOrNull(selectedIndexSortBy)
            }
            if (this.containsKey("arcade_game")){
                arcadeGame = this.getParcelable("arcade_game")
            }
        }


        val displayMetrics = resources.displayMetrics
        val width = displayMetrics.widthPixels
        // The window fills the whole screen, so the layout sets its own margins and background.
        dialog!!.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)

        dialog!!.window!!.setGravity(Gravity.CENTER)

        // The filter list is the feature games read from the context. Each tap stores both the
        // game and its row position, so Apply can return the index for the next opening.
        arcadeFilterByAdapter = ArcadeFilterByAdapter(this,context?.getArcadeFeatureGames()?.toMutableList(), selectedIndexFilterBy){game, pos->
            arcadeGame = game
            selectedIndexFilterBy = pos
        }
        binding.rvFilter?.adapter = arcadeFilterByAdapter

        // The callback's first parameter is the chosen ArcadeLeaderBoardSortBy value, kept
        // together with its position.
        arcadeLeaderBoardSortByAdapter = ArcadeLeaderBoardSortByAdapter(requireContext(),selectedIndexSortBy){game, pos->
            arcadeLeaderBoardSortBy = game
            selectedIndexSortBy = pos
        }
        binding.rvSort.adapter = arcadeLeaderBoardSortByAdapter

        binding.txtResetFilter.setOnClickListener(this)
        binding.btnApplyFilter.setOnClickListener(this)
        binding.imgBtnBackFilter.setOnClickListener(this)



    }

    override fun onClick(v: View?) {
        v?.apply {
            when(this.id){
                R.id.btnApplyFilter->{
                    // If nothing was tapped, this returns the values that came in the arguments.
                    arcadeLeaderBoardFragment?.applySortFilterListener(arcadeGame,selectedIndexFilterBy,arcadeLeaderBoardSortBy,selectedIndexSortBy)
                    dismiss()
                }
                R.id.imgBtnBackFilter->{
                    dismiss()

                }
                R.id.txtResetFilter->{
                    // Reset clears both choices by sending the same null and -1 values as the
                    // defaults.
                    arcadeLeaderBoardFragment?.applySortFilterListener(null,-1,null,-1)
                    dismiss()
                }
            }
        }
    }

}

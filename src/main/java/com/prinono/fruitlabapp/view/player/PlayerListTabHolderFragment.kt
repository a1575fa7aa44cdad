/*
 * Hosts the player list screen: it sends the back button to the activity's back handling and
 * places a FeaturedPlayerTabFragment in the frame layout.
 */
package com.prinono.fruitlabapp.view.player

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.databinding.FragmentPlayerListTabHolerBinding
import com.prinono.fruitlabapp.utility.viewLifecycleLazy
import com.prinono.fruitlabapp.viewModel.UploadViewModel

class PlayerListTabHolderFragment :
    Fragment(R.layout.fragment_player_list_tab_holer) {

    /**
     * Bound from requireView(), so it may only be read while the fragment's view exists.
     */
    private val binding by viewLifecycleLazy {
        FragmentPlayerListTabHolerBinding.bind(requireView())
    }

    lateinit var uploadViewModel: UploadViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        uploadViewModel = ViewModelProvider(this).get(UploadViewModel::class.java)

        binding.imgBtnBack.setOnClickListener {
            activity?.onBackPressed()
        }

        // childFragmentManager restores child fragments after recreation, so adding only when the
        // frame is empty avoids stacking a second tab fragment.
        if (childFragmentManager.findFragmentById(R.id.frame_layout) == null) {
            val transaction = childFragmentManager.beginTransaction();
            transaction.add(
                R.id.frame_layout,
                FeaturedPlayerTabFragment()
            )
            transaction.commit()
        }
    }


}

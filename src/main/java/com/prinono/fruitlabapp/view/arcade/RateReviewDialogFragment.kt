/*
 * Shows a dialog that collects a star rating from a horizontal star list and a review text, then
 * posts them through ArcadeReviewViewModel. The star adapter's callback stores the rating. The
 * submit button sends it with the stored game id and the user's token. The addReview observer
 * drives the button state and the dialogs. A success also publishes the rating event and closes
 * this dialog.
 */
package com.prinono.fruitlabapp.view.arcade

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.adapter.ArcadeGiveGameRatingAdapter
import com.prinono.fruitlabapp.databinding.DialogRateAndReviewBinding
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.rxBus.RxBus
import com.prinono.fruitlabapp.rxBus.RxEvent
import com.prinono.fruitlabapp.utility.getToken
import com.prinono.fruitlabapp.utility.loginAgainTokenExpired
import com.prinono.fruitlabapp.utility.showErrorDialog
import com.prinono.fruitlabapp.utility.showSuccessDialog
import com.prinono.fruitlabapp.utility.viewLifecycleLazy
import com.prinono.fruitlabapp.viewModel.ArcadeReviewViewModel

/**
 * Rates a game from one to five stars with a written review. A posted review is announced with
 * RxEvent.RatingUpdated.
 */
class RateReviewDialogFragment : DialogFragment(R.layout.dialog_rate_and_review) {
    private val viewModel: ArcadeReviewViewModel by lazy {
        ViewModelProvider(this)[ArcadeReviewViewModel::class.java]
    }
    private val binding by viewLifecycleLazy { DialogRateAndReviewBinding.bind(requireView()) }
    private var gameId = ""
    /**
     * Stays 0 until a star is tapped, which blocks submitting.
     */
    private var rating = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clears the window background so only the layout's own background is drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        gameId = arguments?.getString("gameId") ?: ""
        binding.txtGameValue.text = arguments?.getString("gameName") ?: ""
        binding.rvRateStar.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvRateStar.adapter = ArcadeGiveGameRatingAdapter { rating = it }
        binding.txtClose.setOnClickListener { dismiss() }
        binding.btnSubmit.setOnClickListener {
            // Ignores taps until the rating is within one to five; the review text may still be
            // empty after trimming.
            if (rating !in 1..5) return@setOnClickListener
            // Without a token nothing is sent.
            context?.getToken()?.let { token ->
                viewModel.addReview(token, gameId, binding.edtWriteReview.text.toString().trim(), rating)
            }
        }
        viewModel.observeAddReview().observe(viewLifecycleOwner) {
            when (it.status) {
                Status.Success -> {
                    binding.btnSubmit.isEnabled = true
                    RxBus.publish(RxEvent.RatingUpdated(true))
                    requireActivity().showSuccessDialog(it.data?.message ?: it.message) { }
                    dismiss()
                }
                Status.Error -> {
                    binding.btnSubmit.isEnabled = true
                    // Error code "100" sends the user to log in again; any other error shows its
                    // message.
                    if (it.errorCode == "100") requireActivity().loginAgainTokenExpired()
                    else requireActivity().showErrorDialog(it.message) { }
                }
                // Disabling the button while the request runs keeps a second tap from posting the
                // review twice; Success and Error both enable it again.
                Status.Loading -> binding.btnSubmit.isEnabled = false
                else -> {}
            }
        }
    }
}

package com.prinono.fruitlabapp.view.partner_program

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.prinono.fruitlabapp.databinding.FragmentPartnerProgramBinding
import com.prinono.fruitlabapp.view.BaseFragment

/**
 * Menu > Partner program: a page of text about the partner programme. The code holds no
 * registration address, so the register button has no action here.
 */
class PartnerProgramFragment : BaseFragment() {
    private lateinit var binding: FragmentPartnerProgramBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPartnerProgramBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.imgBtnBack.setOnClickListener { requireActivity().onBackPressed() }
    }
}

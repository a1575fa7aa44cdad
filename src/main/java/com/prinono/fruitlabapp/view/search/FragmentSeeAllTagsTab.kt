/*
 * Shows a titled list of trending tags handed in through fragment arguments and opens
 * TrendingTagsActivity for a tag the user taps. Arguments are read in onViewCreated, after
 * onCreateView has inflated the binding. The back button asks the hosting activity, through
 * FragmentCallback, to remove this fragment.
 */
package com.prinono.fruitlabapp.view.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.prinono.fruitlabapp.adapter.TrendingTagsAdapter
import com.prinono.fruitlabapp.callbacks.FragmentCallback
import com.prinono.fruitlabapp.databinding.FragmentSeeAllTagsBinding
import com.prinono.fruitlabapp.model.search.TrendingTag
import com.prinono.fruitlabapp.view.trendingTags.TrendingTagsActivity

class FragmentSeeAllTagsTab : Fragment() {
    private var trendingTagsAdapter: TrendingTagsAdapter? = null
    private var trendingTags: List<TrendingTag>? = null
    private var title: String? = null
    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    internal lateinit var binding: FragmentSeeAllTagsBinding

    companion object {
        const val TAGS = "tags"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentSeeAllTagsBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (arguments != null && requireArguments().containsKey("headerTitle")) {
            title = arguments?.getString("headerTitle")
            binding.txtHeader.text = title
        }

        if (arguments != null && requireArguments().containsKey(TAGS)) {
            // The stored value must be an ArrayList, or this cast throws ClassCastException. A
            // null value stays null, so no adapter is built and the list shows nothing.
            trendingTags =
                arguments?.getSerializable(TAGS) as ArrayList<TrendingTag>?
            initTrendingTagsAdapter(trendingTags)
        }

        // If the host does not implement FragmentCallback, the as? cast gives null and the tap
        // does nothing.
        binding.imgBtnBack.setOnClickListener {
            (activity as? FragmentCallback)?.removeFragment(this)
        }
    }


    /**
     * Builds the adapter only on the first call with a non-null list. Later calls push the new
     * list into the existing adapter, and a null list changes nothing.
     */
    private fun initTrendingTagsAdapter(trendingTags: List<TrendingTag>?) {
        if (trendingTagsAdapter == null && trendingTags != null) {
            binding.rvTrendingTags.itemAnimator = null
            trendingTagsAdapter = TrendingTagsAdapter(trendingTags) {
                val intent =
                    Intent(
                        activity as Context,
                        TrendingTagsActivity::class.java
                    )
                intent.putExtra("trending_tag", it)
                startActivity(intent)
            }
            binding.rvTrendingTags.adapter = trendingTagsAdapter
            trendingTagsAdapter?.notifyDataSetChanged()

        } else {
            trendingTags?.let { trendingTagsAdapter?.refreshAdapter(it) }
        }
    }
}

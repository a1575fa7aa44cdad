/*
 * Shows auto-suggested tags in a RecyclerView as plain text rows and passes the tapped tag back
 * through the click listener. Each row reads its tag by position from the list given to the
 * constructor. refreshAdapter swaps that list's contents in place and then redraws every row,
 * since it does not work out which items changed.
 */
package com.prinono.fruitlabapp.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prinono.fruitlabapp.databinding.RvAutoSuggestTagsItemBinding
import com.prinono.fruitlabapp.model.upload.editVideo.AutoSuggestTag
import com.prinono.fruitlabapp.utility.animateAlpha

class AutoSuggestTagsAdapter(
    private var autoSuggestTags: MutableList<AutoSuggestTag>,
    private val clickListener: (AutoSuggestTag?) -> Unit
) :
    RecyclerView.Adapter<AutoSuggestTagsAdapter.TrendingTagsViewHolder>() {

    class TrendingTagsViewHolder(private val binding: RvAutoSuggestTagsItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            autoSuggestTag: AutoSuggestTag?,
            clickListener: (AutoSuggestTag?) -> Unit
        ) {
            // A null tag leaves the row with no text, but the row can still be clicked and passes
            // null to the listener.
            binding.txtTagName.text = autoSuggestTag?.name
            binding.root.setOnClickListener {
                it.animateAlpha()
                clickListener(autoSuggestTag)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrendingTagsViewHolder {
        val binding =
            RvAutoSuggestTagsItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return TrendingTagsViewHolder(binding)
    }

    override fun getItemCount(): Int = autoSuggestTags.size

    override fun onBindViewHolder(holder: TrendingTagsViewHolder, position: Int) =
        holder.bind(autoSuggestTags[position], clickListener)

    /**
     * Changes the constructor's list in place; if newGamesIPlays is that same list, clear()
     * empties it first, and the adapter ends with zero items.
     */
    fun refreshAdapter(newGamesIPlays: List<AutoSuggestTag>){
        autoSuggestTags.clear()
        autoSuggestTags.addAll(newGamesIPlays)
        notifyDataSetChanged()
    }

}

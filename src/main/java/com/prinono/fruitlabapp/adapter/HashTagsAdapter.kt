/*
 * Lists hashtags as removable items, each shown with a leading "#". Taps on the item or on its
 * close icon go to one callback with the bare tag. The hashTags list backs the rows, and
 * refreshAdapter swaps its contents and redraws every row.
 */
package com.prinono.fruitlabapp.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prinono.fruitlabapp.databinding.RvHashtagsItemBinding
import com.prinono.fruitlabapp.utility.animateAlpha

/**
 * hashTags is public and mutable; changing it directly does not notify the adapter, unlike
 * refreshAdapter.
 */
class HashTagsAdapter(
    var hashTags: MutableList<String>,
    private val clickListener: (String) -> Unit,
) : RecyclerView.Adapter<HashTagsAdapter.TrendingTagsViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrendingTagsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = RvHashtagsItemBinding.inflate(inflater, parent, false)
        return TrendingTagsViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return hashTags.count()
    }

    override fun onBindViewHolder(holder: TrendingTagsViewHolder, position: Int) {
        holder.bind(hashTags[position], clickListener)
    }

    fun refreshAdapter(newHashTags: List<String>) {
        hashTags.clear()
        hashTags.addAll(newHashTags)
        notifyDataSetChanged()
    }

    class TrendingTagsViewHolder(private val binding: RvHashtagsItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Tapping the row and tapping the close icon both fade the tapped view and pass the same
         * tag without "#", so the callback cannot tell the two taps apart.
         */
        fun bind(trendingTag: String, clickListener: (String) -> Unit) {
            binding.txtTagName.text = "#$trendingTag"

            binding.root.setOnClickListener {
                it.animateAlpha()
                clickListener(trendingTag)
            }

            binding.imgClose.setOnClickListener {
                it.animateAlpha()
                clickListener(trendingTag)
            }
        }
    }
}

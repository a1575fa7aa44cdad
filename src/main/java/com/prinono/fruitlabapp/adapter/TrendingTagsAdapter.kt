package com.prinono.fruitlabapp.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.databinding.RvTrendingTagsItemBinding
import com.prinono.fruitlabapp.model.search.TrendingTag

/**
 * Shows trending tags as "#tag" entries. refreshAdapter rewrites the list passed in, so the caller
 * sees the same change.
 */
class TrendingTagsAdapter(
    trendingTags: List<TrendingTag>,
    private val clickListener: (TrendingTag?) -> Unit) :
    RecyclerView.Adapter<TrendingTagsAdapter.TrendingTagsViewHolder>() {
    private var trendingTags = trendingTags.toMutableList()

    class TrendingTagsViewHolder(private val binding: RvTrendingTagsItemBinding) :
            RecyclerView.ViewHolder(binding.root) {

        fun bind(gameListReviews: TrendingTag?, clickListener: (TrendingTag?) -> Unit) {
            // The "#" prefix is for display only. The click still passes the raw TrendingTag.
            binding.txtName.text = String.format("#%s", gameListReviews?.tag)
            binding.imgSearch.setImageResource(R.drawable.tags_bg)

            // Set on each bind so a recycled row reports the tag it now shows.
            binding.root.setOnClickListener {
                clickListener(gameListReviews)
            }

        }
    }

    /**
     * Creates the view holder
     *
     * @param parent: Parent class to inflate
     * @param viewType : Int type of the View
     * @return View holder [RecyclerView.ViewHolder]
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrendingTagsViewHolder {
        val binding = RvTrendingTagsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TrendingTagsViewHolder(binding)
    }

    /**
     * Returns the recycler view element count.
     *
     * @return Int value of the array item count.
     */
    override fun getItemCount(): Int {
        return trendingTags.size
    }

    /**
     * Method binds the view with the view holder frame for each recycler view element
     *
     * @param holder binds view with the holder.
     * @param position position to view
     */
    override fun onBindViewHolder(holder: TrendingTagsViewHolder, position: Int) {
        val gamesIPlay = trendingTags[position]
        holder.bind(gamesIPlay, clickListener)
    }


    /**
     * method notifies for adapter refresh
     */
    fun refreshAdapter(newGamesIPlays: List<TrendingTag>) {
        // Replaces all rows in the same list instance. An empty list clears the view.
        trendingTags.clear()
        trendingTags.addAll(newGamesIPlays)
        notifyDataSetChanged()
    }


}

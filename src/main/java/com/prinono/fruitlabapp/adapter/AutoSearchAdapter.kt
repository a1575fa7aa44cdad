/*
 * Shows mixed search suggestions of the types Player, Tag, Game and Video in one RecyclerView,
 * choosing the label and image by each suggestion's type. The adapter keeps its own mutable copy
 * of the constructor list, which refreshAdapter replaces in full before redrawing everything.
 * Player, game and video images load through the given Glide RequestManager with a circle crop,
 * while tag rows show a fixed drawable. A click on a row passes that row's model to clickListener.
 */
package com.prinono.fruitlabapp.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.databinding.RvAutoSuggestAllItemBinding
import com.prinono.fruitlabapp.model.search.AutoSearchModel

class AutoSearchAdapter(
    private val requestManager: RequestManager,
    autoSearchModels: List<AutoSearchModel>,
    private val clickListener: (autoSearchModel: AutoSearchModel) -> Unit
) :
    RecyclerView.Adapter<AutoSearchAdapter.TrendingTagsViewHolder>() {
    /**
     * Copying into a new mutable list keeps refreshAdapter's clear and addAll from altering the
     * caller's list.
     */
    private val autoSearchModels = autoSearchModels.toMutableList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrendingTagsViewHolder {
        return TrendingTagsViewHolder(
            RvAutoSuggestAllItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        )
    }

    override fun getItemCount(): Int {
        return autoSearchModels.size
    }

    override fun onBindViewHolder(holder: TrendingTagsViewHolder, position: Int) {
        holder.bind(requestManager, autoSearchModels[position], clickListener)
    }

    fun refreshAdapter(newGamesIPlays: List<AutoSearchModel>)
    {
        // Clear, then addAll, swaps the full contents; for example, 8 old suggestions and 3 new
        // leave exactly 3.
        autoSearchModels.clear()
        autoSearchModels.addAll(newGamesIPlays)
        notifyDataSetChanged()
    }

    class TrendingTagsViewHolder(private val binding: RvAutoSuggestAllItemBinding)
        : RecyclerView.ViewHolder(binding.root) {
        fun bind(requestManager: RequestManager, autoSearchModel: AutoSearchModel?, clickListener: (autoSearchModel: AutoSearchModel) -> Unit
        ) {
            // The type text is set before the null check. A missing type then skips the when
            // block, and this bind leaves the name and image untouched.
            binding.txtType.text = autoSearchModel?.type
            if (autoSearchModel?.type != null)
            {
                // Type strings must match exactly and case-sensitively. Any other value, such as
                // "player", matches no branch and leaves the name and image unchanged.
                when (autoSearchModel.type) {
                    "Player" -> {
                        binding.txtName.text = autoSearchModel.name


                        requestManager.load(autoSearchModel.userImage)
                            .apply(RequestOptions.circleCropTransform())
                            .into(binding.imgSearch)
                    }

                    "Tag" -> {

                        // Tag names get a leading #, so the name "speedrun" becomes "#speedrun".
                        binding.txtName.text = String.format("#%s", autoSearchModel.name)
                        // Clearing first cancels any Glide load still pending for this recycled
                        // image view. Without it, a player, game or video image finishing later
                        // could replace the tag drawable.
                        requestManager.clear(binding.imgSearch)
                        binding.imgSearch.setImageResource(R.drawable.tags_bg)

                    }

                    "Game" -> {
                        binding.txtName.text = autoSearchModel.name


                        requestManager.load(autoSearchModel.gameImage)
                            .apply(RequestOptions.circleCropTransform())
                            .into(binding.imgSearch)
                    }

                    "Video" -> {

                        // Video rows use the title field, not name, as their label.
                        binding.txtName.text = autoSearchModel.title


                        requestManager.load(autoSearchModel.videoImage)
                            .apply(RequestOptions.circleCropTransform())
                            .into(binding.imgSearch)
                    }
                }
            }
            binding.root.setOnClickListener { clickListener(autoSearchModel!!) }
        }

    }

}

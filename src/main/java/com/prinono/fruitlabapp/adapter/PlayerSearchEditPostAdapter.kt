/*
 * Shows player search results for post editing, like a plain search list but with two differences.
 * The avatar background comes from setUserNameAvatarRankBgColor instead of a local mapping.
 * refreshAdapter drops the signed-in user from new results before storing them in the caller's
 * mutable list and redrawing every row.
 */
package com.prinono.fruitlabapp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.databinding.RvSearchPlayerEditPostItemBinding
import com.prinono.fruitlabapp.model.players.SearchPlayer
import com.prinono.fruitlabapp.utility.GlideApp
import com.prinono.fruitlabapp.utility.setUserNameAvatarRankBgColor
import com.prinono.fruitlabapp.utility.getUser

class PlayerSearchEditPostAdapter (
    private var context: Context,
    private var searchPlayers: MutableList<SearchPlayer>,
    private val clickListener: (SearchPlayer?) -> Unit
) :
    RecyclerView.Adapter<PlayerSearchEditPostAdapter.SearchPlayersViewHolder>() {

    class SearchPlayersViewHolder(private val binding: RvSearchPlayerEditPostItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            context: Context,
            searchPlayer: SearchPlayer?,
            clickListener: (SearchPlayer?) -> Unit
        ) {
            GlideApp.with(context).load(searchPlayer?.userImage)
                .error(R.drawable.user_profile_normal)
                .apply(RequestOptions.circleCropTransform())
                .into(binding.imgSearch)

            binding.txtName.text = searchPlayer?.text

            binding.root.setOnClickListener {
                clickListener(searchPlayer)
            }

            // A null player or a null cuType is passed as user type 0.
            context.setUserNameAvatarRankBgColor(imgAvatar = binding.imgSearch, userType = searchPlayer?.cuType ?: 0)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchPlayersViewHolder {
        val binding = RvSearchPlayerEditPostItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return SearchPlayersViewHolder(binding)
    }

    override fun getItemCount(): Int = searchPlayers.size

    override fun onBindViewHolder(holder: SearchPlayersViewHolder, position: Int) {
        val player = searchPlayers[position]
        holder.bind(context,player, clickListener)
    }

    fun refreshAdapter(newGamesIPlays: List<SearchPlayer>) {
        searchPlayers.clear()
        // Works on a copy so the list passed in is left unchanged.
        var tempList = newGamesIPlays.toMutableList()
        // Leave the signed-in user out of the results
        val index = tempList.indexOfFirst {p -> getUser(context)?.userid == p?.id  }
        // Only the first match is removed, and -1 means no match, so the results are kept whole.
        if (index != -1){
            tempList.removeAt(index)
        }
        searchPlayers.addAll(tempList)
        // The mutated list is the same object given to the constructor, and every row is rebound.
        notifyDataSetChanged()
    }
}

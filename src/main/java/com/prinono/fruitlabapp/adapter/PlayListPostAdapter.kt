/*
 * Displays a playlist's posts as RecyclerView rows with thumbnail, title, type, upload date, pips
 * earned, views and comments. onBindViewHolder passes each post to PostViewHolder.bind, which
 * fills the row and routes taps on the select label to clickListener. refreshAdapter replaces the
 * adapter's list and redraws all rows.
 */
package com.prinono.fruitlabapp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.databinding.RvPlaylistSelectablePostItemBinding
import com.prinono.fruitlabapp.model.playlist.PlaylistPost
import com.prinono.fruitlabapp.utility.GlideApp
import com.prinono.fruitlabapp.utility.PlaylistPostAdapterClick
import com.prinono.fruitlabapp.utility.Utils

class PlayListPostAdapter(
    private var context: Context,
    var playlistPosts: MutableList<PlaylistPost>,
    private val clickListener: (PlaylistPost? ,PlaylistPostAdapterClick) -> Unit
) :
    RecyclerView.Adapter<PlayListPostAdapter.PostViewHolder>() {

    class PostViewHolder(private val binding: RvPlaylistSelectablePostItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(context: Context, playlistPost: PlaylistPost?, clickListener: (PlaylistPost?, PlaylistPostAdapterClick) -> Unit) {
            // No placeholder is given; a failed or missing load shows image_not_found.
            GlideApp.with(context).load(playlistPost?.thumbnail)
                .error(R.drawable.image_not_found).into(binding.imgVideoThumbnail)
            binding.txtVideoTitle.text = playlistPost?.title

            // Both type views are made visible on every bind, so the type fields show regardless
            // of the row's earlier state.
            binding.txtType.visibility = View.VISIBLE
            binding.txtTypeValue.visibility = View.VISIBLE

            binding.txtUploadedValue.text =
                Utils.dateFormatter(playlistPost?.uploaded, "dd MMM yyyy", "dd MMM yyyy hh:mm a")
            binding.txtPipsEarnedValue.text = playlistPost?.flatPipsEarned
            binding.txtViewsValue.text = playlistPost?.flatNoOfViews
            binding.txtCommentsValue.text = playlistPost?.flatTotalComments

            // The select label reports PlaylistPostAdapterClick.Delete with the post bound here,
            // so the caller receives the same action value as a delete.
            binding.txtSelect.setOnClickListener {
                clickListener.invoke(playlistPost,PlaylistPostAdapterClick.Delete)
            }

            binding.txtTypeValue.text  = playlistPost?.type


        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PostViewHolder {
        return PostViewHolder(
            RvPlaylistSelectablePostItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return playlistPosts.size
    }

    override fun onBindViewHolder(holder: PostViewHolder, position: Int) {
        holder.bind(context, playlistPosts[position], clickListener)
    }

    fun refreshAdapter(newPlaylistPosts: List<PlaylistPost>) {
        // toMutableList copies the given list, so later changes to the caller's list do not reach
        // the adapter until the list is passed here again. notifyDataSetChanged then rebinds every
        // row.
        this.playlistPosts = newPlaylistPosts.toMutableList()
        notifyDataSetChanged()
    }

}

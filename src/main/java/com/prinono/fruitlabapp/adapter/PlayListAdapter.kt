/*
 * Renders playlists as RecyclerView rows, each with a circular thumbnail, creation date, title,
 * display order, post count and an active-status switch. The adapter holds the current list and
 * passes each item to PlaylistPostViewHolder.bind, which fills the row and wires its callbacks.
 * Edit and Delete taps go to clickListener with the matching PlaylistPostAdapterClick value, and
 * switch toggles go to statusChangeListener with the new checked state.
 */
package com.prinono.fruitlabapp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.databinding.RvPlaylistPostItemBinding
import com.prinono.fruitlabapp.model.playlist.Playlist
import com.prinono.fruitlabapp.utility.GlideApp
import com.prinono.fruitlabapp.utility.PlayListStatus
import com.prinono.fruitlabapp.utility.PlaylistPostAdapterClick
import com.prinono.fruitlabapp.utility.Utils
import com.prinono.fruitlabapp.utility.animateAlpha

class PlayListAdapter(
    private var context: Context,
    var playlists: List<Playlist>,
    private val clickListener: (Playlist?, PlaylistPostAdapterClick) -> Unit,
    private val statusChangeListener: (Playlist?, Boolean) -> Unit
) :
    RecyclerView.Adapter<PlayListAdapter.PlaylistPostViewHolder>() {


    class PlaylistPostViewHolder(private val binding: RvPlaylistPostItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            context: Context,
            playlist: Playlist?,
            clickListener: (Playlist?, PlaylistPostAdapterClick) -> Unit,
            statusChangeListener: (Playlist?, Boolean) -> Unit
        ) {
            // Rows are recycled, so the previous row's switch listener is removed before isChecked
            // is set below. Otherwise, restoring the saved state would report a status change for
            // whichever playlist last used this row.
            binding.switchStatus.setOnCheckedChangeListener(null)

            GlideApp.with(context)
                .load(playlist?.thumbnail)
                .error(R.drawable.ic_camera_ph)
                .placeholder(R.drawable.ic_camera_ph)
                .apply(RequestOptions.circleCropTransform()).into(binding.imgPlaylistThumbnail)
            binding.imgPlaylistThumbnail.background =
                ContextCompat.getDrawable(context, R.drawable.circle)
            binding.txtCreatedDateValue.text =
                Utils.dateFormatter(playlist?.created, "dd MMM yyyy", "yyyy-MM-dd hh:mm:ss")
            binding.txtPlaylistTitle.text = playlist?.title
            binding.txtDisplayOrderValue.text = playlist?.displayOrder
            binding.txtPostsValue.text = playlist?.ttlPosts

            // The switch is on only when the trimmed status matches the Active value ignoring
            // case, so " active" and "ACTIVE" both count; any other value turns it off.
            if (playlist?.activeStatus?.trim().equals(PlayListStatus.Active.value, ignoreCase = true)) {
                binding.switchStatus.isChecked = true
            } else {
                binding.switchStatus.isChecked = false
            }

            binding.txtEdit.setOnClickListener {
                it.animateAlpha()
                clickListener.invoke(playlist, PlaylistPostAdapterClick.Edit)
            }

            binding.txtDelete.setOnClickListener {
                it.animateAlpha()
                clickListener.invoke(playlist, PlaylistPostAdapterClick.Delete)
            }
            // Attached only after the state is set, so just later toggles report, each with the
            // playlist bound here and the new checked state.
            binding.switchStatus.setOnCheckedChangeListener(){buttonView,isChecked->
                statusChangeListener.invoke(playlist,isChecked)
            }
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PlaylistPostViewHolder {
        return PlaylistPostViewHolder(
            RvPlaylistPostItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return playlists.size
    }

    override fun onBindViewHolder(holder: PlaylistPostViewHolder, position: Int) {
        holder.bind(context, playlists[position], clickListener, statusChangeListener)
    }

    fun refreshAdapter(newPlaylists: List<Playlist>?) {
        // A null list is ignored and the current rows stay. Otherwise the list is replaced and
        // every row is rebound, since no per-item change is computed.
        newPlaylists?.let {
            this.playlists = it
            notifyDataSetChanged()
        }

    }

}

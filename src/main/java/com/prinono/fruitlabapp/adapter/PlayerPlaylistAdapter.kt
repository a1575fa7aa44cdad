/*
 * Shows a list of Playlist items as rows with a round thumbnail and a title, and passes the tapped
 * item to the caller. onCreateViewHolder inflates a row binding, and onBindViewHolder passes the
 * item at each position, with the shared context, RequestManager and click callback, into
 * PlaylistViewHolder.bind. The holder keeps no item state between binds: each bind sets the image,
 * text, colour and click handler again.
 */
package com.prinono.fruitlabapp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.databinding.RvPlaylistItemBinding
import com.prinono.fruitlabapp.model.playlist.Playlist
import com.prinono.fruitlabapp.utility.getIntDpFromNumber

class PlayerPlaylistAdapter(
    private var context: Context,
    private val reqManager: RequestManager,
    var playlist: List<Playlist>,
    private val itemClickListener: (Playlist) -> Unit
) :
    RecyclerView.Adapter<PlayerPlaylistAdapter.PlaylistViewHolder>() {

    class PlaylistViewHolder(private val binding: RvPlaylistItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Every call sets all row state from scratch, so a recycled row never keeps the image,
         * title or click target of the item it showed before.
         */
        fun bind(
            context: Context,
            reqManager: RequestManager,
            playlist: Playlist?,
            itemClickListener: (Playlist) -> Unit
        ) {
            // The placeholder shows while the image loads and the error drawable if it fails; the
            // image is resized to getIntDpFromNumber(50) on both edges, then circle-cropped, and
            // RESOURCE caches that decoded result on disk.
            reqManager.load(playlist?.thumbnail)
                .error(R.drawable.ic_camera_ph)
                .placeholder(R.drawable.ic_camera_ph)
                .override(getIntDpFromNumber(50), getIntDpFromNumber(50))
                .apply(RequestOptions.circleCropTransform())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(binding.imgAvatar)

            binding.root.visibility = View.VISIBLE
            binding.txtPlayerName.text = playlist?.title
            binding.txtPlayerName.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.captionGray2
                )
            )

            // Replacing the listener on each bind makes a recycled row report its current item,
            // not an earlier one.
            binding.root.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // Tapping drops the row to half opacity and fades it back to full over 150 ms;
                    // setListener(null) clears any listener left on the view's animator.
                    view.alpha = 0.5F
                    view.visibility = View.VISIBLE
                    view.animate().alpha(1F).setDuration(150).setListener(null)
                    // A null item still draws a row with no title but ignores taps, because the
                    // callback only takes a non-null Playlist.
                    if (playlist != null) {
                        itemClickListener.invoke(playlist)
                    }
                }
            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaylistViewHolder {
        val binding = RvPlaylistItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PlaylistViewHolder(binding)
    }

    /**
     * The count is read from whatever list the playlist property holds at the time.
     */
    override fun getItemCount(): Int = playlist.size

    override fun onBindViewHolder(holder: PlaylistViewHolder, position: Int) {
        val playlist = playlist[position]
        holder.bind(context,reqManager, playlist, itemClickListener)
    }
}

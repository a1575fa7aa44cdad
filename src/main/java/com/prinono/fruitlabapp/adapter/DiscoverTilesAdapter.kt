/*
 * Shows discover tiles in a RecyclerView using two layouts: tiles whose feedType is 2 get a slice
 * layout that plays a muted, looping video over its thumbnail, and all others show an image or a
 * hashtag. Video lifecycle follows view attachment rather than binding. Attaching a slice holder
 * creates a fresh player, records it in activeExoPlayerList under the tile's pos, and posts a
 * delayed start. Detaching cancels that start, unregisters the player and releases it. The host
 * calls pauseAndReleaseExoPlayer and resumeAndPlayExoPlayer to act on every registered player at
 * once.
 */
package com.prinono.fruitlabapp.adapter

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.util.valueIterator
import androidx.recyclerview.widget.RecyclerView
import com.aghajari.zoomhelper.ZoomHelper
import com.bumptech.glide.Priority
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.databinding.RvDiscoverTilesItemBinding
import com.prinono.fruitlabapp.databinding.RvSliceDiscoverItemBinding
import com.prinono.fruitlabapp.model.search.DiscoverTile
import com.prinono.fruitlabapp.model.userPosts.Post
import com.prinono.fruitlabapp.utility.ProgressTrackerRunnable
import com.prinono.fruitlabapp.utility.animateAlpha
import com.prinono.fruitlabapp.utility.buildMediaSource
import com.prinono.fruitlabapp.utility.getLoadControl
import com.prinono.fruitlabapp.utility.getPlayBackListener
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import timber.log.Timber

class DiscoverTilesAdapter(
    private var context: Context,
    discoverTiles: List<DiscoverTile>,
    private val reqManager: RequestManager,
    private val itemClickListener: (DiscoverTile?) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * A mutable copy, so refreshAdapter can clear and refill it without changing the caller's
     * list.
     */
    private var discoverTiles = discoverTiles.toMutableList()


    /**
     * Registry of players for attached slice holders, keyed by DiscoverTile.pos with an initial
     * capacity of 10. Entries are added in onViewAttachedToWindow and removed in
     * onViewDetachedFromWindow.
     */
    private val activeExoPlayerList = SparseArray<VideoPostsAdapter2.ExoPlayerInstance>(10)

    var firstTime = true

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)

        if (holder is SliceDiscoverTileViewHolder) {

            // A new player is built on every attach because detach releases the previous one, and
            // a released player cannot be reused.
            holder.exoPlayer = SimpleExoPlayer.Builder(context)
                .setLoadControl(getLoadControl()).build()

            Timber.i("onViewAttachedToWindow -> $activeExoPlayerList")

            // pos was written by SliceDiscoverTileViewHolder.bind, which runs before the view is
            // attached, so the key matches the adapter position. A holder with no tile is never
            // registered.
            holder.discoverTile?.let { activeExoPlayerList.put(it.pos, VideoPostsAdapter2.ExoPlayerInstance(holder, holder.exoPlayer as SimpleExoPlayer)) }
            // The delayed start builds the playback listener and hands the player to
            // initializePlayer. Any exception is logged, so a failed setup does not crash the
            // handler's thread.
            holder.runnable = Runnable {
                try {
                    holder.playBackListener = getPlayBackListener(holder.binding.imgDiscoverTile)

                    holder.playBackListener?.let { listener ->
                        holder.discoverTile?.let {
                            initializePlayer(
                                holder.exoPlayer as SimpleExoPlayer,
                                holder.binding.playerView,
                                it,
                                listener)
                        }
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
            // Start playback after a short delay once the view is attached
            holder.runnable?.let { holder.handler.postDelayed(it, 500) }
        }
    }
    /**
     * Teardown order matters. The pending start is cancelled before release, so a runnable cannot
     * run initializePlayer on a released player. This holds only if detach comes within the 500 ms
     * delay.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if(holder is SliceDiscoverTileViewHolder) {
            Timber.i("onViewDetachFromWindow -> $activeExoPlayerList")
            holder.discoverTile?.let { activeExoPlayerList.remove(it.pos) }
            ZoomHelper.removeZoomableView(holder.binding.playerView)
            // Makes the thumbnail visible again, so a holder that is reattached starts with its
            // image showing.
            holder.binding.imgDiscoverTile.setVisibility(View.VISIBLE)

            holder.runnable?.let { holder.handler.removeCallbacks(it) }

            holder.playBackListener?.let {
                holder.exoPlayer?.removeListener(it)
            }
            holder.exoPlayer?.release()

            holder.timerRunnable?.purgeHandler()
        }
    }

    /**
     * Sets the player to loop and mutes it. addMediaSource appends to the playlist, and because
     * each player is new from attach, the playlist holds only this tile's video. prepare followed
     * by playWhenReady = true starts playback as soon as the source is ready.
     */
    private fun initializePlayer(exoplayer: ExoPlayer?, playerView: PlayerView, discoverTile: DiscoverTile, listener : Player.Listener) {
        exoplayer?.repeatMode = Player.REPEAT_MODE_ALL
        exoplayer?.addListener(listener)
        playerView.player = exoplayer
        val uri1 = Uri.parse(discoverTile.videoFullPath)
        val mediaSource1 = buildMediaSource(uri1)
        exoplayer?.audioComponent?.volume = 0f
        exoplayer?.addMediaSource(mediaSource1)
        exoplayer?.prepare()
        exoplayer?.playWhenReady = true

    }

    override fun getItemViewType(position: Int): Int {
        return getItemViewTypes(position)
    }

    /**
     * Example: a tile with feedType 2 returns SliceDiscoverTile (1). A tile with null or any other
     * feedType returns OtherDiscoverTile (2).
     */
    private fun getItemViewTypes(position: Int): Int {
        val data: DiscoverTile = discoverTiles[position]
        return if (data.feedType != null && data.feedType == 2) {
            SliceDiscoverTile
        } else {
            OtherDiscoverTile
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        when (viewType) {
            SliceDiscoverTile -> {
                val binding: RvSliceDiscoverItemBinding = RvSliceDiscoverItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                holder = SliceDiscoverTileViewHolder(binding)
            }
            else -> {
                val binding: RvDiscoverTilesItemBinding = RvDiscoverTilesItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                holder = OtherDiscoverTileViewHolder(binding)
            }
        }
        return holder
    }

    override fun getItemCount(): Int {
        return discoverTiles.size
    }

    /**
     * Dispatches on the view type chosen by getItemViewTypes. The casts are valid because
     * onCreateViewHolder builds the matching holder class for each type.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val data: DiscoverTile = discoverTiles[position]
        when (viewHolder.itemViewType){
            SliceDiscoverTile -> {
                val sliceViewHolder = viewHolder as SliceDiscoverTileViewHolder
                sliceViewHolder.discoverTile = data
                sliceViewHolder.bind(reqManager, data, position, itemClickListener)
            }

            OtherDiscoverTile-> {
                (viewHolder as OtherDiscoverTileViewHolder).bind(reqManager, data, itemClickListener)
            }
            else -> {}
        }

    }

    /**
     * notifyDataSetChanged rebinds every visible row. Attached slice holders keep their existing
     * players until they are detached.
     */
    fun refreshAdapter(newPlayers: List<DiscoverTile>) {
        discoverTiles.clear()
        discoverTiles.addAll(newPlayers)
        notifyDataSetChanged()

    }

    /**
     * First records which players are playing right now in their isPlaying flag, then stops and
     * releases every registered player. The entries stay in the registry until their views detach.
     */
    fun pauseAndReleaseExoPlayer(){
        Timber.tag("pauseAndReleaseExoPlay").i("paused and released Exoplayer")
        activeExoPlayerList.valueIterator().forEach {
            if(it.exoplayer.isPlaying){
                it.isPlaying = true
            }
            it.exoplayer.stop()
            it.exoplayer.release()
        }
        Timber.tag("pauseAndReleaseExoPlay").i(" paused and released Exoplayer $activeExoPlayerList")

    }

    /**
     * For entries flagged by pauseAndReleaseExoPlayer, sets autoplay on the holder's tile, then
     * rebinds every row. The isPlaying flags are left set.
     */
    fun resumeAndPlayExoPlayer(){
        Timber.i("ResumeExoplayer")
        activeExoPlayerList.valueIterator().forEach {
            if (it.isPlaying){
                if (it.holder is SliceDiscoverTileViewHolder){
                    (it.holder as SliceDiscoverTileViewHolder).discoverTile?.autoplay = true
                }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Per-row state shared between bind and the adapter's attach and detach callbacks. Both
     * handlers use the looper of the constructing thread. Looper.myLooper()!! throws if that
     * thread has no looper.
     */
    class SliceDiscoverTileViewHolder(val binding: RvSliceDiscoverItemBinding) : RecyclerView.ViewHolder(binding.root) {
        var post: Post? = null
        var discoverTile : DiscoverTile? = null
        var exoPlayer: ExoPlayer? = null
        var handler = Handler(Looper.myLooper()!!)
        var timerHandler = Handler(Looper.myLooper()!!)
        var runnable: Runnable? = null
        var playBackListener: Player.Listener? = null
        var timerRunnable: ProgressTrackerRunnable? = null

        /**
         * Stores the tile and writes the adapter position into its pos, which later becomes the
         * player registry key. The type match ignores case. Only "VIDEO" loads a thumbnail and
         * sets the type icon. Any other type leaves whatever a recycled holder showed before.
         */
        fun bind(
            reqManager: RequestManager,
            discoverTiles: DiscoverTile?,
            position: Int,
            itemClickListener: (DiscoverTile?) -> Unit,
        ) {
            discoverTile = discoverTiles
            discoverTiles?.pos = position
            when (discoverTiles?.type?.uppercase()) {
                "VIDEO" -> {
                    // Glide first shows a thumbnail at 1% of full resolution, then cross-fades to
                    // the full image, with loading at IMMEDIATE priority.
                    reqManager.load(discoverTiles?.selectedThumbnail)
                        .transition(DrawableTransitionOptions.withCrossFade()).thumbnail(0.01f).apply(
                            RequestOptions.priorityOf(
                                Priority.IMMEDIATE
                            )
                        ).into(binding.imgDiscoverTile)
                    binding.imgDiscoverTileType.setImageResource(R.drawable.discover_tile_video)
                }
            }
            binding.root.setOnClickListener {
                it.animateAlpha()
                itemClickListener(discoverTiles)
            }
        }
    }

    /**
     * Binds player, game, video and tag tiles. The type match ignores case, and unknown types set
     * no image.
     */
    class OtherDiscoverTileViewHolder(private val binding: RvDiscoverTilesItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            reqManager: RequestManager,
            discoverTiles: DiscoverTile?,
            itemClickListener: (DiscoverTile?) -> Unit,
        ) {

            // Hides the tag block before branching, so a holder recycled from a "TAG" row does not
            // keep showing its tag.
            binding.clTags.setVisibility(View.GONE)
            when (discoverTiles?.type?.uppercase()) {
               "PLAYER" -> {
                   reqManager.load(discoverTiles?.logo)
                       .transition(DrawableTransitionOptions.withCrossFade()).thumbnail(0.01f).apply(
                           RequestOptions.priorityOf(
                               Priority.IMMEDIATE
                           )
                       ).into(binding.imgDiscoverTile)
                   binding.imgDiscoverTileType.setImageResource(R.drawable.discover_tile_player)
                }
                "GAME" -> {
                    reqManager.load(discoverTiles?.gameImage)
                        .transition(DrawableTransitionOptions.withCrossFade()).thumbnail(0.01f).apply(
                            RequestOptions.priorityOf(
                                Priority.IMMEDIATE
                            )
                        ).into(binding.imgDiscoverTile)
                    binding.imgDiscoverTileType.setImageResource(R.drawable.discover_tile_game)
                }
                "VIDEO" -> {
                    reqManager.load(discoverTiles?.selectedThumbnail)
                        .transition(DrawableTransitionOptions.withCrossFade()).thumbnail(0.01f).apply(
                            RequestOptions.priorityOf(
                                Priority.IMMEDIATE
                            )
                        ).into(binding.imgDiscoverTile)
                    binding.imgDiscoverTileType.setImageResource(R.drawable.discover_tile_video)
                }
                "TAG" -> {
                    binding.clTags.setVisibility(View.VISIBLE)
                    // Prefixes the tag with '#', so a tag of "fruit" shows as "#fruit". A null tag
                    // is formatted as the text "null".
                    binding.txtTagName.setText(String.format("#%s", discoverTiles?.tag))
                }

            }
            // Passes the same tile reference given to bind, which may be null, to the click
            // callback after the alpha animation starts.
            binding.root.setOnClickListener {
                it.animateAlpha()
                itemClickListener(discoverTiles)
            }

        }
    }

    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder.
     */
    companion object {
        private const val SliceDiscoverTile = 1
        private const val OtherDiscoverTile = 2
    }
}

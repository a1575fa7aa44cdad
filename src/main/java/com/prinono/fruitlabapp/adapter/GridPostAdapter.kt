/*
 * Shows posts as grid tiles, with each tile's preview and type badge chosen by posttype: 1 for
 * video, 2 for an image list, 3 for text. Binding changes the Post objects themselves: every bound
 * post gets user set to the logged-in user, and a tap also writes the tile's index into pos before
 * the callback runs. refreshAdapter appends to the same list but does not notify the RecyclerView.
 */
package com.prinono.fruitlabapp.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import coil.load
import coil.request.videoFrameMillis

import com.bumptech.glide.RequestManager
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.databinding.RvPostGridBinding
import com.prinono.fruitlabapp.model.User
import com.prinono.fruitlabapp.model.userPosts.Post
import com.prinono.fruitlabapp.utility.PostAdapterClick
import com.prinono.fruitlabapp.utility.getIntDpFromNumber

import timber.log.Timber

/**
 * The list is public and changed in place, so outside code and this adapter share one instance.
 */
class GridPostAdapter(
    val fragment: Fragment,
    private val reqManager: RequestManager,
    var posts: MutableList<Post>,
    private val loggedInUser: User?,
    private val onClickListener: (Post, PostAdapterClick) -> Unit
) : RecyclerView.Adapter<GridPostAdapter.GridPostViewHolder>() {

    /**
     * The view is inflated here, and the holder builds its binding from it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GridPostViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.rv_post_grid, parent, false)
        return GridPostViewHolder(view)
    }

    override fun onBindViewHolder(holder: GridPostViewHolder, position: Int) {

        // The position captured here is the one from bind time. It is stored in pos, and then the
        // post is passed with SimpleClick.
        holder.binding.ivPreview.setOnClickListener {

            posts[position].pos=position
            onClickListener(posts[position], PostAdapterClick.SimpleClick)
        }
        posts[position].run {
            user = loggedInUser
            // Any posttype other than 1, 2 or 3 leaves both imgType and ivPreview as a recycled
            // holder last set them.
            when (posttype) {
                1 -> {  //  MP4 VideoFile
                    holder.binding.imgType.visibility = View.VISIBLE

                    // A feedType of 1 gets a bare badge with no background or padding. Any other
                    // feedType gets padding on a circle background.
                    if (feedType == 1){
                        holder.binding.imgType.run {
                            setBackgroundColor(Color.TRANSPARENT)
                            setPadding(0,0,0,0)
                        }
                    }else {
                        val padding = 5.getIntDpFromNumber()
                        holder.binding.imgType.setPadding(padding, padding, padding, padding)
                        // If the fragment has no context, the background is set to null.
                        holder.binding.imgType.background =
                            fragment.context?.let { it1 ->
                                ContextCompat.getDrawable(
                                    it1,
                                    R.drawable.circle_bg
                                )
                            }
                    }
                    // The badge icon likewise depends on feedType: the discover tile for 1 and the
                    // movie icon for anything else.
                    val drawbleId = if (feedType == 1) R.drawable.discover_tile_video else R.drawable.movie_icon

                    holder.binding.imgType.load(drawbleId)

                    // Coil's videoFrameMillis(1000) asks for the frame one second in when the
                    // thumbnail is decoded as a video. The placeholder and error image are the
                    // same drawable.
                    holder.binding.ivPreview.load(selected_thumbnail) {

                        videoFrameMillis(1000)
                        placeholder(R.drawable.image_not_found)
                        crossfade(true)
                        error(R.drawable.image_not_found)
                    }
                }

                2 -> {  //  Post With MediaURL
                    holder.binding.imgType.visibility = View.GONE

                    // Only the first image is previewed. An empty list clears the preview.
                    if (postImages.isNotEmpty()) {
                        // Glide crop-fills the tile with the first image.
                        reqManager.load(postImages[0]).centerCrop()
                            .into(holder.binding.ivPreview)
                    } else {
                        Timber.i("Post Image list is Empty")
                        // Clearing cancels any pending Glide request for this view, so a late
                        // result from an earlier bind cannot overwrite the emptied tile.
                        reqManager.clear(holder.binding.ivPreview)
                        holder.binding.ivPreview.setImageDrawable(null)
                    }
                }

                3 -> {  //  Text and HTML
                    holder.binding.imgType.visibility = View.GONE
                    holder.binding.ivPreview.load(
                        fragment.context?.let { ContextCompat.getDrawable(it, R.drawable.fact_ph) }
                    )
                }

            }
        }
    }

    override fun getItemCount(): Int {
        // This logs on every call, and RecyclerView calls it often.
        Timber.i("Grid Post Size ${posts.size}")
        return posts.size
    }

    /**
     * A null argument leaves the list unchanged. Appended posts only appear after a notify call
     * elsewhere.
     */
    fun refreshAdapter(newPosts: List<Post>?) {
        newPosts?.let {
            for (post in newPosts) {
                posts.add(post)
            }
        }
    }

    /**
     * The binding is created from an already inflated view rather than inflating its own.
     */
    class GridPostViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = RvPostGridBinding.bind(itemView)
    }

}

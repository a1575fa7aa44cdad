/*
 * Displays sticker GIFs in a RecyclerView and passes the tapped sticker's image string to a
 * callback. The RequestManager is supplied from outside. Each bind starts a loader and asks Glide
 * to load the sticker's image parsed as a Uri. The loader is hidden once Glide reports either
 * success or failure. refreshAdapter swaps the contents of the adapter's own list in place.
 */
package com.prinono.fruitlabapp.adapter

import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.prinono.fruitlabapp.databinding.RvGifItemBinding
import com.prinono.fruitlabapp.model.juice.Sticker

/**
 * refreshAdapter clears and refills stickers in place, so the list given here is changed as well.
 */
class GIFsAdapter(
    private var reqManager: RequestManager,
    private var stickers: MutableList<Sticker>,
    private val clickListener: (String?) -> Unit
) : RecyclerView.Adapter<GIFsAdapter.ChannelViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ChannelViewHolder {
        return ChannelViewHolder(
            RvGifItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return stickers.size
    }

    override fun onBindViewHolder(holder: ChannelViewHolder, position: Int) {
        val sticker = stickers[position]
        holder.bind(reqManager, sticker, clickListener)
    }

    fun refreshAdapter(newStickers: List<Sticker>) {
        stickers.clear()
        stickers.addAll(newStickers)
    }

    class ChannelViewHolder(private val binding: RvGifItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            reqManager: RequestManager,
            sticker: Sticker?,
            clickListener: (String?) -> Unit
        ) {
                // The loader starts on every bind and is hidden in onResourceReady and onLoadFailed.
                binding.loaderGIf.startLoading()

                // A null sticker or image makes the model null. The timeout value is in
                // milliseconds, so one second here.
                reqManager
                    .load(sticker?.image?.let { Uri.parse(it) }).timeout(1000)
                    .listener(object : RequestListener<Drawable?> {
                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any,
                            target: Target<Drawable?>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Returning false lets Glide still place the drawable into imgGIF.
                            // Returning true would mean the listener had handled it.
                            binding.loaderGIf.visibility = View.GONE
                            return false
                        }

                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable?>,
                            isFirstResource: Boolean
                        ): Boolean {
                            binding.loaderGIf.visibility = View.GONE
                            // Returning false leaves the failure to Glide's normal handling.
                            return false
                        }

                    })
                    .into(binding.imgGIF)


            // The callback receives the raw image string, which is null when the sticker or its
            // image is null.
            binding.imgGIF.setOnClickListener{
                // Fade the tapped view back in
                it.alpha = 0f
                it.visibility = View.VISIBLE
                // The fade runs for 300 ms from alpha 0 to 1. Passing null clears any listener
                // left on the view's animator.
                it.animate().alpha(1f).setDuration(300L).setListener(null)
                clickListener(sticker?.image)
            }
        }
    }
}

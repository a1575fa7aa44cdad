/*
 * Shows a grid of sticker images loaded with Glide from each sticker's image string, with a
 * loading animation over each cell until the load settles. Tapping a sticker fades it in and
 * passes its image string to the click callback. refreshAdapter replaces the backing list in
 * place.
 */
package com.prinono.fruitlabapp.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.prinono.fruitlabapp.databinding.RvStickerItemBinding
import com.prinono.fruitlabapp.model.juice.Sticker
import com.prinono.fruitlabapp.utility.GlideApp

class StickersAdapter(private val context: Context, private val stickers: MutableList<Sticker>, private val clickListener: (String?) -> Unit) :
                        RecyclerView.Adapter<StickersAdapter.ChannelViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ChannelViewHolder(
        RvStickerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = stickers.size

    override fun onBindViewHolder(holder: ChannelViewHolder, position: Int) {
        val sticker = stickers[position]
        holder.bind(context, sticker , clickListener)
    }

    /**
     * Only swaps the list contents and does not notify the adapter, so rows already on screen stay
     * as they are until a notify call from elsewhere.
     */
    fun refreshAdapter(newStickers : List<Sticker>){
        stickers.clear()
        stickers.addAll(newStickers)
    }


    class ChannelViewHolder(private val binding: RvStickerItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(context: Context, sticker: Sticker?, clickListener: (String?) -> Unit) {
            binding.apply {
                // The loader is started on every bind. Both onResourceReady and onLoadFailed hide it,
                // so it is also hidden when a load fails or times out.
                loaderGIf.startLoading()
               // A null image string yields a null model, which Glide treats as a failed load, so
               // onLoadFailed still hides the loader.
               GlideApp.with(context)
                   .load(sticker?.image?.let { Uri.parse(it) })
                   .timeout(1000) // Timeout is set to 1 second
                   .listener(object : RequestListener<Drawable?> {
                       override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable?>, isFirstResource: Boolean): Boolean {
                           loaderGIf.visibility = View.GONE
                           // Returning false lets Glide go on with its normal handling, so it
                           // still sets the error or placeholder on the target.
                           return false
                       }

                       override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable?>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                           loaderGIf.visibility = View.GONE
                           // Returning false here lets Glide put the drawable into imgSticker
                           // itself. Returning true would leave the view blank.
                           return false
                       }
                   })
                   .into(imgSticker)
               // Each rebind sets a new listener, so a recycled cell reports the sticker it now
               // shows.
               imgSticker.setOnClickListener { imageview ->
                  imageview.alpha = 0f
                  imageview.visibility = View.VISIBLE
                  // Fades the tapped view from 0 to full opacity over 300 ms. setListener(null)
                  // drops any listener left from an earlier animation on the same view.
                  imageview.animate()
                      .alpha(1f)
                      .setDuration(300).setListener(null)

                   clickListener(sticker?.image)
               }
            }

        }
    }
}

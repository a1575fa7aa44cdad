package com.prinono.fruitlabapp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prinono.fruitlabapp.databinding.RvTopVideosItemBinding
import com.prinono.fruitlabapp.model.analytics.Top3Video
import com.prinono.fruitlabapp.utility.GlideApp
import com.prinono.fruitlabapp.utility.animateAlpha

/**
 * Lists top videos. refreshAdapter clears and refills the list passed in, so the caller's list
 * changes with it.
 */
class TopVideoAdapter(private var context: Context,
                      Top3Videos: List<Top3Video>,

                      private val clickListener: (Top3Video?) -> Unit) :
    RecyclerView.Adapter<TopVideoAdapter.TopVideoViewHolder>() {
    private var Top3Videos = Top3Videos.toMutableList()

    class TopVideoViewHolder(private val binding: RvTopVideosItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(context: Context, top3Video: Top3Video?, clickListener: (Top3Video?) -> Unit) {

            // Glide ties this request to the lifecycle it finds from the given context.
            GlideApp.with(context).load(top3Video?.thumbnail).into(binding.imgVideoThumbnail)
            // Null values still set the text, which clears it, so a recycled row never keeps the
            // previous video's values.
            binding.txtVideoTitle.text = top3Video?.title
            binding.txtUploadedValue.text = top3Video?.uploaded
            binding.txtPipsEarnedValue.text = top3Video?.pipsEarned
            binding.txtViewsValue.text = top3Video?.views

            // Set on each bind so a recycled row reports the video it now shows.
            itemView.setOnClickListener {
                it.animateAlpha()
                clickListener(top3Video)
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
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopVideoViewHolder {
        val binding = RvTopVideosItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TopVideoViewHolder(binding)
    }

    /**
     * Returns the recycler view element count.
     *
     * @return Int value of the array item count.
     */
    override fun getItemCount(): Int {
        return Top3Videos.size
    }

    /**
     * Method binds the view with the view holder frame for each recycler view element
     *
     * @param holder binds view with the holder.
     * @param position position to view
     */
    override fun onBindViewHolder(holder: TopVideoViewHolder, position: Int) {
        val videos = Top3Videos[position]
        holder.bind(context, videos, clickListener)
    }

    /**
     * method notifies for adapter refresh
     */
    fun refreshAdapter(newGamesIPlays: List<Top3Video>) {
        // Clearing and refilling keeps the same list instance the adapter was built with.
        // notifyDataSetChanged then rebinds every row.
        Top3Videos.clear()
        Top3Videos.addAll(newGamesIPlays)
        notifyDataSetChanged()
    }


}

/*
 * Shows platforms as rows, each with an image loaded by Coil and a name. A tap passes the Platform
 * to the click callback after starting a 300 ms fade-in of the row. refreshAdapter replaces the
 * list's whole content instead of appending.
 */
package com.prinono.fruitlabapp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.prinono.fruitlabapp.databinding.RvPlatformBinding
import com.prinono.fruitlabapp.model.players.Platform

class PlatformAdapter(
    private var platforms: MutableList<Platform>,
    private val clickListener: (Platform?) -> Unit

) : RecyclerView.Adapter<PlatformAdapter.GamesIPlayViewHolder>() {

    class GamesIPlayViewHolder(private val binding: RvPlatformBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(platform: Platform?, clickListener: (Platform?) -> Unit) {

            // The image value goes straight to Coil's load extension, which fetches it and sets
            // the result on the image view.
            binding.imgPlatform.load(
                platform?.image
            )

            binding.txtPlatformName.text = platform?.name

            binding.root.setOnClickListener {
                // fade the tapped row back in before handing the click on
                it.alpha = 0f
                it.visibility = View.VISIBLE
                it.animate().alpha(1f).setDuration(300L).setListener(null)
                clickListener.invoke(platform)
            }
        }
    }

    fun refreshAdapter(newGamesIPlays: List<Platform>) {
        // The list is cleared before adding, so the adapter shows exactly the new platforms and
        // none of the old ones.
        platforms.clear()
        platforms.addAll(newGamesIPlays)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GamesIPlayViewHolder {
        val binding = RvPlatformBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GamesIPlayViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return platforms.size
    }

    override fun onBindViewHolder(holder: GamesIPlayViewHolder, position: Int) {
        val player = platforms[position]
        holder.bind(player, clickListener)
    }

}

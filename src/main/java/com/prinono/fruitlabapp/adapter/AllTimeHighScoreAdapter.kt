/*
 * Fills a RecyclerView with all-time high score rows from a fixed list of AllTimeHighBean items,
 * one row per item. onCreateViewHolder inflates an ItemTodayHeroesBinding row, and
 * onBindViewHolder passes the holder the fragment, the shared Glide RequestManager, the item at
 * that position and the click callback. The holder loads the round avatar and writes the date,
 * mode and score text. It wires both the stats icon and the avatar to the same callback with that
 * item, and adds the avatar border only while the fragment still has a context.
 */
package com.prinono.fruitlabapp.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.databinding.ItemTodayHeroesBinding
import com.prinono.fruitlabapp.model.arcade.AllTimeHighBean
import com.prinono.fruitlabapp.utility.Utils
import com.prinono.fruitlabapp.utility.decimalFormatter
import com.prinono.fruitlabapp.utility.setAvatarBorder

class AllTimeHighScoreAdapter(
    private val fragment: Fragment,
    private val reqManager: RequestManager,
    private val list: List<AllTimeHighBean>,
    private val onclickListener: (AllTimeHighBean) -> Unit
) : RecyclerView.Adapter<AllTimeHighScoreAdapter.TodayHeroViewHolder>() {

    class TodayHeroViewHolder(
        private val binding: ItemTodayHeroesBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun onBind(
            fragment: Fragment,
            reqManager: RequestManager,
            allTimeHighBean: AllTimeHighBean,
            onclickListener: (AllTimeHighBean) -> Unit
        ) {
            // Glide shows the placeholder drawable until the user image arrives, then circle-crops
            // it into the avatar view.
            reqManager.load(allTimeHighBean.userimage)
                .placeholder(R.drawable.user_profile_normal)
                .apply(RequestOptions.circleCropTransform())
                .into(binding.imgAvatar)

            binding.txtDate.text = Utils.dateFormatter(allTimeHighBean.playedDate, "dd MMM yyyy", "yyyy-MMM-dd")
            // A null mode becomes empty text and a null score is formatted as 0, so a recycled row
            // always overwrites the previous item's values instead of keeping them.
            binding.txtChallengeMode.text = allTimeHighBean.gameMode ?: ""
            binding.txtHighScore.text = decimalFormatter(allTimeHighBean.score ?: 0)

            // Each bind sets new listeners that capture this row's bean, so a recycled view
            // reports its current item and not an earlier one.
            binding.imgStats.setOnClickListener {
                onclickListener.invoke(allTimeHighBean)
            }

            binding.imgAvatar.setOnClickListener {
                onclickListener.invoke(allTimeHighBean)
            }

            // A fragment detached from its activity has a null context; the border step is then
            // skipped and the row keeps whatever border views it already had.
            fragment.context?.let {
                it.setAvatarBorder(
                    binding.imgAvatar,
                    binding.imgAvatarAnimBorder,
                    userType = allTimeHighBean.usertype,
                    requestManager = reqManager
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TodayHeroViewHolder {
        val binding = ItemTodayHeroesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TodayHeroViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TodayHeroViewHolder, position: Int) {
        holder.onBind(fragment,reqManager, list[position],onclickListener)
    }

    override fun getItemCount() = list.size
}

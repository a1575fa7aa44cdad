/*
 * Shows the user's top arcade scores in a RecyclerView list, one row per score with the date, mode
 * and formatted score. A null field shows as an empty string, and a null score is formatted as 0.
 * Tapping the avatar passes that row's MyTopScore to the callback.
 */
package com.prinono.fruitlabapp.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.prinono.fruitlabapp.databinding.ItemMyTopScoreBinding
import com.prinono.fruitlabapp.model.arcade.MyTopScore
import com.prinono.fruitlabapp.utility.decimalFormatter

class MyTopScoreAdapter(
    private val fragment: Fragment,
    private val reqManager: RequestManager,
    private val myTopScores: MutableList<MyTopScore>,
    private val onclickListener : (MyTopScore? )-> Unit
) :
    RecyclerView.Adapter<MyTopScoreAdapter.TodayHeroViewHolder>() {

    class TodayHeroViewHolder(private val binding : ItemMyTopScoreBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onBind(fragment: Fragment, reqManager: RequestManager,
                   myTopScore : MyTopScore? , onclickListener : (MyTopScore? )-> Unit) {

            binding.txtDate.text = myTopScore?.date ?: ""
            binding.txtChallengeMode.text = myTopScore?.mode ?: ""
            binding.txtHighScore.text = decimalFormatter(myTopScore?.score ?: 0)

            // The callback is attached to the avatar image, not the row root, so taps elsewhere on
            // the row do nothing.
            binding.imgAvatar.setOnClickListener {
                onclickListener.invoke(myTopScore)
            }

        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TodayHeroViewHolder {
        val binding = ItemMyTopScoreBinding.inflate(
            LayoutInflater.from(parent.context), parent,
            false
        )
        return TodayHeroViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TodayHeroViewHolder, position: Int) {
        holder.onBind(fragment, reqManager, myTopScores[position], onclickListener)
    }

    override fun getItemCount(): Int {
        return myTopScores.size
    }

    /**
     * Appends to the current scores instead of replacing them, so repeated calls pile up; a null
     * argument is ignored and nothing is redrawn.
     */
    fun refreshAdapter(newMyTopScores: List<MyTopScore>?) {
        if (newMyTopScores != null) {
            myTopScores.addAll(newMyTopScores)
            notifyDataSetChanged()
        }

    }
}

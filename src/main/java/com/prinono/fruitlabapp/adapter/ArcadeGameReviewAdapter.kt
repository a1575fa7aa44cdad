/*
 * Shows arcade game reviews as RecyclerView rows. Each bind fills one row from the ArcadeReview at
 * that position: a nested rating adapter, the name, the review text, a circle-cropped avatar, a
 * "Reviewed:" date, and colours and a badge chosen by userType. Tapping the name or the avatar
 * passes that review to clickListener. refreshAdapter adds reviews to the same list object the
 * caller passed in, so that list grows too, and then redraws every row.
 */
package com.prinono.fruitlabapp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.databinding.RvGameReviewBinding
import com.prinono.fruitlabapp.model.arcade.ArcadeReview
import com.prinono.fruitlabapp.utility.GlideApp
import com.prinono.fruitlabapp.utility.Utils

class ArcadeGameReviewAdapter(
    private var context: Context,
    private var arcadeReviews: MutableList<ArcadeReview>,
    private val clickListener:(ArcadeReview)-> Unit,
    ) :
    RecyclerView.Adapter<ArcadeGameReviewAdapter.GameRatingViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ArcadeGameReviewAdapter.GameRatingViewHolder {
        val binding = RvGameReviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GameRatingViewHolder(binding)
    }

    override fun getItemCount(): Int  = arcadeReviews.size

    override fun onBindViewHolder(
        holder: ArcadeGameReviewAdapter.GameRatingViewHolder,
        position: Int
    ){
        val arcadeReview = arcadeReviews[position]

        // A new rating adapter is built on every bind, even for a recycled holder. A missing
        // rating becomes 0 and row clicks in it do nothing. It is stored on the holder before its
        // lateinit field can be read.
        holder.arcadeGameRatingAdapter = ArcadeGameRatingAdapter(arcadeReview?.rating?:0) {}

        holder.binding.rvGameRatings.adapter= holder.arcadeGameRatingAdapter

        holder.binding.txtUserName.text= arcadeReview?.displayName?:""

        holder.binding.txtReview.text= arcadeReview?.description?:""

        // Loads through the adapter's own context, not parent's. The placeholder shows while
        // loading and when userImage is null.
        GlideApp.with(context)
            .load(arcadeReview?.userImage)
            .placeholder(R.drawable.user_profile_normal)
            .apply(RequestOptions.circleCropTransform())
            .into(holder.binding.imgAvatar)

        // The name and the avatar send the same review object, so either tap leads to one action.
        holder.binding.txtUserName.setOnClickListener{
            arcadeReview?.let { clickListener.invoke(it) }
        }


        holder.binding.imgAvatar.setOnClickListener{
            arcadeReview?.let { clickListener.invoke(it) }
        }

        // createdAt goes to Utils.dateFormatter with the display pattern "dd MMM yyyy" and an
        // ISO-style pattern ending in a literal Z. The result is appended after "Reviewed: ".
        holder.binding.txtDate.text= String.format("Reviewed: "+ Utils.dateFormatter(arcadeReview?.createdAt, "dd MMM yyyy", "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"))

        // A recycled holder may have had the badge hidden by an earlier bind
        holder.binding.imgUserType.visibility= View.VISIBLE

        // A null userType counts as 0 and falls to else, like any value outside 1 to 5. Each of
        // types 1 to 5 sets its own avatar background, badge drawable and name colour, so a
        // recycled row never keeps styling from another type.
        when(arcadeReview?.userType?:0){
            1 ->{
                holder.binding.imgAvatar.background= ContextCompat.getDrawable(context, R.drawable.moderator_bg)

                holder.binding.imgUserType.background=  ContextCompat.getDrawable(context, R.drawable.type_moderator)

                holder.binding.txtUserName.setTextColor(ContextCompat.getColor(context, R.color.yellow))

            }
            2->{
                holder.binding.imgAvatar.background= ContextCompat.getDrawable(context, R.drawable.team_bg)

                holder.binding.imgUserType.background=  ContextCompat.getDrawable(context, R.drawable.type_team)

                holder.binding.txtUserName.setTextColor(ContextCompat.getColor(context, R.color.green))

            }
            3->{
                holder.binding.imgAvatar.background= ContextCompat.getDrawable(context, R.drawable.partner_bg)

                holder.binding.imgUserType.background=  ContextCompat.getDrawable(context, R.drawable.type_partner)

                holder.binding.txtUserName.setTextColor(ContextCompat.getColor(context, R.color.purple))

            }
            4->{
                holder.binding.imgAvatar.background= ContextCompat.getDrawable(context, R.drawable.master_bg)

                holder.binding.imgUserType.background=  ContextCompat.getDrawable(context, R.drawable.type_master)

                holder.binding.txtUserName.setTextColor(ContextCompat.getColor(context, R.color.blue))

            }
            5->{
                holder.binding.imgAvatar.background= ContextCompat.getDrawable(context, R.drawable.organizer_bg)

                holder.binding.imgUserType.background=  ContextCompat.getDrawable(context, R.drawable.type_organizer)

                holder.binding.txtUserName.setTextColor(ContextCompat.getColor(context, R.color.orange))

            }
            else->{
                // Users without a known type get a plain circle, no badge and a white name. The
                // badge is turned back on for every bind before this when runs.
                holder.binding.imgAvatar.background= ContextCompat.getDrawable(context, R.drawable.circle)

                holder.binding.imgUserType.visibility= View.GONE

                holder.binding.txtUserName.setTextColor(ContextCompat.getColor(context, R.color.tt_white))
            }
        }

    }

    /**
     * Holds the row binding and the rating adapter of the row's current review.
     */
    class GameRatingViewHolder(
        val binding: RvGameReviewBinding,

        ) : RecyclerView.ViewHolder(binding.root)
    {
        lateinit var arcadeGameRatingAdapter:ArcadeGameRatingAdapter
    }


    /**
     * A null list is ignored. New reviews are added after the existing ones and duplicates are not
     * removed. notifyDataSetChanged then rebinds every visible row, which rebuilds each nested
     * rating adapter.
     */
    fun refreshAdapter(newArcadeReviews: List<ArcadeReview>?) {
        if(newArcadeReviews!=null) {
            this.arcadeReviews.addAll(newArcadeReviews)
            notifyDataSetChanged()
        }
    }
}

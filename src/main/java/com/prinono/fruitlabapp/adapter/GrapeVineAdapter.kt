/*
 * Binds a list of grapevine challenge items into RecyclerView rows. The adapter inflates one view
 * binding per row, and onBindViewHolder hands the item at that position to the holder's bind,
 * together with the fragment, the Glide request manager and three click callbacks. bind fills in
 * the tag title, the entry deadline, the prize, the challenge thumbnail and the avatar. The title
 * reports the tag, the avatar reports the item, and the thumbnail, body and button all report to
 * the challenge-image callback. The avatar background is picked from cutype, but only while the
 * fragment has a context.
 */
package com.prinono.fruitlabapp.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.databinding.RvGrapevineItem2Binding
import com.prinono.fruitlabapp.model.grapevine.GrapevinesItem

import java.text.SimpleDateFormat

class GrapeVineAdapter(
    private val fragment: Fragment,
    private var reqManager: RequestManager,
    private var grapevineItems: List<GrapevinesItem?>,
    private val onClickListener: (GrapevinesItem) -> Unit,
    private val onTagListener: (String) -> Unit,
    private val onClickLiChallengeImage: (GrapevinesItem) -> Unit,
) :
    RecyclerView.Adapter<GrapeVineAdapter.GrapevineViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GrapevineViewHolder {
            val binding = RvGrapevineItem2Binding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return GrapevineViewHolder(binding)
     }
    override fun onBindViewHolder(holder: GrapevineViewHolder, position: Int) {
        // The list is read by position, and null entries skip bind entirely.
        val grapevineItem = grapevineItems[position]
        if (grapevineItem != null) {
            holder.bind(fragment, reqManager, grapevineItem, onTagListener ,onClickListener, onClickLiChallengeImage)
        }
    }

    /**
     * Null entries are counted, so they still take up a row.
     */
    override fun getItemCount(): Int = grapevineItems.size

    class GrapevineViewHolder(private val binding: RvGrapevineItem2Binding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Parses with the default locale, so "MMM" yields a localised month abbreviation. A null
         * date, or one that does not match the first pattern, gives an empty string.
         */
        private fun formatDate(date: String?, initDateFormat: String, endDateFormat: String): String {
            val initDate = try {
                SimpleDateFormat(initDateFormat).parse(date)
            } catch (e: Exception) {
                return ""
            }
            val formatter = SimpleDateFormat(endDateFormat)
            return formatter.format(initDate)
        }

        fun bind(
            fragment: Fragment,
            reqManager: RequestManager,
            grapevineItem: GrapevinesItem,
            onTagClickListener: (String) -> Unit,
            onClickListener: (GrapevinesItem) -> Unit,
            onClickChallengeImage: (GrapevinesItem) -> Unit,
        ) {
            // String.format prints a null tag as the text "null", giving "#null".
            binding.tvTitle.text = String.format("#%s", grapevineItem.tag)
            // A value in yyyy-MM-dd HH:mm:ss form comes out as a two-digit day, an abbreviated
            // month and a four-digit year. A null or non-matching value gives an empty string,
            // leaving just "Entries by: ".
            val date1 = formatDate(grapevineItem.entriesby, "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy")
            binding.tvPublishedDate.text = String.format("Entries by: $date1")
            // With no prize, tvPips is not written, so it keeps whatever text it held before this
            // bind.
            if (grapevineItem.prize != null) {
                binding.tvPips.text = String.format(grapevineItem.prize.toString())
            }
            // Glide's RoundedCorners radius is in pixels, so the corner rounding does not scale
            // with screen density.
            reqManager
                .load(grapevineItem.thumbnail)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(25)))
                .into(binding.imgChallenge)
            // This clips the ImageView's drawing to its outline as well as rounding the bitmap.
            binding.imgChallenge.clipToOutline = true
            // The default profile drawable shows while the avatar loads and stays if the load
            // fails, and it is circle-cropped like the loaded image.
            reqManager
                .load(grapevineItem.userimage)
                .error(R.drawable.user_profile_normal)
                .placeholder(R.drawable.user_profile_normal)
                .apply(RequestOptions.circleCropTransform())
                .into(binding.imgAvatar)
            // Listeners are set again on every bind, so a recycled holder reports the item it is
            // currently showing. A null tag is sent as an empty string.
            binding.tvTitle.setOnClickListener {
                onTagClickListener.invoke(grapevineItem.tag.orEmpty())
            }
            binding.imgAvatar.setOnClickListener {
                onClickListener.invoke(grapevineItem)
            }
            binding.imgChallenge.setOnClickListener{
                onClickChallengeImage.invoke(grapevineItem)
            }
            binding.itemBody.setOnClickListener {
                onClickChallengeImage.invoke(grapevineItem)
            }
            binding.button.setOnClickListener {
                onClickChallengeImage.invoke(grapevineItem)
            }

            // Without a context (fragment detached), the avatar background is not changed at all.
            fragment.context?.let { context ->
                when (grapevineItem.cutype) {
                    // Values 1 to 5 each pick their own background, and any other value falls
                    // through to the plain circle.
                    4 -> {
                        // Master Batch
                        binding.imgAvatar.background = ContextCompat.getDrawable(context, R.drawable.master_bg)
                    }
                    1 -> {
                        // Moderator Batch
                        binding.imgAvatar.background = ContextCompat.getDrawable(context, R.drawable.moderator_bg)
                    }
                    5 -> {
                        // Organizer Batch
                        binding.imgAvatar.background = ContextCompat.getDrawable(context, R.drawable.organizer_bg)
                    }
                    2 -> {
                        // Team Batch
                        binding.imgAvatar.background = ContextCompat.getDrawable(context, R.drawable.team_bg)
                    }
                    3 -> {
                        // Partner Batch
                        binding.imgAvatar.background = ContextCompat.getDrawable(context, R.drawable.partner_bg)
                    }
                    else -> {
                        // Regular User Batch
                        binding.imgAvatar.background = ContextCompat.getDrawable(context, R.drawable.circle)
                    }
                }
            }

        }
    }
}

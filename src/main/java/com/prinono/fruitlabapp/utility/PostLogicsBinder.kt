/*
 * Provides data-binding adapters that turn a Post into follow text and icon, like and dislike
 * tint, and published-date labels. Each is a static method on the object so generated binding code
 * can call it, and follow state counts as true only for the literal "Yes".
 */
package com.prinono.fruitlabapp.utility

import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.model.userPosts.Post
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic

@SuppressLint("BindingAdapter")
object PostLogicsBinder {

    @BindingAdapter("followLogic")
    @JvmStatic
    fun followLogic(view: TextView, post: Post) {
        if (post.isFollowing == "Yes") {
            view.text = view.context?.getString(R.string.unfollow)?.lowercase(Locale.ROOT)
            view.setTextColor(ContextCompat.getColor(view.context, R.color.captionGray2))
        } else {
            view.text = view.context?.getString(R.string.follow)?.lowercase(Locale.ROOT)
            view.setTextColor(ContextCompat.getColor(view.context, R.color.white))
        }
    }


    /**
     * This shares the followLogic attribute with the TextView version, and data binding picks
     * between them by view type; a followed user shows the inactive heart.
     */
    @BindingAdapter("followLogic")
    @JvmStatic
    fun followLogicIcon(view: ImageView, post: Post) {
        view.setImageResource(
            if (post.isFollowing == "Yes") R.drawable.heart_inactive_icon
            else R.drawable.heart_active_icon
        )
    }

    /**
     * Tints the like icon when isLike is true and the dislike icon otherwise; all three attributes
     * must be set for binding to use it, since requireAll defaults to true. Like turns green when
     * myRating reads as 1 or more, and dislike turns red when myRating is "0". Every other case is
     * grey, or white on a slice.
     */
    @SuppressLint("ResourceAsColor")
    @BindingAdapter(value = ["likeLogic", "isLike", "isSlice"])
    @JvmStatic
    fun likeLogic(view: ImageView?, post: Post?, isLike: Boolean, isSlice: Boolean = false) {
        if (view != null) {
            if (isLike) {
                var color = if (isSlice) R.color.white else R.color.white
                //It means user has not casted rating now set the color to gray
                if (post?.myRating.equals("null")) {
                    color = if (isSlice) R.color.white else R.color.captionGray2
                } else {
                    //user has casted like for the video
                    if ((post?.myRating?.toInt() ?: 0) >= 1) {
                        color = R.color.green
                    } else {
                        //user has casted dis-like for the video, set the default color
                        color = if (isSlice) R.color.white else R.color.captionGray2
                    }
                }
                view.setColorFilter(
                    ContextCompat.getColor(view.context, color),
                    PorterDuff.Mode.SRC_IN
                )
            } else {
                //avoid comparing memory addresses use == in case of Strings
                val color =
                    if (post?.myRating?.trim() == "0" ) {
                        R.color.red
                    } else {
                        //It might be null
                        if (isSlice) R.color.white else R.color.captionGray2
                    }

                view.setColorFilter(
                    ContextCompat.getColor(view.context, color),
                    PorterDuff.Mode.SRC_IN
                )
            }
        }
    }

    @BindingAdapter("publish_logic")
    @JvmStatic
    fun publishedDateNTime(view: TextView, publishedDate: String?) {
        view.visibility = if (publishedDate == null) View.GONE else View.VISIBLE
        // Only AM and PM are lower-cased; the rest of the date text is shown as given.
        val res = String.format("Published: ${publishedDate?.replace("AM", "am")?.replace("PM", "pm")}")
        view.text = res
    }

    @Throws(ParseException::class)
    @BindingAdapter("publish_logic_ago")
    @JvmStatic
    fun publishedDateNTimeAgo(view: TextView, publishedDate: String?) {
        view.visibility = if (publishedDate == null) View.GONE else View.VISIBLE
        // The input is read as UTC with English month names and AM/PM markers.
        // Text that does not fit the pattern throws ParseException.
        val formatter = publishedDate?.let {
            SimpleDateFormat("dd MMM yyyy / hh:mm a", Locale.ENGLISH).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }.parse(it)
        }
        // diff is now minus the parsed instant in milliseconds. The shown date is formatted again
        // in the device locale and joined to the age by a bullet.
        val calendar = Calendar.getInstance()
        val currDateTime = calendar.time.time
        val diff = formatter?.let { currDateTime.minus(it.time) }
        formatter?.let {
            SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(it)
        }?.also {
            val res = String.format(
                "Published date: %s \u2022 %s", it, getAgoTime(diff ?: 0L)
            )
            view.text = res
        }
    }

    /**
     * Picks the largest whole unit that is at least one, counting months as 30 days and years as
     * 365: 10 days gives "1 week ago", 45 days "1 month ago", and 400 days "1 year ago". Under a
     * minute, or a negative span, gives "now".
     */
    private fun getAgoTime(durCal: Long) : String {
        val min = TimeUnit.MILLISECONDS.toMinutes(durCal)
        val hour = TimeUnit.MILLISECONDS.toHours(durCal)
        val days = TimeUnit.MILLISECONDS.toDays(durCal)
        val weeks = TimeUnit.MILLISECONDS.toDays(durCal) / 7
        val month = TimeUnit.MILLISECONDS.toDays(durCal) / 30
        val year = TimeUnit.MILLISECONDS.toDays(durCal) / 365
        return if (year >= 1) "$year ${if (year==1L) "year" else "years"} ago" else if (month>=1) "$month ${if (month==1L) "month" else "months"} ago" else  if (weeks >=1 ) "$weeks ${if (weeks==1L) "week" else "weeks"} ago" else if (days >= 1)"$days ${if (days==1L) "day" else "days"} ago" else if (hour >= 1) "$hour ${if (hour==1L) "hour" else "hours"} ago" else if (min >= 1) "$min ${if (min==1L) "minute" else "minutes"} ago" else "now"
    }


}

/*
 * Shows or hides badge counts for unread notifications and the user's challenges on two TextViews.
 * Counts above 99 display as "99+".
 */
@file:JvmName("GenericExtensionKt")

package com.prinono.fruitlabapp.utility

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment

/**
 * A null context or a null count is treated as 0, which hides the badge. A null
 * myChallengesCountTv skips the challenge badge entirely. Example: 150 shows "99+", and 5 shows
 * "5".
 */
fun Fragment.showNotificationCount(context: Context?,  notificationTv: TextView, myChallengesCountTv: TextView? = null) {
    val unReadNotification =
            if (context != null) getUnreadNotificationCount(context) ?: 0 else 0
    var myChallengeCount = if (context != null) getMyChallengesCount(context) ?: 0 else 0
    if (unReadNotification > 0) {
        notificationTv.visibility = View.VISIBLE
        if(unReadNotification > 99){
            notificationTv.text = String.format("99+")
        } else {
            notificationTv.text = String.format(unReadNotification.toString())
        }
    } else {
        notificationTv.visibility = View.GONE
    }

    if (myChallengeCount > 0) {
        myChallengesCountTv?.visibility = View.VISIBLE
        if (myChallengeCount > 99) {
            myChallengesCountTv?.text = String.format("99+")
        } else {
            myChallengesCountTv?.text = String.format(myChallengeCount.toString())
        }
    } else {
        myChallengesCountTv?.visibility = View.GONE
    }

}

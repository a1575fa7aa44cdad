package com.prinono.fruitlabapp.utility

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.model.players.PlayersGeneralInformation
import java.util.Locale

/**
 * Binding adapters of the player page's follow button, the player counterpart of PostLogicsBinder:
 * following is "Yes" when the viewer follows the player.
 */
@SuppressLint("BindingAdapter")
object PlayerPageLogicBinder {

    @BindingAdapter("followLogic")
    @JvmStatic
    fun followLogic(view: TextView, player: PlayersGeneralInformation?) {
        if (player?.following == "Yes") {
            view.text = view.context.getString(R.string.unfollow).lowercase(Locale.ROOT)
            view.setTextColor(ContextCompat.getColor(view.context, R.color.captionGray2))
        } else {
            view.text = view.context.getString(R.string.follow).lowercase(Locale.ROOT)
            view.setTextColor(ContextCompat.getColor(view.context, R.color.white))
        }
    }

    /** The button around the label is shown selected while the viewer follows the player. */
    @BindingAdapter("followLogic")
    @JvmStatic
    fun followLogic(view: View, player: PlayersGeneralInformation?) {
        view.isSelected = player?.following == "Yes"
    }

    @BindingAdapter("followLogic")
    @JvmStatic
    fun followLogicIcon(view: ImageView, player: PlayersGeneralInformation?) {
        view.setImageResource(
            if (player?.following == "Yes") R.drawable.heart_inactive_icon
            else R.drawable.heart_active_icon
        )
    }
}

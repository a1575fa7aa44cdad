package com.prinono.fruitlabapp.view.youtubefastforword.youtube.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.prinono.fruitlabapp.databinding.YtSecondsViewBinding

/**
 * The "seconds skipped" label of the fast-forward overlay, showing the yt_seconds_view layout.
 */
class SecondsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    val binding = YtSecondsViewBinding.inflate(LayoutInflater.from(context), this, true)
}

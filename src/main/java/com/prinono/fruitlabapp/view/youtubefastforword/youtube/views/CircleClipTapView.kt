package com.prinono.fruitlabapp.view.youtubefastforword.youtube.views

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The tap area of the fast-forward overlay (yt_overlay); nothing in the app drives it, so it is a
 * plain view.
 */
class CircleClipTapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs)

/*
 * Drives a video's remaining-time label and a one-time view record on the main thread. The
 * runnable posts itself as soon as it is created, redraws the countdown each second, and records a
 * view once playback passes three seconds on a post of at least 15 seconds. purgeHandler removes
 * its pending tick to stop the loop.
 */
package com.prinono.fruitlabapp.utility

import android.os.Handler
import android.os.Looper
import android.widget.TextView
import com.prinono.fruitlabapp.model.userPosts.Post
import com.google.android.exoplayer2.Player
import java.util.concurrent.TimeUnit
import timber.log.Timber

class ProgressTrackerRunnable(private val player: Player, private var handler: Handler,private val timerTv: TextView, private val post: Post?,private val recordVideoView : () -> Unit) : Runnable {

    var isNotViewRecorded = true

    init {
        // The handler passed in is replaced by a main-looper one, so every run happens on the main
        // thread and purgeHandler clears this handler's queue.
        handler = Handler(Looper.getMainLooper())
        handler.post(this)

    }

    override fun run() {
        //Playback progress recorder etc.
        val txt = post?.duration?.times(1000)?.minus(player.currentPosition)
        // post.duration is taken in seconds. With duration 75 and position 12,400 ms, 62,600 ms
        // remain, shown as 01:02; whole days are split off and not shown.
        if (txt != null) {
            val days = TimeUnit.MILLISECONDS.toDays(txt)
            val remainingMillisAfterDays = txt - TimeUnit.DAYS.toMillis(days)
            val hours = TimeUnit.MILLISECONDS.toHours(remainingMillisAfterDays).also { hours ->
                val remainingMillisAfterHours =
                    remainingMillisAfterDays - TimeUnit.HOURS.toMillis(hours)
                val minutes = TimeUnit.MILLISECONDS.toMinutes(remainingMillisAfterHours)
                    .also { min ->
                        val remainingMillisAfterMinutes =
                            remainingMillisAfterHours - TimeUnit.MINUTES.toMillis(min)
                        val seconds = TimeUnit.MILLISECONDS.toSeconds(remainingMillisAfterMinutes)
                        Timber.i("Timer progress -> %s:%s:%s", hours, min, seconds)
                        if (hours > 0) {
                            timerTv.text =
                                String.format(
                                    "%02d:%02d:%02d",
                                    hours,
                                    min,
                                    seconds
                                )
                        } else {
                            timerTv.text =
                                String.format(
                                    "%02d:%02d",
                                    min,
                                    seconds
                                )
                        }
                        // The next tick is scheduled only here, so with no post or duration, run
                        // happens just once.
                        handler.postDelayed(this, 1000)
                    }
            }


        }
        if (isNotViewRecorded && player.currentPosition > 3000L && (post?.duration
                ?: 0) >= 15
        ) {
            post?.let {
                //Whether it should record or not
                if (it.shouldRecordView()) {
                    // The flag is cleared before the callback runs, so each runnable records the
                    // view at most once.
                    isNotViewRecorded = false
                    recordVideoView()
                }
            }

        }


    }

    fun purgeHandler() {
        handler.removeCallbacks(this)
    }
}

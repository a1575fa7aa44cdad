/*
 * Records a view of a post's video at most once per 24 hours. On construction it posts itself to a
 * main-thread Handler. run reads the stored last-view time off the main thread, and
 * recordVideoView saves a new local timestamp before reporting the view to the server with the
 * token.
 */
package com.prinono.fruitlabapp.utility

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.prinono.fruitlabapp.model.userPosts.Post
import com.prinono.fruitlabapp.room.tables.VideoRecordView
import com.prinono.fruitlabapp.viewModel.PlayerActivityViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

class RecordViewRunnable(
    private val post: Post?,
    private var handler: Handler,
    private val viewLifecycleOwner: LifecycleOwner,
    private  val playerActivityViewModel: PlayerActivityViewModel,
    private val token:String
): Runnable{

    init {
        // The handler passed in is replaced, so run is posted to the main looper, and purgeHandler
        // removes it from this same Handler.
        handler = Handler(Looper.getMainLooper())
        handler.post(this)
    }
    override fun run() {
//getting videoRecordViewedTime from roomDB
        viewLifecycleOwner.lifecycleScope.launch{
            if (post?.videoId == null) return@launch
            val videoRecordViewById = withContext(Dispatchers.IO) {
                playerActivityViewModel.getVideoRecordViewById(post?.videoId ?: "")
            }
            if(videoRecordViewById == null){
                if (post?.videoId!= null) {
                    recordVideoView()
                    return@launch
                }
            }

          // 24 hours is 86,400,000 ms, so a view stored 23 hours ago (82,800,000 ms) is skipped.
          val currentTimeMillis =  System.currentTimeMillis()
            val lastViewRecorded = videoRecordViewById?.lastViewRecordedAt ?: 0
            //24hr
            val timeBetweenLastVideoRecordedView =
                TimeUnit.MILLISECONDS.convert(24, TimeUnit.HOURS)
            //if last record is more than 24hr then view apply for recorded for the server
            if((currentTimeMillis - lastViewRecorded) >= timeBetweenLastVideoRecordedView)recordVideoView()
        }
    }

    suspend fun recordVideoView(){
        //adding data To roomDb
        val videoRecordView = VideoRecordView(
           post?.videoId ?: "",System.currentTimeMillis()
        )
        // The local timestamp is written before the server call, so the 24-hour window starts
        // here.
        withContext(Dispatchers.IO) {
            playerActivityViewModel.insertVideoRecordView(videoRecordView)

        }
//record viewed video on server(post viewed increased)
        playerActivityViewModel.recordVideoView(token,
            post?.videoId
                ?: "")
    }
    /**
     * This drops only a pending post; a coroutine already launched keeps running in the owner's
     * lifecycle scope.
     */
    fun purgeHandler() {
        handler.removeCallbacks(this)}
}

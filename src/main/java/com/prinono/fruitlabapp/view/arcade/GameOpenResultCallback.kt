/*
 * Handles the result returned from the game screen. On RESULT_OK it shows the loader and posts
 * GameOpenResultRunnable to the main thread after 3000 ms. Any other result code is ignored.
 */
package com.prinono.fruitlabapp.view.arcade

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

internal class GameOpenResultCallback(internal val fragment: AllMyChallengeFragment) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            fragment.showDotsLoadersDialog()
            Handler(Looper.getMainLooper()).postDelayed(GameOpenResultRunnable(this, result), 3000)
        }
    }
}

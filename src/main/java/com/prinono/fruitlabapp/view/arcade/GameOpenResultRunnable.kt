/*
 * Runs as the delayed step after a successful return from the game. It hides the loader, then asks
 * the fragment's view model to reload the challenge held in tempCb.
 */
package com.prinono.fruitlabapp.view.arcade

import androidx.activity.result.ActivityResult
import com.prinono.fruitlabapp.utility.getToken

internal class GameOpenResultRunnable(private val callback: GameOpenResultCallback, private val result: ActivityResult) : Runnable {

    override fun run() {
        callback.fragment.hideDotsLoadersDialog()
        // Each null check below stops the reload without any message: a missing result intent, a
        // fragment with no context, no stored token, no tempCb, or a tempCb without an id.
        if (result.data != null) {
            val context = callback.fragment.context
            if (context != null) {
                val token = getToken(context)
                if (token != null) {
                    val cb = callback.fragment.tempCb
                    if (cb != null) {
                        val id = cb.id
                        if (id != null) {
                            callback.fragment.viewModel.getChallengeById(token, id)
                        }
                    }
                }
            }
        }
    }
}

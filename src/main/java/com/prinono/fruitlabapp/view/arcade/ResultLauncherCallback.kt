/*
 * Activity result callback that does nothing, so any result delivered to its launcher is
 * discarded.
 */
package com.prinono.fruitlabapp.view.arcade

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

internal object ResultLauncherCallback : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {}
}

/*
 * A callback that ArcadeGamePlayObserver hands to playInfoDialog on success; when invoked, it
 * opens the response's game URL through the observer's fragment.
 */
package com.prinono.fruitlabapp.view.arcade

import com.prinono.fruitlabapp.model.Resource
import com.prinono.fruitlabapp.model.arcade.ArcadeGamePlayResponse

internal class ArcadeGamePlayInfoAction(private val observer: ArcadeGamePlayObserver, private val resource: Resource<ArcadeGamePlayResponse>) : () -> Unit {

    override fun invoke() {
        val data = resource.data
        // It does nothing if the resource has no data or the data has no URL.
        if (data != null) {
            val arcadeGamePlayUrl = data.arcadeGamePlayUrl
            if (arcadeGamePlayUrl != null) {
                observer.fragment.openGameUrl(arcadeGamePlayUrl)
            }
        }
    }
}

package com.prinono.fruitlabapp.callbacks

import com.prinono.fruitlabapp.model.arcade.ArcadeGame
import com.prinono.fruitlabapp.utility.ArcadeSortBy

/**
 * Receives the game filter and sort order chosen in ArcadeFilterAndSortDialog; -1 indices mean reset.
 */
interface ArcadeSortFilterListener {
    fun applySortFilterListener(
        arcadeGame: ArcadeGame?,
        selectedFilterIndex: Int,
        sortBy: ArcadeSortBy?,
        selectedSortIndex: Int
    )
}

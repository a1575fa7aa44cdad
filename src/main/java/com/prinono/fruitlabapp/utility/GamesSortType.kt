/*
 * Sealed sort options whose name defaults to display text but can be overridden.
 */
package com.prinono.fruitlabapp.utility

sealed class GamesSortType(val name: String) {
    class MostViewed(name: String = "Most Viewed") : GamesSortType(name)
    class HighestRated(name: String = "Highest Rated") : GamesSortType(name)
}

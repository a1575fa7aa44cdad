package com.prinono.fruitlabapp.callbacks

/**
 * A tab that reloads its list when the screen holding it asks.
 */
interface IRefreshTab {
    fun refreshTab() {}
}

/*
 * Holds one static collapse flag that every ShowMoreTextView instance reads and writes.
 */
package com.prinono.fruitlabapp.view.showMoreText

class SaveState {
    companion object {
        var isCollapse: Boolean = true
    }
}

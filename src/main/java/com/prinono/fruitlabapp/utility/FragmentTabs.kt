/*
 * Holds a Fragment together with a name as one tab entry.
 */
package com.prinono.fruitlabapp.utility

import androidx.fragment.app.Fragment

data class FragmentTabs(
    val fragment: Fragment,
    val name: String
)

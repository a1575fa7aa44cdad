/*
 * Challenge list filters, each with a fixed integer value from 1 to 3.
 */
package com.prinono.fruitlabapp.utility

enum class FilterType(val value: Int) {
    FindChallenges(1),
    MyChallenges(2),
    MyResults(3)
}

/*
 * Stats time ranges, each pairing a display label with a string value.
 */
package com.prinono.fruitlabapp.utility

enum class StatsSortByDay(val label: String,val value:String){
    AllTime("All Time","all_time"),
    Yesterday("Yesterday","yesterday"),
    Today("Today","today")
}

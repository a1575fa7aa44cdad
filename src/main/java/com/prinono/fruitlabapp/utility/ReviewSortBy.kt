/*
 * Review sort choices, each pairing a label with a sort direction and a sort field.
 */
package com.prinono.fruitlabapp.utility

enum class ReviewSortBy(val label: String, val sortBy: String, var orderBy: String =""){
    Latest("Latest", "DESC" ,"created_at"),
    LowestRating("Lowest Rating", "ASC" , "rating"),
    HighestRating("Highest Rating", "DESC" , "rating")
}

/*
 * Holds an untyped data list plus the has_more and total_count paging fields.
 */
package com.prinono.fruitlabapp.model.shop.order

data class Charges(
    val `data`: List<Any>,
    val has_more: Boolean,
    val `object`: String,
    val total_count: Int,
    val url: String
)

/*
 * Holds one page of a paged list of donated pips as Gson reads it from JSON: the page's entries
 * plus page numbers, page size, item range and links to other pages.
 */
package com.prinono.fruitlabapp.model.transactionsReport.pipsDonated

import com.google.gson.annotations.SerializedName

/**
 * Gson matches from, to and total to JSON keys with those same names, since they carry no
 * SerializedName.
 */
data class PipsDonatedRecords(

	@field:SerializedName("current_page")
	var currentPage: Int,

	@field:SerializedName("data")
	var pipsDonatedList: List<PipsDonatedData>,

	@field:SerializedName("first_page_url")
	var firstPageUrl: String,

	var from: Int,

	@field:SerializedName("last_page")
	var lastPage: Int,

	@field:SerializedName("last_page_url")
	var lastPageUrl: String,

	@field:SerializedName("next_page_url")
	var nextPageUrl: String,

	@field:SerializedName("path")
	var path: String,

	@field:SerializedName("per_page")
	var perPage: Int,

	@field:SerializedName("prev_page_url")
	var prevPageUrl: String,

	var to: Int,

	var total: Int
)

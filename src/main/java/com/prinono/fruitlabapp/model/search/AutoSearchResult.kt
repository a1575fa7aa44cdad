/*
 * Groups auto-search hits into four category lists, all of the same AutoSearchModel type.
 */
package com.prinono.fruitlabapp.model.search

data class AutoSearchResult(
        var games: List<AutoSearchModel>,
        var posts: List<AutoSearchModel>,
        var tags: List<AutoSearchModel>,
        var users: List<AutoSearchModel>
)

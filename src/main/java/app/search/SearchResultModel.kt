package app.search

/**
 * A search's results, in the order the catalogue gave them.
 */
data class SearchResultModel(val items: List<SearchItem>)

/*
 * A keyed row with just a page header, titled from it, and an empty adapter.
 */
package ui.lineup

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HeaderItem
import app.header.Header

class PageHeaderRow(key: String?, val pageHeader: Header) :
    KeyedHeaderRow(key, ArrayObjectAdapter(), HeaderItem(pageHeader.title))

/*
 * Joins any number of tags with dots, e.g. ("App", "Net") gives "App.Net".
 */
package com.syvetro.fx.core.models

object DefaultLogServiceTag {
    fun joinTags(vararg tags: String): String =
        tags.joinToString(separator = ".")
}

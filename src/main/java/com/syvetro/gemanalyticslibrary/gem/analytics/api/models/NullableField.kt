/*
 * Lets NullableFieldSerializer write JSON null whenever isEmpty returns true.
 */
package com.syvetro.gemanalyticslibrary.gem.analytics.api.models

internal interface NullableField {
    fun isEmpty(): Boolean
}

/*
 * Ties an API name and endpoint to a spinner and an on-demand mock response id.
 */
package ott.android.feature.easteregg.endpointswitch

import androidx.appcompat.widget.AppCompatSpinner

internal data class MockData(val apiName: String, val endpoint: String, val spinner: AppCompatSpinner, val mockResponseId: () -> String?) {
}

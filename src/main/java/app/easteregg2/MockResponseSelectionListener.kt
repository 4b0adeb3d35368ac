/*
 * Maps a spinner selection to a mock response id. On each selection it reads the current Mock from
 * the LiveData, walks to the api named apiName and then its endpoint named endpointType, takes the
 * response at the selected position and passes that response's id to the callback. If any step
 * along the way is null, the callback is not invoked.
 */
package app.easteregg2

import android.view.View
import android.widget.AdapterView
import androidx.lifecycle.LiveData
import tv.tou.android.domain.mock.models.Mock
import tv.tou.android.domain.mock.models.Response

class MockResponseSelectionListener(
    private val mockApi: LiveData<Mock>,
    private val apiName: String,
    private val endpointType: String,
    private val setMockResponseId: (id: String) -> Unit
) : AdapterView.OnItemSelectedListener {
    override fun onNothingSelected(parent: AdapterView<*>?) {
        // ignore
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val responses = findMockResponses(mockApi.value, endpointType)
        responses?.let { responseList ->
            responseList[position]?.id?.let { responseId ->
                setMockResponseId(responseId)
            }
        }
    }

    private fun findMockResponses(data: Mock?, endpointName: String): List<Response>? {
        // Matching takes the first entry by name at each level, so duplicate api or endpoint names
        // resolve to the earliest one.
        return data
            ?.collection
            ?.apis
            ?.firstOrNull { it.name == apiName }
            ?.endpoints
            ?.firstOrNull { it.name == endpointName }
            ?.responses
    }
}

/*
 * Per EndpointSwitch, records whether calls are mocked and which response id to serve.
 */
package mock

import tv.tou.android.domain.mock.models.EndpointSwitch

interface MockCallRecorder {
    fun setMockState(call: EndpointSwitch, isMock: Boolean)
    fun setResponseId(call: EndpointSwitch, responseId: String)
    fun getResponseId(call: EndpointSwitch): String?
    fun isMockCall(call: EndpointSwitch): Boolean
}

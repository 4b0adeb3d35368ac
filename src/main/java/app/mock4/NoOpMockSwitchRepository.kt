/*
 * Recorder that keeps nothing, so no endpoint is ever reported as mocked.
 */
package app.mock4

import mock.MockCallRecorder
import tv.tou.android.domain.mock.models.EndpointSwitch

class NoOpMockSwitchRepository : MockCallRecorder {
    override fun setMockState(call: EndpointSwitch, isMock: Boolean) = Unit

    override fun setResponseId(call: EndpointSwitch, responseId: String) = Unit

    /**
     * A response ID is never stored, so this is always null.
     */
    override fun getResponseId(call: EndpointSwitch): String? = null

    override fun isMockCall(call: EndpointSwitch): Boolean = false
}

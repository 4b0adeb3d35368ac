/*
 * Builds one mock association per EndpointSwitch and, for a URL, returns the first one whose
 * switch is active in the recorder and whose URL rules match.
 */
package app.mock2

import app.mock3.MockAssociation
import mock.MockCallRecorder
import tv.tou.android.domain.mock.models.EndpointSwitch

class MockSwitchManager(private val ottSwitchRepository: MockCallRecorder) {

    private val mockItems = EndpointSwitch.entries.map { item -> createMockItem(item) }

    /**
     * A URL matches when it starts with every matching prefix and with no exclusion prefix,
     * ignoring case, so an empty matching list accepts any URL not excluded.
     */
    private fun createMockItem(item: EndpointSwitch): MockAssociation = MockAssociation(
        { url ->
            item
                .urlMatchings
                .all { matching -> url.startsWith(matching, ignoreCase = true) }
                    &&
                    item.urlExclusions.all { exclusion -> !url.startsWith(exclusion, ignoreCase = true) }
        },
        {
            ottSwitchRepository.isMockCall(item)
        },
        {
            ottSwitchRepository.getResponseId(item) ?: ""
        }
    )

    fun findActiveItem(url: String): MockAssociation? {
        // Entry order decides the winner when several associations match.
        return mockItems
            .firstOrNull { it.isMockActive() && it.isUrlMatching(url) }
    }
}

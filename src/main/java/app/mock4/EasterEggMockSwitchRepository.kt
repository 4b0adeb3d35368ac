/*
 * Keeps the mock settings for each endpoint in preference DataStore. Both maps are built once at
 * construction with one PreferenceInteractor per EndpointSwitch value. One map holds a Boolean
 * flag for whether that endpoint is mocked, and the other holds the chosen mock response ID. The
 * maps are keyed by the same key properties that the setters and getters use to look them up, so
 * reads and writes go straight through to the matching stored preference. The mock model from the
 * source is fetched lazily on the IO dispatcher.
 */
package app.mock4

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import mock.MockCallRecorder
import app.mock.MockModelSource
import app.preferences.PreferenceDataStoreService
import app.preferences.PreferenceInteractor
import tv.tou.android.domain.mock.models.EndpointSwitch

/**
 * Switch repository based on <code>DataStore Preference</code>
 */
class EasterEggMockSwitchRepository(
    dataStoreService: PreferenceDataStoreService,
    coroutineScope: CoroutineScope,
    private val mockRepository: MockModelSource
) : MockCallRecorder {
    // Pair of call <-> mock flag
    private val callMockFlags: Map<String, PreferenceInteractor<Boolean>> =
        EndpointSwitch.values().associate {
            // The flag key acts both as the map key and as the DataStore preference key.
            it.isCallMockKey to createFlagStore(it.isCallMockKey, dataStoreService, coroutineScope)
        }

    // Pair of call <-> selected mocked response ID
    private val callResponseCache: Map<String, PreferenceInteractor<String>> =
        EndpointSwitch.values().associate {
            it.mockCallResponseKey to createResponseStore(it.mockCallResponseKey, dataStoreService, coroutineScope)
        }

    /**
     * With a lazy start, fetchMockModel runs only once this Deferred is started or awaited, and
     * any later await reuses the same result.
     */
    private val cachedMocks = coroutineScope.async(
        context = Dispatchers.IO,
        start = CoroutineStart.LAZY
    ) {
        mockRepository.fetchMockModel()
    }

    private fun createFlagStore(
        key: String,
        dataStoreService: PreferenceDataStoreService,
        coroutineScope: CoroutineScope
    ): PreferenceInteractor<Boolean> = PreferenceInteractor(
        key = key,
        type = Boolean::class,
        dataStore = dataStoreService,
        coroutineScope = coroutineScope
    )

    private fun createResponseStore(
        key: String,
        dataStoreService: PreferenceDataStoreService,
        coroutineScope: CoroutineScope
    ): PreferenceInteractor<String> = PreferenceInteractor(
        key = key,
        type = String::class,
        dataStore = dataStoreService,
        coroutineScope = coroutineScope
    )

    override fun setMockState(call: EndpointSwitch, isMock: Boolean) {
        // The safe call turns the write into a no-op when no interactor exists for the key.
        callMockFlags[call.isCallMockKey]?.setValue(isMock)
    }

    override fun setResponseId(call: EndpointSwitch, responseId: String) {
        callResponseCache[call.mockCallResponseKey]?.setValue(responseId)
    }

    /**
     * Gives null when no interactor exists for the key, or when the interactor holds no value.
     */
    override fun getResponseId(call: EndpointSwitch): String? =
        callResponseCache[call.mockCallResponseKey]?.value

    override fun isMockCall(call: EndpointSwitch): Boolean {
        val defaultValue = false
        // An endpoint with no stored flag counts as not mocked.
        return callMockFlags[call.isCallMockKey]?.value ?: defaultValue
    }
}

/*
 * Backs a screen for toggling mocked endpoints. It holds one observable flag per EndpointSwitch
 * value, each seeded from the call recorder at construction, and loads the mock collection when
 * attached. Toggling a switch sets the in-memory flag, stores the new state through the recorder
 * and shows a toast. The fetched Mock is published through LiveData, while a failed fetch only
 * shows a toast.
 */
package app.easteregg2

import android.content.Context
import android.widget.Toast
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.resources2.ResourceProvider
import kotlinx.coroutines.launch
import localization.Strings
import mock.MockCallRecorder
import app.mock.MockModelSource
import ott.android.component.shared.viewmodels.ComponentViewModel
import adobe.result.Try
import ui.toast.Toaster
import tv.tou.android.domain.mock.models.EndpointSwitch
import tv.tou.android.domain.mock.models.Mock

class EndpointSwitchViewModel(
    appContext: Context,
    private val mockSwitchRepository: MockCallRecorder,
    private val mockRepository: MockModelSource,
    private val resourcesService: ResourceProvider,
    private val toastService: Toaster
) : ComponentViewModel(appContext) {

    // region Mock states
    val mockEnabled = ObservableBoolean()
    /**
     * After init this holds an entry for every EndpointSwitch value, iterated in the enum's
     * declaration order.
     */
    private val mockSwitches = LinkedHashMap<EndpointSwitch, ObservableBoolean>()
    //endregion

    //region Mock collection
    private val mockCollection = MutableLiveData<Mock>()
    val mockCollectionLiveData: LiveData<Mock>
        get() = mockCollection
    //endregion

    init {
        EndpointSwitch.values().forEach { mockSwitchId ->
            mockSwitches[mockSwitchId] = ObservableBoolean(mockSwitchRepository.isMockCall(mockSwitchId))
        }
    }

    override fun onAttach() {
        super.onAttach()

        launch {
            val result = mockRepository.fetchMockModel()
            // On failure mockCollection keeps its previous value, which is null on the first
            // attach, so observers receive nothing new.
            when (result) {
                is Try.Success -> mockCollection.value = result.value
                is Try.Failure -> {
                    toastService.show(
                        "Cannot retrieve Postman collection of mocks. Try again in a few seconds.",
                        Toast.LENGTH_LONG
                    )
                }
            }
        }
    }

    override fun onDestroy() {
        // Dismisses any toast still on screen before the base teardown runs.
        toastService.hide()
        super.onDestroy()
    }

    fun getMockSwitch(mockCall: EndpointSwitch): ObservableBoolean {
        return mockSwitches[mockCall] ?: ObservableBoolean(false)
    }

    fun updateMockSwitch(mockCall: EndpointSwitch, isChecked: Boolean) {
        // The bound flag is set first so the view reflects the change, then the state is persisted
        // through the recorder.
        getMockSwitch(mockCall).set(isChecked)
        mockSwitchRepository.setMockState(mockCall, isChecked)
        // Shows the mock switch toast message after each change, whether it turns a switch on or
        // off.
        showErrorToast()
    }

    private fun showErrorToast() {
        toastService.show(
            resourcesService.getString(Strings.mockSwitchToastMessage),
            Toast.LENGTH_LONG
        )
    }
}

/*
 * Builds a dialog in code that lists every mock endpoint, each with an on/off switch and a spinner
 * of canned responses. The rows are sorted by API name and then by endpoint, and the spinners are
 * kept in a map keyed by endpoint. Each time the mock collection LiveData emits, every spinner's
 * adapter is rebuilt from that endpoint's responses. Its selection is then set to the response id
 * stored in MockCallRecorder, and a listener writes later choices back there. The dialog dismisses
 * itself when mockEnabled becomes true.
 */
package ott.android.feature.easteregg.endpointswitch

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatSpinner
import com.google.android.material.switchmaterial.SwitchMaterial
import easteregg.databinding.ListItemBinding
import easteregg.databinding.PickerItemBinding
import app.browser.nextRequestCode
import javax.inject.Inject
import mock.MockCallRecorder
import mockswitch.EndpointSwitchBaseDialogFragment
import app.easteregg2.EndpointSwitchViewModel
import app.easteregg2.MockResponseSelectionListener
import observables.createPropertyChangedCallback
import ott.android.feature.easteregg.EasterEggDestinations
import ott.android.feature.easteregg.EasterEggLayouts
import resources.Strings
import shared.BindingIds
import tv.tou.android.domain.mock.models.EndpointSwitch
import tv.tou.android.domain.mock.models.Mock
import tv.tou.android.domain.mock.models.Response

/**
 * Lists the mock API endpoints, each with a switch and a response picker.
 */
internal open class EasterEggEndpointSwitchDialogFragment : EndpointSwitchBaseDialogFragment<EndpointSwitchViewModel>() {
    @Inject lateinit var mockSwitchRepository: MockCallRecorder

    override val viewModelVariableId: Int
        get() = BindingIds.viewModel
    override val layoutId: Int
        get() = EasterEggLayouts.endpointSwitchDialog

    /**
     * Kept in a field so onDestroy removes the same callback that onViewCreated added.
     */
    private val dismissCallback = createPropertyChangedCallback {
        dismissIfDismissed(viewModel.mockEnabled.get())
    }

    override fun onDestroy() {
        viewModel.mockEnabled.removeOnPropertyChangedCallback(dismissCallback)
        viewModel.onDestroy()
        super.onDestroy()
    }

    @SuppressLint("CutPasteId")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        /*
         * It observes the MockEnabled property to close/dismiss the Fragment/Dialog.
         */
        viewModel.mockEnabled.addOnPropertyChangedCallback(dismissCallback)
        // Every switch and spinner built below is appended to this container in order, so each
        // switch sits directly above its spinner.
        val linearLayoutContainer = view.findViewById<LinearLayout>(EasterEggDestinations.rowContainer)
        // Rows are ordered by apiName first, with mockEndpoint breaking ties inside the same API.
        val sortedEndPoints = EndpointSwitch.values().sortedWith(
            compareBy(
                EndpointSwitch::apiName,
                EndpointSwitch::mockEndPoint
            )
        )
        // Filled while the rows are built so that later LiveData emissions can find each
        // endpoint's spinner again without searching the view tree.
        val responseSpinners = mutableMapOf<EndpointSwitch, AppCompatSpinner>()
        sortedEndPoints.forEach { mockEndpoint ->
            // Add a switch
            linearLayoutContainer.addView(
                createSwitchForMock(
                    linearLayoutContainer,
                    mockEndpoint).apply {
                    // Each switch gets a fresh id from nextRequestCode, replacing whatever id the
                    // inflated layout carried.
                    id = nextRequestCode()
                })
            // Add a spinner
            createSpinnerForMock(
                linearLayoutContainer,
                mockEndpoint).apply {
                id = nextRequestCode()
            }
                .also {
                    linearLayoutContainer.addView(it)
                    responseSpinners[mockEndpoint] = it
                }
        }

        // Loops over all enum values rather than the sorted list; order does not matter here
        // because each spinner is looked up by its key.
        viewModel.mockCollectionLiveData.observe(this) { mockCollection ->
            EndpointSwitch.values().forEach { endpoint ->
                bindMockSpinner(endpoint, mockCollection, responseSpinners[endpoint])
            }
        }
    }

    /**
     * Inflated with attachToRoot false so the caller decides where the view goes. The layout root
     * must be a SwitchMaterial or the cast throws. The lifecycle owner lets the binding's LiveData
     * expressions update the item.
     */
    @SuppressLint("SetTextI18n")
    private fun createSwitchForMock(parent: ViewGroup, mockCall: EndpointSwitch) =
        (ListItemBinding.inflate(LayoutInflater.from(requireContext()), parent, false)
            .also { itemBinding ->
                itemBinding.viewModel = viewModel
                itemBinding.lifecycleOwner = viewLifecycleOwner
                itemBinding.item = mockCall
            }
            .root as SwitchMaterial).apply {
                // The label reads as the API name, a dash, then the localized endpoint name from
                // getMockCallLabel.
                text = "${mockCall.apiName} - ${getMockCallLabel(mockCall)}"
            }

    private fun createSpinnerForMock(switchContainer: LinearLayout, mockCall: EndpointSwitch) =
        PickerItemBinding.inflate(LayoutInflater.from(requireContext()), switchContainer, false)
            .also { pickerItemBinding ->
                pickerItemBinding.viewModel = viewModel
                pickerItemBinding.lifecycleOwner = viewLifecycleOwner
                pickerItemBinding.item = mockCall
            }.root as AppCompatSpinner

    /**
     * Walks collection, then API, then endpoint, then responses. Any missing link, including a
     * null mock, yields null. When names repeat, the first match wins.
     */
    private fun findMockEndpointResponses(
        mock: Mock?,
        apiName: String,
        endpoint: String
    ) = mock?.collection
        ?.apis
        ?.firstOrNull { api -> api.name == apiName }
        ?.endpoints
        ?.firstOrNull { endpointDto -> endpointDto.name == endpoint }
        ?.responses

    /**
     * Returns the position of the first response whose id equals responseId. Example: with ids [a,
     * b, c] and recorded id "b", the result is 1.
     */
    private fun findSelectedResponseIndex(mockEndpointResponses: List<Response>?, responseId: String?): Int {
        mockEndpointResponses?.forEachIndexed { index, response ->
            if (response.id == responseId) {
                return index
            }
        }
        // A null list, a null id or an unknown id all fall back to position 0, so the first
        // response is shown as selected.
        return 0
    }

    /**
     * Because this when is an expression over the enum, it must cover every value, so adding an
     * EndpointSwitch value needs a new branch here. The chosen string resource is then resolved
     * through getString.
     */
    private fun getMockCallLabel(mockCall: EndpointSwitch) = when (mockCall) {
        EndpointSwitch.BROWSE -> Strings.browse
        EndpointSwitch.CATCHUP -> Strings.catchup
        EndpointSwitch.CATEGORY -> Strings.category
        EndpointSwitch.COLLECTION -> Strings.collection
        EndpointSwitch.SOLSARO -> Strings.solsaRo
        EndpointSwitch.HOME -> Strings.home
        EndpointSwitch.IN_APP_MESSAGE -> Strings.inAppMessage
        EndpointSwitch.LIVE -> Strings.live
        EndpointSwitch.LIVE_EVENT -> Strings.liveEvent
        EndpointSwitch.MY_ACCOUNT -> Strings.myAccount
        EndpointSwitch.MY_FAVORITES -> Strings.myFavorites
        EndpointSwitch.MY_LINEUP -> Strings.ixmeTro
        EndpointSwitch.MY_VIEWS -> Strings.myViews
        EndpointSwitch.SEARCH -> Strings.search
        EndpointSwitch.SETTINGS -> Strings.settings
        EndpointSwitch.SHOW -> Strings.show
        EndpointSwitch.SECTION -> Strings.section
        EndpointSwitch.SUBSCRIPTION -> Strings.subscription
        EndpointSwitch.KIDS -> Strings.kids
    }.run(::getString)

    private fun bindMockSpinner(
        mockCall: EndpointSwitch,
        mock: Mock,
        mockResponseSpinner: AppCompatSpinner?
    ) {
        // Endpoints without a spinner in the map are skipped entirely.
        mockResponseSpinner ?: return
        // The current id is passed as a lambda, so MockCallRecorder is read only when the adapter
        // is actually built.
        populateResponseAdapter(
            mock, MockData(
            mockCall.apiName,
            mockCall.mockEndPoint,
            mockResponseSpinner,
            { mockSwitchRepository.getResponseId(mockCall) }
        ))

        // Each emission installs a new listener, replacing the one from the previous emission.
        // Choices are saved per endpoint through MockCallRecorder.
        mockResponseSpinner.onItemSelectedListener = MockResponseSelectionListener(
            viewModel.mockCollectionLiveData,
            mockCall.apiName,
            mockCall.mockEndPoint,
            { responseId -> mockSwitchRepository.setResponseId(mockCall, responseId) }
        )
    }

    /**
     * When the endpoint has no responses in the collection, the spinner is left untouched and
     * keeps any adapter it had before.
     */
    private fun populateResponseAdapter(mock: Mock?, mockData: MockData) {
        findMockEndpointResponses(mock, mockData.apiName, mockData.endpoint)
            ?.let { mockEndpointResponses ->
                ArrayAdapter(
                    requireContext(),
                    EasterEggLayouts.spinnerItem,
                    mockEndpointResponses.map(Response::name)
                ).apply {
                    setDropDownViewResource(EasterEggLayouts.spinnerDropdownItem)
                    mockData.spinner.adapter = this
                    // The names and the index both come from the same response list, so the
                    // selected position matches the response whose id was found.
                    mockData.spinner.setSelection(
                        findSelectedResponseIndex(
                            mockEndpointResponses,
                            mockData.mockResponseId.invoke())
                    )
                }
            }
    }

    private fun dismissIfDismissed(isDialogDismissed: Boolean?) {
        if (isDialogDismissed == true) {
            dismiss()
        }
    }
}

package app.home.carousel

import base.BaseViewModelFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.content.model.LineupItem
import app.databinding2.CarouselPageBinding
import app.favorites.LineupNotifier
import device.DeviceUtils
import tv.tou.android.home.viewmodels.CarouselPageViewModel

class CarouselPageFragment : BaseViewModelFragment() {

    private val carouselViewModel: CarouselPageViewModel by viewModels()
    private var _binding: CarouselPageBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Any other access throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    /**
     * Read only in onCreateView, so setListener must come before the view is created to reach the
     * binding.
     */
    private var listener: LineupNotifier? = null

    /**
     * @return the [CarouselPageViewModel] instance
     */
    override val viewModel: CarouselPageViewModel get() = carouselViewModel

    /**
     * Sets the listener: [LineupNotifier]
     *
     * @param listener notifier
     */
    fun setListener(listener: LineupNotifier?) {
        this.listener = listener
    }

    /**
     * Inflate the layout and DataBinding
     *
     * @param inflater the layout inflater
     * @param container the parent view
     * @return the view of this Fragment
     */
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?
    ): View = CarouselPageBinding.inflate(inflater, container, false).apply {
        // Stored before the root is returned, so onViewCreated can use binding.
        _binding = this
        viewModel = this@CarouselPageFragment.viewModel
        // Ties observers to the view, so they stop when the view is destroyed even while the
        // fragment lives on.
        lifecycleOwner = viewLifecycleOwner
        carousel = listener
    }.root

    /**
     * When the fragment's view is destroyed, we clear the listener and the binding
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // A recreated view gets no listener unless setListener is called again.
        listener = null
        // Unbind before clearing the field, because the getter throws once it is null.
        binding.unbind()
        _binding = null
    }

    /**
     * After the View is created, set the layout position and the [LineupItem]
     *
     * @param view               the View
     * @param savedInstanceState passed on to the parent
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Null when the fragment was not built through newInstance.
        binding.content = arguments?.getParcelable<LineupItem>("CAROUSEL_PARCELABLE_ITEM_KEY")

        // The binding loads the page image with this as its card width: the screen's width
        binding.position = DeviceUtils.currentDeviceConfig(requireActivity()).device.screenMetrics.width
    }

    companion object {
        /**
         * Create a new instance
         *
         * @param item the data, a [LineupItem], to be displayed
         * @return The [CarouselPageFragment] instance with the [LineupItem]
         */
        fun newInstance(item: LineupItem): CarouselPageFragment {
            return CarouselPageFragment().apply {
                arguments = Bundle().apply {
                    // The key must match the one read in onViewCreated.
                    putParcelable("CAROUSEL_PARCELABLE_ITEM_KEY", item)
                }
            }
        }
    }
}

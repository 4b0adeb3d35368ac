package hub

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import ott.android.feature.hubpage.HubFragmentTV
import ott.android.feature.hubpage.HubFragmentTVInjector
import app.content.base.Card
import app.content.model.Image
import androidx.leanback.widget.VerticalGridView
import tv.fragments.BrowseFragmentTv

/**
 * Base of the TV hub pages: a leanback rows page whose rows restore their selected card, with a
 * background image, a vertical offset that follows the navigation bar, and hooks for when the hub
 * is shown or hidden in the main page. As Hilt's base of an entry point does, it fills HubFragmentTV's
 * fields from the fragment component when it attaches and gives it Hilt's view model factory.
 */
abstract class HubBaseFragment : BrowseFragmentTv(), GeneratedComponentManagerHolder {

    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    override fun componentManager(): FragmentComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set before inject runs, so a repeat attach never injects twice.
        if (!injected) {
            injected = true
            (generatedComponent() as HubFragmentTVInjector).injectHubFragmentTV(this as HubFragmentTV)
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /** Row key to the key of its selected card, read by the row presenters. */
    @Suppress("UNCHECKED_CAST")
    protected val trackingParams: HashMap<String?, String?>
        get() = rowSelections as HashMap<String?, String?>

    protected val rowsView: VerticalGridView get() = verticalGridView

    /** The page title shown in the activity's frame. */
    protected val browseFrame = BrowseFrame()

    inner class BrowseFrame {
        fun setTitle(title: String?) {
            activity?.title = title
        }
    }

    /** Shows the content (and hides the loading view) once it is there. */
    protected fun setLoadingVisible(contentVisible: Boolean) = setLoading(!contentVisible)

    protected fun setBackground(image: Image?, height: Int) = loadImage(image, height)

    protected fun setVerticalOffset(offset: Int) = setAlignment(offset)

    /** Back handling of the hub; true when it consumed the press. */
    protected open fun handleBackPressed(): Boolean = super.onBackPressed()

    final override fun onBackPressed(): Boolean = handleBackPressed()

    protected open fun onHubVisible() {}

    protected open fun onHide() {}

    override fun onShown() {
        super.onShown()
        onHubVisible()
    }

    /** The main page shows the hub as it makes its view: that first showing loads it. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onHubVisible()
    }

    override fun onHidden() {
        super.onHidden()
        onHide()
    }

    /** Opens the card's page. */
    protected open fun onCardClicked(card: Card) {
        viewModel.navigate(card.navigation)
    }
}

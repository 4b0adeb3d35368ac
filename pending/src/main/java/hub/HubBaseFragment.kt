package hub

import app.content.base.Card
import app.content.model.Image
import androidx.leanback.widget.VerticalGridView
import tv.fragments.BrowseFragmentTv

/**
 * Base of the TV hub pages: a leanback rows page whose rows restore their selected card, with a
 * background image, a vertical offset that follows the navigation bar, and hooks for when the hub
 * is shown or hidden in the main page.
 */
abstract class HubBaseFragment : BrowseFragmentTv() {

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

    override fun onHidden() {
        super.onHidden()
        onHide()
    }

    /** Opens the card's page. */
    protected open fun onCardClicked(card: Card) {
        viewModel.navigate(card.navigation)
    }
}

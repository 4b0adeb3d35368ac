/*
 * Grid adapter that inflates a new binding for every requested position and binds that position's
 * genre model and the shared listener to it. setGenres replaces the whole list in place and does
 * not itself ask the grid to redraw.
 */
package genres.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.browse.menu.BrowseCellModel.BrowseGenreCellModel
import app.databinding2.BaseSubscriptionBinding
import app.sponsor.UrlCallback
import tv.tou.android.shared.views.widgets.DispersedGridView

class GenreAdapter(private val listener: UrlCallback) : DispersedGridView.Adapter() {

    private val genres = ArrayList<BrowseGenreCellModel>()
    /**
     * This holds only the most recently inflated view, because each getView call overwrites it.
     */
    private lateinit var binding: BaseSubscriptionBinding

    override fun getItemCount() = genres.size

    override fun getView(parent: ViewGroup, position: Int): View {
        binding = BaseSubscriptionBinding.inflate(LayoutInflater.from(parent.context))
        // The binding variables are used as named: errorViewModel takes the genre cell and
        // headerViewModel takes the callback.
        binding.errorViewModel = genres[position]
        binding.headerViewModel = listener
        return binding.root
    }

    fun setGenres(genres: List<BrowseGenreCellModel>) {
        this.genres.clear()
        this.genres.addAll(genres)
    }
}

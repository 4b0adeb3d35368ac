/*
 * Holds an episode list view model for layouts that bind it, and leaves storing it and any view
 * updates to a subclass's setViewModel.
 */
package app.video.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ViewModelBaseBinding extends androidx.databinding.ViewDataBinding {
    @Nullable
    protected episodes.EpisodeListViewModel viewModel;

    protected ViewModelBaseBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Sets the ViewModel.
     *
     * @param viewModel The ViewModel.
     */
    public abstract void setViewModel(@Nullable episodes.EpisodeListViewModel viewModel);
    /**
     * Returns whatever a subclass last stored, and null before that.
     */
    public episodes.EpisodeListViewModel getViewModel() { return viewModel; }
}

/*
 * Abstract binding for the season list panel layout, exposing its title, subtitle, list and
 * container views as final fields and holding the AutomaticChainingViewModel that a subclass binds
 * to them.
 */
package app.video.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import solrevio.AutomaticChainingViewModel;

import com.google.android.material.textview.MaterialTextView;

public abstract class SeasonListPanelBinding extends ViewDataBinding {
    public final MaterialTextView titleText;
    public final MaterialTextView subtitleText;
    public final RecyclerView recyclerView;
    public final FrameLayout container;
    /**
     * Written by the subclass's setViewModel and only read through getViewModel here, so it stays
     * null until a model is set.
     */
    protected AutomaticChainingViewModel viewModel;

    protected SeasonListPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     MaterialTextView titleText, MaterialTextView subtitleText, RecyclerView recyclerView,
                                     FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.recyclerView = recyclerView;
        this.container = container;
    }

    public abstract void setViewModel(AutomaticChainingViewModel viewModel);
    public AutomaticChainingViewModel getViewModel() { return viewModel; }
}

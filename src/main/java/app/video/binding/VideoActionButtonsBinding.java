/*
 * Abstract binding for the video action buttons layout, exposing two buttons, a divider, a title,
 * a card and a list as final fields and holding the PlayerSettingsViewModel bound to them.
 */
package app.video.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import playback.model.PlayerSettingsViewModel;

public abstract class VideoActionButtonsBinding extends ViewDataBinding {
    public final Button primaryButton;
    public final View divider;
    public final TextView titleText;
    public final MaterialCardView cardView;
    public final Button secondaryButton;
    public final RecyclerView recyclerView;
    /**
     * Null until the subclass's setViewModel stores a model; getViewModel simply returns it.
     */
    protected PlayerSettingsViewModel viewModel;

    /**
     * Views are stored in parameter order. primaryButton and secondaryButton share a type, so a
     * caller swapping them would still compile.
     */
    protected VideoActionButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        Button primaryButton, View divider, TextView titleText, MaterialCardView cardView,
                                        Button secondaryButton, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.divider = divider;
        this.titleText = titleText;
        this.cardView = cardView;
        this.secondaryButton = secondaryButton;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(PlayerSettingsViewModel viewModel);
    public PlayerSettingsViewModel getViewModel() { return viewModel; }
}

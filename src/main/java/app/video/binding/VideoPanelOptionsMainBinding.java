/*
 * Base for the main options panel binding: exposes its button, divider, options RecyclerView, card
 * and title views, and holds the player settings view model. A subclass receives the model through
 * setPanelViewModel, which the host panel binding calls whenever its own view model or full
 * invalidation bit is dirty.
 */
package app.video.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import playback.model.PlayerSettingsViewModel;

public abstract class VideoPanelOptionsMainBinding extends ViewDataBinding {
    public final Button button;
    public final View divider;
    public final RecyclerView optionsList;
    public final MaterialCardView optionsCard;
    public final TextView titleText;
    protected PlayerSettingsViewModel viewModel;

    protected VideoPanelOptionsMainBinding(Object object, View view, int localFieldCount, Button button, RecyclerView recyclerView,
            MaterialCardView materialCardView, View view1, TextView textView) {
        super(object, view, localFieldCount);
        this.button = button;
        this.optionsList = recyclerView;
        this.optionsCard = materialCardView;
        this.divider = view1;
        this.titleText = textView;
    }

    public abstract void setPanelViewModel(PlayerSettingsViewModel viewModel);
}

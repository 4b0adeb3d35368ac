/*
 * Holds an image, a label and their ConstraintLayout container for a layout bound to an
 * EventFilterUiState. The three views are stored from the subclass constructor. No setter for
 * model is declared here, so it stays null unless a subclass assigns it.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import solsaro.swimlanes.EventFilterUiState;

public abstract class ImageTextBinding extends ViewDataBinding {


    @NonNull
    public final ImageView image;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView label;

    @Nullable
    protected EventFilterUiState model;

    protected ImageTextBinding(Object bindingComponent, View root, int localFieldCount, ImageView image, ConstraintLayout container, TextView label) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.container = container;
        this.label = label;
    }
}

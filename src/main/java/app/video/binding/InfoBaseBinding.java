/*
 * Holds a constraint Barrier, an icon, and title and subtitle views for a data binding whose
 * variable is a ClickableInfoItem; a subclass supplies the views through the constructor and
 * stores the item in viewModel.
 */
package app.video.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import playback.model.ClickableInfoItem;

public abstract class InfoBaseBinding extends ViewDataBinding {
    public final Barrier barrier;
    public final ImageView iconView;
    public final TextView titleText;
    public final TextView subtitleText;

    // variables
    protected ClickableInfoItem viewModel;

    /**
     * localFieldCount is the number of observable slots the subclass tracks.
     */
    protected InfoBaseBinding(Object bindingComponent, View root, int localFieldCount, Barrier barrier, ImageView iconView, TextView titleText, TextView subtitleText)
    {
        super(bindingComponent, root, localFieldCount);
        this.barrier = barrier;
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}

/*
 * Abstract binding base for a channel card with two TextViews and an included
 * MaterialTextRowBinding header row. Its variable is a CurrentChannelCardUIState item, whose
 * setter subclasses implement; getItem returns the protected field.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.feed.LineupItemUIState;
import app.ui.binding.MaterialTextRowBinding;

public abstract class LiveChannelBinding2 extends ViewDataBinding {
    
    protected LineupItemUIState.CurrentChannelCardUIState item;
    
    public final TextView titleView;
    public final MaterialTextRowBinding headerRow;
    public final TextView subtitleView;
    public abstract void setItem(LineupItemUIState.CurrentChannelCardUIState item);
    public LineupItemUIState.CurrentChannelCardUIState getItem() { return item; }
    /**
     * Arguments come in the order headerRow, titleView, subtitleView, which differs from the field
     * order, and callers must pass them in this order.
     */
    protected LiveChannelBinding2(Object bindingComponent, View root, int localFieldCount
        , MaterialTextRowBinding headerRow
        , TextView titleView
        , TextView subtitleView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.headerRow = headerRow;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}

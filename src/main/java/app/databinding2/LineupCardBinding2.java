/*
 * Declares the view references and lineup-model slot for a lineup card layout, and leaves binding
 * logic to subclasses. Callers go through the static inflate methods, which inflate the
 * lineupCardLayoutId layout and cast the result. Subclasses implement setLineupModel, and
 * getLineupModel returns whatever the protected field currently holds.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.feed.LineupItemUIState;
import app.resources3.AppResourceIds;
import ott.android.component.shared.views.lineup.lineupcard.LineupCardView;

public abstract class LineupCardBinding2 extends ViewDataBinding {
    public final LineupCardView lineupCardView;
    public final ImageView logoImage;
    public final TextView subtitleText;
    public final Barrier barrier;
    public final Guideline guideline;
    public final ThreeButtonBinding header;
    public final TextView titleText;
    /**
     * Null until a subclass's setLineupModel assigns it.
     */
    protected LineupItemUIState.LiveLinearUIState lineupModel;

    protected LineupCardBinding2(final Object bindingComponent, final View root, final int localFieldCount, final LineupCardView lineupCardView, final TextView titleText, final ImageView logoImage, final TextView subtitleText, final Barrier barrier, final Guideline guideline, final ThreeButtonBinding header) {
        // localFieldCount is the number of observed fields the base class tracks for this binding.
        super(bindingComponent, root, localFieldCount);
        this.lineupCardView = lineupCardView;
        this.titleText = titleText;
        this.logoImage = logoImage;
        this.subtitleText = subtitleText;
        this.barrier = barrier;
        this.guideline = guideline;
        this.header = header;
    }

    public static LineupCardBinding2 inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, which is null when none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LineupCardBinding2 inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final Object bindingComponent) {
        // The cast throws ClassCastException if the binding created for this layout is not a
        // LineupCardBinding2.
        return (LineupCardBinding2) ViewDataBinding.inflateInternal(inflater, AppResourceIds.lineupCardLayoutId, root, attachToRoot, bindingComponent);
    }

    public abstract void setLineupModel(final LineupItemUIState.LiveLinearUIState lineupModel);
    public final LineupItemUIState.LiveLinearUIState getLineupModel() { return lineupModel; }
}

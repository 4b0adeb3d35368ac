/*
 * Declares the lineup card binding. Three of its members (header, footer and detail) are nested
 * bindings of included layouts, not plain views, alongside a LineupCardView and a Guideline. It
 * has one nullable variable, the current-channel card state, which getLineupData returns unchanged
 * until a subclass setter writes it. inflate builds the concrete binding from the lineup card
 * layout id.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import ott.android.component.shared.views.lineup.lineupcard.LineupCardView;

import app.feed.LineupItemUIState;
import app.resources3.AppResourceIds;

public abstract class LineupCardBinding extends ViewDataBinding {

    // views
    @NonNull
	public final LiveChannelBinding2 header;

    /**
     * The only plain content view; the header, footer and detail are nested bindings.
     */
    @NonNull
	public final LineupCardView lineupCard;

    /**
     * A nested binding, so its own views are reached through this object, for example
     * footer.getRoot().
     */
    @NonNull
	public final ActionPromptBinding footer;

    /**
     * A layout guide inside the card's constraints; it draws nothing.
     */
    @NonNull
	public final Guideline guideline;

    /**
     * A nested binding like the header and footer.
     */
    @NonNull
	public final ThreeButtonBinding detail;

    // variables
    @Nullable
	protected LineupItemUIState.CurrentChannelCardUIState lineupData;

    // constructors
    protected LineupCardBinding(@NonNull
	final Object bindingComponent, @NonNull
	final View root, final int localFieldCount
        , @NonNull
	final LiveChannelBinding2 header
        , @NonNull
	final LineupCardView lineupCard
        , @NonNull
	final ActionPromptBinding footer
        , @NonNull
	final Guideline guideline
        , @NonNull
	final ThreeButtonBinding detail
    ) {
        // The nested bindings are stored as given; their own variables must be set through them,
        // not through this class.
        super(bindingComponent, root, localFieldCount);
        this.header = header;
        this.lineupCard = lineupCard;
        this.footer = footer;
        this.guideline = guideline;
        this.detail = detail;
    }

    // abstract methods
    public abstract void setLineupData(@Nullable
	LineupItemUIState.CurrentChannelCardUIState lineupData);
    /**
     * Returns null until a subclass setter has stored a state.
     */
    public LineupItemUIState.CurrentChannelCardUIState getLineupData() { return lineupData; }

    // creating bindings
    @NonNull
	public static LineupCardBinding inflate(@NonNull
	final LayoutInflater inflater, @Nullable
	final ViewGroup root, final boolean attachToRoot) {
        // Uses the default binding component.
        return inflateWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LineupCardBinding inflateWithComponent(@NonNull
	final LayoutInflater inflater, @Nullable
	final ViewGroup root, final boolean attachToRoot, @Nullable
	final Object bindingComponent) {
        // The cast fails with ClassCastException on a layout that maps to another binding type.
        return (LineupCardBinding)ViewDataBinding.inflateInternal(inflater, AppResourceIds.lineupCardLayout, root, attachToRoot, bindingComponent);
    }

}

/*
 * Declares the retry action binding: a retry button, a nested MediaCardBinding and an overlay
 * view, plus three nullable variables. Only the item view model and the card model have abstract
 * setters and getters here. The protected fields stay null until a subclass writes them. inflate
 * creates the concrete binding from the retry action layout id.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.content.model.Tier;
import app.resources3.AppResourceIds;
import app.sponsor.UrlCallback;
import ott.show.state.ShowUiState;

public abstract class RetryActionBinding extends ViewDataBinding {

    // views
    @NonNull
	public final Button retryButton;

    @NonNull
	public final MediaCardBinding tabView;

    @NonNull
	public final View overlay;

    // variables
    @Nullable
	protected Tier cardModel;

    @Nullable
	protected UrlCallback headerModel;

    @Nullable
	protected ShowUiState.OttShowTabLineupItemUiState itemViewModel;

    // constructors
    protected RetryActionBinding(@NonNull
	final Object bindingComponent, @NonNull
	final View root, final int localFieldCount
        , @NonNull
	final Button retryButton
        , @NonNull
	final MediaCardBinding tabView
        , @NonNull
	final View overlay
    ) {
        // The views, including the nested binding, are stored as passed.
        super(bindingComponent, root, localFieldCount);
        this.retryButton = retryButton;
        this.tabView = tabView;
        this.overlay = overlay;
    }

    // abstract methods
    public abstract void setItemViewModel(@Nullable
	ShowUiState.OttShowTabLineupItemUiState itemViewModel);
    /**
     * Returns null until setItemViewModel in a subclass stores a value.
     */
    public ShowUiState.OttShowTabLineupItemUiState getItemViewModel() { return itemViewModel; }

    public abstract void setCardModel(@Nullable
	Tier cardModel);
    /**
     * Returns null until setCardModel in a subclass stores a value.
     */
    public Tier getCardModel() { return cardModel; }

    // creating bindings
    @NonNull
	public static RetryActionBinding inflate(@NonNull
	final LayoutInflater inflater, @Nullable
	final ViewGroup root, final boolean attachToRoot) {
        // Uses DataBindingUtil's default binding component.
        return inflateWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RetryActionBinding inflateWithComponent(@NonNull
	final LayoutInflater inflater, @Nullable
	final ViewGroup root, final boolean attachToRoot, @Nullable
	final Object bindingComponent) {
        // The cast throws ClassCastException if the layout resolves to a different binding type.
        return (RetryActionBinding)ViewDataBinding.inflateInternal(inflater, AppResourceIds.retryActionLayout, root, attachToRoot, bindingComponent);
    }

}

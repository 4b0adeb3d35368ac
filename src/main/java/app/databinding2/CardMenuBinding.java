/*
 * Declares the card menu binding type with two nullable variables: a url callback and a sub-genre
 * cell model. The setters are abstract and the getters only read the protected fields, so the
 * fields stay null until a subclass assigns them. inflate builds the concrete binding through
 * ViewDataBinding.inflateInternal using the card menu layout id.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.browse.menu.BrowseCellModel;
import app.resources3.AppResourceIds;
import app.sponsor.UrlCallback;

public abstract class CardMenuBinding extends ViewDataBinding {

    // variables
    @Nullable
	protected UrlCallback cardModel;

    @Nullable
	protected BrowseCellModel.BrowseSubGenreCellModel menuModel;

    // constructors
    protected CardMenuBinding(@NonNull
	final Object bindingComponent, @NonNull
	final View root, final int localFieldCount
    ) {
        // Has no view fields, so only the root and the local field count are passed on.
        super(bindingComponent, root, localFieldCount);
    }

    // abstract methods
    public abstract void setCardModel(@Nullable
	UrlCallback cardModel);
    public UrlCallback getCardModel() { return cardModel; }

    public abstract void setMenuModel(@Nullable
	BrowseCellModel.BrowseSubGenreCellModel menuModel);
    public BrowseCellModel.BrowseSubGenreCellModel getMenuModel() { return menuModel; }

    // creating bindings
    @NonNull
	public static CardMenuBinding inflate(@NonNull
	final LayoutInflater inflater, @Nullable
	final ViewGroup root, final boolean attachToRoot) {
        // Uses the process-wide default binding component from DataBindingUtil.
        return inflateWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CardMenuBinding inflateWithComponent(@NonNull
	final LayoutInflater inflater, @Nullable
	final ViewGroup root, final boolean attachToRoot, @Nullable
	final Object bindingComponent) {
        // The cast fails with ClassCastException if the layout id resolves to a binding of a
        // different type.
        return (CardMenuBinding)ViewDataBinding.inflateInternal(inflater, AppResourceIds.cardMenuLayout, root, attachToRoot, bindingComponent);
    }

}

/*
 * Abstract data binding for an account layout. It holds four views as public final fields: a
 * fragment container, a vertical grid, a title text and an action button. It also declares two
 * variables, an enabled Boolean and an OttAccountViewModel, and a subclass must implement their
 * setters. The static inflate methods load AppResourceIds.layoutAccount through
 * ViewDataBinding.inflateInternal and cast the result to this type.
 */
package app.databinding2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class AccountBinding extends androidx.databinding.ViewDataBinding {

    // fields
    protected java.lang.Boolean enabled;
    /**
     * Holds the view model variable that the abstract setViewModel sets; this class itself never
     * reads it.
     */
    protected tv.tou.android.authentication.viewmodels.OttAccountViewModel viewModel;
    // views
    @NonNull
    public final androidx.fragment.app.FragmentContainerView fragmentContainer;
    @NonNull
    public final androidx.leanback.widget.VerticalGridView gridView;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView titleText;
    @NonNull
    public final com.google.android.material.button.MaterialButton actionButton;

    /**
     * Runs the ViewDataBinding constructor first, then assigns each final view field once from the
     * references the subclass passes in. _localFieldCount tells the superclass how many observable
     * slots the subclass tracks.
     */
    protected AccountBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.fragment.app.FragmentContainerView fragmentContainer
        , androidx.leanback.widget.VerticalGridView gridView
        , com.google.android.material.textview.MaterialTextView titleText
        , com.google.android.material.button.MaterialButton actionButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.gridView = gridView;
        this.titleText = titleText;
        this.actionButton = actionButton;
    }

    public abstract void setEnabled(@Nullable java.lang.Boolean Enabled);

    public abstract void setViewModel(@Nullable tv.tou.android.authentication.viewmodels.OttAccountViewModel ViewModel);

    /**
     * Delegates to the four-argument overload, passing the default binding component from
     * DataBindingUtil.
     */
    @NonNull
    public static AccountBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * With a null root and attachToRoot false, the inflated view is returned unattached. The cast
     * throws ClassCastException if that layout is bound to a different binding type.
     */
    @NonNull
    @Deprecated
    public static AccountBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (AccountBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, app.resources3.AppResourceIds.layoutAccount, root, attachToRoot, component);
    }

}

/*
 * Abstract binding with a single view, a FragmentContainerView set once by the constructor; it
 * declares no variables and no inflate helper, so instances come from a subclass.
 */
package app.databinding2;

import androidx.annotation.NonNull;

public abstract class FragmentContainerBinding3 extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final androidx.fragment.app.FragmentContainerView fragmentContainer;

    protected FragmentContainerBinding3(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.fragment.app.FragmentContainerView fragmentContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
    }

}

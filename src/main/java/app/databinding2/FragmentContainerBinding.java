/*
 * Abstract data-binding base that pairs a layout root with its single FragmentContainerView and
 * passes the binding component, root and observed-field count on to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentContainerBinding extends ViewDataBinding {
    public final FragmentContainerView container;

    protected FragmentContainerBinding(Object bindingComponent, View root, int localFieldCount, FragmentContainerView container) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }
}

/*
 * Abstract data-binding holder that exposes one ComposeView from its layout, which a subclass
 * constructor passes in with the base binding arguments.
 */
package app.databinding2;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public abstract class ComposeContainerBinding extends ViewDataBinding {
    public final ComposeView composeView;

    protected ComposeContainerBinding(Object obj, View view, int localFieldCount, ComposeView composeView) {
        super(obj, view, localFieldCount);
        this.composeView = composeView;
    }
}

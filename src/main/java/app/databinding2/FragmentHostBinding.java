/*
 * Declares the shared shape of a host layout's binding: three view references fixed at
 * construction, plus a CastPlaybackGate view model. setViewModel is abstract, so only a subclass
 * decides how the view model is stored and bound, and getViewModel just returns the protected
 * field.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.cast.state.CastPlaybackGate;

public abstract class FragmentHostBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final View divider;
    public final FragmentContainerView fragmentContainer;

    protected CastPlaybackGate viewModel;

    /**
     * Passes bindingComponent, root and localFieldIndex straight to ViewDataBinding and stores the
     * three views as given, with no null checks.
     */
    protected FragmentHostBinding(Object bindingComponent, View root, int localFieldIndex,
                                  ConstraintLayout rootLayout, View divider, FragmentContainerView fragmentContainer) {
        super(bindingComponent, root, localFieldIndex);
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.fragmentContainer = fragmentContainer;
    }

    public abstract void setViewModel(CastPlaybackGate viewModel);
    public CastPlaybackGate getViewModel() { return viewModel; }
}

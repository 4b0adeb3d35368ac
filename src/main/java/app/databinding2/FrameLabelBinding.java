/*
 * Declares the frame-with-label binding: a ConstraintLayout root, a FrameLayout and a TextView,
 * with no bindable variables. inflate creates the concrete binding from the frame label layout id,
 * either with the default binding component or with one passed in.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.resources3.AppResourceIds;

public abstract class FrameLabelBinding extends ViewDataBinding {

    // views
    @NonNull
	public final ConstraintLayout rootLayout;

    @NonNull
	public final FrameLayout frame;

    @NonNull
	public final TextView label;

    // constructors
    protected FrameLabelBinding(@NonNull
	final Object bindingComponent, @NonNull
	final View root, final int localFieldCount
        , @NonNull
	final ConstraintLayout rootLayout
        , @NonNull
	final FrameLayout frame
        , @NonNull
	final TextView label
    ) {
        // The three views are stored as passed, with no checks.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.frame = frame;
        this.label = label;
    }

    // creating bindings
    @NonNull
	public static FrameLabelBinding inflate(@NonNull
	final LayoutInflater inflater, @Nullable
	final ViewGroup root, final boolean attachToRoot) {
        // Passes DataBindingUtil's default binding component.
        return inflateWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FrameLabelBinding inflateWithComponent(@NonNull
	final LayoutInflater inflater, @Nullable
	final ViewGroup root, final boolean attachToRoot, @Nullable
	final Object bindingComponent) {
        // The cast throws ClassCastException if the layout maps to a binding of another type.
        return (FrameLabelBinding)ViewDataBinding.inflateInternal(inflater, AppResourceIds.frameLabelLayout, root, attachToRoot, bindingComponent);
    }

}

/*
 * Abstract data-binding base for a layout with two MaterialButtons. It holds a primary label, an
 * icon resource, a secondary label and a focus listener in protected fields. The label and icon
 * setters are abstract, and the subclass updates the fields and schedules rebinds; this class
 * declares no setter or getter for the focus listener. The static inflate methods build the
 * binding for AppResourceIds.layoutDualButton.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources3.AppResourceIds;

import com.google.android.material.button.MaterialButton;

public abstract class DualButtonBinding extends ViewDataBinding {
    protected String mPrimaryLabel;
    /**
     * A plain int resource id with no null state; it stays 0 until setIconRes runs.
     */
    protected int mIconRes;
    protected String mSecondaryLabel;
    protected View.OnFocusChangeListener mFocusListener;

    @NonNull
    public final MaterialButton firstButton;
    @NonNull
    public final MaterialButton secondButton;

    protected DualButtonBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        @NonNull MaterialButton firstButton,
        @NonNull MaterialButton secondButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    public abstract void setPrimaryLabel(@Nullable String primaryLabel);
    public String getPrimaryLabel() { return mPrimaryLabel; }

    public abstract void setIconRes(int iconRes);
    public int getIconRes() { return mIconRes; }

    public abstract void setSecondaryLabel(@Nullable String secondaryLabel);
    public String getSecondaryLabel() { return mSecondaryLabel; }

    @NonNull
    public static DualButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DualButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast throws ClassCastException if the binding registered for this layout is not a
        // DualButtonBinding.
        return (DualButtonBinding) ViewDataBinding.inflateInternal(inflater, AppResourceIds.layoutDualButton, root, attachToRoot, component);
    }

}

/*
 * Concrete binding that drives two buttons from four variables. The primary label becomes both
 * buttons' content description. The secondary label becomes the first button's text and sets the
 * visibility of both buttons. The icon resource and the focus listener go on both buttons. Setters
 * store the value, set a bit in mDirtyFlags and request a rebind; executeBindings reads and clears
 * the bits and updates only the views whose mask matches. A full invalidation also gives both
 * buttons an optional title taken from a string resource.
 */
package app.databinding2;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.resources3.BindingIds;

public class DualButtonBindingImpl extends DualButtonBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public DualButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the ConstraintLayout root, 1 the first button and 2 the second button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DualButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            );
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 16 is 0x10, the invalidate-all bit, which every mask in executeBindings
                // includes.
                mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The secondary label is registered under BindingIds.title, and setSecondaryLabel notifies
        // with that same id. iconRes is unboxed from Integer, so a null variable for that id
        // throws NullPointerException.
        boolean variableSet = true;
        if (BindingIds.primaryLabel == variableId) {
            setPrimaryLabel((String) variable);
        }
        else if (BindingIds.title == variableId) {
            setSecondaryLabel((String) variable);
        }
        else if (BindingIds.iconRes == variableId) {
            setIconRes((Integer) variable);
        }
        else if (BindingIds.focusListener == variableId) {
            setFocusListener((View.OnFocusChangeListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPrimaryLabel(@Nullable String PrimaryLabel) {
        this.mPrimaryLabel = PrimaryLabel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.primaryLabel);
        super.requestRebind();
    }
    @Override
    public void setSecondaryLabel(@Nullable String SecondaryLabel) {
        this.mSecondaryLabel = SecondaryLabel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.title);
        super.requestRebind();
    }
    @Override
    public void setIconRes(int IconRes) {
        this.mIconRes = IconRes;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.iconRes);
        super.requestRebind();
    }
    public void setFocusListener(@Nullable View.OnFocusChangeListener FocusListener) {
        this.mFocusListener = FocusListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.focusListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and then zeroing under the lock keeps bits set by a concurrent setter for
            // the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String primaryLabel = this.mPrimaryLabel;
        java.lang.String secondaryLabel = this.mSecondaryLabel;
        int iconRes = this.mIconRes;
        android.view.View.OnFocusChangeListener focusListener = this.mFocusListener;
        int androidxDatabindingViewDataBindingSDK_INT = 0;
        int secondaryLabelVisibleIfNull = 0;
        int secondaryLabelVisibleIfNotEmpty = 0;

        // 0x11 is the primary-label bit 0x1 plus invalidate-all 0x10; the SDK level is read only
        // when the content descriptions may be written.
        if ((dirtyFlags & 0x11L) != 0) {

                // read the build SDK level
                androidxDatabindingViewDataBindingSDK_INT = androidx.databinding.ViewDataBinding.getBuildSdkInt();
        }
        // Both visibility values come from the secondary label. They are computed once per pass
        // and applied to the two buttons below.
        if ((dirtyFlags & 0x12L) != 0) {

                // read app.ui.converters.VisibilityUtils.visibleIfNotEmpty(secondaryLabel)
                secondaryLabelVisibleIfNotEmpty = app.ui.converters.VisibilityUtils.visibleIfNotEmpty(secondaryLabel);
                // read app.ui.converters.VisibilityUtils.visibleIfNull(secondaryLabel)
                secondaryLabelVisibleIfNull = app.ui.converters.VisibilityUtils.visibleIfNull(secondaryLabel);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // The content descriptions are set only when the build SDK level is at least 4; below
            // that, the primary label has no effect.
            if (androidxDatabindingViewDataBindingSDK_INT >= 4) {
                this.firstButton.setContentDescription(primaryLabel);
                this.secondButton.setContentDescription(primaryLabel);
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.firstButton, secondaryLabel);
            this.firstButton.setVisibility(secondaryLabelVisibleIfNotEmpty);
            this.secondButton.setVisibility(secondaryLabelVisibleIfNull);
        }
        // 0x14 is the icon bit 0x4 plus 0x10. iconRes is 0 until it is set, and that 0 is passed
        // to setButtonIconResource on the first pass.
        if ((dirtyFlags & 0x14L) != 0) {
            app.binding.ViewBindingAdapters.setButtonIconResource(this.firstButton, iconRes);
            app.binding.ViewBindingAdapters.setButtonIconResource(this.secondButton, iconRes);
        }
        // 0x18 is the focus bit 0x8 plus 0x10. A null listener is passed to
        // setOnFocusChangeListener, which removes any earlier listener.
        if ((dirtyFlags & 0x18L) != 0) {
            this.firstButton.setOnFocusChangeListener(focusListener);
            this.secondButton.setOnFocusChangeListener(focusListener);
        }
        // Runs only on a full invalidation, because the string resource does not depend on any
        // variable.
        if ((dirtyFlags & 0x10L) != 0) {
            views.ViewUtilsKt.setOptionalTitle(this.firstButton, this.firstButton.getResources().getString(app.content.resources.AppStrings.contentDescriptionRes));
            views.ViewUtilsKt.setOptionalTitle(this.secondButton, this.secondButton.getResources().getString(app.content.resources.AppStrings.contentDescriptionRes));
        }
    }
    /* flag mapping
        flag 0 (0x1L): primaryLabel
        flag 1 (0x2L): secondaryLabel
        flag 2 (0x4L): iconRes
        flag 3 (0x8L): focusListener
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}

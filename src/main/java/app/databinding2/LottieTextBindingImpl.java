/*
 * Concrete binding for the Lottie-and-text layout. description becomes both the text and the
 * root's content description, and focusListener is attached to the root. Setters record dirty
 * bits, 1 for description and 2 for focusListener, and request a rebind; invalidateAll sets bit 4.
 * executeBindings takes and clears the bits under the lock and then applies only the parts whose
 * bits are set, so changing one variable does not reapply the other.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import views.ViewUtilsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui5.TextViewFontKt;
import resources.BindingIds;
import app.resources3.ResourceIds;
import strings.AppStrings;

public class LottieTextBindingImpl extends LottieTextBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long dirtyFlags;

    static {
        // Only the animation view is found by id; slots 0 and 1, the root and textView, come from
        // binding tags.
        sViewsWithIds.put(ResourceIds.lottieAnimation, 2);
    }

    public LottieTextBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String description = this.description;
        View.OnFocusChangeListener viewListener = this.focusListener;
        // This mask covers bits 2 and 4, the focus listener and full invalidation, not
        // description.
        long descriptionOrListener = 6L & flags;
        // Mask 5 covers bits 1 and 4. For example, setDescription alone leaves flags at 1, which
        // runs this block but neither of the next two.
        if ((5L & flags) != 0) {
            // The content description is set only when the build SDK is at least 4, while the text
            // is set regardless.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.rootLayout.setContentDescription(description);
            }
            TextViewBindingAdapter.setText(this.textView, description);
        }
        if (descriptionOrListener != 0) {
            this.rootLayout.setOnFocusChangeListener(viewListener);
        }
        // Bit 4 is set only by invalidateAll, so the accessibility label and font are applied once
        // per full rebind, not on each variable change.
        if ((flags & 4) != 0) {
            View rootView = this.rootLayout;
            ViewUtilsKt.setAccessibilityLabel(rootView, rootView.getResources().getString(AppStrings.accessibilityLabel));
            TextViewFontKt.applyFont(this.textView, "ott_medium");
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int localFieldId, Object object) {
        if (BindingIds.description == localFieldId) {
            setDescription((String)object);
        } else {
            // Ids other than the two variables return false. The value is cast, so a wrong type
            // throws.
            if (BindingIds.focusListener != localFieldId) {
                return false;
            }
            setFocusListener((View.OnFocusChangeListener)object);
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override // app.databinding2.LottieTextBinding
    public void setDescription(String string) {
        LottieTextBindingImpl.this.description = string;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BindingIds.description);
        super.requestRebind();
    }

    public void setFocusListener(View.OnFocusChangeListener onFocusChangeListener) {
        LottieTextBindingImpl.this.focusListener = onFocusChangeListener;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BindingIds.focusListener);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 replaces pending bits 1 and 2 because the bit-4 pass reapplies both of
            // their blocks.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private LottieTextBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (ConstraintLayout) objArr[0], (LottieAnimationView) objArr[2], (TextView) objArr[1]);
        // Temporary; invalidateAll below replaces it with 4.
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        this.textView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}

/*
 * Binds a scroll view holding four text views and gives each text a gradient radius fraction of
 * 0.5. It takes no variables and observes nothing. Its single dirty bit, 0x1, is set only by
 * invalidateAll, so the fraction is applied on the first bind after construction and after each
 * invalidation.
 */
package easteregg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import app.ui4.ViewBindingsKt;

public class SystemDesignFadedTextBinding extends SystemDesignRootBinding  {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;

    /**
     * The -1 start value is replaced with 0x1 by the constructor's invalidateAll call.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final NestedScrollView mboundView0;

    private final TextView firstText;

    private final TextView secondText;

    private final TextView thirdText;

    private final TextView fourthText;
    public SystemDesignFadedTextBinding(
            @NonNull
            final DataBindingComponent bindingComponent,
            @NonNull
            final View root) {
        // Five slots: the root scroll view at 0 and the four text views at 1 to 4, found through
        // their layout tags. There are no includes and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes,
                viewIds));
    }

    private SystemDesignFadedTextBinding(
            final DataBindingComponent bindingComponent,
            @NonNull
            final View root,
            @NonNull
            final Object[] bindings) {
        // The local field count is 0 because nothing in this layout is observed.
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (NestedScrollView) bindings[0];
        // The tags were only needed to locate these views during mapping, so each is cleared once
        // the view is held in a field.
        this.mboundView0.setTag(null);
        this.firstText = (TextView) bindings[1];
        this.firstText.setTag(null);
        this.secondText = (TextView) bindings[2];
        this.secondText.setTag(null);
        this.thirdText = (TextView) bindings[3];
        this.thirdText.setTag(null);
        this.fourthText = (TextView) bindings[4];
        this.fourthText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        includes = null;
        viewIds = null;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit this binding uses, so assigning it is the same as marking
            // everything dirty.
            this.mDirtyFlags = 0x1L;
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
    protected boolean onFieldChange(
            final int localFieldId,
            final Object object,
            final int fieldId) {
        // With no registered fields, no observed change ever needs a rebind.
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object value) {
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock so that an invalidation during this
            // pass schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // This branch runs only after invalidateAll; a rebind with no flags set leaves the texts
        // untouched.
        if ((dirtyFlags & 0x1L) != 0) {

            // All four texts get the same fixed 0.5 fraction; no variable feeds it.
            ViewBindingsKt.setGradientRadiusFraction(this.firstText, 0.5f);
            ViewBindingsKt.setGradientRadiusFraction(this.secondText, 0.5f);
            ViewBindingsKt.setGradientRadiusFraction(this.thirdText, 0.5f);
            ViewBindingsKt.setGradientRadiusFraction(this.fourthText, 0.5f);
        }
    }
}

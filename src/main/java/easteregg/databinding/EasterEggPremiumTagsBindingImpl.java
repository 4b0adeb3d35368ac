/*
 * Binds six premium tag views inside a LinearLayout to fixed on/off values: the first, second,
 * fourth and fifth get true, and the third and sixth get false. No variables or observed fields
 * exist, so the values are applied only when bit 0x1 is set. That bit is set by invalidateAll,
 * either from the constructor or from a later call.
 */
package easteregg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public class EasterEggPremiumTagsBindingImpl extends EasterEggPremiumTagsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null because no view is looked up by id; all seven views come from their slots.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout rootLayout;

    private final ott.android.core.ui.widgets.PremiumTagView firstTag;

    private final ott.android.core.ui.widgets.PremiumTagView secondTag;

    private final ott.android.core.ui.widgets.PremiumTagView thirdTag;

    private final ott.android.core.ui.widgets.PremiumTagView fourthTag;

    private final ott.android.core.ui.widgets.PremiumTagView fifthTag;

    private final ott.android.core.ui.widgets.PremiumTagView sixthTag;

    private long mDirtyFlags = -1L;

    public EasterEggPremiumTagsBindingImpl(androidx.databinding.DataBindingComponent component, View root) {
        // Seven slots: 0 is the root, and 1 to 6 are the tags in order.
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, sIncludes, sViewsWithIds));
    }

    private EasterEggPremiumTagsBindingImpl(androidx.databinding.DataBindingComponent component, View root, Object[] b) {
        super(component, root, 0
            );
        this.rootLayout = (LinearLayout) b[0];
        // Each captured view's tag is cleared right after it is stored.
        this.rootLayout.setTag(null);
        this.firstTag = (ott.android.core.ui.widgets.PremiumTagView) b[1];
        this.firstTag.setTag(null);
        this.secondTag = (ott.android.core.ui.widgets.PremiumTagView) b[2];
        this.secondTag.setTag(null);
        this.thirdTag = (ott.android.core.ui.widgets.PremiumTagView) b[3];
        this.thirdTag.setTag(null);
        this.fourthTag = (ott.android.core.ui.widgets.PremiumTagView) b[4];
        this.fourthTag.setTag(null);
        this.fifthTag = (ott.android.core.ui.widgets.PremiumTagView) b[5];
        this.fifthTag.setTag(null);
        this.sixthTag = (ott.android.core.ui.widgets.PremiumTagView) b[6];
        this.sixthTag.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 so the first executeBindings applies the six tag values.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The constant values are set only on a full invalidation; a pass with no bits set leaves
        // the tags untouched.
        if ((dirtyFlags & 0x1L) != 0) {
            app.ui4.ViewBindingsKt.setPremiumTag(this.firstTag, true);
            app.ui4.ViewBindingsKt.setPremiumTag(this.secondTag, true);
            app.ui4.ViewBindingsKt.setPremiumTag(this.thirdTag, false);
            app.ui4.ViewBindingsKt.setPremiumTag(this.fourthTag, true);
            app.ui4.ViewBindingsKt.setPremiumTag(this.fifthTag, true);
            app.ui4.ViewBindingsKt.setPremiumTag(this.sixthTag, false);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and ignores the value, since the layout declares no variables.
        return true;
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable fields are registered, so there is nothing to handle here.
        return false;
    }
}

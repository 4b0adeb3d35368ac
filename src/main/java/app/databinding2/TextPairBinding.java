/*
 * Binds three strings to two text views: the first shows the subtitle through a format string, the
 * second shows body and title through another. Each setter ORs its own bit into mDirtyFlags and
 * requests a rebind, and executeBindings recomputes only the text or visibility whose inputs
 * changed. There are no observable fields and no included layouts.
 */
package app.databinding2;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.ui.converters.VisibilityUtils;
import app.resources3.CharCodes;
import app.resources3.StringIds;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TextPairBinding extends DualTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The root layout, kept only so its binding tag can be cleared.
     */
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public TextPairBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TextPairBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots; slots 1 and 2 are the two text views.
        super(bindingComponent, root, 0, (MaterialTextView) bindings[1], (MaterialTextView) bindings[2]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.firstView.setTag((Object) null);
        this.secondView.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Unknown ids return false; a value that is not a String fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object object) {
        if (CharCodes.subtitle == variableId) {
            setSubtitle((String) object);
            return true;
        } else if (CharCodes.title == variableId) {
            setTitle((String) object);
            return true;
        } else if (CharCodes.body != variableId) {
            return false;
        } else {
            setBody((String) object);
            return true;
        }
    }

    /**
     * Bit 2 is only in mask 14, so only the second view's text is rebuilt.
     */
    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(CharCodes.title);
        super.requestRebind();
    }

    /**
     * Bit 1 is in mask 9: the first view's text and visibility.
     */
    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(CharCodes.subtitle);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Bit 4 is in masks 14 and 12: the second view's text and its visibility.
     */
    @Override
    public void setBody(String body) {
        this.body = body;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(CharCodes.body);
        super.requestRebind();
    }

    /**
     * Bit 8 is in every mask (9, 14, 12), forcing a full pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    /**
     * No observable fields are ever registered, so there is nothing to handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String subtitle = this.subtitle;
        String title = this.title;
        String body = this.body;
        // 9 is the subtitle bit plus full invalidation.
        long j2 = j & 9;
        int bodyVisibilityToApply = 0;
        String subtitleString;
        int subtitleVisibility;
        if (j2 != 0) {
            Resources resource = this.firstView.getResources();
            subtitleString = resource.getString(StringIds.subtitleFormat, new Object[]{subtitle});
            // Visibility is derived from the raw subtitle, not the formatted string.
            subtitleVisibility = VisibilityUtils.invisibleIfEmpty(subtitle);
        } else {
            subtitleVisibility = 0;
            subtitleString = null;
        }
        // Example: after only setTitle the flags are 2; 2&9 and 2&12 are 0 but 2&14 is 2, so the
        // second view's text is rebuilt with the current body and title while both visibilities
        // stay as they were.
        long j3 = j & 14;
        String bodyString = null;
        int bodyVisibility = 0;
        if (j3 != 0) {
            if ((j & 12) != 0) {
                bodyVisibility = VisibilityUtils.invisibleIfEmpty(body);
            }
            Resources resources2 = this.secondView.getResources();
            bodyVisibilityToApply = bodyVisibility;
            // Body is the first format argument and title the second.
            bodyString = resources2.getString(StringIds.bodyAndTitleFormat, new Object[]{body, title});
        }
        if ((9 & j) != 0) {
            TextViewBindingAdapter.setText(this.firstView, subtitleString);
            this.firstView.setVisibility(subtitleVisibility);
        }
        if ((j & 14) != 0) {
            TextViewBindingAdapter.setText(this.secondView, bodyString);
        }
        // Applied under mask 12, the same test that computed it, so the 0 default is never
        // applied.
        if ((j & 12) != 0) {
            this.secondView.setVisibility(bodyVisibilityToApply);
        }
    }
}

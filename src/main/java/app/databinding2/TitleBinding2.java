/*
 * Binds a filter item's title and a selected flag onto a layout of a container, a title text and
 * an image. Setting either variable marks bit 0x1 or 0x2 and requests a rebind, and invalidateAll
 * sets 0x4. executeBindings takes and clears the bits under the lock, then writes the title for
 * mask 0x5 and the image visibility for mask 0x6.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.resources3.CharCodes;
import app.ui.converters.VisibilityUtils;
import solsaro.swimlanes.EventFilterUiState;

public class TitleBinding2 extends ImageOverlayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final MaterialTextView titleView;
    /**
     * Bits are 0x1 for a new item, 0x2 for a new selected flag and 0x4 for a full rebind. They are
     * read and cleared only under the instance lock.
     */
    private long mDirtyFlags;

    static {
        // With both null, mapBindings fills only the three slots the constructor casts: 0 for the
        // container, 1 for the title, 2 for the image.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public TitleBinding2(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TitleBinding2(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root,
            @NonNull final Object[] bindings) {
        // Zero local fields are observed, which matches onFieldChange returning false.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (ConstraintLayout) bindings[0]);
        // -1 leaves every bit set until invalidateAll narrows the flags to 0x4.
        mDirtyFlags = -1L;

        imageView.setTag(null);

        container.setTag(null);

        titleView = (MaterialTextView) bindings[1];
        titleView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        @Nullable
        final EventFilterUiState eventFilterUiState = item;
        int visibility = 0;

        @Nullable
        final Boolean isSelected = selected;

        @Nullable
        String text = null;

        // 0x5 means a new item or a full rebind. A null item writes a null title.
        if ((dirtyFlags & 0x5L) != 0L) {
            if (eventFilterUiState != null) {
                text = eventFilterUiState.getTitle();
            }
        }

        if ((dirtyFlags & 0x6L) != 0L) {
            // safeUnbox turns a null selected flag into false. For example, setIsVisible(true)
            // sets only 0x2, so the pass updates the image and leaves the title untouched.
            visibility = VisibilityUtils.visibilityIfVisible(ViewDataBinding.safeUnbox(isSelected));
        }

        if ((dirtyFlags & 0x6L) != 0L) {
            imageView.setVisibility(visibility);
        }

        if ((dirtyFlags & 0x5L) != 0L) {
            TextViewBindingAdapter.setText(titleView, text);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // There is no included binding to ask, so only this binding's own bits count.
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // CHAR_173 takes an EventFilterUiState and CHAR_85 a Boolean. Another id returns false,
        // and a value of the wrong type throws ClassCastException.
        if (CharCodes.CHAR_173 == variableId) {
            setTitleViewModel((EventFilterUiState) variable);
        } else {
            if (CharCodes.CHAR_85 == variableId) {
                setIsVisible((Boolean) variable);
            } else {
                variableSet = false;
            }
        }
        return variableSet;
    }

    /**
     * Stores into the superclass field selected, then sets 0x2 so only the image visibility is
     * recomputed.
     */
    public void setIsVisible(@Nullable final Boolean isSelected) {
        selected = isSelected;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(CharCodes.CHAR_85);
        super.requestRebind();
    }

    /**
     * Stores into the superclass field item, then sets 0x1 so only the title is recomputed.
     */
    public void setTitleViewModel(@Nullable final EventFilterUiState eventFilterUiState) {
        item = eventFilterUiState;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(CharCodes.CHAR_173);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR. 0x4 is in both masks, so the next pass writes the
            // title and the image.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object,
            final int fieldId) {
        // Nothing is registered, so no field change ever calls for a rebind.
        return false;
    }
}

/*
 * Enables or dims the bottom card of a card list layout according to a single Boolean flag.
 * setChecked stores the value, marks bit 1 dirty and requests a rebind. executeBindings then
 * unboxes the value and passes it to setViewEnabledAlpha. The other views are only looked up by id
 * and handed to the superclass; this class sets nothing on them.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources3.CharCodes;
import app.resources3.ResourceIds;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import player.ui.ViewExtensionsKt;

public class CardListBinding extends ListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 2 through 11 of the twelve-slot array that mapBindings returns. Slot
     * 0 is the root, and slot 1, absent from this map, is the tagged bottom card.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ResourceIds.resId2131428061, 2);
        sViewsWithIds.put(ResourceIds.resId2131427879, 3);
        sViewsWithIds.put(ResourceIds.resId2131428052, 4);
        sViewsWithIds.put(ResourceIds.resId2131428059, 5);
        sViewsWithIds.put(ResourceIds.resId2131428055, 6);
        sViewsWithIds.put(ResourceIds.resId2131428066, 7);
        sViewsWithIds.put(ResourceIds.resId2131427894, 8);
        sViewsWithIds.put(ResourceIds.resId2131428051, 9);
        sViewsWithIds.put(ResourceIds.resId2131428053, 10);
        sViewsWithIds.put(ResourceIds.resId2131428067, 11);
    }

    /**
     * Bit 1 tracks the flag and bit 2 a full invalidation, so a mask of 3 means either one
     * requires the bottom card to be refreshed.
     */
    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    public CardListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private CardListBinding(DataBindingComponent bindingComponent, View root, Object[] objArr) {
        super(bindingComponent, root, 0, (View) objArr[3], (View) objArr[8], (MaterialCardView) objArr[9], (RecyclerView) objArr[4], (ImageView) objArr[10], (MaterialCardView) objArr[1], (ImageView) objArr[6], (LinearLayout) objArr[5], (LinearLayout) objArr[2], (MaterialTextView) objArr[7], (MaterialTextView) objArr[11]);
        // Clearing these tags removes the binding markers that mapBindings used, leaving only the
        // root tagged with this binding by setRootTag.
        this.bottomCard.setTag(null);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the flag variable is accepted; any other id returns false without storing anything.
        if (CharCodes.CHAR_68 != variableId) {
            return false;
        }
        setChecked((Boolean) variable);
        return true;
    }

    public void setChecked(Boolean bool) {
        this.flagValue = bool;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(CharCodes.CHAR_68);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        boolean enabled;
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean bool = this.flagValue;
        if ((flags & 3) != 0) {
            // safeUnbox turns null into false, so setChecked(null) gives the bottom card the same
            // result as setChecked(false).
            enabled = ViewDataBinding.safeUnbox(bool);
        } else {
            enabled = false;
        }
        if ((flags & 3) != 0) {
            ViewExtensionsKt.setViewEnabledAlpha(this.bottomCard, enabled);
        }
    }
}

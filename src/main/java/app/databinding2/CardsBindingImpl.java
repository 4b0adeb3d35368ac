/*
 * Concrete binding for the card layout that finds its views and then keeps mainCard in step with
 * the visible variable through setViewEnabledAlpha. mapBindings collects the views once into a
 * 15-slot array, and the private constructor hands those indices to CardsBinding in its parameter
 * order. setVisible and invalidateAll only record dirty bits and request a rebind. executeBindings
 * later takes and clears those bits under the object lock and applies the value. Bit 1 means
 * visible changed, and bit 2 means everything must be rebound.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import resources.BindingIds;
import app.resources3.ResourceIds;
import player.ui.ViewExtensionsKt;

public class CardsBindingImpl extends CardsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view resource ids to array slots. Slots 0 (root) and 1 (mainCard) are absent because
     * mapBindings finds them through their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    static {
        sViewsWithIds.put(ResourceIds.cardsHeaderLayout, 2);
        sViewsWithIds.put(ResourceIds.cardsHeaderImage, 3);
        sViewsWithIds.put(ResourceIds.cardsTitleText, 4);
        sViewsWithIds.put(ResourceIds.cardsActionButton, 5);
        sViewsWithIds.put(ResourceIds.cardsSeparator, 6);
        sViewsWithIds.put(ResourceIds.cardsList, 7);
        sViewsWithIds.put(ResourceIds.cardsLabelsLayout, 8);
        sViewsWithIds.put(ResourceIds.cardsMainCardImage, 9);
        sViewsWithIds.put(ResourceIds.cardsSubtitleText, 10);
        sViewsWithIds.put(ResourceIds.cardsDivider, 11);
        sViewsWithIds.put(ResourceIds.cardsSecondaryCard, 12);
        sViewsWithIds.put(ResourceIds.cardsSecondaryCardImage, 13);
        sViewsWithIds.put(ResourceIds.cardsFooterText, 14);
    }

    public CardsBindingImpl(DataBindingComponent bindingComponent,View view) {
        // 15 is the slot count, one more than the highest index, 14.
        this(bindingComponent, view,ViewDataBinding.mapBindings(bindingComponent, view, 15, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long flags;
        // Snapshot and clear under the lock, so a setter running at the same time either lands in
        // this pass or sets a fresh bit for the next one.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean visible = this.visible;
        boolean isVisible = false;
        // Mask 3 covers both bits. For example, after construction flags is 2, so the first pass
        // runs even though visible was never set.
        long visibleFlags = flags & 3;
        if (visibleFlags != 0) {
            // A null visible unboxes to false, so an unset variable passes false for mainCard.
            isVisible = ViewDataBinding.safeUnbox(visible);
        }
        if (visibleFlags != 0) {
            ViewExtensionsKt.setViewEnabledAlpha(this.mainCard, isVisible);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int localFieldId, Object object) {
        // Any other id returns false, telling the caller this binding has no such variable; a
        // non-Boolean value fails the cast.
        if (BindingIds.visible == localFieldId) {
            setVisible((Boolean)object);
            return true;
        }
        return false;
    }

    public void setVisible(Boolean bool) {
        this.visible = bool;
        synchronized (this) {
            // The field is written before the bit, so the pass that sees this bit also sees the
            // new value.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BindingIds.visible);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits rather than OR-ing, since bit 2 alone already makes
            // executeBindings apply everything.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change triggers a rebind.
        return false;
    }

    private CardsBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (View) objArr[11], (View) objArr[6], (MaterialCardView) objArr[12], (RecyclerView) objArr[7], (ImageView) objArr[13], (MaterialCardView) objArr[1], (ImageView) objArr[9], (Button) objArr[5], (LinearLayout) objArr[8], (MaterialTextView) objArr[4], (ConstraintLayout) objArr[2], (ImageView) objArr[3], (MaterialTextView) objArr[10], (MaterialTextView) objArr[14]);
        // Temporary; invalidateAll at the end overwrites it with 2.
        this.dirtyFlags = -1L;
        // Clears the binding tag that mapBindings relied on, now that the view is held directly.
        this.mainCard.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}

/*
 * Concrete binding for the lineup cards layout. It finds the root ScrollView and eight views by id
 * and passes them to the parent in its field order. It binds no data: there are no variables and
 * no observed fields. executeBindings only clears the dirty flags, so the views keep whatever
 * state their own code or callers give them.
 */
package easteregg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ott.android.component.shared.views.lineup.lineupcard.LineupCardView;
import ott.android.feature.easteregg.EasterEggDestinations;

public class SystemDesignLineupCardsContentBinding extends SystemDesignLineupCardsBinding  {



    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;

    /**
     * The -1 start value is replaced with 0x1 by the constructor's invalidateAll call.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ScrollView mboundView0;
    public SystemDesignLineupCardsContentBinding(
            @NonNull
            final DataBindingComponent bindingComponent,
            @NonNull
            final View root) {
        // Nine slots: the root scroll view at 0, plus the eight views at 1 to 8 that viewIds
        // assigns by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes,
                viewIds));
    }

    private SystemDesignLineupCardsContentBinding(
            final DataBindingComponent bindingComponent,
            @NonNull
            final View root,
            @NonNull
            final Object[] bindings) {
        // Slots are matched to the parent's field order, not to slot order. Example: lineupCard1
        // takes slot 4, the view with id lineupCard1, and text1 takes slot 1, the view with id
        // lineupLabel1. In the same way each textN is the lineupLabelN view.
        super(bindingComponent, root, 0
                , (LineupCardView) bindings[4]
                , (LineupCardView) bindings[6]
                , (LineupCardView) bindings[2]
                , (LineupCardView) bindings[8]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[7]
        );
        this.mboundView0 = (ScrollView) bindings[0];
        // The root's tag was only needed for mapping, so it is cleared. The id-mapped views carry
        // no binding tag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        includes = null;
        // Maps each view id to its slot in the bindings array; for example, the id lineupCard3
        // goes to slot 2.
        viewIds = new SparseIntArray();
        viewIds.put(EasterEggDestinations.lineupLabel1, 1);
        viewIds.put(EasterEggDestinations.lineupCard3, 2);
        viewIds.put(EasterEggDestinations.lineupLabel2, 3);
        viewIds.put(EasterEggDestinations.lineupCard1, 4);
        viewIds.put(EasterEggDestinations.lineupLabel3, 5);
        viewIds.put(EasterEggDestinations.lineupCard2, 6);
        viewIds.put(EasterEggDestinations.lineupLabel4, 7);
        viewIds.put(EasterEggDestinations.lineupCard4, 8);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit used, so setting it marks everything dirty.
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
        // No fields are registered, so no observed change can occur.
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object value) {
        return true;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to apply; clearing the flags makes hasPendingBindings return false
        // after the pass.
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }
}

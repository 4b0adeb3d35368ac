/*
 * Concrete binding for the lineups layout. It finds the root ScrollView and six views by id and
 * passes them to the parent's fields. It has no variables and no observed fields. executeBindings
 * only clears the dirty flags, so this binding never changes view content.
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

import ott.android.component.shared.views.lineup.LineupView;
import ott.android.feature.easteregg.EasterEggDestinations;

public class SystemDesignLineupsContentBinding extends SystemDesignLineupsBinding  {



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
    public SystemDesignLineupsContentBinding(
            @NonNull
            final DataBindingComponent bindingComponent,
            @NonNull
            final View root) {
        // Seven slots: the root scroll view at 0 and the six id-mapped views at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes,
                viewIds));
    }

    private SystemDesignLineupsContentBinding(
            final DataBindingComponent bindingComponent,
            @NonNull
            final View root,
            @NonNull
            final Object[] bindings) {
        // The slot for each field comes from viewIds. Example: titleText takes slot 1 (id
        // lineupLabel1), subtitleText slot 3 (lineupLabel2), footerText slot 5 (lineupLabel3), and
        // lineupFooter slot 4 (id lineupFooter).
        super(bindingComponent, root, 0
                , (LineupView) bindings[2]
                , (LineupView) bindings[6]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (LineupView) bindings[4]
        );
        this.mboundView0 = (ScrollView) bindings[0];
        // Only the root was tag-mapped, so it is the only view whose tag is cleared.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        includes = null;
        // Maps each view id to its bindings slot; for example, lineupBottom goes to slot 6.
        viewIds = new SparseIntArray();
        viewIds.put(EasterEggDestinations.lineupLabel1, 1);
        viewIds.put(EasterEggDestinations.lineupTop, 2);
        viewIds.put(EasterEggDestinations.lineupLabel2, 3);
        viewIds.put(EasterEggDestinations.lineupFooter, 4);
        viewIds.put(EasterEggDestinations.lineupLabel3, 5);
        viewIds.put(EasterEggDestinations.lineupBottom, 6);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // No fields are registered, so nothing observed can require a rebind.
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object value) {
        return true;
    }

    @Override
    protected void executeBindings() {
        // There are no bindings to run; resetting the flags makes hasPendingBindings report false.
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }
}

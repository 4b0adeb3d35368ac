/*
 * Concrete binding for the four-buttons layout that only captures views. It has no variables and
 * no observed fields, so a binding pass does nothing but clear the dirty flag. The buttons are
 * located by id into slots 1 to 4 and passed to the parent in first-to-fourth order, which differs
 * from their slot order.
 */
package easteregg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import ott.android.feature.easteregg.EasterEggDestinations;

public class EasterEggFourButtonsBindingImpl extends EasterEggFourButtonsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(EasterEggDestinations.thirdButton, 1);
        sViewsWithIds.put(EasterEggDestinations.secondButton, 2);
        sViewsWithIds.put(EasterEggDestinations.firstButton, 3);
        sViewsWithIds.put(EasterEggDestinations.fourthButton, 4);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public EasterEggFourButtonsBindingImpl(androidx.databinding.DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }

    private EasterEggFourButtonsBindingImpl(androidx.databinding.DataBindingComponent component, View root, Object[] b) {
        // Declares zero observable fields; b[3], b[2], b[1] and b[4] become the first, second,
        // third and fourth buttons, matching the id table above.
        super(component, root, 0
            , (android.widget.Button) b[3]
            , (android.widget.Button) b[2]
            , (android.widget.Button) b[1]
            , (android.widget.Button) b[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) b[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id even though nothing is stored; this layout declares no
        // variables.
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
                // A single bit is enough because executeBindings has no per-field work to choose
                // between.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
}

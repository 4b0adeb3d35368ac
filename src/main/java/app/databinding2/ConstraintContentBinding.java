/*
 * Binds a static ConstraintLayout of header, body and footer views, with no variables. Six views
 * are located by ID into slots 1 to 6 and handed to the superclass. executeBindings only clears
 * the dirty state, so hasPendingBindings turns false after the first pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources3.ResourceIds;

public class ConstraintContentBinding extends SignInTvBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.headerText, 1);
        sViewsWithIds.put(ResourceIds.headerImage, 2);
        sViewsWithIds.put(ResourceIds.bodyText, 3);
        sViewsWithIds.put(ResourceIds.bodyBarrier, 4);
        sViewsWithIds.put(ResourceIds.footerImage, 5);
        sViewsWithIds.put(ResourceIds.footerText, 6);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    // StateFields
    private long dirtyFlags = -1;

    public ConstraintContentBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Seven slots: the root at 0 and the six ID-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ConstraintContentBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Superclass order differs from slot order: header image 2, header text 1, barrier 4, body
        // text 3, footer image 5, footer text 6.
        super(bindingComponent, root, 0,
                (ImageView) bindings[2],
                (TextView) bindings[1],
                (Barrier) bindings[4],
                (TextView) bindings[3],
                (ImageView) bindings[5],
                (TextView) bindings[6]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // nothing is bound here; only the pending flags are cleared
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as set although nothing is stored, as this layout binds no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value marks pending work, even though the pass writes nothing to the
            // views.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

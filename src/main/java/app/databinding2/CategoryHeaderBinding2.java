/*
 * Binds a header made of three included layouts inside a ConstraintLayout root and has no
 * variables of its own. mapBindings resolves the root and the three includes into a four-slot
 * array, and the constructor registers each include as a contained binding. invalidateAll,
 * hasPendingBindings and executeBindings each forward their work to the three children. The
 * dirtyFlags bits only record that something changed; executeBindings clears them without reading
 * individual bits.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources3.AppResourceIds;
import app.resources3.CharCodes;

public class CategoryHeaderBinding2 extends CategoryHeaderBaseBinding {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    private long dirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        // Slot 0 is the root; the include tags under it map to binding slots 1, 2 and 3 with their
        // layout ids, which is the indexing the private constructor casts by.
        includes = new IncludedLayouts(4);
        includes.setIncludes(0, new String[]{"category_header_title_bar", "category_header_carousel", "category_header_collection"}, new int[]{1, 2, 3}, new int[]{AppResourceIds.category_header_title_bar, AppResourceIds.category_header_carousel, AppResourceIds.category_header_collection});
        viewIds = null;
    }

    public CategoryHeaderBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns four entries: the root view and the
        // three included bindings.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    private CategoryHeaderBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3, (PageIndicatorBinding2) bindings[2], (PlayerControlsBinding) bindings[3], (SignInTvBinding2) bindings[1]);
        // -1 marks every bit dirty until invalidateAll overwrites it with the full-rebind bit.
        this.dirtyFlags = -1;
        setContainedBinding(this.titleBar);
        setContainedBinding(this.carousel);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.collection);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs: bit 8 stands for a full rebind, which covers any
            // child-change bits that were pending.
            this.dirtyFlags = 8;
        }
        this.collection.invalidateAll();
        this.titleBar.invalidateAll();
        this.carousel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks its own flags first, then each child in turn; any pending child makes this
            // binding pending too.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.collection.hasPendingBindings()) {
            return true;
        }
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        if (this.carousel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 2 come from child change callbacks. Each sets its own bit (1, 2 or
        // 4), so hasPendingBindings reports true until the next executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeCarousel((PlayerControlsBinding) object, fieldId);
            case 1:
                return onChangeCollection((SignInTvBinding2) object, fieldId);
            case 2:
                return onChangeTitleBar((PageIndicatorBinding2) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeCarousel(PlayerControlsBinding carousel2, int fieldId) {
        if (fieldId == CharCodes.CHAR_0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCollection(SignInTvBinding2 collection2, int fieldId) {
        if (fieldId == CharCodes.CHAR_0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitleBar(PageIndicatorBinding2 titleBar2, int fieldId) {
        if (fieldId == CharCodes.CHAR_0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every id as handled while storing nothing; neither this class nor its base
        // declares bindable variables.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the children run, so a change raised during their binding
            // sets a fresh bit instead of being wiped.
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.collection);
        ViewDataBinding.executeBindingsOn(this.titleBar);
        ViewDataBinding.executeBindingsOn(this.carousel);
    }
}

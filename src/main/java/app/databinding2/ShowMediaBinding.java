/*
 * Binds a show media layout whose included media card child receives an item UI state and a tier
 * model. Setters store the value, mark bits, notify and request a rebind; executeBindings pushes
 * the changed values into the child and runs the child's bindings on every pass. A whole-object
 * change from the child sets 0x1. setHandler only stores headerModel, so it causes no rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.content.model.Tier;
import app.resources3.AppResourceIds;
import app.resources3.CharCodes;
import app.resources3.ResourceIds;
import app.sponsor.UrlCallback;
import ott.show.state.ShowUiState;

public class ShowMediaBinding extends RetryActionBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        // Four slots: root at 0, the included card at 1, and views found by ID at 2 and 3.
        includes = new ViewDataBinding.IncludedLayouts(4);
        // One layout included under the root, going to slot 1.
        includes.setIncludes(0
            , new String[] {"ott_show_media_card"}
            , new int[] {1}
            , new int[] {AppResourceIds.ott_show_media_card});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds.tabView, 2);
        viewsWithIds.put(ResourceIds.cardShowView, 3);
    }

    /**
     * Bits: 0x1 child change, 0x2 item, 0x8 card model, 0x10 full invalidation; -1 starts with all
     * set.
     */
    private long dirtyFlags = -1;

    private final ConstraintLayout root;

    public ShowMediaBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal;
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0L;
        }
        ShowUiState.OttShowTabLineupItemUiState itemViewModelLocal = this.itemViewModel;
        Tier cardModelLocal = this.cardModel;
        long cardModelDirty = dirtyFlagsLocal & 0x18L;

        // 0x12 is item or full. Example: setCardModel alone leaves 0x8; the 0x12 test fails, and
        // 0x18 passes, so only setViewModel is called on the child.
        if ((dirtyFlagsLocal & 0x12L) != 0L) {
            this.tabView.setItemViewModel(itemViewModelLocal);
        }
        if (cardModelDirty != 0L) {
            this.tabView.setViewModel(cardModelLocal);
        }
        // Runs on every pass, so the child applies its own pending changes here.
        ViewDataBinding.executeBindingsOn(this.tabView);
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (CharCodes.item == variableId) {
            setItemViewModel((ShowUiState.OttShowTabLineupItemUiState) variable);
        }
        else if (CharCodes.handler == variableId) {
            // Unlike the other two, this setter marks no bit and requests no rebind.
            setHandler((UrlCallback) variable);
        }
        else if (CharCodes.cardModel == variableId) {
            setCardModel((Tier) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(
        final int localFieldId,
        final Object object,
        final int fieldId) {
        // Only local field 0, the child, is tracked, matching localFieldCount 1.
        switch (localFieldId) {
            case 0:
                return onMediaCardChange((MediaCardBinding) object, fieldId);
        }
        return false;
    }
    private boolean onMediaCardChange(MediaCardBinding tabView, int fieldId) {
        // Only a whole-object change marks the bit; other field IDs return false.
        if (fieldId == CharCodes._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child makes this binding pending too.
        if (tabView.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void setItemViewModel(ShowUiState.OttShowTabLineupItemUiState ItemViewModel) {
        this.itemViewModel = ItemViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(CharCodes.item);
        super.requestRebind();
    }

    @Override
    public void setCardModel(Tier CardModel) {
        this.cardModel = CardModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(CharCodes.cardModel);
        super.requestRebind();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x10, then invalidates the child as well, so both do a full pass.
            dirtyFlags = 0x10L;
        }
        tabView.invalidateAll();
        requestRebind();
    }

    public void setHandler(UrlCallback Handler) {
        // Stores the value without a dirty bit, notification or requestRebind, so no view changes
        // on this call.
        this.headerModel = Handler;
    }

    private ShowMediaBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent gets the button from slot 3, the child binding from slot 1 and the view from
        // slot 2.
        super(bindingComponent, root, 1
            , (Button) bindings[3]
            , (MediaCardBinding) bindings[1]
            , (View) bindings[2]
        );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // Links the child to this binding as its container.
        setContainedBinding(this.tabView);
        setRootTag(root);
        invalidateAll();
    }

}

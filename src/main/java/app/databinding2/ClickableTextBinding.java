/*
 * Binds a browse menu cell: the menu model's title goes into a label, and a click on the container
 * asks the card model to open the menu model's navigation URL. Setters mark dirty bits and request
 * a rebind, and executeBindings applies only the changed parts. The card model is shown in no view
 * and is read at click time instead, so its bit 0x1 drives no view update.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.browse.menu.BrowseCellModel;
import app.resources3.CharCodes;
import app.sponsor.UrlCallback;
import callback.ClickHandler;

public class ClickableTextBinding extends CardMenuBinding implements ClickHandler.Listener {

    /**
     * Bits: 0x1 cardModel, 0x2 menuModel, 0x4 full invalidation; -1 starts with all set.
     */
    private long dirtyFlags = -1;

    /**
     * Built once in the constructor with this binding and source ID 1, then reused for the
     * binding's lifetime.
     */
    private final View.OnClickListener clickListener;
    private final FrameLayout container;
    private final TextView label;

    public ClickableTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Two slots: container at 0 and label at 1.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal;
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0L;
        }
        BrowseCellModel.BrowseSubGenreCellModel menuModelLocal = this.menuModel;
        long menuModelDirty = dirtyFlagsLocal & 0x6L;
        // The title is read only when the menu model or full bit is set; a null model gives null
        // text.
        String menuModelTitle = menuModelDirty != 0L && menuModelLocal != null ? menuModelLocal.getTitle() : null;

        // The listener is attached only on a full pass, since the final field never changes after
        // construction.
        if ((dirtyFlagsLocal & 0x4L) != 0L) {
            this.container.setOnClickListener(this.clickListener);
        }
        if (menuModelDirty != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, menuModelTitle);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (CharCodes.urlCallback == variableId) {
            setCardModel((UrlCallback) variable);
        }
        else if (CharCodes.menuModel == variableId) {
            setMenuModel((BrowseCellModel.BrowseSubGenreCellModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Both models are needed, and a click with either null does nothing; they are read at
        // click time, so values set after the last rebind still apply.
        UrlCallback cardModelLocal = this.cardModel;
        BrowseCellModel.BrowseSubGenreCellModel menuModelLocal = this.menuModel;
        if (cardModelLocal != null && menuModelLocal != null) {
            cardModelLocal.openUrl(menuModelLocal.getNavigationUrl());
        }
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
    public void setCardModel(UrlCallback CardModel) {
        this.cardModel = CardModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(CharCodes.urlCallback);
        super.requestRebind();
    }

    @Override
    public void setMenuModel(BrowseCellModel.BrowseSubGenreCellModel MenuModel) {
        this.menuModel = MenuModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(CharCodes.menuModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(
        final int localFieldId,
        final Object object,
        final int fieldId) {
        return false;
    }

    /**
     * No includes and no ID-only views, so every view is found by its tag; static init runs when
     * the class loads, before any constructor uses these fields.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = null;
    }

    private ClickableTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (FrameLayout) bindings[0];
        container.setTag(null);
        this.label = (TextView) bindings[1];
        this.label.setTag(null);
        setRootTag(root);
        // Assigned before invalidateAll, so the first pass attaches a non-null listener.
        this.clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A plain assignment of 0x4 suffices because both masks in executeBindings include it.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

}

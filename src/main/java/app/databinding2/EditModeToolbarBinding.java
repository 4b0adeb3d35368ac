/*
 * Binds a ToolbarEditModeViewModel to an edit-mode toolbar. The toolbar has a title showing the
 * selected-item count, a background colour, a cancel button and a delete button whose enabled look
 * follows an observable flag. The view model and three of its observables occupy four observation
 * slots; each change sets its own dirty bit, and executeBindings re-reads only the affected value.
 * Clicks go through two ClickHandler instances back into _internalCallbackOnClick, which forwards
 * them to the view model's cancel or delete handler. Bits: 0x1 delete flag, 0x2 view model, 0x4
 * count text, 0x8 colour, 0x10 full rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.BR;
import callback.ClickHandler;
import player.ui.ViewExtensionsKt;
import tv.tou.android.shared.toolbar.viewmodels.ToolbarEditModeViewModel;

public class EditModeToolbarBinding extends ToolbarEditModeBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final ConstraintLayout rootLayout;

    /**
     * Built once in the constructor with source id 1 and attached to primaryButton on a full
     * rebind.
     */
    private final View.OnClickListener cancelCallback;

    /**
     * Built with source id 2 and attached to secondaryButton on a full rebind.
     */
    private final View.OnClickListener deleteCallback;

    private long dirtyFlags = -1;

    public EditModeToolbarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private EditModeToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observation slots: 0 delete flag, 1 view model, 2 count text, 3 background colour.
        super(bindingComponent, root, 4,
                (ImageButton) bindings[1],
                (ImageButton) bindings[3],
                (TextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // The listeners are created before invalidateAll so the first full bind can attach them.
        this.cancelCallback = new ClickHandler(this, 1);
        this.deleteCallback = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDeleteEnabled((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModel((ToolbarEditModeViewModel) object, fieldId);
            case 2 :
                return onChangeNumItemsSelected((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeBackgroundColor((ObservableInt) object, fieldId);
        }
        return false;
    }

    /**
     * The view model can report single-property changes. Each property id maps to the bit of the
     * value it affects, so a changed colour property marks only 0x8 and only the background is
     * re-read. Any other property id returns false and triggers no rebind.
     */
    private boolean onChangeViewModel(ToolbarEditModeViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x2;
            }
            return true;
        }
        else if (fieldId == BR.backgroundColor) {
            synchronized (this) {
                this.dirtyFlags |= 0x8;
            }
            return true;
        }
        else if (fieldId == BR.numItemsSelectedStr) {
            synchronized (this) {
                this.dirtyFlags |= 0x4;
            }
            return true;
        }
        else if (fieldId == BR.deleteEnabled) {
            synchronized (this) {
                this.dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBackgroundColor(ObservableInt BackgroundColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDeleteEnabled(ObservableBoolean DeleteEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNumItemsSelected(ObservableField<String> NumItemsSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String textView3Androidx = null;
        boolean shouldEnable = false;
        int colorId = 0;
        ObservableBoolean deleteEnabled = null;
        ObservableField<String> numItemsSelectedStr = null;
        ObservableInt backgroundColor = null;

        ToolbarEditModeViewModel viewModel = this.viewModel;

        // Worked example: after a background colour change dirtyFlags is 0x8. 0x1f matches, 0x13
        // and 0x16 do not, and 0x1a does, so only the colour is re-read and reapplied.
        if ((dirtyFlags & 0x1f) != 0) {

            if ((dirtyFlags & 0x13) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deleteEnabled
                        deleteEnabled = viewModel.getDeleteEnabled();
                    }
                    // Re-registers slot 0 on the current observable, or drops it when the view
                    // model or its flag is null; in that case shouldEnable stays false.
                    updateRegistration(0, deleteEnabled);



                if (deleteEnabled != null) {
                    // read viewModel.deleteEnabled.get()
                    shouldEnable = deleteEnabled.get();
                }
            }
            if ((dirtyFlags & 0x16) != 0) {

                    if (viewModel != null) {
                        // read viewModel.numItemsSelectedStr
                        numItemsSelectedStr = viewModel.getNumItemsSelectedStr();
                    }
                    // When the view model or its observable is null, textView3Androidx stays null
                    // and the title is set to null.
                    updateRegistration(2, numItemsSelectedStr);



                if (numItemsSelectedStr != null) {
                    // read viewModel.numItemsSelectedStr.get()
                    textView3Androidx = numItemsSelectedStr.get();
                }
            }
            if ((dirtyFlags & 0x1a) != 0) {

                    if (viewModel != null) {
                        // read viewModel.backgroundColor
                        backgroundColor = viewModel.getBackgroundColor();
                    }
                    // With no observable, colorId stays 0, and 0 is still converted and applied as
                    // the background.
                    updateRegistration(3, backgroundColor);



                if (backgroundColor != null) {
                    // read viewModel.backgroundColor.get()
                    colorId = backgroundColor.get();
                }
            }
        }
        if ((dirtyFlags & 0x1a) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(colorId));
        }
        // Only the full-rebind bit attaches the listeners, so they are set once per invalidateAll
        // rather than on every change.
        if ((dirtyFlags & 0x10) != 0) {
            this.primaryButton.setOnClickListener(this.cancelCallback);
            this.secondaryButton.setOnClickListener(this.deleteCallback);
        }
        if ((dirtyFlags & 0x13) != 0) {

            // The delete button's appearance follows shouldEnable through a shared view extension.
            ViewExtensionsKt.setViewEnabledAlpha(this.secondaryButton, shouldEnable);
        }
        if ((dirtyFlags & 0x16) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, textView3Androidx);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags; 0x10 lies inside every update mask, so all values are re-read.
            this.dirtyFlags = 0x10;
        }
        requestRebind();
    }

    public void setViewModel(ToolbarEditModeViewModel ViewModel) {
        // Moves slot 1 to the new view model before storing it, so property changes from the old
        // one stop reaching onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(BR.editModeViewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        boolean variableSet = true;
        if (BR.editModeViewModel == variableId) {
            setViewModel((ToolbarEditModeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * sourceId is the id given to each ClickHandler: 1 for cancel and 2 for delete. With no view
     * model set, a click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg__0) {
        switch(sourceId) {
            case 1: {
                ToolbarEditModeViewModel viewModel = this.viewModel;
                // viewmodel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onCancelButtonClicked();
                }
                break;
            }
            case 2: {
                ToolbarEditModeViewModel viewModel = this.viewModel;
                // viewmodel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onDeleteButtonClicked();
                }
                break;
            }
        }
    }
}

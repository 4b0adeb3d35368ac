/*
 * Binds a radio group of show content tabs to the show view model. executeBindings gets the view
 * model's content tabs StateFlow, registers it as local field 0 and builds the group from its
 * current list. When the flow emits, onFieldChange sets bit 1 and the next pass rebuilds the tabs.
 * Checking a button comes back through radioGroupCallback to onCheckedChange, which tells the view
 * model what was picked.
 */
package app.databinding2;

import kotlinx.coroutines.flow.StateFlow;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import java.util.List;

import tv.tou.android.show.viewmodels.OttShowViewModel;
import showui.ContentTab;
import app.show.bindings.ShowBindingsKt;
import app.resources3.CharCodes;
import listeners.TabClickListener;
import callback.CheckedChangeHandler;

public class ShowRadioGroupBinding2 extends ShowRadioGroupBinding implements CheckedChangeHandler.CheckedChangeListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final ConstraintLayout rootLayout;
    private final TabClickListener radioGroupCallback;
    private long dirtyFlags;

    public ShowRadioGroupBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    /**
     * Only the field id CharCodes.CHAR_0 counts as a change. Any other id is reported as unhandled
     * and leaves the flags alone.
     */
    private boolean onChangeViewModelItems(StateFlow<List<ContentTab>> observableValue, int fieldId) {
        if (fieldId == CharCodes.CHAR_0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OttShowViewModel viewModel = this.mViewModel;
        List list = null;
        // Mask 7 covers every bit, a tabs emission (1), a new view model (2) and a full rebind
        // (4), so each pass reads the flow again.
        if ((dirtyFlags & 7) != 0) {
            StateFlow<List<ContentTab>> seasonEpisodeCounts = viewModel != null ? viewModel.getContentTabs() : null;
            // Registering on each pass swaps the watched flow when the view model changes. With no
            // view model, null is registered and list stays null.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, seasonEpisodeCounts);

            if (seasonEpisodeCounts != null) {
                list = seasonEpisodeCounts.getValue();
            }
        }
        if ((dirtyFlags & 7) != 0) {
            // bindTabs receives a null list when there is no view model or no flow.
            ShowBindingsKt.bindTabs(this.radioGroup, list, this.radioGroupCallback);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (CharCodes.CHAR_176 == variableId) {

            setViewModel((OttShowViewModel) variable);
        } else {

            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void setViewModel(OttShowViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(CharCodes.CHAR_176);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final void onCheckedChange(int viewId, String str) {
        OttShowViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            // The string that the handler reports for the checked button is passed on with true.
            // viewId is ignored, since only one callback, with id 1, exists.
            viewModel.updateSelectedContent(str, true);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the tabs flow, is observed.
        if (localFieldId != 0) return false;
        return onChangeViewModelItems((StateFlow<List<ContentTab>>) object, fieldId);
    }

    private ShowRadioGroupBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field is kept for the tabs flow, and slot 1 is the RadioGroup.
        super(bindingComponent, root, 1, (RadioGroup) bindings[1]);
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.radioGroup.setTag((Object) null);
        setRootTag(root);
        // Built before invalidateAll, so the first pass can hand it to bindTabs.
        this.radioGroupCallback = new CheckedChangeHandler(this, 1);
        invalidateAll();
    }
}

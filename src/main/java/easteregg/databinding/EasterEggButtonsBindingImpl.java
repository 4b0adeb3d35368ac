/*
 * Binds the two buttons' enabled state to the view model's buttons-enabled LiveData and puts a
 * fixed tooltip on both. A long bit mask records what changed: bit 0x1 is the LiveData value, 0x2
 * the view model reference and 0x4 a full invalidation. setViewModel, the LiveData path through
 * onFieldChange and invalidateAll each set a bit and request a rebind. executeBindings later reads
 * and clears the mask under the instance lock and does only the work those bits call for.
 */
package easteregg.databinding;

import androidx.lifecycle.MutableLiveData;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import strings.StringRes;
import ott.android.feature.easteregg.BR;
import ott.android.feature.easteregg.EasterEggDestinations;
import ott.android.feature.easteregg.systemdesign.buttons.EasterEggSystemDesignButtonsViewModel;

public class EasterEggButtonsBindingImpl extends EasterEggButtonsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Only the status text is located by id, into slot 3; slots 0 to 2 are filled by mapBindings
     * without this table.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(EasterEggDestinations.statusText, 3);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts with every bit set; the constructor's call to invalidateAll replaces this with 0x4.
     */
    private long mDirtyFlags = -1L;

    public EasterEggButtonsBindingImpl(androidx.databinding.DataBindingComponent component, View root) {
        // Collects 4 views (slots 0 to 3) under root and hands the array to the private
        // constructor.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }

    private EasterEggButtonsBindingImpl(androidx.databinding.DataBindingComponent component, View root, Object[] b) {
        // Declares one observable local field, index 0, which holds the enabled LiveData.
        super(component, root, 1
            , (android.widget.Button) b[1]
            , (android.widget.Button) b[2]
            , (android.widget.TextView) b[3]
            );
        // Clears the tags on the bound views once they have been captured into fields.
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) b[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings sets both the enabled state and the
        // tooltips.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean viewModelEnabledGetValue = false;
        LiveData viewModelEnabled = null;
        java.lang.Boolean viewModelEnabledJavaLangObjectNull = null;
        EasterEggSystemDesignButtonsViewModel viewModel = this.viewModel;

        // Snapshots and resets the mask under the lock, so a change flagged while binding runs is
        // kept for the next pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Any of the three bits means the enabled value must be read again, because either the
        // view model or its LiveData may have changed.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.enabled
                    viewModelEnabled = viewModel.getButtonsEnabled();
                }
                // Re-registers local field 0 on the current LiveData, or on null when there is no
                // view model, so later changes reach onFieldChange and set bit 0x1.
                updateLiveDataRegistration(0, viewModelEnabled);


                if (viewModelEnabled != null) {
                    // read viewModel.enabled.getValue()
                    viewModelEnabledJavaLangObjectNull = (java.lang.Boolean) viewModelEnabled.getValue();
                }


                // read ViewDataBinding.safeUnbox(viewModel.enabled.getValue())
                viewModelEnabledGetValue = ViewDataBinding.safeUnbox(viewModelEnabledJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            app.ui4.ViewBindingsKt.setButtonEnabled(this.firstButton, viewModelEnabledGetValue);
            app.ui4.ViewBindingsKt.setButtonEnabled(this.secondButton, viewModelEnabledGetValue);
        }
        // The tooltips depend on no variable, so only a full invalidation (0x4) sets them.
        if ((dirtyFlags & 0x4L) != 0) {

            app.ui4.TextViewBindingsKt.setTooltip(this.firstButton, this.firstButton.getResources().getString(StringRes.buttonTooltip));
            app.ui4.TextViewBindingsKt.setTooltip(this.secondButton, this.secondButton.getResources().getString(StringRes.buttonTooltip));
        }
    }

    /**
     * Only a whole-object change (BR._all) counts: it sets bit 0x1 and returns true so a rebind
     * follows; any other field id returns false.
     */
    private boolean onEnabledChanged(MutableLiveData<java.lang.Boolean> ViewModelEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable id is accepted; any other id returns false and changes
        // nothing.
        if (BR.viewModel == variableId) {
            setViewModel((EasterEggSystemDesignButtonsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference and flags 0x2 before notifying and rebinding; a null model is handled
     * later in executeBindings.
     */
    @Override
    public void setViewModel(EasterEggSystemDesignButtonsViewModel Viewmodel) {
        this.viewModel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x4 alone is enough because every block in
                // executeBindings tests a mask that includes it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Local field 0 is the enabled LiveData registered in executeBindings; any other index
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onEnabledChanged((MutableLiveData<java.lang.Boolean>) variable, fieldId);
        }
        return false;
    }

}

/*
 * Binds four underline buttons and a drop-down button to an EasterEggSystemDesignButtonsViewModel,
 * so that one LiveData controls whether they are enabled. The constructor maps the view tree into
 * seven slots, hands six views to SystemDesignUnderlineBaseBinding and forces a first pass that
 * binds everything. Later, a LiveData change, setViewModel or invalidateAll each set a dirtyFlags
 * bit and request a rebind. executeBindings clears the bits, re-reads the enabled value and writes
 * it to all five buttons.
 */
package easteregg.databinding;

import androidx.lifecycle.MutableLiveData;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui4.ViewBindingsKt;
import ott.android.component.shared.ui.button.UnderlineButton;
import ott.android.component.shared.views.widgets.DropDownButton;
import ott.android.feature.easteregg.BR;
import ott.android.feature.easteregg.EasterEggDestinations;
import ott.android.feature.easteregg.systemdesign.buttons.EasterEggSystemDesignButtonsViewModel;

@SuppressWarnings("unchecked")
public class SystemDesignUnderlineBinding extends SystemDesignUnderlineBaseBinding {

    /**
     * No included layouts, so mapBindings gets null for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the text view is found by id, in slot 6; slot 0 is the root and slots 1 to 5 are
        // the buttons.
        sViewsWithIds.put(EasterEggDestinations.underlineTextView, 6);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    // dirty flag bits: 0x1 buttonsEnabled, 0x2 viewModel, 0x4 full rebind
    private  long dirtyFlags = -1L;

    public SystemDesignUnderlineBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @SuppressWarnings("unchecked")
    private SystemDesignUnderlineBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 1 reserves local field 0 for the buttons-enabled LiveData; indices follow the base
        // parameter order, so slot 4 is underlineButtonSecond and slot 2 is underlineButtonThird.
        super(bindingComponent, root, 1
            , (UnderlineButton) bindings[1]
            , (UnderlineButton) bindings[4]
            , (UnderlineButton) bindings[2]
            , (UnderlineButton) bindings[3]
            , (DropDownButton) bindings[5]
            , (TextView) bindings[6]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.underlineButtonFirst.setTag(null);
        this.underlineButtonSecond.setTag(null);
        this.underlineButtonThird.setTag(null);
        this.underlineButtonFourth.setTag(null);
        this.dropDownButton.setTag(null);
        setRootTag(root);
        // Narrows dirtyFlags from its all-ones start to 0x4 and requests the first pass.
        invalidateAll();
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
        synchronized(this) {
                // Overwrites pending bits with 0x4, which the 0x7 masks below include.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            // Only local field 0 exists; any other id returns false.
            return onChangeEnabled((MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEnabled(MutableLiveData<java.lang.Boolean> Enabled, int fieldId) {
        // Marks 0x1 only for BR._all; other field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy-and-clear under the lock keeps a mid-pass change pending for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean androidxLifecycleLiveDataGetValueViewModelButtonsEnabledGetValue = false;
        java.lang.Boolean viewModelButtonsEnabledGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelButtonsEnabled = null;
        EasterEggSystemDesignButtonsViewModel viewModel = this.mViewModel;

        // 0x7 is every bit, so any pending change re-reads the value; no binding here runs on the
        // full-rebind bit alone.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buttonsEnabled
                        viewModelButtonsEnabled = viewModel.getButtonsEnabled();
                    }
                    // Re-registers local field 0 with the current model's LiveData, so that later
                    // changes come from it after a model swap.
                    updateLiveDataRegistration(0, viewModelButtonsEnabled);


                    // A missing model or a null value leaves the Boolean null, and safeUnbox turns
                    // it into false, so all five buttons end up disabled.
                    if (viewModelButtonsEnabled != null) {
                        // read viewModel.buttonsEnabled.getValue()
                        viewModelButtonsEnabledGetValue = viewModelButtonsEnabled.getValue();
                    }
                    // read ViewDataBinding.safeUnbox(viewModel.buttonsEnabled.getValue())
                    androidxLifecycleLiveDataGetValueViewModelButtonsEnabledGetValue = ViewDataBinding.safeUnbox(viewModelButtonsEnabledGetValue);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            ViewBindingsKt.setButtonEnabled(this.underlineButtonFirst, androidxLifecycleLiveDataGetValueViewModelButtonsEnabledGetValue);
            ViewBindingsKt.setButtonEnabled(this.underlineButtonSecond, androidxLifecycleLiveDataGetValueViewModelButtonsEnabledGetValue);
            ViewBindingsKt.setButtonEnabled(this.underlineButtonThird, androidxLifecycleLiveDataGetValueViewModelButtonsEnabledGetValue);
            ViewBindingsKt.setButtonEnabled(this.underlineButtonFourth, androidxLifecycleLiveDataGetValueViewModelButtonsEnabledGetValue);
            ViewBindingsKt.setButtonEnabled(this.dropDownButton, androidxLifecycleLiveDataGetValueViewModelButtonsEnabledGetValue);
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; others return false, and a wrongly typed value fails
        // the cast.
        if (BR.viewModel == variableId) {
            setViewModel((EasterEggSystemDesignButtonsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable EasterEggSystemDesignButtonsViewModel ViewModel) {
        // Stored before bit 0x2 is set, so the pass that sees the bit reads this model.
        this.mViewModel = ViewModel;
        synchronized(this) {
                dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}

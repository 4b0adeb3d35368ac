/*
 * Binds a layout of eight buttons, four drop-down buttons and a text view to an
 * EasterEggSystemDesignButtonsViewModel, driving the buttons' enabled state from one LiveData. The
 * constructor maps the tree into 14 slots, passes thirteen views to
 * SystemDesignButtonsBaseBinding, keeps the root here and forces the first complete pass.
 * Afterwards a change of the observed LiveData, setViewModel or invalidateAll sets a bit in
 * dirtyFlags and requests a rebind. executeBindings consumes the bits to recompute the enabled
 * flag and, on a full rebind only, to set two tooltips.
 */
package easteregg.databinding;

import androidx.lifecycle.MutableLiveData;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui4.TextViewBindingsKt;
import app.ui4.ViewBindingsKt;
import resources.Strings;
import ott.android.component.shared.views.widgets.DropDownButton;
import ott.android.feature.easteregg.BR;
import ott.android.feature.easteregg.EasterEggDestinations;
import ott.android.feature.easteregg.systemdesign.buttons.EasterEggSystemDesignButtonsViewModel;

@SuppressWarnings("unchecked")
public class SystemDesignButtonsPartialBinding extends SystemDesignButtonsBaseBinding {

    /**
     * No included layouts, so mapBindings gets null for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the text view is found by id, in slot 13; the root is slot 0 and slots 1 to 12 are
        // the twelve button views.
        sViewsWithIds.put(EasterEggDestinations.partialTextView, 13);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    // dirty flag bits: 0x1 buttonsEnabled, 0x2 viewModel, 0x4 full rebind
    private  long dirtyFlags = -1L;

    public SystemDesignButtonsPartialBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    @SuppressWarnings("unchecked")
    private SystemDesignButtonsPartialBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 1 reserves local field 0 for the buttons-enabled LiveData; the indices below follow
        // the base constructor's parameter order, so slot 7 becomes buttonSecond and slot 2
        // becomes buttonSixth.
        super(bindingComponent, root, 1
            , (Button) bindings[1]
            , (Button) bindings[7]
            , (Button) bindings[8]
            , (Button) bindings[5]
            , (Button) bindings[3]
            , (DropDownButton) bindings[9]
            , (DropDownButton) bindings[11]
            , (Button) bindings[2]
            , (Button) bindings[6]
            , (Button) bindings[4]
            , (DropDownButton) bindings[10]
            , (DropDownButton) bindings[12]
            , (TextView) bindings[13]
            );
        // Each mapped view's tag is reset to null once the view holds its slot.
        this.buttonFirst.setTag(null);
        this.buttonSecond.setTag(null);
        this.buttonThird.setTag(null);
        this.buttonFourth.setTag(null);
        this.buttonFifth.setTag(null);
        this.dropDownFirst.setTag(null);
        this.dropDownSecond.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.buttonSixth.setTag(null);
        this.buttonSeventh.setTag(null);
        this.buttonEighth.setTag(null);
        this.dropDownThird.setTag(null);
        this.dropDownFourth.setTag(null);
        setRootTag(root);
        // Narrows dirtyFlags from its all-ones start to 0x4, so the first pass also sets the
        // tooltips.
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
                // Assignment, not OR: the full-rebind bit 0x4 falls inside the 0x7 masks used
                // below, so it covers anything pending.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            // Only local field 0 exists; other ids report no change.
            return onChangeEnabled((MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEnabled(MutableLiveData<java.lang.Boolean> Enabled, int fieldId) {
        // Marks 0x1 only when fieldId is BR._all; other ids return false and leave the flags as
        // they are.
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
        // Copy-and-clear under the lock, so a change arriving mid-pass sets bits that trigger the
        // next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean androidxLifecycleLiveDataGetValueViewModelButtonsEnabledGetValue = false;
        java.lang.Boolean viewModelButtonsEnabledGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelButtonsEnabled = null;
        EasterEggSystemDesignButtonsViewModel viewModel = this.mViewModel;

        // 0x7 covers all three bits, so any pending change re-reads the LiveData; with a single
        // observed value there is nothing to separate out.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buttonsEnabled
                        viewModelButtonsEnabled = viewModel.getButtonsEnabled();
                    }
                    // Re-registers local field 0 with the current model's LiveData, so a model
                    // swap moves observation to the new instance.
                    updateLiveDataRegistration(0, viewModelButtonsEnabled);


                    // A missing model or a null value leaves the Boolean null, and safeUnbox turns
                    // it into false, which disables all twelve views below.
                    if (viewModelButtonsEnabled != null) {
                        // read viewModel.buttonsEnabled.getValue()
                        viewModelButtonsEnabledGetValue = viewModelButtonsEnabled.getValue();
                    }
                    // read ViewDataBinding.safeUnbox(viewModel.buttonsEnabled.getValue())
                    androidxLifecycleLiveDataGetValueViewModelButtonsEnabledGetValue = ViewDataBinding.safeUnbox(viewModelButtonsEnabledGetValue);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // One enabled state applies to all twelve button and drop-down views alike.
            ViewBindingsKt.setButtonEnabled(this.buttonFirst, androidxLifecycleLiveDataGetValueViewModelButtonsEnabledGetValue);
            ViewBindingsKt.setButtonEnabled(this.buttonSecond, androidxLifecycleLiveDataGetValueViewModelButtonsEnabledGetValue);
            ViewBindingsKt.setButtonEnabled(this.buttonThird, androidxLifecycleLiveDataGetValueViewModelButtonsEnabledGetValue);
            ViewBindingsKt.setButtonEnabled(this.buttonFourth, androidxLifecycleLiveDataGetValueViewModelButtonsEnabledGetValue);
            ViewBindingsKt.setButtonEnabled(this.buttonFifth, androidxLifecycleLiveDataGetValueViewModelButtonsEnabledGetValue);
            ViewBindingsKt.setButtonEnabled(this.dropDownFirst, androidxLifecycleLiveDataGetValueViewModelButtonsEnabledGetValue);
            ViewBindingsKt.setButtonEnabled(this.dropDownSecond, androidxLifecycleLiveDataGetValueViewModelButtonsEnabledGetValue);
            ViewBindingsKt.setButtonEnabled(this.buttonSixth, androidxLifecycleLiveDataGetValueViewModelButtonsEnabledGetValue);
            ViewBindingsKt.setButtonEnabled(this.buttonSeventh, androidxLifecycleLiveDataGetValueViewModelButtonsEnabledGetValue);
            ViewBindingsKt.setButtonEnabled(this.buttonEighth, androidxLifecycleLiveDataGetValueViewModelButtonsEnabledGetValue);
            ViewBindingsKt.setButtonEnabled(this.dropDownThird, androidxLifecycleLiveDataGetValueViewModelButtonsEnabledGetValue);
            ViewBindingsKt.setButtonEnabled(this.dropDownFourth, androidxLifecycleLiveDataGetValueViewModelButtonsEnabledGetValue);
        }
        // Tooltips come only from a string resource, so they are set on a full rebind and not on
        // model or LiveData changes. Example: a pass after only setViewModel has flags 0x2, and
        // 0x2 & 0x4 is 0.
        if ((dirtyFlags & 0x4L) != 0) {

            TextViewBindingsKt.setTooltip(this.buttonSecond, this.buttonSecond.getResources().getString(Strings.tooltip));
            TextViewBindingsKt.setTooltip(this.buttonThird, this.buttonThird.getResources().getString(Strings.tooltip));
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
        // Stored before bit 0x2 is set, so a pass that sees the bit reads this model; null is
        // allowed and leads to disabled buttons.
        this.mViewModel = ViewModel;
        synchronized(this) {
                dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}

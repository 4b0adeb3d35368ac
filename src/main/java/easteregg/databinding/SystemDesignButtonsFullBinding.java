/*
 * Binds a layout of twenty buttons, drop-down buttons and material buttons to an
 * EasterEggSystemDesignButtonsViewModel, driving their enabled state and two button icons from
 * LiveData. The constructor maps the tree into 24 slots, passes nineteen of them to
 * EasterEggDropDownButtonsBinding, keeps the root and four extra buttons here and forces a
 * complete first pass. Four dirty bits then steer executeBindings. The buttons-enabled and
 * photo-URL LiveData are observed as local fields 0 and 1, setViewModel marks the model and
 * invalidateAll marks everything. Each pass re-reads only the values whose inputs changed and
 * writes only the views that depend on them.
 */
package easteregg.databinding;

import androidx.lifecycle.MutableLiveData;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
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
public class SystemDesignButtonsFullBinding extends EasterEggDropDownButtonsBinding  {

    /**
     * No included layouts here, so mapBindings receives null for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views located by id fill slots 21 to 23: the text view and the two linear layouts, none
        // of which receive bindings in executeBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(EasterEggDestinations.fullTextView, 21);
        sViewsWithIds.put(EasterEggDestinations.secondLinearLayout, 22);
        sViewsWithIds.put(EasterEggDestinations.firstLinearLayout, 23);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * buttonTwelfth to buttonFifteenth take slots 17 to 20 and are held only here; they get the
     * same enabled state as the superclass buttons.
     */
    @NonNull
    private final Button buttonTwelfth;
    @NonNull
    private final Button buttonThirteenth;
    @NonNull
    private final Button buttonFourteenth;
    @NonNull
    private final Button buttonFifteenth;
    // dirty flag bits: 0x1 buttonsEnabled, 0x2 userPhotoUrl, 0x4 viewModel, 0x8 full rebind
    private  long dirtyFlags = -1L;

    public SystemDesignButtonsFullBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    @SuppressWarnings("unchecked")
    private SystemDesignButtonsFullBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 2 reserves local fields 0 and 1 for the two observed LiveData objects; the slot
        // indices below follow the superclass parameter order, not the order of views in the
        // layout.
        super(bindingComponent, root, 2
            , (Button) bindings[1]
            , (Button) bindings[5]
            , (Button) bindings[2]
            , (Button) bindings[11]
            , (Button) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (Button) bindings[6]
            , (Button) bindings[4]
            , (Button) bindings[7]
            , (DropDownButton) bindings[13]
            , (DropDownButton) bindings[14]
            , (LinearLayout) bindings[23]
            , (LinearLayout) bindings[22]
            , (Button) bindings[9]
            , (Button) bindings[12]
            , (Button) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[16]
            , (Button) bindings[8]
            , (TextView) bindings[21]
            );
        // Each mapped view's tag is reset to null once the view holds its slot.
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.fourthButton.setTag(null);
        this.fifthButton.setTag(null);
        this.firstMaterialButton.setTag(null);
        this.sixthButton.setTag(null);
        this.seventhButton.setTag(null);
        this.eighthButton.setTag(null);
        this.firstDropDownButton.setTag(null);
        this.secondDropDownButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.buttonTwelfth = (Button) bindings[17];
        this.buttonTwelfth.setTag(null);
        this.buttonThirteenth = (Button) bindings[18];
        this.buttonThirteenth.setTag(null);
        this.buttonFourteenth = (Button) bindings[19];
        this.buttonFourteenth.setTag(null);
        this.buttonFifteenth = (Button) bindings[20];
        this.buttonFifteenth.setTag(null);
        this.ninthButton.setTag(null);
        this.tenthButton.setTag(null);
        this.eleventhButton.setTag(null);
        this.secondMaterialButton.setTag(null);
        this.twelfthButton.setTag(null);
        setRootTag(root);
        // Narrows dirtyFlags from its all-ones start to 0x8, so the first pass runs every section.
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
                // Overwrites any pending bits with 0x8 alone; each mask tested in executeBindings
                // (0xf, 0xd, 0xe and 0x8) includes that bit, so one full pass refreshes all
                // bindings.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the buttons-enabled LiveData and field 1 the photo-URL LiveData,
        // matching the updateLiveDataRegistration calls in executeBindings.
        switch (localFieldId) {
        case 0 :
            return onChangeEnabled((MutableLiveData<java.lang.Boolean>) object, fieldId);
        case 1 :
            return onChangeText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEnabled(MutableLiveData<java.lang.Boolean> Enabled, int fieldId) {
        // Marks bit 0x1 only for BR._all; other field ids return false and change nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeText(androidx.lifecycle.LiveData<java.lang.String> Text, int fieldId) {
        // Same rule for the photo URL, marking bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot then clear under the lock, so bits set by a change during the pass survive for
        // the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean androidxLifecycleLiveDataGetValueViewModelButtonsEnabledGetValue = false;
        java.lang.Boolean viewModelButtonsEnabledGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelUserPhotoUrl = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelButtonsEnabled = null;
        String viewModelUserPhotoUrlGetValue = null;
        // Read once into a local so every section of this pass works with the same model even if
        // setViewModel runs meanwhile.
        EasterEggSystemDesignButtonsViewModel viewModel = this.viewModel;

        // 0xf is all four bits, so any pending change enters the value-reading stage.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is buttons-enabled 0x1, view model 0x4 and full 0x8. Example: a photo-URL change
            // alone gives 0x2, and 0x2 & 0xd is 0, so the enabled LiveData is neither re-read nor
            // re-registered.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buttonsEnabled
                        viewModelButtonsEnabled = viewModel.getButtonsEnabled();
                    }
                    // Re-registering local field 0 whenever this section runs ties observation to
                    // the current model's LiveData, so after a model swap later changes come from
                    // the new instance.
                    updateLiveDataRegistration(0, viewModelButtonsEnabled);


                    // With no model or no LiveData the Boolean stays null, and safeUnbox turns
                    // that into false, which disables every button below.
                    if (viewModelButtonsEnabled != null) {
                        // read viewModel.buttonsEnabled.getValue()
                        viewModelButtonsEnabledGetValue = viewModelButtonsEnabled.getValue();
                    }
                    // read ViewDataBinding.safeUnbox(viewModel.buttonsEnabled.getValue())
                    androidxLifecycleLiveDataGetValueViewModelButtonsEnabledGetValue = ViewDataBinding.safeUnbox(viewModelButtonsEnabledGetValue);
            }
            // 0xe is photo URL 0x2, view model 0x4 and full 0x8; a buttons-enabled change alone
            // (0x1) skips this section.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userPhotoUrl
                        viewModelUserPhotoUrl = viewModel.getUserPhotoUrl();
                    }
                    updateLiveDataRegistration(1, viewModelUserPhotoUrl);


                    // Without a model or LiveData the URL stays null and is handed to the icon
                    // setter as null.
                    if (viewModelUserPhotoUrl != null) {
                        // read viewModel.userPhotoUrl.getValue()
                        viewModelUserPhotoUrlGetValue = viewModelUserPhotoUrl.getValue();
                    }
            }
        }
        // Uses the same mask as the reading stage, so the boolean written here was computed in
        // this pass rather than left at its false default.
        if ((dirtyFlags & 0xdL) != 0) {

            // One enabled state goes to all twenty views: the superclass buttons, the drop-downs
            // and the four buttons kept here.
            ViewBindingsKt.setButtonEnabled(this.firstButton, androidxLifecycleLiveDataGetValueViewModelButtonsEnabledGetValue);
            ViewBindingsKt.setButtonEnabled(this.secondButton, androidxLifecycleLiveDataGetValueViewModelButtonsEnabledGetValue);
            ViewBindingsKt.setButtonEnabled(this.thirdButton, androidxLifecycleLiveDataGetValueViewModelButtonsEnabledGetValue);
            ViewBindingsKt.setButtonEnabled(this.fourthButton, androidxLifecycleLiveDataGetValueViewModelButtonsEnabledGetValue);
            ViewBindingsKt.setButtonEnabled(this.fifthButton, androidxLifecycleLiveDataGetValueViewModelButtonsEnabledGetValue);
            ViewBindingsKt.setButtonEnabled(this.firstMaterialButton, androidxLifecycleLiveDataGetValueViewModelButtonsEnabledGetValue);
            ViewBindingsKt.setButtonEnabled(this.sixthButton, androidxLifecycleLiveDataGetValueViewModelButtonsEnabledGetValue);
            ViewBindingsKt.setButtonEnabled(this.seventhButton, androidxLifecycleLiveDataGetValueViewModelButtonsEnabledGetValue);
            ViewBindingsKt.setButtonEnabled(this.eighthButton, androidxLifecycleLiveDataGetValueViewModelButtonsEnabledGetValue);
            ViewBindingsKt.setButtonEnabled(this.firstDropDownButton, androidxLifecycleLiveDataGetValueViewModelButtonsEnabledGetValue);
            ViewBindingsKt.setButtonEnabled(this.secondDropDownButton, androidxLifecycleLiveDataGetValueViewModelButtonsEnabledGetValue);
            ViewBindingsKt.setButtonEnabled(this.buttonTwelfth, androidxLifecycleLiveDataGetValueViewModelButtonsEnabledGetValue);
            ViewBindingsKt.setButtonEnabled(this.buttonThirteenth, androidxLifecycleLiveDataGetValueViewModelButtonsEnabledGetValue);
            ViewBindingsKt.setButtonEnabled(this.buttonFourteenth, androidxLifecycleLiveDataGetValueViewModelButtonsEnabledGetValue);
            ViewBindingsKt.setButtonEnabled(this.buttonFifteenth, androidxLifecycleLiveDataGetValueViewModelButtonsEnabledGetValue);
            ViewBindingsKt.setButtonEnabled(this.ninthButton, androidxLifecycleLiveDataGetValueViewModelButtonsEnabledGetValue);
            ViewBindingsKt.setButtonEnabled(this.tenthButton, androidxLifecycleLiveDataGetValueViewModelButtonsEnabledGetValue);
            ViewBindingsKt.setButtonEnabled(this.eleventhButton, androidxLifecycleLiveDataGetValueViewModelButtonsEnabledGetValue);
            ViewBindingsKt.setButtonEnabled(this.secondMaterialButton, androidxLifecycleLiveDataGetValueViewModelButtonsEnabledGetValue);
            ViewBindingsKt.setButtonEnabled(this.twelfthButton, androidxLifecycleLiveDataGetValueViewModelButtonsEnabledGetValue);
        }
        // Tooltips depend only on a string resource, so they are set only on a full rebind (0x8),
        // not when the model or a LiveData changes.
        if ((dirtyFlags & 0x8L) != 0) {

            TextViewBindingsKt.setTooltip(this.fourthButton, this.fourthButton.getResources().getString(Strings.tooltip));
            TextViewBindingsKt.setTooltip(this.tenthButton, this.tenthButton.getResources().getString(Strings.tooltip));
        }
        // Both material buttons show the same URL-derived icon, refreshed under the same 0xe mask
        // used to read the URL.
        if ((dirtyFlags & 0xeL) != 0) {

            ViewBindingsKt.setButtonIconFromUrl(this.firstMaterialButton, viewModelUserPhotoUrlGetValue);
            ViewBindingsKt.setButtonIconFromUrl(this.secondMaterialButton, viewModelUserPhotoUrlGetValue);
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is handled; other ids return false, and a value of another type
        // fails the cast.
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
        // Stored before bit 0x4 is set, so a pass that sees the bit reads this model; a null model
        // leads to all twenty views being disabled on the next pass.
        this.viewModel = ViewModel;
        synchronized(this) {
                dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}

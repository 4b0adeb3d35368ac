/*
 * Binds the system-design buttons screen. The screen is a scroll view holding a linear layout, a
 * switch and four included button layouts, and each included layout has its own child binding. A
 * view model set through setModel is handed to all four child bindings. Its buttonsEnabled
 * LiveData sets the switch's checked state and also receives the switch's new state through an
 * inverse listener. Each change sets a dirty bit in mDirtyFlags: 0x1 for a LiveData value, 0x2 for
 * a new model, 0x4 for full invalidation. executeBindings reads and clears these bits, applies
 * only the affected updates, then runs the children's pending bindings.
 */
package easteregg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.switchmaterial.SwitchMaterial;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import ott.android.feature.easteregg.BR;
import ott.android.feature.easteregg.EasterEggLayouts;
import ott.android.feature.easteregg.systemdesign.buttons.EasterEggSystemDesignButtonsViewModel;

public class SystemDesignButtonsBinding extends AbstractButtonsBinding  {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    /**
     * Pending-change bitmask, read and written only under synchronized(this). The -1 start value
     * is overwritten with 0x4 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final EasterEggDropDownButtonsBinding mboundView3;
    @NonNull
    private final SystemDesignButtonsBaseBinding mboundView4;
    @NonNull
    private final SystemDesignUnderlineBaseBinding mboundView5;
    @NonNull
    private final EasterEggButtonsBinding mboundView6;

    public SystemDesignButtonsBinding(
            @NonNull
            final DataBindingComponent bindingComponent,
            @NonNull
            final View root) {
        // mapBindings walks the root view and fills a 7-slot array: root scroll view at 0, linear
        // layout at 1, switch at 2, and the bindings of the four included layouts at 3 to 6, as
        // placed by includes. With viewIds null, no view is found by id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes,
                viewIds));
    }

    private SystemDesignButtonsBinding(
            final DataBindingComponent bindingComponent,
            @NonNull
            final View root,
            @NonNull
            final Object[] bindings) {
        // One local field slot (id 0) is reserved for observing the buttonsEnabled LiveData. Slot
        // 2 of the mapped array is the switch, which the parent stores as buttonsEnabledSwitch.
        super(bindingComponent, root, 1
                , (SwitchMaterial) bindings[2]
        );
        // The tag was only needed by mapBindings to locate this view, so it is cleared once the
        // view is held in a field.
        this.buttonsEnabledSwitch.setTag(null);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (EasterEggDropDownButtonsBinding) bindings[3];
        // Registers the included binding as a child of this one, so its rebinds are coordinated
        // with this binding.
        setContainedBinding(this.mboundView3);
        this.mboundView4 = (SystemDesignButtonsBaseBinding) bindings[4];
        setContainedBinding(this.mboundView4);
        this.mboundView5 = (SystemDesignUnderlineBaseBinding) bindings[5];
        setContainedBinding(this.mboundView5);
        this.mboundView6 = (EasterEggButtonsBinding) bindings[6];
        setContainedBinding(this.mboundView6);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Sets the full-invalidation bit so the first executeBindings pushes the model, the switch
        // state and the listener.
        invalidateAll();
    }

    // Writes the switch state back into the view model
    private InverseBindingListener modelListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The switch is read when the change fires, so the view model receives whatever state
            // the user just set.
            boolean modelButtonsEnabled = buttonsEnabledSwitch.isChecked();
            EasterEggSystemDesignButtonsViewModel model = mModel;
            MutableLiveData<Boolean> modelButtonsEnabled1 = null;
            // model != null
            boolean modelJavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            // With no model, or a model whose LiveData is null, the change is dropped; the switch
            // keeps its new state but nothing records it.
            if (modelJavaLangObjectNull) {

                modelButtonsEnabled1 = model.getButtonsEnabled();

                if (modelButtonsEnabled1 != null) {
                    // MutableLiveData.setValue must run on the main thread. The new value comes
                    // back through onModelLiveDataChanged as a 0x1 change, which re-sets the
                    // switch to the same value.
                    modelButtonsEnabled1.setValue((modelButtonsEnabled));
                }
            }
        }
    };

    static {
        // The size of 7 matches the mapped array. setIncludes(1, ...) marks the four layouts as
        // children of the view at slot 1, and their bindings are placed in slots 3, 4, 5 and 6 in
        // the listed order.
        includes = new IncludedLayouts(7);
        includes.setIncludes(1,
                new String[] {"include_easter_egg_system_design_primary_buttons", "include_easter_egg_system_design_secondary_buttons", "include_easter_egg_system_design_tertiary_buttons", "include_easter_egg_system_design_play_buttons"},
                new int[] {3, 4, 5, 6},
                new int[] {EasterEggLayouts.include_easter_egg_system_design_primary_buttons,
                        EasterEggLayouts.include_easter_egg_system_design_secondary_buttons,
                        EasterEggLayouts.include_easter_egg_system_design_tertiary_buttons,
                        EasterEggLayouts.include_easter_egg_system_design_play_buttons});
        viewIds = null;
    }

    @Override
    public void setLifecycleOwner(
            @NonNull
            final LifecycleOwner lifecycleOwner) {
        // The base class needs the owner to observe the buttonsEnabled LiveData. Passing it to
        // each child lets their LiveData follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView3.setLifecycleOwner(lifecycleOwner);
        this.mboundView4.setLifecycleOwner(lifecycleOwner);
        this.mboundView5.setLifecycleOwner(lifecycleOwner);
        this.mboundView6.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, because 0x4 alone passes the 0x7, 0x4 and 0x6 tests in
            // executeBindings and so redoes every step.
            this.mDirtyFlags = 0x4L;
        }
        // The children are marked dirty before the rebind is requested, so the same pass also
        // refreshes them through executeBindingsOn.
        this.mboundView3.invalidateAll();
        this.mboundView4.invalidateAll();
        this.mboundView5.invalidateAll();
        this.mboundView6.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are checked first, then each child in order; the first one
            // with pending work returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mboundView3.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView4.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView5.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(
            final int localFieldId,
            final Object object,
            final int fieldId) {
        // Slot 0 is the only field registered, by updateLiveDataRegistration in executeBindings.
        // Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onModelLiveDataChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onModelLiveDataChanged(
            final MutableLiveData<Boolean> ModelLiveData,
            final int fieldId) {
        switch (fieldId) {
            // Only BR._all counts; a LiveData change reports that id. Setting 0x1 makes the next
            // pass re-read the value into the switch.
            case BR._all: {
                synchronized(this) {
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object value) {
        boolean variableSet = true;
        // Only BR.model is accepted. Any other id returns false and leaves the binding unchanged.
        if (BR.model == variableId) {
            setModel((EasterEggSystemDesignButtonsViewModel) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable final EasterEggSystemDesignButtonsViewModel Model) {
        // The model is stored before the 0x2 bit is set, so a bind triggered by the request below
        // reads the new model.
        this.mModel = Model;
        synchronized(this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidDatabindingViewDataBindingSafeUnboxModelButtonsEnabled = false;
        MutableLiveData<Boolean> modelButtonsEnabled = null;
        boolean modelButtonsEnabled1 = false;
        EasterEggSystemDesignButtonsViewModel model = mModel;

        // 0x7 matches a LiveData change, a new model or full invalidation; in any of these the
        // LiveData is re-fetched and its observation updated.
        if ((dirtyFlags & 0x7L) != 0) {


            if (model != null) {


                modelButtonsEnabled = model.getButtonsEnabled();
            }
            // Moves the slot-0 observation to the current model's LiveData. When the model is null
            // it drops the observation, so an old model's LiveData stops triggering rebinds.
            updateLiveDataRegistration(0, modelButtonsEnabled);


            // safeUnbox turns null into false. Example: with model null, modelButtonsEnabled stays
            // null, getValue is skipped, safeUnbox(null) gives false, and the switch is unchecked.
            androidDatabindingViewDataBindingSafeUnboxModelButtonsEnabled = ViewDataBinding.safeUnbox(modelButtonsEnabled != null ? modelButtonsEnabled.getValue() : null);
            modelButtonsEnabled1 = (androidDatabindingViewDataBindingSafeUnboxModelButtonsEnabled) ? (true) : (false);
        }

        if ((dirtyFlags & 0x7L) != 0) {


            // CompoundButtonBindingAdapter.setChecked only changes the switch when the value
            // differs, which keeps the write-back through modelListener from looping.
            CompoundButtonBindingAdapter.setChecked(this.buttonsEnabledSwitch, modelButtonsEnabled1);
        }


        if ((dirtyFlags & 0x4L) != 0) {


            // Runs only on full invalidation, i.e. after construction or invalidateAll. The null
            // first argument means no plain checked-change listener is added; only the inverse
            // listener is attached.
            CompoundButtonBindingAdapter.setListeners(this.buttonsEnabledSwitch, null, modelListener);
        }



        // 0x6 is a new model or full invalidation. A LiveData value change alone (0x1) does not
        // re-send the model to the children.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView3.setViewModel(model);
            this.mboundView4.setViewModel(model);
            this.mboundView5.setViewModel(model);
            this.mboundView6.setViewModel(model);
        }

        // Runs the children's pending bindings within this pass, after they have received the
        // model above.
        ViewDataBinding.executeBindingsOn(this.mboundView3);
        ViewDataBinding.executeBindingsOn(this.mboundView4);
        ViewDataBinding.executeBindingsOn(this.mboundView5);
        ViewDataBinding.executeBindingsOn(this.mboundView6);
    }
}

/*
 * Concrete binding for the alerts layout, where a container holds three included alert layouts,
 * each with its own child binding that gets a placeholder view model from the screen view model.
 * setViewModel sets dirty bit 8 and invalidateAll sets bit 16. executeBindings reads the three
 * alerts only when one of those bits is set, then always runs each child's pending bindings.
 * Lifecycle owner, invalidation and pending checks are passed on to all three children.
 */
package easteregg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import alerts.AlertLayout;
import app.ui.binding.AlertViewModel;
import ott.android.component.shared.viewmodels.PlaceholderViewModel;
import ott.android.feature.easteregg.BR;
import ott.android.feature.easteregg.systemdesign.alerts.EasterEggSystemDesignAlertsViewModel;

public class SystemDesignAlertsBinding extends EasterEggSystemDesignAlertsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayoutCompat mAlertContainer;
    /**
     * Bits 1, 2 and 4 come from child field changes, 8 from setViewModel and 16 from
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes = includes;
        // The three alerts are auxiliary_alert includes at binding indexes 1 to 3.
        includes.setIncludes(
                0,
                new String[]{"auxiliary_alert", "auxiliary_alert", "auxiliary_alert"},
                new int[]{1, 2, 3},
                new int[]{AlertLayout.layoutId, AlertLayout.layoutId, AlertLayout.layoutId}
        );
        sViewsWithIds = null;
    }

    public SystemDesignAlertsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 must match the include table and the objArr indexes 0 to 3 read by the
        // private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        PlaceholderViewModel placeholderViewModel;
        PlaceholderViewModel placeholderViewModel2;
        PlaceholderViewModel placeholderViewModel3;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        EasterEggSystemDesignAlertsViewModel easterEggSystemDesignAlertsViewModel = this.viewModel;
        // Mask 24 is 8 | 16, so only a new view model or a full invalidate re-reads the alerts,
        // and a child's own change (bits 1, 2, 4) leaves the children's view models as they are.
        // Example: after setViewModel the mask is 8 and 8 & 24 = 8.
        long j11 = dirtyFlags & 24;
        if (j11 == 0 || easterEggSystemDesignAlertsViewModel == null) {
            placeholderViewModel = null;
            placeholderViewModel2 = null;
            placeholderViewModel3 = null;
        } else {
            // The getters are not read in on-screen order: alert one goes to the primary child,
            // alert three to the secondary and alert two to the tertiary.
            placeholderViewModel = easterEggSystemDesignAlertsViewModel.getAlertTwo();
            placeholderViewModel2 = easterEggSystemDesignAlertsViewModel.getAlertThree();
            placeholderViewModel3 = easterEggSystemDesignAlertsViewModel.getAlertOne();
        }
        if (j11 != 0) {
            this.primaryButton.setViewModel(placeholderViewModel3);
            this.secondaryButton.setViewModel(placeholderViewModel2);
            this.tertiaryButton.setViewModel(placeholderViewModel);
        }
        // Runs outside the mask check, so each child still flushes its own pending work when only
        // a child changed.
        ViewDataBinding.executeBindingsOn(this.primaryButton);
        ViewDataBinding.executeBindingsOn(this.tertiaryButton);
        ViewDataBinding.executeBindingsOn(this.secondaryButton);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.primaryButton.setLifecycleOwner(lifecycleOwner);
        this.tertiaryButton.setLifecycleOwner(lifecycleOwner);
        this.secondaryButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work counts as pending here too, even when this binding's own mask
        // is 0.
        if (this.primaryButton.hasPendingBindings() || this.tertiaryButton.hasPendingBindings() || this.secondaryButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((EasterEggSystemDesignAlertsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable EasterEggSystemDesignAlertsViewModel easterEggSystemDesignAlertsViewModel) {
        this.viewModel = easterEggSystemDesignAlertsViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16;
        }
        // The children are invalidated too, so a full refresh redraws the alerts even if their
        // view models are unchanged.
        this.primaryButton.invalidateAll();
        this.tertiaryButton.invalidateAll();
        this.secondaryButton.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Each included alert binding marks its own dirty bit.
        if (localFieldId == 0) {
            return onChangeAuxiliaryAlertFlag((AlertViewModel) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeAlertStateFlag((AlertViewModel) object, fieldId);
        }
        if (localFieldId != 2) {
            return false;
        }
        return onChangeViewModelStateFlag((AlertViewModel) object, fieldId);
    }

    private SystemDesignAlertsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] objArr) {
        // objArr holds the container at 0 and the included children at 1 to 3. They are passed to
        // the base constructor in the order 1, 3, 2, with 3 observable field slots.
        super(bindingComponent, root, 3, (AlertViewModel) objArr[1], (AlertViewModel) objArr[3], (AlertViewModel) objArr[2]);
        setContainedBinding(this.primaryButton);
        setContainedBinding(this.secondaryButton);
        setContainedBinding(this.tertiaryButton);
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) objArr[0];
        this.mAlertContainer = linearLayoutCompat;
        linearLayoutCompat.setTag(null);
        setRootTag(root);
        // Sets the mask to 16 and invalidates the children, so the first pass re-reads the alerts.
        invalidateAll();
    }

    private boolean onChangeViewModelStateFlag(@Nullable AlertViewModel auxiliaryAlert, int fieldId) {
        // Only an all-fields change marks this binding dirty, and any other field id is ignored
        // and reported as unhandled.
        if (fieldId != BR.all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeAuxiliaryAlertFlag(@Nullable AlertViewModel auxiliaryAlert, int fieldId) {
        if (fieldId != BR.all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeAlertStateFlag(@Nullable AlertViewModel auxiliaryAlert, int fieldId) {
        if (fieldId != BR.all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }
}

/*
 * Binds two nullable Boolean flags and three click listeners onto three MaterialButtons inside a
 * ConstraintLayout. Each setter stores its value, sets one bit in dirtyFlags and requests a
 * rebind. executeBindings then takes and clears the bits under the object lock and touches only
 * the button properties whose bits are set. Bit 32 comes from invalidateAll and makes every
 * property rebind. The setter-to-field-to-button route is given at each setter, because the names
 * do not line up.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.ui.converters.VisibilityUtils;
import resources.BR;

public class ButtonRowBindingImpl extends ButtonPanelBinding {

    /**
     * Both stay null, so mapBindings gets no included layouts and no extra id-to-slot map for this
     * layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedBinding;
    @Nullable
    private static final SparseIntArray includedViews;

    static {
        includedBinding = null;
        includedViews = null;
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1 (every bit set), so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows it to 32. Apart from this initializer, every read and write of the
     * field is inside synchronized(this).
     */
    private long dirtyFlags = -1L;

    public ButtonRowBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View rootView) {
        // mapBindings fills a 4-slot array. Slot 0 is the root ConstraintLayout and slots 1 to 3
        // are the buttons.
        this(dataBindingComponent, rootView, mapBindings(dataBindingComponent, rootView, 4, includedBinding, includedViews));
    }

    private ButtonRowBindingImpl(DataBindingComponent dataBindingComponent, View rootView, Object[] objects) {
        // The buttons go to the superclass as slots 3, 2, 1 in that order. The 0 is the count of
        // observable fields this binding tracks, which matches onFieldChange always returning
        // false.
        super(dataBindingComponent, rootView, 0, (MaterialButton) objects[3], (MaterialButton) objects[2], (MaterialButton) objects[1]);
        this.rootLayout = (ConstraintLayout) objects[0];
        // Tags are cleared once mapBindings has used them to find the views.
        this.rootLayout.setTag(null);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        setRootTag(rootView);
        // Comes last, after every view field is assigned, because the rebind it requests reads
        // those views.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 is the bit above the five setter bits (1, 2, 4, 8, 16). Every mask in
            // executeBindings includes it, so this one value forces all five button updates.
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long j;
        int firstFlagVisibility = 0;
        int secondFlagVisibility;
        // The flags are taken and cleared in one locked step. A setter that runs during this pass
        // sets a fresh bit and gets a later pass, so its change is not lost.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The fields are read once into locals outside the lock. A value set after this point is
        // picked up by the pass that its own dirty bit triggers.
        @Nullable View.OnClickListener secondClickListener = this.secondClickListener;
        @Nullable Boolean secondFlag = this.secondFlag;
        @Nullable Boolean firstFlag = this.firstFlag;
        @Nullable View.OnClickListener firstClickListener = this.firstClickListener;
        @Nullable View.OnClickListener thirdClickListener = this.thirdClickListener;
        // Each mask is one setter bit plus 32: 33 (bit 1), 34 (bit 2), 36 (bit 4), 40 (bit 8), 48
        // (bit 16). For example, after only setFirstFlag, j is 2, so only j3 is nonzero and only
        // firstButton's visibility changes.
        long j2 = j & 33;
        long j3 = j & 34;
        if (j3 != 0) {
            // safeUnbox turns a null Boolean into false before VisibilityUtils converts it to a
            // visibility value.
            secondFlagVisibility = VisibilityUtils.visibilityIfVisible(ViewDataBinding.safeUnbox(secondFlag));
        } else {
            // This value is never applied, because the setVisibility below is guarded by the same
            // j3 test.
            secondFlagVisibility = 0;
        }
        long j4 = j & 36;
        if (j4 != 0) {
            firstFlagVisibility = VisibilityUtils.visibilityIfVisible(ViewDataBinding.safeUnbox(firstFlag));
        }
        long j5 = j & 40;
        // Bit 16 comes from setFirstClickListener, whose listener is kept in the
        // thirdClickListener field.
        if ((j & 48) != 0) {
            this.firstButton.setOnClickListener(thirdClickListener);
        }
        if (j3 != 0) {
            // firstButton's visibility follows the flag given to setFirstFlag, which is stored in
            // secondFlag.
            this.firstButton.setVisibility(secondFlagVisibility);
        }
        if (j5 != 0) {
            // Bit 8 comes from setSecondClickListener, stored in firstClickListener.
            this.secondButton.setOnClickListener(firstClickListener);
        }
        if (j4 != 0) {
            // secondButton's visibility follows setSecondFlag, stored in firstFlag.
            this.secondButton.setVisibility(firstFlagVisibility);
        }
        if (j2 != 0) {
            // Bit 1 comes from setThirdClickListener, stored in secondClickListener.
            this.thirdButton.setOnClickListener(secondClickListener);
        }
    }

    @Override // app.databinding2.ButtonPanelBinding
    public void setSecondFlag(@Nullable Boolean bool) {
        // Stores into firstFlag and marks bit 4, which drives secondButton's visibility.
        // notifyPropertyChanged informs observers of this binding, and requestRebind schedules the
        // executeBindings pass.
        this.firstFlag = bool;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.secondFlag);
        super.requestRebind();
    }

    @Override // app.databinding2.ButtonPanelBinding
    public void setFirstFlag(@Nullable Boolean bool) {
        // Stores into secondFlag and marks bit 2, which drives firstButton's visibility.
        this.secondFlag = bool;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.firstFlag);
        super.requestRebind();
    }

    @Override // app.databinding2.ButtonPanelBinding
    public void setThirdClickListener(@Nullable View.OnClickListener onClickListener) {
        this.secondClickListener = onClickListener;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.thirdClickListener);
        super.requestRebind();
    }

    @Override // app.databinding2.ButtonPanelBinding
    public void setSecondClickListener(@Nullable View.OnClickListener onClickListener) {
        this.firstClickListener = onClickListener;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.secondClickListener);
        super.requestRebind();
    }

    @Override // app.databinding2.ButtonPanelBinding
    public void setFirstClickListener(@Nullable View.OnClickListener onClickListener) {
        this.thirdClickListener = onClickListener;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(BR.firstClickListener);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches by BR id. An unknown id returns false so the caller knows this layout has no
        // such variable. A value of the wrong type throws ClassCastException at the cast.
        if (BR.thirdClickListener == variableId) {
            setThirdClickListener((View.OnClickListener) variable);
        } else if (BR.firstFlag == variableId) {
            setFirstFlag((Boolean) variable);
        } else if (BR.secondFlag == variableId) {
            setSecondFlag((Boolean) variable);
        } else if (BR.secondClickListener == variableId) {
            setSecondClickListener((View.OnClickListener) variable);
        } else if (BR.firstClickListener != variableId) {
            return false;
        } else {
            setFirstClickListener((View.OnClickListener) variable);
        }
        return true;
    }
}

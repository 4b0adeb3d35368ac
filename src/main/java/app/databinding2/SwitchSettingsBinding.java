package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import app.resources3.ResourceIds;
import tv.tou.android.shared.views.widgets.UnderlineTextView;

/**
 * Concrete binding for a settings row: a title, a switch, a button, a description, an underlined
 * link text and a divider inside a ConstraintLayout. The views are found by id and handed to
 * SettingsRowBinding. There are no variables or expressions, so the dirty-flag cycle only records
 * that one binding pass is still due. invalidateAll sets bit 1, hasPendingBindings reports it, and
 * executeBindings clears it without touching any view.
 */
public class SwitchSettingsBinding extends SettingsRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedBinding;
    @Nullable
    private static final SparseIntArray viewsById;

    static {
        // Null because the layout includes no other layouts.
        includedBinding = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsById = sparseIntArray;
        // Each id maps to its slot in the seven-slot array from mapBindings. Slot 0 is the root,
        // which is not listed.
        sparseIntArray.put(ResourceIds.SETTING_TITLE_TEXT, 1);
        sparseIntArray.put(ResourceIds.SETTING_SWITCH, 2);
        sparseIntArray.put(ResourceIds.SETTING_BUTTON, 3);
        sparseIntArray.put(ResourceIds.SETTING_DESCRIPTION_TEXT, 4);
        sparseIntArray.put(ResourceIds.SETTING_LINK_TEXT, 5);
        sparseIntArray.put(ResourceIds.SETTING_DIVIDER, 6);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces it with 1.
     */
    private long dirtyFlags = -1L;

    public SwitchSettingsBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View rootView) {
        // 7 slots: the root plus the six views mapped by id.
        this(dataBindingComponent, rootView, mapBindings(dataBindingComponent, rootView, 7, includedBinding, viewsById));
    }

    private SwitchSettingsBinding(DataBindingComponent dataBindingComponent, View rootView, Object[] objects) {
        // The views go to the superclass in its parameter order: slots 4, 1, 5, 2, 3, 6. The 0
        // means no observed fields, which matches onFieldChange returning false.
        super(dataBindingComponent, rootView, 0, (TextView) objects[4], (TextView) objects[1], (UnderlineTextView) objects[5], (SwitchMaterial) objects[2], (Button) objects[3], (View) objects[6]);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        // Links the root view to this binding, before the rebind request in invalidateAll.
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because executeBindings does nothing but clear it.
            this.dirtyFlags = 1L;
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
        // Only resets the flags, so hasPendingBindings turns false after one pass.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing anything, because this row declares no
        // variables.
        return true;
    }
}

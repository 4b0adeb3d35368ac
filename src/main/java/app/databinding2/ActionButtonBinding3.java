/*
 * Binds a layout made of a root ConstraintLayout, a button, an icon and two text views. Button
 * clicks are forwarded to a click listener that can be set at any time, and the title text is set
 * from a nullable selected index. Each setter ORs a bit into dirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the instance lock and updates only the
 * views they cover. Bit 0x1 marks the click listener, 0x2 the selected index and 0x4 a full
 * invalidation.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.resources3.CharCodes;
import app.resources3.ResourceIds;
import callback.ClickHandler;
import app.ui.adapters.ViewBindings;

public class ActionButtonBinding3 extends ButtonImageTextBinding 
        implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = new SparseIntArray();
        // Only the icon and the subtitle are found by view ID, in slots 3 and 4 of the array that
        // mapBindings fills. The root, title and button arrive in slots 0, 1 and 2 without an ID
        // entry.
        sViewsWithIds.put(ResourceIds.actionIcon, 3);
        sViewsWithIds.put(ResourceIds.actionSubtitle, 4);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // listeners
    @NonNull
    private final View.OnClickListener clickListener7;

    // StateFields
    private long dirtyFlags = -1;

    public ActionButtonBinding3(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The array has 5 slots, one more than the highest index (4) read by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActionButtonBinding3(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // A local field count of 0 means no observable values are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[2]
                , (AppCompatImageView) bindings[3]
                , (MaterialTextView) bindings[1]
                , (MaterialTextView) bindings[4]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Tags are cleared only on the views taken from slots 0 to 2; the icon and subtitle,
        // located by ID, keep theirs.
        this.rootLayout.setTag(null);
        this.button.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener7 = new ClickHandler(this, 1);
        // Sets bit 0x4 so the first executeBindings attaches the click handler and sets the title.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {

        // dirty flag
        final long dirtyFlags;
        synchronized (this) {
            // Copy and reset happen together under the lock, so a bit set by a setter during a
            // pass is kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // fields
        final java.lang.Integer selectedIndex = this.selectedIndex;

        // Only a full invalidation (0x4) attaches the handler.
        if ((dirtyFlags & 0x4L) != 0L) {

            this.button.setOnClickListener(this.clickListener7);
        }

        // 0x6 is 0x2 plus 0x4, so the title is refreshed when the index changes or on a full
        // invalidation. The index is passed as it stands, possibly null.
        if ((dirtyFlags & 0x6L) != 0L) {
            ViewBindings.setTextRes(this.titleText, selectedIndex);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids leave variableSet false, so the caller learns the variable does not belong
        // to this layout.
        if (CharCodes.clickListener == variableId) {
            setClickListener((View.OnClickListener)variable);
        }
        else if (CharCodes.selectedIndex == variableId) {
            setSelectedIndex((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectedIndex(@Nullable Integer selectedIndex) {
        // The field is written before the bit is set, so the pass requested below reads the new
        // value.
        this.selectedIndex = selectedIndex;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(CharCodes.selectedIndex);
        super.requestRebind();
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // localize variables for thread safety
        final View.OnClickListener clickListener = this.clickListener;

        // With no listener set, a click does nothing.
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }
    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // No mask tested in executeBindings contains 0x1, so this rebind changes no view. The
            // new listener is used at the next click through the callback.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(CharCodes.clickListener);
        super.requestRebind();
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
        synchronized (this) {
            // This is plain assignment, not OR. Pending bits are replaced by 0x4, which alone
            // covers both view updates.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Binds one nullable title string into the single TextView of a ConstraintLayout root. setTitle
 * stores the value, raises bit 1 and requests a rebind. executeBindings clears the flags under the
 * lock and rewrites the text when either the title bit or the full-rebind bit is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources3.CharCodes;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TextLabelBinding extends SimpleTitleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout mboundView0;

    private final TextView mboundView1;

    /**
     * With only one variable, the full-rebind bit here is 2 rather than 4. -1 marks everything
     * pending until the constructor runs invalidateAll.
     */
    private long mDirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        String titleValue = this.title;
        // Mask 3 covers bit 1 (title) and bit 2 (invalidateAll). For example, after setTitle the
        // flags are 1, and 1&3 is 1, so the text is rewritten.
        if ((3L & dirtyFlags) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, titleValue);
        }
    }

    @Override

    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        if (CharCodes.CHAR_167 == variableId) {
            {
                this.setTitle((String) variable);
            }
            handled = true;
        }
        else {
            // Any id other than CHAR_167 returns false and leaves the title unchanged.
            handled = false;
        }
        return handled;
    }

    @Override

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setTitle(@Nullable String
                                 title) {
        // The value is stored before bit 1 is raised, so the scheduled pass reads the new title.
        this.title = title;
        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | 1;
        }
        notifyPropertyChanged(CharCodes.CHAR_167);
        super.requestRebind();
    }

    @Override

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 alone is enough, since it passes the 3 mask.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because zero observable local fields were passed to the superclass.
        return false;
    }


    public TextLabelBinding(DataBindingComponent bindingComponent,
                            View root) {
        // Two views are mapped: 0 is the root layout and 1 is the text view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2
                , sIncludes, sViewsWithIds));
    }

    private TextLabelBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) objects[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) objects[1];
        this.mboundView1.setTag(null);
        // After the tags are cleared, the root tag links this binding to its root, and
        // invalidateAll then schedules the first pass.
        setRootTag(root);
        // Invalidate all
        invalidateAll();
    }
}

/*
 * Binds a title string and a logo image onto three views: a ConstraintLayout, a text view and a
 * LogoImageView. Each setter stores its value, sets its own dirty bit under the instance lock,
 * notifies observers and requests a rebind. executeBindings takes and clears the bits and updates
 * only the views whose bits are set. The bit set by invalidateAll forces both views to update.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import ids.BindingIds;
import app.content.model.Image;
import ott.android.component.logo.LogoImageView;
import ott.android.component.shared.views.widgets.OttTextView;

public class TitleLogoBindingImpl extends TitleLogoBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Without an id table, mapBindings places all three views by their binding tags, and the
     * constructor then clears those tags.
     */
    private static final SparseIntArray viewIndices = null;

    private final ConstraintLayout mboundView0;
    private final LogoImageView mboundView2;

    public TitleLogoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIndices));
    }
    private TitleLogoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (OttTextView) bindings[1]
            );
        this.titleView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (LogoImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // Invalidate the dirty flags and request a rebind
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the whole-binding bit; both masks in executeBindings include it, so the title
            // and the logo are both rewritten.
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Dispatches on BindingIds. An unknown id returns false, and a value of the wrong type
        // fails its cast with ClassCastException.
        if (BindingIds.logo == variableId) {
            setLogo((Image) variable);
        }
        else if (BindingIds.title == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLogo(Image logo) {
        this.logo = logo;
        synchronized(this) {
            // Bit 0x1 marks the logo. Repeated calls before a pass only keep the bit set, and only
            // the latest logo is drawn.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.logo);
        super.requestRebind();
    }
    @Override
    public void setTitle(String titleText) {
        this.titleText = titleText;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.title);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a setter that runs mid-pass sets its
            // bit again and gets a pass of its own.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Image logo = null;
        String titleText = null;

        // 0x5 combines the logo bit and the whole-binding bit. For example, after setTitle alone
        // the word is 0x2: 0x2 & 0x6 is non-zero, so the text is set, while 0x2 & 0x5 is zero, so
        // the logo view is left alone.
        if ((dirtyFlags & 0x5L) != 0) {
            // read logo
            logo = this.logo;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // read title
            titleText = this.titleText;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleText);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView2.setLogoImage(logo);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}

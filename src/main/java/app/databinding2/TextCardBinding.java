/*
 * Binds a title string and a subtitle string onto a card layout. The title becomes the text of the
 * title view and the content description of the card and the image. The subtitle string is passed
 * to the image loader for the image view. A font named ott_medium is applied to the title on full
 * rebinds only. Setters mark one bit each and request a rebind, and executeBindings snapshots and
 * clears the bits before running each update whose mask matches.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;

import app.resources3.CharCodes;

public class TextCardBinding extends CardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // dirty flag: bit 0 = title, bit 1 = subtitle, bit 2 = full rebind
    private  long dirtyFlags = -1L;

    public TextCardBinding(DataBindingComponent bindingComponent, View root) {
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String title = this.title;
        java.lang.String subtitle = this.subtitle;
        // 0x5 is the title or full-rebind bit. For example, setTitle alone gives 0x1, so the
        // descriptions and the text update while the font and image steps (masks 0x4 and 0x6) are
        // skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            // The content descriptions are set only when the build SDK check passes; the text is
            // set in either case.
            if(getBuildSdkInt() >= 4) {
                this.cardView.setContentDescription(title);
                this.imageView.setContentDescription(title);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only a full rebind reapplies the font, so a title change keeps whatever font the
            // view already has.
            app.ui5.TextViewFontKt.applyFont(this.titleView, "ott_medium");
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Runs on a subtitle change or a full rebind. Only the image view and the subtitle
            // vary; the other arguments are fixed at 0 and null.
            image.ImageLoader.loadImage(this.imageView, subtitle, 0, null, null, null);
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns false for an unrecognised id; a non-String value fails at the cast.
        if (CharCodes.CHAR_167 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (CharCodes.CHAR_59 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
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
    public void setSubtitle(java.lang.String Subtitle) {
            this.subtitle = Subtitle;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(CharCodes.CHAR_59);
        super.requestRebind();
    }
    @Override
    public void setTitle(java.lang.String Title) {
            this.title = Title;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(CharCodes.CHAR_167);
        super.requestRebind();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x4, which all three masks in executeBindings contain.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private TextCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout, slot 1 the CardView, slot 2 the ImageView and slot
        // 3 the title TextView.
        super(bindingComponent, root, 0, (CardView) bindings[1], (TextView) bindings[3], (ConstraintLayout) bindings[0], (ImageView) bindings[2]);
        this.cardView.setTag(null);
        this.titleView.setTag(null);
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        setRootTag(root);
        // Runs after the tags are cleared, so the first pass sets text, descriptions, font and
        // image together.
        invalidateAll();
    }
}

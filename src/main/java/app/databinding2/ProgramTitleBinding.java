/*
 * Binds a title string and a subtitle string to an icon and a label. The subtitle is formatted
 * into a string resource and shown with a bold suffix, and the title is passed to the image loader
 * for the icon. Each setter marks its own dirty bit, so a pass redoes only the matching view,
 * while invalidateAll redoes both.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources3.BR;
import app.resources3.ResourceIds;
import app.resources3.StringIds;

public class ProgramTitleBinding extends TitledTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts. Of the four bound views, only the spacer at index 3 is
        // looked up by id.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.SPACER, 3);
    }

    private final ConstraintLayout mboundView0;
    /**
     * Bit 1 marks a new subtitle, 2 a new title and 4 a full invalidation. The initial -1 is
     * replaced by 4 in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ProgramTitleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String subtitle = mSubtitle;
        java.lang.String title = mTitle;
        java.lang.String labelResourcesGetStringSTRINGIDSUBTITLEFORMATSubtitle = null;
        android.content.res.Resources labelResources = null;

        // 0x5 means a new subtitle or a full invalidation. For example, setSubtitle alone sets 1,
        // and 1 & 0x5 is nonzero while 1 & 0x6 is zero, so the icon is left alone.
        if ((dirtyFlags & 0x5) != 0) {

                // read label.getResources()
                labelResources = label.getResources();


                // read label.getResources().getString(STRING_IDS.SUBTITLE_FORMAT, subtitle)
                labelResourcesGetStringSTRINGIDSUBTITLEFORMATSubtitle = labelResources.getString(StringIds.SUBTITLE_FORMAT, subtitle);
        }
        if ((dirtyFlags & 0x6) != 0) {

                // The title string itself is what ImageLoader.loadImage receives as the image for
                // the icon.
                image.ImageLoader.loadImage(this.icon, title, 0, null, null, null);
        }
        if ((dirtyFlags & 0x5) != 0) {

            ui.text.labels.LabelViewsKt.setTextWithBoldSuffix(this.label, labelResourcesGetStringSTRINGIDSUBTITLEFORMATSubtitle);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (BR.subtitle == variableId) {
                setSubtitle((java.lang.String) variable);
            }
            else if (BR.title == variableId) {
                setTitle((java.lang.String) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, since the constructor passes a local field count of 0.
        return false;
    }

    private ProgramTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The tags of the icon, label and root are cleared after mapBindings used them to find the
        // views. invalidateAll comes last, so the first pass sees every field set.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            );
        this.icon.setTag(null);
        this.label.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}

/*
 * Binds a title string and a Sponsor list into a header that shows the sponsors either in a
 * LinearLayout or in a ConstraintLayout Flow. ListChecks decides from the list which of the two is
 * visible. The title is written both to titleView, which shares the layout's visibility, and to
 * subtitleView, which shares the flow's visibility. The setters raise separate dirty bits, so
 * executeBindings updates only the texts for a title change and only the sponsor views for a list
 * change.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.content.model.Sponsor;
import app.resources3.CharCodes;
import app.resources3.ResourceIds;
import app.show.bindings.ViewBindingsKt2;
import app.ui.converters.VisibilityUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;
import checks.ListChecks;

public class FlowTextBinding extends CategoryHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;

    /**
     * Bit 1 marks a title change, bit 2 an items change and bit 4 a full rebind. Starting at -1
     * marks everything pending.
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
        java.util.List<Sponsor> itemList = this.items;
        // titleDirty uses mask 5 (bits 1 and 4) and itemsDirty uses mask 6 (bits 2 and 4). For
        // example, setTitle alone gives flags 1; 1&5 is nonzero and 1&6 is zero, so only the two
        // texts change. invalidateAll gives 4, which passes both masks.
        long titleDirty = 5L & dirtyFlags;
        long itemsDirty = dirtyFlags & 6;
        int listVisibility = 0;
        int flowVisibility = 0;
        Boolean showFlow = null;
        Boolean showList = null;
        if (itemsDirty != 0) {

            // showFlow and showList are boxed Booleans passed straight to visibleIfTrue.
            showFlow = ListChecks.showAsFlow(itemList);

            showList = ListChecks.showAsList(itemList);

            flowVisibility = VisibilityUtils.visibleIfTrue(showFlow);

            listVisibility = VisibilityUtils.visibleIfTrue(showList);
        }
        if (itemsDirty != 0) {

            // The layout and the flow are both refilled every time the list changes, whatever
            // their visibility. Only the visibility calls decide which one is shown.
            this.layout.setVisibility(listVisibility);

            ViewBindingsKt2.showSponsors(this.layout, itemList, null);

            this.titleView.setVisibility(listVisibility);

            this.subtitleView.setVisibility(flowVisibility);

            this.flow.setVisibility(flowVisibility);

            ViewBindingsKt2.setupSponsorFlow(this.flow, itemList, null);
        }
        if (titleDirty != 0) {

            // The same title goes into both text views, so whichever of titleView or subtitleView
            // is visible shows it.
            TextViewBindingAdapter.setText(this.titleView, titleValue);

            TextViewBindingAdapter.setText(this.subtitleView, titleValue);
        }
    }

    @Override

    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        if (CharCodes.CHAR_94 == variableId) {
            {
                this.setTitle((String) variable);
            }
            handled = true;
        }
        else if(CharCodes.CHAR_98 == variableId) {

            this.setItems((java.util.List<Sponsor>) variable);

            handled = true;
        }
        else {
            // Any id other than the title or items id returns false.
            handled = false;
        }
        return handled;
    }

    @Override
    public void setTitle(@Nullable String
                                 title) {
        this.title = title;
        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | 1;
        }
        notifyPropertyChanged(CharCodes.CHAR_94);
        super.requestRebind();
    }

    @Override
    public void setItems(@Nullable java.util.List<Sponsor>
                                 items) {
        // The list reference is stored, and bit 2 makes the next pass rebuild both sponsor views
        // from it.
        this.items = items;
        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | 2;
        }
        notifyPropertyChanged(CharCodes.CHAR_98);
        super.requestRebind();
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

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 drops bits 1 and 2, but 4 passes both the title and items masks, so
            // nothing is skipped.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    public FlowTextBinding(DataBindingComponent bindingComponent,
                           View root) {
        // Six views are mapped: 0 is the root, 1 to 4 are bound views, and 5 is a Guideline found
        // through sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6
                , sIncludes, sViewsWithIds));
    }

    private FlowTextBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The arguments are positional for the parent constructor: the Guideline at 5, the
        // LinearLayout at 2, MaterialTextViews at 1 and 3, and the Flow at 4. The root is kept
        // locally as mboundView0.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Guideline) objects[5]
                , (android.widget.LinearLayout) objects[2]
                , (com.google.android.material.textview.MaterialTextView) objects[1]
                , (com.google.android.material.textview.MaterialTextView) objects[3]
                , (androidx.constraintlayout.helper.widget.Flow) objects[4]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) objects[0];
        this.mboundView0.setTag(null);
        this.layout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.flow.setTag(null);
        setRootTag(root);
        // Invalidate all
        invalidateAll();
    }
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps the single id-only view to slot 5.
        sViewsWithIds.put(ResourceIds.resId2131428014, 5);
    }
}

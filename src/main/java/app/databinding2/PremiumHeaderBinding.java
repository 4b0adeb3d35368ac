/*
 * Binds the premium header layout, which includes an ImageGuidelineBinding and has nine further
 * views reached by id. The included binding is observed as local field 0: when it reports BR._all,
 * bit 1 is marked and a pass follows. Bit 2 comes from invalidateAll and applies a font to the
 * description text. Each pass then runs the included binding's own executeBindings. There are no
 * variables.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.ui5.TextViewFontKt;
import ott.android.core.ui.widgets.PremiumTagView;
import app.resources3.AppResourceIds;
import resources.BR;
import app.resources3.ResourceIds;

public class PremiumHeaderBinding extends PremiumItemBinding {

    /**
     * Ten view slots in total. Slot 0 is the root, slot 1 the description text, slot 2 the
     * included layout, and slots 3 to 9 the views listed in viewsById.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedBinding = new ViewDataBinding.IncludedLayouts(10);
    @Nullable
    private static final SparseIntArray viewsById;

    static {
        // The include is declared at root index 0: the named layout goes into slot 2 and is
        // inflated from AppResourceIds.OTT_BACKGROUND_HEADER.
        includedBinding.setIncludes(0, new String[]{"ott_background_header_with_gradients"}, new int[]{2}, new int[]{AppResourceIds.OTT_BACKGROUND_HEADER});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsById = sparseIntArray;
        // Views that have ids but no binding expressions are found by id and placed in the slot
        // given here.
        sparseIntArray.put(ResourceIds.HEADER_START_GUIDELINE, 3);
        sparseIntArray.put(ResourceIds.HEADER_END_GUIDELINE, 4);
        sparseIntArray.put(ResourceIds.HEADER_SUBTITLE_TEXT, 5);
        sparseIntArray.put(ResourceIds.HEADER_TEXT_BARRIER, 6);
        sparseIntArray.put(ResourceIds.HEADER_TITLE_TEXT, 7);
        sparseIntArray.put(ResourceIds.HEADER_TOP_GUIDELINE, 8);
        sparseIntArray.put(ResourceIds.HEADER_PREMIUM_TAG, 9);
    }

    private long dirtyFlags = -1;

    public PremiumHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 10, includedBinding, viewsById));
    }

    private PremiumHeaderBinding(DataBindingComponent bindingComponent, View rootView, Object[] objects) {
        // The 1 is the number of observed local fields, which is the included binding at slot 2.
        // The superclass receives the slots in its own parameter order, not in slot order.
        super(bindingComponent, rootView, 1, (ImageGuidelineBinding) objects[2], (ConstraintLayout) objects[0], (MaterialTextView) objects[7], (Guideline) objects[8], (TextView) objects[1], (PremiumTagView) objects[9], (Guideline) objects[3], (Barrier) objects[6], (MaterialTextView) objects[5], (Guideline) objects[4]);
        // Makes this binding the container of the included one, so the included binding's rebind
        // requests go through this binding.
        setContainedBinding(this.playerBackButton);
        this.rootLayout.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    private boolean onHeaderStateChange(ImageGuidelineBinding imageGuidelineBinding, int i) {
        // Only a whole-object change counts. Other field ids return false and leave dirtyFlags
        // unchanged.
        if (i == BR._all) {
            synchronized (this) {
                // Bit 1 is not tested in executeBindings. It only makes hasPendingBindings true,
                // and that pass still runs the included binding.
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is observed.
        if (localFieldId != 0) {
            return false;
        }
        return onHeaderStateChange((ImageGuidelineBinding) object, fieldId);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the only bit executeBindings tests. The included binding is invalidated too, so
            // it fully rebinds in the same pass.
            this.dirtyFlags = 2;
        }
        this.playerBackButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock, after this binding's own flags, because pending work in the
        // included binding also needs a pass here.
        if (this.playerBackButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((2 & j) != 0) {
            TextView textView = this.descriptionText;
            // Applied only on a full invalidation, because the font never changes afterwards.
            TextViewFontKt.applyFont(textView, "ott_light");
        }
        // Runs on every pass, whatever bits were set, so the included binding stays in step with
        // this one.
        executeBindingsOn(this.playerBackButton);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing anything, because this layout declares no
        // variables.
        return true;
    }
}

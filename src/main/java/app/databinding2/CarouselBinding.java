/*
 * Binds a layout whose root ConstraintLayout holds a frame, a card, a LeanbackViewPager and a
 * PageIndicatorView, and passes those views to PageIndicatorBinding2. It has no variables or
 * expressions. The public constructor maps the views into a five-slot array, and the private
 * constructor hands them to the superclass. invalidateAll then marks one dirty bit, which
 * executeBindings simply clears.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.tab.LeanbackViewPager;

import com.rd.PageIndicatorView;

import app.resources3.ResourceIds;

public class CarouselBinding extends PageIndicatorBinding2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout mboundView0;
    private long dirtyFlags;

    static {
        sIncludes = null;
        // Slot 0 is the root view; slots 1 to 4 are located by the view ids registered here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.carouselFrame, 1);
        sViewsWithIds.put(ResourceIds.carouselCard, 2);
        sViewsWithIds.put(ResourceIds.carouselPager, 3);
        sViewsWithIds.put(ResourceIds.pageIndicator, 4);
    }

    public CarouselBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, CarouselBinding.sIncludes, CarouselBinding.sViewsWithIds));
    }

    private CarouselBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The superclass takes the slots in its own parameter order (frame 1, indicator 4, pager
        // 3, card 2), and 0 is the number of observed fields.
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (PageIndicatorView) bindings[4], (LeanbackViewPager) bindings[3], (CardView) bindings[2]);
        // This -1 is replaced straight away by invalidateAll, which sets the flags to 1.
        this.dirtyFlags = -1L;
        (this.mboundView0 = (ConstraintLayout) bindings[0]).setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object date, final int fieldId) {
        return false;
    }
}

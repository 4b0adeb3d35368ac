/*
 * Binds the easter egg fragment layout, in which a scroll view hosts an included list layout, to
 * an EasterEggViewModel. The constructor maps the view tree into seven slots, hands the views to
 * EasterEggFragmentBinding, links the included list binding as a child and forces a full first
 * pass. Afterwards setViewModel, changes reported for the included binding and invalidateAll each
 * set a bit in dirtyFlags and request a rebind. executeBindings consumes those bits, passes the
 * view model down to the included list when needed and runs the included binding's own pending
 * work.
 */
package easteregg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import ott.android.feature.easteregg.EasterEggDestinations;
import ott.android.feature.easteregg.BR;
import ott.android.feature.easteregg.EasterEggLayouts;
import ott.android.feature.easteregg.EasterEggViewModel;

@SuppressWarnings("unchecked")
public class EasterEggListFragmentBinding extends EasterEggFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots in total; the entry below says the view in slot 1, the scroll view, contains
        // an include of the easter_egg_list layout whose binding lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1
            , new String[] {"easter_egg_list"}
            , new int[] {2}
            , new int[] { EasterEggLayouts.easterEggList});
        sViewsWithIds = new SparseIntArray();
        // Views found by id rather than by tag fill slots 3 to 6; with slot 0 as the root, 1 the
        // scroll view and 2 the included binding, this covers all seven.
        sViewsWithIds.put(EasterEggDestinations.guidelineStart, 3);
        sViewsWithIds.put(EasterEggDestinations.guidelineEnd, 4);
        sViewsWithIds.put(EasterEggDestinations.titleText, 5);
        sViewsWithIds.put(EasterEggDestinations.backgroundView, 6);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ScrollView scrollView;
    // dirty flag bits: 0x1 includedList, 0x2 viewModel, 0x4 full rebind
    private  long dirtyFlags = -1L;

    public EasterEggListFragmentBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @SuppressWarnings("unchecked")
    private EasterEggListFragmentBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 1 reserves one observed local field, slot 0, which onFieldChange treats as the
        // included list binding.
        super(bindingComponent, root, 1
            , (View) bindings[6]
            , (TextView) bindings[5]
            , (EasterEggLayoutBinding) bindings[2]
            , (Guideline) bindings[3]
            , (Guideline) bindings[4]
            );
        // Makes this binding the container of the included list binding; the overrides below also
        // forward invalidation, pending checks and the lifecycle owner to it by hand.
        setContainedBinding(this.includedList);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scrollView = (ScrollView) bindings[1];
        this.scrollView.setTag(null);
        setRootTag(root);
        // Narrows dirtyFlags from its all-ones start to the full-rebind bit 0x4 and requests the
        // first pass.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has unconsumed bits or the included list has its own pending
        // work; either one means the screen is stale.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedList.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: any earlier bits are covered by the full-rebind bit,
                // which the 0x6 mask in executeBindings also matches.
                dirtyFlags = 0x4L;
        }
        // The included binding is invalidated too, so a full rebind of this screen also refreshes
        // the list content.
        includedList.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            // Only local field 0 exists; any other id falls through and reports no change.
            return onChangeIncludedLayout((EasterEggLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedLayout(EasterEggLayoutBinding IncludedLayout, int fieldId) {
        // Only a change reported with BR._all marks bit 0x1; other field ids return false and
        // leave the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock, so a change arriving during the pass sets
        // fresh bits for the next pass instead of being erased afterwards.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EasterEggViewModel viewModel = this.mViewModel;
        // 0x6 is the view-model bit 0x2 plus the full-rebind bit 0x4. Example: if only the
        // included binding reported a change, the flags are 0x1, and 0x1 & 0x6 is 0, so the same
        // view model is not pushed again.
        if ((dirtyFlags & 0x6L) != 0) {

            this.includedList.setViewModel(viewModel);
        }
        // Runs whatever the flags are, so the included list's pending bindings execute in the same
        // pass as this one.
        executeBindingsOn(this.includedList);
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes LiveData with the same owner as this one.
        this.includedList.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; other ids return false without side effects, and a
        // value of the wrong type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((EasterEggViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable EasterEggViewModel ViewModel) {
        // The field is written before the bit is set, so a pass that sees 0x2 reads the new model;
        // null is allowed and is passed down to the included list on the next pass.
        this.mViewModel = ViewModel;
        synchronized(this) {
                dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}

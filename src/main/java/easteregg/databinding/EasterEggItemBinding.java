/*
 * Binds a list row made of an image, a title and a subtitle to an EasterEggViewModel2, and sends a
 * tap on each of those views to a different view-model action. The constructor maps the four views
 * out of the root, creates three ClickActionHandler listeners numbered 1 to 3 and calls
 * invalidateAll, which sets dirty bit 2 and asks for a rebind. executeBindings later copies and
 * clears the dirty bits under the object lock. When bit 2 is set, it attaches the handlers: the
 * image gets 1, the title 2 and the subtitle 3. _internalCallbackOnClick maps those numbers to
 * show, completeUpdate and startUpdate on the current model.
 */
package easteregg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import handler.ClickActionHandler;
import app.easteregg.viewmodel.EasterEggViewModel2;
import ott.android.feature.easteregg.BR;

public class EasterEggItemBinding extends ImageRowBinding implements ClickActionHandler.Listener {

    /**
     * Both stay null, so mapBindings gets no included layouts and no views looked up by id alone.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout layoutRoot;
    private final TextView titleText;
    private final TextView subtitleText;
    private final View.OnClickListener clickCallback3;
    private final View.OnClickListener clickCallback1;
    private final View.OnClickListener clickCallback2;
    /**
     * Bit 1 marks a view-model change and bit 2 a full invalidation; outside the constructor it is
     * read and written only under the object lock.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public EasterEggItemBinding(DataBindingComponent bindingComponent, View root) {
        // Maps four views from the root into an array whose slots 0 to 3 hold the root
        // LinearLayout, the image, the title and the subtitle, which the private constructor casts
        // by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private EasterEggItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one local field, slot 0, which setViewModel registers the view model into;
        // bindings[1] becomes the inherited image view.
        super(bindingComponent, root, 1, (ImageView) bindings[1]);
        // -1 sets every bit, but invalidateAll at the end of the constructor overwrites it with 2.
        this.mDirtyFlags = -1L;
        this.image.setTag(null);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[3];
        this.subtitleText.setTag(null);
        setRootTag(root);
        // These numbers are the source ids that _internalCallbackOnClick switches on, so changing
        // one means changing the matching branch there.
        this.clickCallback3 = new ClickActionHandler(this, 3);
        this.clickCallback1 = new ClickActionHandler(this, 1);
        this.clickCallback2 = new ClickActionHandler(this, 2);
        invalidateAll();
    }

    /**
     * True while any dirty bit remains, that is, between a setViewModel or invalidateAll call and
     * the next executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending bit 1 is replaced; bit 2 is the only bit
            // executeBindings checks.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the view model registered by setViewModel, is observed; any other slot is
        // reported as not handled.
        if (localFieldId != 0) {
            return false;
        }
        return onViewModelFieldChange((EasterEggViewModel2) object, fieldId);
    }

    private boolean onViewModelFieldChange(EasterEggViewModel2 ViewModel, int fieldId) {
        // Only a change to all properties (BR._all) marks the row dirty; a notification for a
        // single property id returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the flags under the lock means a change made while binding runs
        // sets fresh bits for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Listeners are attached only for bit 2, so bit 1 from a model change reaches here but
        // sets nothing; the click branches read this.model when tapped, so a new model needs no
        // rebinding.
        if ((dirtyFlags & 2) != 0) {
            this.image.setOnClickListener(this.clickCallback1);
            this.titleText.setOnClickListener(this.clickCallback2);
            this.subtitleText.setOnClickListener(this.clickCallback3);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Each branch reads the current model and skips the call when it is null, so a tap before
        // setViewModel does nothing; ids other than 1 to 3 are ignored.
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3) {
                    EasterEggViewModel2 viewModel = this.model;
                    if (viewModel != null) {
                        viewModel.startUpdate();
                    }
                }
            } else {
                EasterEggViewModel2 viewModel2 = this.model;
                if (viewModel2 != null) {
                    viewModel2.completeUpdate();
                }
            }
        } else {
            EasterEggViewModel2 viewModel3 = this.model;
            if (viewModel3 != null) {
                viewModel3.show();
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; returning false tells the caller this layout has no such
        // variable.
        if (BR.viewModel == variableId) {
            setViewModel((EasterEggViewModel2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(EasterEggViewModel2 ViewModel) {
        // Registering under slot 0 makes later property changes from this model arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.model = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}

/*
 * Binds a LiveFeedUIState to a two-view layout: a root ConstraintLayout holding one
 * MaterialButton. Setters record dirty bits and request a rebind, then executeBindings consumes
 * those bits to set the button label and, on a full invalidation, its click listener. A click goes
 * through ClickHandler back to _internalCallbackOnClick, which calls the state's CTA function with
 * the state's value. The artwork, selected and button fields come from ToggleButtonBinding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;

import app.callback.ClickHandler;
import app.feed.LiveFeedUIState;
import app.resources3.CharCodes;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ClickableButtonBinding extends ToggleButtonBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final ConstraintLayout rootLayout;
    // listeners
    private final View.OnClickListener clickListener;

    /**
     * Dirty bits: 0x1 means artwork changed and 0x4 means full invalidation. The constructor's
     * invalidateAll replaces the starting -1 with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ClickableButtonBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects two views with no includes or id table, so root is index 0 and the
        // button is index 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ClickableButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
	, (MaterialButton) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.button.setTag(null);
        setRootTag(root);
        // The handler calls back into this binding with callback id 1 when the button is clicked.
        this.clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a setter that runs during binding
            // sets new bits for the next pass and they are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveFeedUIState oArtwork = this.artwork;
        String oArtworkLabel = null;

        // 0x5 is true when the artwork changed (0x1) or after invalidateAll (0x4). A null artwork
        // leaves the label null, which clears the text.
        long orCondition = dirtyFlags & 0x5L;
        if (orCondition != 0L) {


            if (oArtwork != null) {
                // read artwork.label
                 oArtworkLabel = oArtwork.getLabel();
            }
        }
        // The listener never changes, so it is attached only on a full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            this.button.setOnClickListener(this.clickListener);
        }
        if (orCondition != 0) {
            TextViewBindingAdapter.setText(this.button, oArtworkLabel);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns false for any other id so the caller knows the variable does not belong to this
        // layout.
        if (CharCodes.artwork == variableId) {
            setArtwork((LiveFeedUIState) variable);
        }
        else if (CharCodes.selected == variableId) {
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSelected(Boolean selected) {
        // Stores the value only: no dirty bit is set and no rebind is requested, so
        // executeBindings never reads it.
        this.selected = selected;
    }

    @Override
    public void setArtwork(LiveFeedUIState artwork) {
        this.artwork = artwork;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers before scheduling the view update.
        notifyPropertyChanged(CharCodes.artwork);
        super.requestRebind();
    }

    @Override
	public final void _internalCallbackOnClick(int callbackId, @SuppressWarnings("unused") View view) {
        // localize variables for thread safety
        // artwork
        LiveFeedUIState oArtwork = this.artwork;
        // artwork != null
        boolean artworkJavaLangObjectNull = false;
        // artwork.liveFeedCta
        Function1<Integer, Unit> oArtworkLiveFeedCta = null;
        // artwork.value
        int oArtworkValue = 0;



        // The artwork is read once into a local, so a concurrent setArtwork cannot turn it null
        // between the check and the call. If the artwork or its CTA is null, the click does
        // nothing.
        artworkJavaLangObjectNull = (oArtwork) != (null);
        if (artworkJavaLangObjectNull) {


            // read artwork.liveFeedCta
            oArtworkLiveFeedCta = oArtwork.getLiveFeedCta();

            if (oArtworkLiveFeedCta != null) {
                // read artwork.value
                oArtworkValue = oArtwork.getValue();

                oArtworkLiveFeedCta.invoke((oArtworkValue));
            }
    	}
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
            // Replaces rather than ORs the flags, so any pending artwork bit is dropped. The 0x5
            // mask still covers 0x4, so the label is rebound anyway.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

}

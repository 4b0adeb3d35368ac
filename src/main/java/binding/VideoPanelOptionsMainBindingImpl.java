/*
 * Binds the options panel's main layout. The constructor looks up six views, marks everything
 * dirty, and the first executeBindings pass sets the button's click listener. A click goes through
 * ClickHandler with source id 1 back into _internalCallbackOnClick, which closes the panel through
 * whatever view model is set at that moment. Dirty flags are only read or written under the
 * object's lock, so setters and the binding pass can share them across threads.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import app.video.binding.VideoPanelOptionsMainBinding;
import callback.ClickHandler;
import playback.model.PlayerSettingsViewModel;

/**
 * The video_panel_options_main binding (the video mapper named it BaseSubscriptionBinding, the name
 * of the cell_browse_genre binding). Its one variable,
 * panelViewModel, is set by the including VideoPanelOptionsBinding; the button closes the menu.
 * Dirty bits: 0x1 panelViewModel, 0x2 full rebind.
 */
public class VideoPanelOptionsMainBindingImpl extends VideoPanelOptionsMainBinding implements ClickHandler.Listener {

    /**
     * Both are null: this layout includes no other binding layouts and has no views found by id
     * alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout rootLayout;
    // click callback id 1
    private final View.OnClickListener closeClickListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to 0x2 straight
     * away.
     */
    private long mDirtyFlags = -1L;

    public VideoPanelOptionsMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots, in the order the private constructor casts them: 0 is the root, then the
        // title text, divider, card, list and button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private VideoPanelOptionsMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[5], (RecyclerView) bindings[4],
                (MaterialCardView) bindings[3], (View) bindings[2], (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.button.setTag(null);
        this.optionsList.setTag(null);
        this.optionsCard.setTag(null);
        this.divider.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // One listener is made here and reused for the binding's lifetime. Its id 1 becomes the
        // sourceId that _internalCallbackOnClick receives, and that method does not check it.
        this.closeClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them in, since 0x2 alone forces every binding
            // step to run.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    // No variable id is declared for panelViewModel: it is only set through its setter.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void setPanelViewModel(PlayerSettingsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // executeBindings does not act on this bit. The click handler reads the field at click
            // time, so a new view model takes effect without rewiring the listener.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a bit set by a racing setter is kept for the
        // next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full rebind sets the listener, so later passes that carry just 0x1 change
        // nothing.
        if ((dirtyFlags & 0x2L) != 0) {
            this.button.setOnClickListener(this.closeClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Read once into a local, so the check and the call see the same value. A click before
        // setPanelViewModel does nothing.
        PlayerSettingsViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.close();
        }
    }
}

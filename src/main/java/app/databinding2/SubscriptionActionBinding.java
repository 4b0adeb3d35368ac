/*
 * Binds a genre cell: an underlined title and a Flow of sub-genres taken from a
 * BrowseGenreCellModel. Setting the model marks bit 0x1 and setting the UrlCallback marks bit 0x2.
 * executeBindings redraws only for bit 0x1 or the full-rebind bit 0x4. Tapping the title, or any
 * sub-genre wired through clickHandler2, runs the same callback. It sends the model's navigation
 * URL to the current UrlCallback, read at tap time.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.browse.menu.BrowseCellModel.BrowseGenreCellModel;
import app.browse.menu.BrowseCellModel.BrowseSubGenreCellModel;
import app.resources3.CharCodes;
import app.sponsor.UrlCallback;
import app.ui.converters.VisibilityUtils;
import callbacks.CategoryClickHandler;
import callbacks.ClickHandler;
import live.binding.ScreenBindings;
import tv.tou.android.shared.views.widgets.UnderlineTextView;

public class SubscriptionActionBinding extends BaseSubscriptionBinding implements CategoryClickHandler.Listener, ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts includedBindings = null;

    /**
     * A null table means mapBindings finds every view by its binding tag: root in slot 0, title in
     * slot 1, Flow in slot 2.
     */
    private static final SparseIntArray sparseIntArray = null;

    private final UrlCallback clickHandler2;

    private final View.OnClickListener clickListener2;

    private long dirtyFlags = -1;

    private final ConstraintLayout rootLayout;

    public SubscriptionActionBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, includedBindings, sparseIntArray));
    }

    private SubscriptionActionBinding(DataBindingComponent component, View view, Object[] views) {
        super(component, view, 0, (UnderlineTextView) views[1], (Flow) views[2]);
        this.underlineText.setTag(null);
        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag(null);
        this.flowView.setTag(null);
        setRootTag(view);
        // Source ids 2 and 1 are passed to the handlers, but both callback methods below ignore
        // sourceId.
        this.clickHandler2 = new CategoryClickHandler(this, 2);
        this.clickListener2 = new ClickHandler(this, 1);
        // Sets bit 0x4, so the first pass also attaches the title's click listener.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BrowseGenreCellModel model = this.errorViewModel;
        // bit 0: model changed, bit 2: full rebind
        long changed = 5L & dirty;
        List<BrowseSubGenreCellModel> subGenres = null;
        String titleText = null;
        int visibility;
        // With a null model, subGenres stays null, so the Flow's visibility is computed from a
        // null list and it is given no entries.
        if (changed != 0L) {
            if (model != null) {
                subGenres = model.getSubGenres();
                titleText = model.getTitle();
            } else {
                titleText = null;
            }
            visibility = VisibilityUtils.visibleIfNonEmptyList(subGenres);
        } else {
            visibility = 0;
            subGenres = null;
        }
        // Runs for a model change (0x1) or a full rebind (0x4). For example, dirty=2 after only
        // setHeaderViewModel gives changed=0 and leaves the views unchanged.
        if (changed != 0L) {
            TextViewBindingAdapter.setText(this.underlineText, titleText);
            this.flowView.setVisibility(visibility);
            ScreenBindings.bindSubGenreFlow(this.flowView, subGenres, this.clickHandler2);
        }
        // The listener is attached only on a full rebind. It reads the model and callback when
        // clicked, so later setter calls need no re-attach.
        if ((dirty & 0x4L) != 0L)
            this.underlineText.setOnClickListener(this.clickListener2);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (this.dirtyFlags == 0L) ? false : true;
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        BrowseGenreCellModel model = this.errorViewModel;
        UrlCallback urlCallback = this.headerModel;
        // Does nothing until both a UrlCallback and a model are set. A tap before that is dropped.
        if (urlCallback != null && model != null)
            urlCallback.openUrl(model.getNavigationUrl());
    }

    @Override
    public final void _internalCallbackOpenUrl(int sourceId, String value) {
        BrowseGenreCellModel model = this.errorViewModel;
        UrlCallback urlCallback = this.headerModel;
        // Same action as a title tap, so a sub-genre tap opens the parent model's navigation URL.
        // The passed value is not used.
        if (urlCallback != null && model != null)
            urlCallback.openUrl(model.getNavigationUrl());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only the two declared variable ids. Any other id returns false.
        if (CharCodes.errorViewModel == variableId) {
            setErrorViewModel((BrowseGenreCellModel) variable);
        } else {
            if (CharCodes.headerViewModel != variableId)
                return false;
            setHeaderViewModel((UrlCallback) variable);
        }
        return true;
    }

    @Override
    public void setErrorViewModel(BrowseGenreCellModel model) {
        this.errorViewModel = model;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(CharCodes.errorViewModel);
        super.requestRebind();
    }

    @Override
    public void setHeaderViewModel(UrlCallback urlCallback) {
        this.headerModel = urlCallback;
        synchronized (this) {
            // Bit 0x2 is outside the mask of 5, so this triggers a pass that changes no view. The
            // callback is only read when a tap happens.
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(CharCodes.headerViewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so pending 0x1 or 0x2 bits are dropped in favor of a full
            // pass.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }
}

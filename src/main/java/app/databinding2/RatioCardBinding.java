/*
 * Binds a network cell model to a ratio-sized card: a thumbnail background, a logo badge, and a
 * title. Setters set dirty bits and request a rebind. executeBindings reads every model property
 * once, then pushes them to the views. Clicks on the card go through ClickHandler to
 * _internalCallbackOnClick, which passes the model's navigation URL to the UrlCallback. The
 * viewState and urlCallback fields come from ViewModelBinding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;

import app.browse.menu.BrowseCellModel;
import app.browse.menu.CellBackground;
import app.binding.ViewBindingAdapters;
import app.callback.ClickHandler;
import app.resources3.CharCodes;
import app.sponsor.UrlCallback;
import app.ui.converters.VisibilityUtils;
import image.ImageLoader;
import live.binding.ScreenBindings;
import tv.tou.android.shared.views.widgets.RatioFrameLayout;

public class RatioCardBinding extends ViewModelBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final RatioFrameLayout rootLayout;
    private final MaterialCardView cardView;
    private final ImageView thumbnail;
    private final ImageView badge;
    private final TextView titleText;
    // listeners
    private final View.OnClickListener clickListener;

    /**
     * Dirty bits: 0x1 means the item changed, 0x2 means the click handler changed, and 0x4 means
     * full invalidation. The constructor's invalidateAll replaces the starting -1 with 0x4.
     */
    private long mDirtyFlags = -1L;

    public RatioCardBinding(DataBindingComponent bindingComponent, View root) {
        // Five views with no id table, mapped in layout order: root 0, card 1, thumbnail 2, badge
        // 3, title 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RatioCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
	);
        this.rootLayout = (RatioFrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardView = (MaterialCardView) bindings[1];
        this.cardView.setTag(null);
        this.thumbnail = (ImageView) bindings[2];
        this.thumbnail.setTag(null);
        this.badge = (ImageView) bindings[3];
        this.badge.setTag(null);
        this.titleText = (TextView) bindings[4];
        this.titleText.setTag(null);
        setRootTag(root);
        // Callback id 1 routes card clicks back to this binding.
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
            // Taking and clearing the flags under the lock keeps bits set by a concurrent setter
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BrowseCellModel.BrowseNetworkCellModel oViewState = this.viewState;
        int oVmImageSizeDimension = 0;
        String oVmLogoUrl = null;
        String oVmTitle = null;
        CellBackground oVmBackgroundModel = null;
        boolean oVmIsShowTitle = false;
        String oVmTitleOrEmpty = null;
        int titleVisibility = 0;
        int badgeVisibility = 0;

        // The mask 0x5 leaves out 0x2, so a new click handler updates no views. The handler is
        // read only when a click happens.
        long orCondition = dirtyFlags & 0x5L;
        if (orCondition != 0L) {


            // With a null item, every value keeps its default: null strings and background, size
            // 0, and showTitle false. Both visibilities are then computed from false.
            if (oViewState != null) {
                // read viewState.imageSizeDimension
                 oVmImageSizeDimension = oViewState.getImageSizeDimension();
                // read viewState.logoUrl
                 oVmLogoUrl = oViewState.getLogoUrl();
                // read viewState.title
                 oVmTitle = oViewState.getTitle();
                // read viewState.backgroundModel
                 oVmBackgroundModel = oViewState.getBackgroundModel();
                // read viewState.showTitle
                 oVmIsShowTitle = oViewState.getShowTitle();
                // read viewState.getTitleOrEmpty()
                 oVmTitleOrEmpty = oViewState.getTitleOrEmpty();
            }


            // the title and the badge visibilities both follow viewState.showTitle
            titleVisibility = VisibilityUtils.visibilityIfVisible(oVmIsShowTitle);
            badgeVisibility = VisibilityUtils.visibilityIfGone(oVmIsShowTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener object is fixed, so it is attached only on full invalidation.
            this.cardView.setOnClickListener(this.clickListener);
        }
        if (orCondition != 0) {
            // Content descriptions are set only when the build SDK level is 4 or higher. The card
            // gets the title-or-empty text, while the badge gets the raw title, which can be null.
            if(ViewDataBinding.getBuildSdkInt() >= 4){
            	this.cardView.setContentDescription(oVmTitleOrEmpty);
            	this.badge.setContentDescription(oVmTitle);
            }
            ScreenBindings.bindBackground(this.thumbnail, oVmBackgroundModel);
            ViewBindingAdapters.setHeightResource(this.badge, oVmImageSizeDimension);
            this.badge.setVisibility(badgeVisibility);
            // Loads the logo URL into the badge. The remaining arguments are passed as 0 and
            // nulls.
            ImageLoader.loadImage(this.badge, oVmLogoUrl, 0, null, null, null);
            TextViewBindingAdapter.setText(this.titleText, oVmTitle);
            this.titleText.setVisibility(titleVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Accepts only the item and click-handler ids. Any other id returns false.
        if (CharCodes.item == variableId) {
            setItem((BrowseCellModel.BrowseNetworkCellModel) variable);
        }
        else if (CharCodes.clickHandler == variableId) {
            setClickHandler((UrlCallback) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(BrowseCellModel.BrowseNetworkCellModel item) {
        this.viewState = item;
        synchronized(this) {
            // OR keeps other pending bits. For example, after invalidateAll (0x4), this call gives
            // 0x5 and both branches run.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(CharCodes.item);
        super.requestRebind();
    }

    public void setClickHandler(UrlCallback clickHandler) {
        this.urlCallback = clickHandler;
        synchronized(this) {
            // Sets bit 0x2, which executeBindings ignores. The new handler takes effect on the
            // next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(CharCodes.clickHandler);
        super.requestRebind();
    }

    @Override
	public final void _internalCallbackOnClick(int callbackId, @SuppressWarnings("unused") View view) {
        // localize variables for thread safety
        // viewState
        BrowseCellModel.BrowseNetworkCellModel oViewState = this.viewState;
        // clickHandler
        UrlCallback oClickHandler = this.urlCallback;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;



        // Both handler and item are read once into locals. The URL is opened only if both are
        // non-null; otherwise the click is ignored.
        clickHandlerJavaLangObjectNull = (oClickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {
            if (oViewState != null) {
				oClickHandler.openUrl(oViewState.getNavigationUrl());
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
            // Replaces pending bits with 0x4. The 0x5 mask still includes it, so all views rebind.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

}

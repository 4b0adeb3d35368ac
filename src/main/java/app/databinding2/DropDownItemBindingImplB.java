/*
 * Binds a region-name UI state and an Image onto an icon ImageView and a DropDownButton inside a
 * ConstraintLayout, with the same dirty-bit scheme as DropDownItemBindingImpl. Bit 1
 * (setDropDownModel) refreshes the button text, bit 2 (setViewModel) refreshes the icon, and bit 4
 * (invalidateAll) redoes both and installs the click listener. Clicks reach
 * _internalCallbackOnClick through ClickHandler and invoke the current model's network-selector
 * callback.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ott.android.component.shared.views.widgets.DropDownButton;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.ViewBindingAdapters;
import callback.ClickHandler;
import app.content.model.Image;
import app.content.model.ImageSize;
import ui.extensions.BadgeBinder;
import app.feed.LineupItemUIState;
import image.ImageLoader;
import resources.BR;

public class DropDownItemBindingImplB extends DropDownBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedBinding;
    @Nullable
    private static final SparseIntArray includedViews;

    static {
        includedBinding = null;
        includedViews = null;
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final View.OnClickListener clickListener;

    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 4.
     */
    private long dirtyFlags = -1L;

    public DropDownItemBindingImplB(@Nullable DataBindingComponent dataBindingComponent, @NonNull View rootView) {
        // Three view slots: 0 is the root, 1 the icon, 2 the drop-down button.
        this(dataBindingComponent, rootView, mapBindings(dataBindingComponent, rootView, 3, includedBinding, includedViews));
    }

    private DropDownItemBindingImplB(DataBindingComponent dataBindingComponent, View rootView, Object[] objects) {
        super(dataBindingComponent, rootView, 0, (ImageView) objects[1], (DropDownButton) objects[2]);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        this.icon.setTag(null);
        this.dropDownButton.setTag(null);
        setRootTag(rootView);

        // Must be assigned before invalidateAll, because the rebind it requests installs this
        // listener on the button.
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is included in masks 5 and 6, so a full invalidation refreshes everything.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        ImageSize imageSize;
        String imageUrl;
        long j;
        int heightRes;
        synchronized (this) {
            // The flags are taken and reset under the lock. A setter racing this pass sets a new
            // bit and causes another pass.
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        final var dropDownModel = this.dropDownModel;
        final var viewModel = this.viewModel;

        // Both locals start null, so a pass that skips the model or the image leaves them null.
        String altText = null;
        String regionName = null;

        // 5 is bit 1 or 4. For example, after setDropDownModel alone, j is 1, so the text updates
        // while j & 6 is 0 and the icon is untouched.
        if ((j & 5) != 0 && dropDownModel != null) {
            regionName = dropDownModel.getRegionName();
        }
        if ((j & 6) != 0) {
            if (viewModel != null) {
                imageSize = viewModel.getImageSize();
                altText = viewModel.getAltText();
                imageUrl = viewModel.getUrl();
            } else {
                // A null Image gives null URL and size, and altText keeps its null start value.
                imageUrl = null;
                imageSize = null;
            }
            // The dimension resource comes from BadgeBinder for the image size, which may be null.
            heightRes = BadgeBinder.getDimenRes(imageSize);
        } else {
            heightRes = 0;
            imageUrl = null;
        }
        if ((j & 6) != 0) {
            ViewBindingAdapters.setHeightResource(this.icon, heightRes);
            ImageLoader.loadImage(this.icon, imageUrl, 0, null, null, null);
            if (getBuildSdkInt() >= 4) {
                this.icon.setContentDescription(altText);
            }
        }
        if ((j & 4) != 0) {
            // Only a full invalidation installs the listener. It needs no refresh because the
            // click handler reads the model live.
            this.dropDownButton.setOnClickListener(this.clickListener);
        }

        if ((j & 5) != 0) {
            TextViewBindingAdapter.setText(this.dropDownButton, regionName);
        }

    }

    @Override // app.databinding2.DropDownBinding
    public void setDropDownModel(@Nullable LineupItemUIState.NetworkLogoRegionNameUIState networkLogoRegionNameUIState) {
        // Marks bit 1, which drives only the button text, then notifies observers and schedules a
        // rebind.
        this.dropDownModel = networkLogoRegionNameUIState;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.dropDownModel);
        super.requestRebind();
    }


    @Override // app.databinding2.DropDownBinding
    public void setViewModel(@Nullable Image image) {
        // Marks bit 2, which drives only the icon.
        this.viewModel = image;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false. The casts throw if a value has the wrong type.
        if (BR.dropDownModel == variableId) {
            setDropDownModel((LineupItemUIState.NetworkLogoRegionNameUIState) variable);
        } else if (BR.viewModel != variableId) {
            return false;
        } else {
            setViewModel((Image) variable);
        }
        return true;
    }

    @Override // callback.ClickHandler.Listener
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Snapshot of the model at click time. A null model or a null callback makes the click a
        // no-op.
        final var dropDownModel = this.dropDownModel;
        if (dropDownModel != null) {
            final var selectorCta = dropDownModel.getNetworkSelectorCta();
            if (selectorCta != null) {
                selectorCta.invoke();
            }
        }
    }
}

/*
 * Binds a region-name UI state and an Image onto a layout holding an icon ImageView and a
 * DropDownButton. Setting the UI state marks bit 1 and refreshes the button text. Setting the
 * Image marks bit 2 and refreshes the icon's height, picture and content description. Bit 4 is set
 * only by invalidateAll; it attaches the click listener and also forces both other updates. Clicks
 * come back through ClickHandler into _internalCallbackOnClick, which reads the UI state current
 * at click time and invokes its network-selector callback.
 */
package app.databinding2;

import kotlin.jvm.functions.Function0;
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
import kotlin.Unit;
import app.content.model.Image;
import app.content.model.ImageSize;
import ui.extensions.BadgeBinder;
import app.feed.LineupItemUIState;
import image.ImageLoader;
import resources.BR;

public class DropDownItemBindingImpl extends DropDownBinding implements ClickHandler.Listener {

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
     * Starts with every bit set, so the binding reports pending work until the first pass clears
     * it.
     */
    private long dirtyFlags = -1L;

    public DropDownItemBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View rootView) {
        // mapBindings fills three slots: the root layout, the icon and the drop-down button.
        this(dataBindingComponent, rootView, mapBindings(dataBindingComponent, rootView, 3, includedBinding, includedViews));
    }

    private DropDownItemBindingImpl(DataBindingComponent dataBindingComponent, View rootView, Object[] objects) {
        super(dataBindingComponent, rootView, 0, (ImageView) objects[1], (DropDownButton) objects[2]);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        this.icon.setTag(null);
        this.dropDownButton.setTag(null);
        setRootTag(rootView);
        // Built in the constructor because the field is final, and before invalidateAll, whose
        // pass installs it. The 1 comes back as sourceId on each click.
        this.clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the bit above the setter bits 1 and 2. Masks 5 and 6 both include it, so a full
            // invalidation redoes the text, the image and the listener.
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
        String regionName;
        ImageSize imageSize;
        String altText;
        long j;
        int heightRes;
        String iconUrl;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        @Nullable LineupItemUIState.NetworkLogoRegionNameUIState networkLogoRegionNameUIState = this.dropDownModel;
        @Nullable Image image = this.viewModel;
        String imageUrl = null;
        // The region name is read only when bit 1 or 4 is set and a model exists. Otherwise it
        // stays null.
        if ((j & 5) == 0 || networkLogoRegionNameUIState == null) {
            regionName = null;
        } else {
            regionName = networkLogoRegionNameUIState.getRegionName();
        }
        // j2 is nonzero for bit 2 or 4. For example, after setViewModel alone, j is 2 and j2 is 2,
        // while j & 5 is 0, so the button text is left alone.
        long j2 = j & 6;
        if (j2 != 0) {
            if (image != null) {
                imageSize = image.getImageSize();
                altText = image.getAltText();
                imageUrl = image.getUrl();
            } else {
                // A null Image yields null URL and alt text, and a null size is passed to
                // BadgeBinder.getDimenRes.
                altText = null;
                imageSize = null;
            }
            heightRes = BadgeBinder.getDimenRes(imageSize);
            iconUrl = imageUrl;
        } else {
            iconUrl = null;
            altText = null;
            heightRes = 0;
        }
        if (j2 != 0) {
            // The height is set before the image load, and both are skipped unless bit 2 or 4 is
            // set.
            ViewBindingAdapters.setHeightResource(this.icon, heightRes);
            ImageLoader.loadImage(this.icon, iconUrl, 0, null, null, null);
            if (getBuildSdkInt() >= 4) {
                this.icon.setContentDescription(altText);
            }
        }
        if ((j & 4) != 0) {
            // Attached only on a full invalidation. The handler reads dropDownModel at click time,
            // so later setDropDownModel calls need no reattach.
            this.dropDownButton.setOnClickListener(this.clickListener);
        }
        if ((j & 5) != 0) {
            // Runs for bit 1 or 4. With a null model this passes null.
            TextViewBindingAdapter.setText(this.dropDownButton, regionName);
        }
    }

    @Override // app.databinding2.DropDownBinding
    public void setDropDownModel(@Nullable LineupItemUIState.NetworkLogoRegionNameUIState networkLogoRegionNameUIState) {
        // Marks bit 1, which drives only the button text. notifyPropertyChanged informs observers,
        // and requestRebind schedules executeBindings.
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
        // Returns false for ids other than the two variables. A value of the wrong type fails at
        // the cast.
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
        // Reads the field at click time, so the most recent setDropDownModel applies even before a
        // rebind. With no model or no callback, the click does nothing. sourceId is not checked
        // because only one ClickHandler reports here.
        LineupItemUIState.NetworkLogoRegionNameUIState networkLogoRegionNameUIState = this.dropDownModel;
        if (networkLogoRegionNameUIState != null) {
            Function0<Unit> networkSelectorCta = networkLogoRegionNameUIState.getNetworkSelectorCta();
            if (networkSelectorCta != null) {
                networkSelectorCta.invoke();
            }
        }
    }
}

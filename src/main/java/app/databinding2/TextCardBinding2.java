/*
 * Binds a card with a CardView, an image, an icon and a title text inside a ConstraintLayout root,
 * from four variables: a CellBackground, a title string, a subtitle string and an ImageSize. Each
 * setter stores its value, sets its own dirty bit and requests a rebind. executeBindings then
 * updates only the views whose inputs changed, using masks that combine each variable's bit with
 * the full-rebind bit 16. Nothing is observed, so onFieldChange never reports a change.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ViewBindingAdapters;
import app.content.model.ImageSize;
import app.ui.converters.VisibilityUtils;
import ui.extensions.BadgeBinder;
import app.ui5.TextViewFontKt;
import image.ImageLoader;
import app.browse.menu.CellBackground;
import app.resources3.CharCodes;
import live.binding.ScreenBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TextCardBinding2 extends SubscriptionCardBinding {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    private long dirtyFlags;
    @NonNull
    private final ImageView iconView;

    static {
        includes = null;
        viewIds = null;
    }

    public TextCardBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are no includes or id lookups; the five slots are the root, the card, the icon,
        // the image and the title.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
    }

    private TextCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 matches the empty onFieldChange.
        super(bindingComponent, root, 0, (CardView) bindings[1], (ImageView) bindings[3], (TextView) bindings[4], (ConstraintLayout) bindings[0]);
        this.dirtyFlags = -1;
        this.cardView.setTag(null);
        this.imageView.setTag(null);
        this.titleView.setTag(null);
        this.contentLayout.setTag(null);
        this.iconView = (ImageView) bindings[2];
        this.iconView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 is the full rebind; bits 1, 2, 4 and 8 belong to ctaViewModel, title,
            // subtitle and tierInfo.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no included bindings to ask, so only this object's flags count.
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // An unknown id falls through to the TIER_INFO test and returns false; a known id given a
        // value of the wrong type throws ClassCastException at the cast.
        if (CharCodes.CHAR_15 == variableId) {
            setCtaViewModel((CellBackground) variable);
        } else if (CharCodes.CHAR_59 == variableId) {
            setTitle((String) variable);
        } else if (CharCodes.CHAR_175 == variableId) {
            setSubtitle((String) variable);
        } else if (CharCodes.TIER_INFO != variableId) {
            return false;
        } else {
            setTierInfo((ImageSize) variable);
        }
        return true;
    }

    @Override
    public void setCtaViewModel(@Nullable CellBackground ctaViewModel) {
        // Each setter follows the same order: store, set its bit, notify its property id, request
        // a rebind. The stored field is only read later in executeBindings.
        this.mCtaViewModel = ctaViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(CharCodes.CHAR_15);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(CharCodes.CHAR_59);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(CharCodes.CHAR_175);
        super.requestRebind();
    }

    @Override
    public void setTierInfo(@Nullable ImageSize tierInfo) {
        this.mTierInfo = tierInfo;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(CharCodes.TIER_INFO);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags2;
        int visibleIfNotNullctaViewModel;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CellBackground ctaViewModel = this.mCtaViewModel;
        String title = this.title;
        String subtitle = this.subtitle;
        ImageSize tierInfo = this.mTierInfo;
        // 17 is bit 1 plus bit 16. The 0 fallbacks here and below are never applied, because each
        // view update is guarded by the same mask as its value.
        if ((dirtyFlags2 & 17) != 0) {
            visibleIfNotNullctaViewModel = VisibilityUtils.visibleIfNotNull(ctaViewModel);
        } else {
            visibleIfNotNullctaViewModel = 0;
        }
        // Example: setSubtitle alone leaves the flags at 4; 20 & 4 is non-zero, so only the
        // subtitle block runs, while 18, 24 and 17 masked with 4 are all 0.
        long j3 = 18 & dirtyFlags2;
        int imageViewVisibility = j3 != 0 ? VisibilityUtils.visibleIfNotEmpty(title) : 0;
        long j = 20 & dirtyFlags2;
        long j2 = 24 & dirtyFlags2;
        // tierInfo selects the dimension resource that sets the image view's height.
        int heightRes = j2 != 0 ? BadgeBinder.getDimenRes(tierInfo) : 0;
        if (j != 0) {
            // Content descriptions depend on an SDK check; the title view's text is set from
            // subtitle either way.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.cardView.setContentDescription(subtitle);
                this.imageView.setContentDescription(subtitle);
            }
            TextViewBindingAdapter.setText(this.titleView, subtitle);
        }
        if (j2 != 0) {
            ViewBindingAdapters.setHeightResource(this.imageView, heightRes);
        }
        // Whether title is empty decides the image view's visibility, and the same title string is
        // passed to ImageLoader.loadImage for that view.
        if (j3 != 0) {
            this.imageView.setVisibility(imageViewVisibility);
            ImageLoader.loadImage(this.imageView, title, 0, null, null, null);
        }
        // The font is applied only on a full rebind, because no variable affects it.
        if ((dirtyFlags2 & 16) != 0) {
            TextViewFontKt.applyFont(this.titleView, "ott_light");
        }
        // The icon's visibility depends on whether ctaViewModel is null, and the same value is
        // passed to bindBackground.
        if ((dirtyFlags2 & 17) != 0) {
            this.iconView.setVisibility(visibleIfNotNullctaViewModel);
            ScreenBindings.bindBackground(this.iconView, ctaViewModel);
        }
    }
}

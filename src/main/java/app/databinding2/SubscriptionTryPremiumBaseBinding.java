/*
 * Holds a premium trial screen's title and subtitle plus five included block bindings, and a
 * SubscriptionViewModelTv variable for a generated subclass. The constructor stores references
 * only, so viewModel stays null until a subclass sets it; there is no accessor here.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import tv.tou.android.subscription.viewmodels.SubscriptionViewModelTv;

public abstract class SubscriptionTryPremiumBaseBinding extends ViewDataBinding {

    @Bindable
    protected SubscriptionViewModelTv viewModel;
    @NonNull
    public final FourLabelBinding ctaBlock;
    @NonNull
    public final TitledTextBinding dialogBlock;
    @NonNull
    public final TextButtonBinding footerBlock;
    @NonNull
    public final QuadSlotBinding marketingBlock;
    @NonNull
    public final DualTextBinding promotionBlock;
    @NonNull
    public final MaterialTextView subtitleText;
    @NonNull
    public final MaterialTextView titleText;

    /**
     * Each included block has its own binding type, so passing them in the wrong order fails to
     * compile; the two MaterialTextViews, title then subtitle, are the only same-typed pair.
     */
    protected SubscriptionTryPremiumBaseBinding(Object bindingComponent, View root, int localFieldCount, MaterialTextView titleText2, MaterialTextView subtitleText2, TitledTextBinding dialogBlock2, FourLabelBinding ctaBlock2, QuadSlotBinding marketingBlock2, TextButtonBinding footerBlock2, DualTextBinding promotionBlock2) {
        super(bindingComponent, root, localFieldCount);

        this.titleText = titleText2;
        this.subtitleText = subtitleText2;
        this.dialogBlock = dialogBlock2;
        this.ctaBlock = ctaBlock2;
        this.marketingBlock = marketingBlock2;
        this.footerBlock = footerBlock2;
        this.promotionBlock = promotionBlock2;
    }
}

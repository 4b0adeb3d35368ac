/*
 * Binds the try-premium screen to a SubscriptionViewModelTv. Three StateFlows from the view model
 * feed the title and subtitle of dialogBlock and the three texts of promotionBlock, and a click in
 * footerBlock turns IAP off on the view model. Flow emissions and changes in the five included
 * bindings arrive through onFieldChange, which maps local field n to dirty bit 1 << n.
 * setViewModel adds bit 256 and invalidateAll sets bit 512. executeBindings clears the bits under
 * the lock, then re-reads and re-registers only the flows whose masks are hit, pushes their values
 * and executes all five includes.
 */
package app.databinding2;

import kotlinx.coroutines.flow.StateFlow;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.profile2.SubscriptionPromotedProduct;
import app.resources3.AppResourceIds;
import app.resources3.CharCodes;
import app.resources3.ResourceIds;
import callback.ClickHandler;
import tv.tou.android.subscription.viewmodels.SubscriptionViewModelTv;

public class TryPremiumBinding extends SubscriptionTryPremiumBaseBinding implements ClickHandler.Listener {
    /**
     * Slot 0, the root, includes five layouts at view indexes 1 to 5.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * The two text views without expressions sit at slots 6 and 7.
     */
    private static final SparseIntArray viewsWithIds;
    /**
     * Bits 1 to 128 come from local fields 0 to 7, 256 from setViewModel and 512 from
     * invalidateAll. The constructor's invalidateAll replaces the initial -1 with 512.
     */
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    /**
     * Created once with handler id 1 and never replaced, so it is pushed to footerBlock only on a
     * full invalidation.
     */
    private final View.OnClickListener clickListener;
    
    /**
     * Local field 0 holds the flow from getUrlFlow. Its bit 1 falls in mask 769, which leads to
     * dialogBlock.setSubtitle.
     */
    private boolean onChangeTitle(StateFlow<String> title, int fieldId) {
        boolean handled;
        if (fieldId == CharCodes._all) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            
            handled = true;
        } else {
            handled = false;
        }
        
        return handled;
    }
    
    /**
     * Local field 1 is an include. Bit 2 is in none of the value masks, so its only effect is a
     * pass that executes every include.
     */
    private boolean onChangePromotionBlock(FourLabelBinding block, int fieldId) {
        boolean handled;
        if (fieldId == CharCodes._all) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            
            handled = true;
        } else {
            handled = false;
        }
        
        return handled;
    }
    
    /**
     * Local field 2 is an include, and bit 4 likewise only causes a pass.
     */
    private boolean onChangeFooterBlock(DualTextBinding block, int fieldId) {
        boolean handled;
        if (fieldId == CharCodes._all) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            
            handled = true;
        } else {
            handled = false;
        }
        
        return handled;
    }
    
    /**
     * Local field 3 holds the flow from getTitleFlow. Its bit 8 falls in mask 776, which leads to
     * dialogBlock.setTitle.
     */
    private boolean onChangeSubtitle(StateFlow<String> subtitle, int fieldId) {
        boolean handled;
        if (fieldId == CharCodes._all) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            
            handled = true;
        } else {
            handled = false;
        }
        
        return handled;
    }
    
    /**
     * Local field 4 is an include, and bit 16 only causes a pass.
     */
    private boolean onChangeNoIapCtaBlock(QuadSlotBinding block, int fieldId) {
        boolean handled;
        if (fieldId == CharCodes._all) {
            synchronized (this) {
                dirtyFlags |= 16L;
            }
            
            handled = true;
        } else {
            handled = false;
        }
        
        return handled;
    }
    
    /**
     * Local field 5 is an include, and bit 32 only causes a pass.
     */
    private boolean onChangeBarcodeBlock(TextButtonBinding block, int fieldId) {
        boolean handled;
        if (fieldId == CharCodes._all) {
            synchronized (this) {
                dirtyFlags |= 32L;
            }
            
            handled = true;
        } else {
            handled = false;
        }
        
        return handled;
    }
    
    /**
     * Local field 6 is an include, and bit 64 only causes a pass.
     */
    private boolean onChangeMarketingBlock(TitledTextBinding block, int fieldId) {
        boolean handled;
        if (fieldId == CharCodes._all) {
            synchronized (this) {
                dirtyFlags |= 64L;
            }
            
            handled = true;
        } else {
            handled = false;
        }
        
        return handled;
    }
    
    /**
     * Local field 7 holds the promotion flow. Its bit 128 falls in mask 896, which refreshes the
     * three promotionBlock texts.
     */
    private boolean onChangeButtonState(StateFlow<SubscriptionPromotedProduct> product, int fieldId) {
        boolean handled;
        if (fieldId == CharCodes._all) {
            synchronized (this) {
                dirtyFlags |= 128L;
            }
            
            handled = true;
        } else {
            handled = false;
        }
        
        return handled;
    }
    
    public TryPremiumBinding(androidx.databinding.DataBindingComponent component, View view) {
        // Eight views are mapped: the root, the five includes and the two text views.
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, includes, viewsWithIds));
    }
    
    private TryPremiumBinding(androidx.databinding.DataBindingComponent component, View view, Object[] objects) {
        // The 8 is the number of observed local fields, ids 0 to 7, which matches the switch in
        // onFieldChange.
        super(component, view, 8, (MaterialTextView) objects[6], (MaterialTextView) objects[7],
                (TitledTextBinding) objects[5], (FourLabelBinding) objects[4], (QuadSlotBinding) objects[1],
                (TextButtonBinding) objects[3], (DualTextBinding) objects[2]);
        rootLayout = (ConstraintLayout) objects[0];
        rootLayout.setTag(null);
        setContainedBinding(dialogBlock);
        setContainedBinding(ctaBlock);
        setContainedBinding(marketingBlock);
        setContainedBinding(footerBlock);
        setContainedBinding(promotionBlock);
        setRootTag(view);
        // Built before invalidateAll, so the listener exists before the first pass is requested.
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        
        SubscriptionViewModelTv viewModel = this.viewModel;
        String title = null;
        String subtitle;
        String productSubtitle;
        String productTitle;
        String productBody;
        // 905 is 512 | 256 | 128 | 8 | 1, the union of the three flow masks, and each flow mask is
        // its own bit plus 256 and 512. For example, a title emission gives flags 8: 769 & 8 = 0
        // and 896 & 8 = 0, so only the title flow is read and only dialogBlock.setTitle runs.
        if ((905L & dirtyFlags) != 0L) {
            if ((769L & dirtyFlags) != 0L) {
                StateFlow<String> subtitleValue;
                if (viewModel != null) {
                    subtitleValue = viewModel.getUrlFlow();
                } else {
                    subtitleValue = null;
                }
                
                // Registers the url flow of the current view model as local field 0. With no view
                // model, subtitle stays null.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, subtitleValue);
                if (subtitleValue != null) {
                    subtitle = subtitleValue.getValue();
                } else {
                    subtitle = null;
                }
            } else {
                subtitle = null;
            }
            
            if ((776L & dirtyFlags) != 0L) {
                StateFlow<String> titleValue;
                if (viewModel != null) {
                    titleValue = viewModel.getTitleFlow();
                } else {
                    titleValue = null;
                }
                
                // The title flow is registered as local field 3.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 3, titleValue);
                if (titleValue != null) {
                    title = titleValue.getValue();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            
            if ((dirtyFlags & 896L) != 0L) {
                StateFlow<SubscriptionPromotedProduct> productValue;
                if (viewModel != null) {
                    productValue = viewModel.getPromotionFlow();
                } else {
                    productValue = null;
                }
                
                // The promotion flow is registered as local field 7. A null flow or a null value
                // leaves all three texts null.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 7, productValue);
                SubscriptionPromotedProduct product;
                if (productValue != null) {
                    product = productValue.getValue();
                } else {
                    product = null;
                }
                
                // The formatted price becomes the body, the discount description the subtitle and
                // the billing period the title.
                if (product != null) {
                    productBody = product.getFormattedPrice();
                    productSubtitle = product.getDiscountDescription();
                    productTitle = product.getBillingPeriod();
                } else {
                    productTitle = null;
                    productSubtitle = null;
                    productBody = null;
                }
            } else {
                productTitle = null;
                productSubtitle = null;
                productBody = null;
            }
        } else {
            productTitle = null;
            subtitle = null;
            productBody = null;
            productSubtitle = null;
        }
        
        if ((776L & dirtyFlags) != 0L) {
            dialogBlock.setTitle(title);
        }
        
        if ((769L & dirtyFlags) != 0L) {
            dialogBlock.setSubtitle(subtitle);
        }
        
        // Only a full invalidation sets 512, since the listener never changes.
        if ((512L & dirtyFlags) != 0L) {
            footerBlock.setClickListener(clickListener);
        }
        
        if ((dirtyFlags & 896L) != 0L) {
            promotionBlock.setTitle(productTitle);
            promotionBlock.setSubtitle(productSubtitle);
            promotionBlock.setBody(productBody);
        }
        
        // All five includes are executed on every pass, which is where changes they reported
        // through bits 2, 4, 16, 32 and 64 are applied.
        ViewDataBinding.executeBindingsOn(marketingBlock);
        ViewDataBinding.executeBindingsOn(promotionBlock);
        ViewDataBinding.executeBindingsOn(footerBlock);
        ViewDataBinding.executeBindingsOn(ctaBlock);
        ViewDataBinding.executeBindingsOn(dialogBlock);
    }
    
    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled;
        if (CharCodes.viewModel == variableId) {
            setViewModel((SubscriptionViewModelTv) value);
            handled = true;
        } else {
            handled = false;
        }
        
        return handled;
    }
    
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        SubscriptionViewModelTv viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.setIapEnabled(false);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        // Work is pending if any own bit is set or any include has pending bindings. The includes
        // are asked in the order they are executed.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        
        if (marketingBlock.hasPendingBindings()) {
            return true;
        } else if (promotionBlock.hasPendingBindings()) {
            return true;
        } else if (footerBlock.hasPendingBindings()) {
            return true;
        } else if (ctaBlock.hasPendingBindings()) {
            return true;
        } else {
            return dialogBlock.hasPendingBindings();
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns 512 alone, which is in every mask that executeBindings tests, so
            // earlier bits add nothing.
            dirtyFlags = 512L;
        }
        
        marketingBlock.invalidateAll();
        promotionBlock.invalidateAll();
        footerBlock.invalidateAll();
        ctaBlock.invalidateAll();
        dialogBlock.invalidateAll();
        requestRebind();
    }
    
    public void setViewModel(SubscriptionViewModelTv viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 256 makes the next pass fetch and re-register all three flows from the new view
            // model.
            this.dirtyFlags |= 256L;
        }
        
        notifyPropertyChanged(CharCodes.viewModel);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean handled;
        // Each case sets one bit, local field n giving bit 1 << n, and ids outside 0 to 7 are left
        // unhandled.
        switch (localFieldId) {
            case 0:
                handled = onChangeTitle((StateFlow<String>) object, fieldId);
                break;
            case 1:
                handled = onChangePromotionBlock((FourLabelBinding) object, fieldId);
                break;
            case 2:
                handled = onChangeFooterBlock((DualTextBinding) object, fieldId);
                break;
            case 3:
                handled = onChangeSubtitle((StateFlow<String>) object, fieldId);
                break;
            case 4:
                handled = onChangeNoIapCtaBlock((QuadSlotBinding) object, fieldId);
                break;
            case 5:
                handled = onChangeBarcodeBlock((TextButtonBinding) object, fieldId);
                break;
            case 6:
                handled = onChangeMarketingBlock((TitledTextBinding) object, fieldId);
                break;
            case 7:
                handled = onChangeButtonState((StateFlow<SubscriptionPromotedProduct>) object, fieldId);
                break;
            default:
                handled = false;
        }
        
        return handled;
    }
    
    static {
        includes = new ViewDataBinding.IncludedLayouts(8);
        // By index, the included layouts are marketing at 1, promotion at 2, no-IAP CTA at 3,
        // footer at 4 and barcode at 5.
        int[] indexes = new int[]{1, 2, 3, 4, 5};
        String[] layouts = new String[]{"include_try_premium_marketing_block", "include_try_premium_promotion_block", "include_try_premium_no_iap_cta_block", "include_try_premium_footer_block", "include_try_premium_barcode_block"};
        int[] layoutIds = new int[]{AppResourceIds.includeTryPremiumMarketingBlock, AppResourceIds.includeTryPremiumPromotionBlock, AppResourceIds.includeTryPremiumNoIapCtaBlock, AppResourceIds.includeTryPremiumFooterBlock, AppResourceIds.includeTryPremiumBarcodeBlock};
        includes.setIncludes(0, layouts, indexes, layoutIds);
    
        SparseIntArray ids = new SparseIntArray();
        viewsWithIds = ids;
        ids.put(ResourceIds.tryPremiumTitleText, 6);
        viewsWithIds.put(ResourceIds.tryPremiumSubtitleText, 7);
    }
}

/*
 * Binds a MessageBannerViewModel to a banner made of a root layout, a message text view and a
 * close image. The model and four of its observables (background color, banner visibility,
 * close-button visibility, text) each hold a registration slot from 0 to 4. When one of them
 * reports a change, onFieldChange routes it to a handler that sets the matching dirty bit.
 * executeBindings then re-reads and re-registers only the affected observables before updating
 * their views. A click on the close image reaches _internalCallbackOnClick through a ClickHandler
 * and calls onCloseErrorBanner on the current model.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.generated.callback.ClickHandler;
import app.resources3.CharCodes;
import app.ui.converters.VisibilityUtils;

import tv.tou.android.shared.toolbar.viewmodels.MessageBannerViewModel;

public class MessageBannerBinding2 extends MessageBannerBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is mapped by plain resource id, so the bindings array holds only the three bound
     * views.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Single click callback, built once in the constructor and attached to the close image only on
     * a full rebind.
     */
    private final android.view.View.OnClickListener mCallback3;
    /* flag mapping
        bit 0 = viewModel
        bit 1 = viewModel.bannerBackgroundColor
        bit 2 = viewModel.bannerVisible
        bit 3 = viewModel.bannerCloseButtonVisible
        bit 4 = viewModel.bannerText
        bit 5 = full rebind
    flag mapping end*/
    private  long dirtyFlags = -1L;

    public MessageBannerBinding2(DataBindingComponent bindingComponent, View root) {
            // mapBindings is asked for 3 slots: the root layout, the message view and the close
            // image.
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step, so a change reported during this pass
        // sets a fresh bit and causes another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MessageBannerViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableBoolean viewModelBannerCloseButtonVisible = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBannerText = null;
        java.lang.String viewModelBannerTextX = null;
        androidx.databinding.ObservableBoolean viewModelBannerVisible = null;
        int closeButtonVisibility = 0;
        int messageViewVisibility = 0;
        androidx.databinding.ObservableInt viewModelBannerBackgroundColor = null;
        int viewModelBannerBackgroundColorX = 0;

        // 0x3f covers bits 0 to 5, so the read block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x23 is the model, background color or full-rebind bit. For example, a color change
            // alone sets 0x2, so only this block and the setBackground call below run.
            if ((dirtyFlags & 0x23L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bannerBackgroundColor
                        viewModelBannerBackgroundColor = viewModel.getBannerBackgroundColor();
                    }
                    // Moves slot 1's listener to the observable just read, or drops it when the
                    // model or the observable is null. A new model's color then drives later
                    // updates and the old model's color no longer does.
                    updateRegistration(1, viewModelBannerBackgroundColor);


                    // With no model or no observable the color stays 0 and is still applied as the
                    // background.
                    if (viewModelBannerBackgroundColor != null) {
                        viewModelBannerBackgroundColorX = viewModelBannerBackgroundColor.get();
                    }
            }


            if ((dirtyFlags & 0x25L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bannerVisible
                        viewModelBannerVisible = viewModel.isBannerVisible();
                    }
                    updateRegistration(2, viewModelBannerVisible);

                    // A missing model or a missing observable counts as not visible.
                    messageViewVisibility = VisibilityUtils.visibilityIfVisible(viewModelBannerVisible != null ? viewModelBannerVisible.get() : false);
            }


            if ((dirtyFlags & 0x29L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bannerCloseButtonVisible
                        viewModelBannerCloseButtonVisible = viewModel.isBannerCloseButtonVisible();
                    }
                    updateRegistration(3, viewModelBannerCloseButtonVisible);

                    closeButtonVisibility = VisibilityUtils.visibilityIfVisible(viewModelBannerCloseButtonVisible != null ? viewModelBannerCloseButtonVisible.get() : false);
            }


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bannerText
                        viewModelBannerText = viewModel.getBannerText();
                    }
                    updateRegistration(4, viewModelBannerText);


                    // A null text observable leaves the text null, and setText applies that null
                    // to the message view.
                    if (viewModelBannerText != null) {
                        viewModelBannerTextX = viewModelBannerText.get();
                    }
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // 0x20 is the full-rebind bit alone, so the click listener is attached after
            // invalidateAll and not on ordinary updates.
            this.imageView.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            this.imageView.setVisibility(closeButtonVisibility);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, viewModelBannerTextX);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            this.messageView.setVisibility(messageViewVisibility);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelBannerBackgroundColorX));
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (CharCodes.CHAR_178 == variableId) {
            setViewModel((MessageBannerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(MessageBannerViewModel ViewModel) {
        // Registering slot 0 before storing the field moves the listener off any previous model,
        // so that model's later changes no longer mark this binding dirty. Bit 0x1 is in every
        // read mask, so the next pass re-reads all four observables of the new model.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(CharCodes.CHAR_178);
        super.requestRebind();
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        MessageBannerViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onCloseErrorBanner();
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the full-rebind bit 0x20, which every read mask and the
                // listener mask contain.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 for the model, 1 for color, 2 for
        // banner visibility, 3 for close visibility and 4 for text. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((MessageBannerViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelBannerBackgroundColor((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelBannerVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelBannerCloseButtonVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelBannerText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Handles notifications from the model itself. One id marks the whole model (0x1), two others
     * mark only the color (0x2) or the text (0x10), and any other id returns false, which leads to
     * no rebind.
     */
    private boolean onChangeViewModel(MessageBannerViewModel ViewModel, int fieldId) {
        if (fieldId == CharCodes.CHAR_0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == CharCodes.CHAR_16) {
            synchronized(this) {
                    this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == CharCodes.CHAR_17) {
            synchronized(this) {
                    this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each observable handler accepts one field id and sets its own bit; returning true lets the
     * base class schedule a rebind.
     */
    private boolean onChangeViewModelBannerBackgroundColor(androidx.databinding.ObservableInt ViewModelBannerBackgroundColor, int fieldId) {
        if (fieldId == CharCodes.CHAR_0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBannerText(androidx.databinding.ObservableField<java.lang.String> ViewModelBannerText, int fieldId) {
        if (fieldId == CharCodes.CHAR_0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBannerCloseButtonVisible(androidx.databinding.ObservableBoolean ViewModelBannerCloseButtonVisible, int fieldId) {
        if (fieldId == CharCodes.CHAR_0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBannerVisible(androidx.databinding.ObservableBoolean ViewModelBannerVisible, int fieldId) {
        if (fieldId == CharCodes.CHAR_0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private MessageBannerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 5 as the local field count, one for each registration slot. bindings[2] becomes
        // the close image and bindings[1] the message view.
        super(bindingComponent, root, 5, (ImageView) bindings[2], (TextView) bindings[1]);
        this.imageView.setTag(null);
        this.messageView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Callback id 1 is the sourceId that _internalCallbackOnClick receives. It is built before
        // invalidateAll so that the first pass has a listener to attach.
        mCallback3 = new ClickHandler(this, 1);
        invalidateAll();
    }
}

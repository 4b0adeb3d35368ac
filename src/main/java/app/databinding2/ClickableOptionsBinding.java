/*
 * Shows up to three buttons for a ChannelCard and routes their clicks to the card's call-to-action
 * callbacks. Each button's visibility comes from a flag on the card: the primary button from
 * hasSignInButton, the secondary from hasTryPremium and the tertiary from hasPlayButton. Nothing
 * on the card is observed, so rebinds come only from setViewModel (bit 0x1) or invalidateAll (bit
 * 0x2). Either bit recomputes visibility, but only 0x2 attaches the click listeners.
 */
package app.databinding2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import callbacks.ClickHandler;
import app.ui.converters.VisibilityUtils;
import kotlin.Unit;
import app.feed.ChannelCard;
import app.feed.ChannelCardCta;
import app.resources3.CharCodes;

public class ClickableOptionsBinding extends ThreeButtonBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final View.OnClickListener firstClickListener;
    @NonNull
    private final View.OnClickListener secondClickListener;
    @NonNull
    private final View.OnClickListener thirdClickListener;

    public ClickableOptionsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }
    private ClickableOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields: nothing on the card is watched, which is why onFieldChange returns
        // false.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[2]
            , (MaterialButton) bindings[3]
            , (MaterialButton) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.tertiaryButton.setTag(null);
        setRootTag(root);
        // These source ids pair with _internalCallbackOnClick: 2 is sign-in on the primary button,
        // 3 is try-premium on the secondary and 1 is the card action on the tertiary.
        this.firstClickListener = new ClickHandler(this, 2);
        this.secondClickListener = new ClickHandler(this, 3);
        this.thirdClickListener = new ClickHandler(this, 1);
        // Sets bit 0x2 so the first pass both attaches listeners and computes visibility.
        invalidateAll();
    }
    /**
     * Bits: 0x1 card replaced, 0x2 full refresh; the initial -1 is overwritten by the
     * constructor's invalidateAll.
     */
    private long dirtyFlags = -1;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only CharCodes.card is accepted; other ids return false, and a value that is not a
        // ChannelCard makes the cast throw.
        if (CharCodes.card == variableId) {
            setViewModel((ChannelCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ChannelCard ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 alone recomputes visibility but leaves the listeners in place, since they
            // read mViewModel only at click time.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(CharCodes.card);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int viewModelHasPlayButtonVisibility = 0;
        int viewModelHasSignInButtonVisibility = 0;
        int viewModelHasTryPremiumVisibility = 0;
        boolean viewModelHasPlayButton = false;
        boolean viewModelHasSignInButton = false;
        boolean viewModelHasTryPremium = false;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChannelCard viewModel = mViewModel;

        // With a null card all three flags stay false, so every button gets whatever
        // visibilityIfVisible returns for false.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasPlayButton
                    viewModelHasPlayButton = viewModel.getHasPlayButton();
                    // read viewModel.hasSignInButton
                    viewModelHasSignInButton = viewModel.getHasSignInButton();
                    // read viewModel.hasTryPremium
                    viewModelHasTryPremium = viewModel.getHasTryPremium();
                }

                viewModelHasPlayButtonVisibility = VisibilityUtils.visibilityIfVisible(viewModelHasPlayButton);
                viewModelHasSignInButtonVisibility = VisibilityUtils.visibilityIfVisible(viewModelHasSignInButton);
                viewModelHasTryPremiumVisibility = VisibilityUtils.visibilityIfVisible(viewModelHasTryPremium);
            }
        // The listeners hold no card and look it up when clicked, so replacing the card needs no
        // re-attach.
        if ((dirtyFlags & 0x2L) != 0) {
            this.primaryButton.setOnClickListener(this.firstClickListener);
            this.secondaryButton.setOnClickListener(this.secondClickListener);
            this.tertiaryButton.setOnClickListener(this.thirdClickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.primaryButton.setVisibility(viewModelHasSignInButtonVisibility);
            this.secondaryButton.setVisibility(viewModelHasTryPremiumVisibility);
            this.tertiaryButton.setVisibility(viewModelHasPlayButtonVisibility);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Read once so every check in one click uses the same card; a null card, cta or callback
        // ends the click with no action.
        final ChannelCard viewModel = mViewModel;
        switch (sourceId) {
            case 3: {
                if (viewModel == null) {
                    return;
                }
                ChannelCardCta cta = viewModel.getCta();
                if ((cta != null)) {
                    Function0<Unit> callback = cta.getTryPremiumCta();
                    if ((callback != null)) {
                        Unit __inv_return = callback.invoke();
                    }
                }
                break;
            }
            case 2: {
                if (viewModel == null) {
                    return;
                }
                ChannelCardCta cta = viewModel.getCta();
                if ((cta != null)) {
                    Function0<Unit> callback = cta.getSignInCta();
                    if ((callback != null)) {
                        Unit __inv_return = callback.invoke();
                    }
                }
                break;
            }
            case 1: {
                if (viewModel == null) {
                    return;
                }
                ChannelCardCta cta = viewModel.getCta();
                if ((cta != null)) {
                    Function1<ChannelCard, Unit> callback = cta.getCardCta();
                    if ((callback != null)) {
                        // Unlike the other two callbacks, the card action receives the card that
                        // was clicked.
                        Unit __inv_return = callback.invoke(viewModel);
                    }
                }
                break;
            }
        }
    }
}

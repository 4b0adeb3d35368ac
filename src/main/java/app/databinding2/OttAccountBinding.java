/*
 * Binds the account layout. The title text follows the view model's logged-in StateFlow, the
 * action button's visibility follows a nullable enabled flag, and the button's click calls logout
 * on the view model. The dirty bits are 0x1 for a new value from the flow, 0x2 for enabled, 0x4
 * for the view model and 0x8 for setup. The flow is registered in observable slot 0. Its updates
 * reach onFieldChange, which sets 0x1 so the next pass rewrites only the title.
 */
package app.databinding2;

import kotlinx.coroutines.flow.StateFlow;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.fragment.app.FragmentContainerView;
import androidx.leanback.widget.VerticalGridView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import tv.tou.android.authentication.viewmodels.OttAccountViewModel;
import tv.tou.android.category.views.CategoryLayout;

import click.ClickHandler;
import app.ui.converters.VisibilityUtils;
import resources3.BindingIds;
import app.resources3.ResourceIds;
import app.resources3.StringIds;
import strings.AppStrings;
import androidx.databinding.adapters.TextViewBindingAdapter;
import views.ViewUtilsKt;

public class OttAccountBinding extends AccountBinding  implements ClickHandler.Listener {

    private final CategoryLayout categoryLayout;

    private final View.OnClickListener clickListener;
    @Nullable
	private static final IncludedLayouts sIncludes = null;

    @Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The grid and fragment container are in slots 3 and 4; the title and button are in 1 and
        // 2, and the root CategoryLayout is in 0.
        sViewsWithIds.put(ResourceIds.accountGrid, 3);
        sViewsWithIds.put(ResourceIds.accountFragmentContainer, 4);
    }

    // each bit represents a variable invalidation flag.
    private long dirtyFlags = -1;
    public OttAccountBinding(@NonNull
	final DataBindingComponent bindingComponent, @NonNull
	final View root) {
        // Five slots, indexed 0 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));

    }

    private OttAccountBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // A local field count of 1 reserves the single observable slot 0 that isLoggedInFlow uses.
        super(bindingComponent, root, 1
            , (FragmentContainerView) bindings[4]
            , (VerticalGridView) bindings[3]
            , (MaterialTextView) bindings[1]
            , (MaterialButton) bindings[2]
            );
        this.categoryLayout = (CategoryLayout) bindings[0];
        this.categoryLayout.setTag(null);
        this.titleText.setTag(null);
        this.actionButton.setTag(null);

        setRootTag(root);
        this.clickListener = new ClickHandler(this, 1);
        // Sets only 0x8, but both masks 0xd and 0xa include 0x8, so the first pass computes the
        // title and the visibility.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final Boolean enabled = this.enabled;

        final OttAccountViewModel viewModel = this.viewModel;
        int androidxDatabindingViewDataBindingSafeUnboxEnabled = 0;
        String textView = null;

        // 0xd is the flow bit, the view-model bit and the setup bit. For example, if only enabled
        // changed (0x2), the title is left alone.
        if ((dirtyFlags & 0xdL) != 0) {
            // A null view model gives a null flow. Passing null unregisters slot 0, and a new view
            // model moves the observation to its flow.
            final StateFlow<Boolean> viewModelIsLoggedInFlow = (viewModel != null) ? viewModel.isLoggedInFlow() : null;
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelIsLoggedInFlow);
            // A null flow or a null value unboxes to false, which selects the logged-out label.
            final boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoggedInFlowValue = ViewDataBinding.safeUnbox((viewModelIsLoggedInFlow != null) ? viewModelIsLoggedInFlow.getValue() : null);
            dirtyFlags |= androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoggedInFlowValue ? 0x20L : 0x10L;
            // Example: a value of true selects the loggedInLabel string, and false selects
            // loggedOutLabel.
            textView = androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoggedInFlowValue ? titleText.getResources().getString(StringIds.loggedInLabel) : titleText.getResources().getString(StringIds.loggedOutLabel);
        }

        // 0xa is the enabled bit plus the setup bit.
        if ((dirtyFlags & 0xaL) != 0) {

                    // A null enabled flag is treated as false.
                    androidxDatabindingViewDataBindingSafeUnboxEnabled = VisibilityUtils.visibilityIfVisible(ViewDataBinding.safeUnbox(enabled));
        }
        // Same mask as the computation, so the null default of textView never blanks the title.
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.titleText, textView);
        }
        // Runs only on setup: it attaches the listener and sets the button's description from a
        // string resource.
        if ((dirtyFlags & 0x8L) != 0) {

            this.actionButton.setOnClickListener(clickListener);

                    ViewUtilsKt.setOptionalDescription(this.actionButton, this.actionButton.getResources().getString(AppStrings.actionButtonDescription));
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.actionButton.setVisibility(androidxDatabindingViewDataBindingSafeUnboxEnabled);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits. Every mask includes 0x8, so a full pass still follows.
            this.dirtyFlags = 0x8L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {

            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable
	final Object variable) {
        boolean variableSet = true;
        // Unknown ids return false; a value of the wrong type throws ClassCastException in the
        // cast.
        if (BindingIds.enabled == variableId) {

            setEnabled((Boolean) variable);
        }
        else if (BindingIds.viewModel == variableId) {

            setViewModel((OttAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEnabled(@Nullable
	final Boolean enabled) {
        // Only the button visibility depends on this value, through bit 0x2.
        this.enabled = enabled;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.enabled);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable
	final OttAccountViewModel viewModel) {
        // Bit 0x4 makes the next pass re-register the flow and recompute the title.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Slot 0 is the only observable slot, so every other id returns false and causes no
        // rebind.
        switch (localFieldId) {
        case 0:
            return onLoadingChanged((StateFlow<Boolean>)object, fieldId);
        }
        return false;
    }
    /**
     * Acts only when fieldId is BindingIds.all. It then marks the title dirty and returns true,
     * which asks the base class to rebind.
     */
    private boolean onLoadingChanged(final StateFlow<Boolean> viewModelIsLoggedInFlow, final int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    // Listeners
    @Override
    public final void _internalCallbackOnClick(final int sourceViewId, final android.view.View callbackArg_0) {
        // viewModel
        final OttAccountViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // There is only one click handler (id 1), so sourceViewId is not checked.
        viewModelJavaLangObjectNull = (viewModel) != (null);



        // A click before a view model is set does nothing.
        if (viewModelJavaLangObjectNull) {

            viewModel.logout();
        }
    }
}

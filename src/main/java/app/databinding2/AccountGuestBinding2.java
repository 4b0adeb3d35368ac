/*
 * Connects the guest account layout to a nullable Boolean guest flag and a view model. The flag
 * drives the visibility of the title, subtitle and primary button, and two click handlers call the
 * view model's sign-up and sign-in methods. Each setter stores its value, sets one dirty bit and
 * requests a rebind. executeBindings then takes and clears all bits under a lock and applies only
 * the parts whose bits were set. The bits are 0x1 for guest, 0x2 for the view model and 0x4 for
 * the one-time setup that invalidateAll requests.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import tv.tou.android.authentication.viewmodels.AccountGuestViewModelTv;

import click.ClickHandler;
import app.ui.converters.VisibilityUtils;
import ui.text.labels.LabelViewsKt;
import resources3.BindingIds;
import app.resources3.ResourceIds;
import app.resources3.StringIds;

public class AccountGuestBinding2 extends AccountGuestBinding  implements ClickHandler.Listener {

    private final ConstraintLayout rootLayout;

    private final View.OnClickListener clickListener;
    private final View.OnClickListener secondClickListener;
    @Nullable
	private static final IncludedLayouts sIncludes = null;

    @Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps view ids that have no binding expression to their slots in the array that
        // mapBindings fills. Slots 6 to 20 are listed here, and slots 0 to 5 hold the root and the
        // bound views.
        sViewsWithIds.put(ResourceIds.guestSpacer, 6);
        sViewsWithIds.put(ResourceIds.guestContent, 7);
        sViewsWithIds.put(ResourceIds.guestHeaderText, 8);
        sViewsWithIds.put(ResourceIds.guestGuideline, 9);
        sViewsWithIds.put(ResourceIds.guestThirdRow, 10);
        sViewsWithIds.put(ResourceIds.guestThirdRowIcon, 11);
        sViewsWithIds.put(ResourceIds.guestThirdRowText, 12);
        sViewsWithIds.put(ResourceIds.guestSecondRow, 13);
        sViewsWithIds.put(ResourceIds.guestSecondRowIcon, 14);
        sViewsWithIds.put(ResourceIds.guestSecondRowText, 15);
        sViewsWithIds.put(ResourceIds.guestFirstRow, 16);
        sViewsWithIds.put(ResourceIds.guestFirstRowIcon, 17);
        sViewsWithIds.put(ResourceIds.guestFirstRowText, 18);
        sViewsWithIds.put(ResourceIds.guestRowsBarrier, 19);
        sViewsWithIds.put(ResourceIds.guestDivider, 20);
    }

    // each bit represents a variable invalidation flag.
    private long dirtyFlags = -1;
    public AccountGuestBinding2(@NonNull
	final DataBindingComponent bindingComponent, @NonNull
	final View root) {
        // 21 is the size of the bindings array, covering slots 0 through 20 that the constructor
        // below reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));

    }

    private AccountGuestBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked, which is why
        // onFieldChange always returns false. The views are cast from their slots in the order the
        // superclass constructor declares.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[7]
            , (View) bindings[20]
            , (MaterialTextView) bindings[2]
            , (Barrier) bindings[19]
            , (MaterialTextView) bindings[3]
            , (LinearLayout) bindings[16]
            , (ImageView) bindings[17]
            , (MaterialTextView) bindings[18]
            , (MaterialButton) bindings[5]
            , (MaterialButton) bindings[4]
            , (MaterialTextView) bindings[1]
            , (MaterialTextView) bindings[8]
            , (LinearLayout) bindings[13]
            , (ImageView) bindings[14]
            , (MaterialTextView) bindings[15]
            , (LinearLayout) bindings[10]
            , (ImageView) bindings[11]
            , (MaterialTextView) bindings[12]
            , (Guideline) bindings[9]
            , (View) bindings[6]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.caption1Text.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        // Links this binding to the root view so the root can be looked up later to get the
        // binding back.
        setRootTag(root);
        this.clickListener = new ClickHandler(this, 1);
        this.secondClickListener = new ClickHandler(this, 2);
        // Sets only the 0x4 bit, but the visibility mask 0x5 includes 0x4. The first pass
        // therefore applies visibility too, using a null guest flag that unboxes to false.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a setter that runs during this pass sets its
        // bit for the next pass, so the change is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final Boolean isGuest = this.mGuest;

        int guestViewVISIBLEViewVISIBLE = 0;
        int guestViewVISIBLEViewGONE = 0;

        // 0x5 is the guest bit 0x1 plus the setup bit 0x4. A change of view model alone (0x2)
        // changes nothing here, because the view model is read only when a click happens.
        if ((dirtyFlags & 0x5L) != 0) {

                    // safeUnbox turns a null guest into false.
                    final boolean androidxDatabindingViewDataBindingSafeUnboxGuest = ViewDataBinding.safeUnbox(isGuest);
                    guestViewVISIBLEViewGONE = VisibilityUtils.visibilityIfGone(androidxDatabindingViewDataBindingSafeUnboxGuest);
                    guestViewVISIBLEViewVISIBLE = VisibilityUtils.visibilityIfVisible(androidxDatabindingViewDataBindingSafeUnboxGuest);
        }
        // Uses the same mask as the computation above, so the zero defaults are never written to
        // the views.
        if ((dirtyFlags & 0x5L) != 0) {

            this.titleText.setVisibility(guestViewVISIBLEViewVISIBLE);
            this.subtitleText.setVisibility(guestViewVISIBLEViewGONE);
            this.primaryButton.setVisibility(guestViewVISIBLEViewGONE);
        }
        // Runs only on the setup bit. The primary button gets handler id 2 (sign in) and the
        // secondary button gets id 1 (sign up).
        if ((dirtyFlags & 0x4L) != 0) {

            this.primaryButton.setOnClickListener(secondClickListener);
            this.secondaryButton.setOnClickListener(clickListener);

                    LabelViewsKt.setTextWithBoldSuffix(this.caption1Text, this.caption1Text.getResources().getString(StringIds.guestCaption));
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the bits instead of adding to them, so any pending guest or view-model bit
            // is dropped. Guest visibility is still reapplied because its mask includes 0x4.
            this.dirtyFlags = 0x4L;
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
        // Returns false for ids this layout does not declare. A value of the wrong type fails the
        // cast with ClassCastException.
        if (BindingIds.guest == variableId) {

            setGuest((Boolean) variable);
        }
        else if (BindingIds.viewModel == variableId) {

            setViewModel((AccountGuestViewModelTv) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGuest(@Nullable
	final Boolean guest) {
        this.mGuest = guest;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.guest);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable
	final AccountGuestViewModelTv viewModel) {
        // Bit 0x2 is never tested alone in executeBindings. A new view model takes effect at the
        // next click, because the click callback reads this field.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    // Listeners
    @Override
    public final void _internalCallbackOnClick(final int sourceViewId, final android.view.View callbackArg_0) {
        // sourceViewId is the id passed to ClickHandler in the constructor. Any other id matches
        // no case and does nothing.
        switch(sourceViewId) {
            case 1: {
                // viewModel
                final AccountGuestViewModelTv viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // A click that arrives before a view model is set is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);



                if (viewModelJavaLangObjectNull) {

                    viewModel.navigateToSignUp();
                }


                break;
                }
            case 2: {
                // viewModel
                final AccountGuestViewModelTv viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);



                // As in case 1, a null view model makes the sign-in click a no-op.
                if (viewModelJavaLangObjectNull) {

                    viewModel.navigateToSignIn();
                }


                break;
                }
        }
    }
}

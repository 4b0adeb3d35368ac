/*
 * Binds the change-email-address screen to three inputs (a loading flag, a click listener and a
 * SubscriptionChangeEmailAddressViewModel) using a dirty-bit mask, so each executeBindings pass
 * touches only the views whose inputs changed. Each setter stores its value, ORs in its bit,
 * notifies property listeners and requests a rebind. executeBindings takes and clears the mask
 * under the lock, then updates visibility, listeners, avatar and texts by mask tests. The cta
 * button gets a ClickHandler built with this listener and id 1, and _internalCallbackOnClick
 * forwards clicks to the view model.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.ClickHandler;

import androidx.core.content.ContextCompat;

import app.ui.converters.VisibilityUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import image.ImageLoader;

import app.backdrop.BackdropMode;

import resources.BR;
import resources.Drawables;
import resources.Ids;

import tv.tou.android.calnotor.viewmodels.SubscriptionChangeEmailAddressViewModel;

public class SubscriptionChangeEmailAddressBindingImpl extends EmailChangeBinding implements ClickHandler.Listener {

    @Nullable
    private static final IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Views found by id fill slots 6 to 9 of the bindings array; slots 0 to 5 hold the root
        // and the tagged views.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(Ids.descriptionText, 6);
        viewsWithIds.put(Ids.titleText, 7);
        viewsWithIds.put(Ids.noteText, 8);
        viewsWithIds.put(Ids.contentLayout, 9);
    }
    @NonNull
    private final ConstraintLayout rootLayout3;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    private long dirtyFlags = -1L;
    public SubscriptionChangeEmailAddressBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root, five bound views and the four id-only views listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }
    private SubscriptionChangeEmailAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[4]
            , (MaterialButton) bindings[5]
            , (MaterialTextView) bindings[7]
            , (MaterialTextView) bindings[6]
            , (MaterialTextView) bindings[8]
            , (CircleImageView) bindings[1]
            , (MaterialTextView) bindings[2]
            , (MaterialTextView) bindings[3]
            , (ConstraintLayout) bindings[9]
            );
        this.cta.setTag(null);
        this.toManageSubscription.setTag(null);
        this.rootLayout3 = (ConstraintLayout) bindings[0];
        this.rootLayout3.setTag(null);
        this.avatar.setTag(null);
        this.userEmail.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
        // Created once, so the same listener object is reused on every rebind; id 1 identifies
        // this click source.
        this.mCallback6 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Inputs are copied into locals after the mask is taken, so one pass works on a consistent
        // set; a setter running meanwhile sets its bit afresh and requests another pass.
        boolean loading = this.loading;
        SubscriptionChangeEmailAddressViewModel viewModel = this.viewModel2;
        android.view.View.OnClickListener clickListener = this.clickListener;
        int loadingVisibility = 0;
        java.lang.String viewModelEmail = null;
        java.lang.String viewModelUserId = null;
        java.lang.String viewModelAccountName = null;

        // 0x9 is loading (0x1) or invalidate-all (0x8): after setLoading(true) the mask is 0x1,
        // and 0x1 & 0x9 is non-zero, so the visibility is recomputed and applied below.
        if ((dirtyFlags & 0x9L) != 0L) {
            loadingVisibility = VisibilityUtils.visibilityIfGone(loading);
        }
        if ((dirtyFlags & 0xaL) != 0L) {
            // With a null view model the three strings stay null, and those nulls are still pushed
            // to the avatar and both text views.
            if (viewModel != null) {
                // read viewModel.email
                viewModelEmail = viewModel.getEmail();
                // read viewModel.userId
                viewModelUserId = viewModel.getUserId();
                // read viewModel.accountName
                viewModelAccountName = viewModel.getAccountName();
            }
        }
        // Only invalidate-all sets 0x8, so the cta listener is attached on the first pass and not
        // replaced later.
        if ((dirtyFlags & 0x8L) != 0L) {
            this.cta.setOnClickListener(this.mCallback6);
        }
        // 0xc is clickListener (0x4) or invalidate-all; a null listener is passed through as is.
        if ((dirtyFlags & 0xcL) != 0L) {
            this.toManageSubscription.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x9L) != 0L) {
            this.toManageSubscription.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0xaL) != 0L) {
            // The avatar is requested by user id, with the avatarPlaceholder drawable and
            // BackdropMode.LOADING passed to the loader.
            ImageLoader.load(this.avatar, viewModelUserId, 0,
                    ContextCompat.getDrawable(this.avatar.getContext(), Drawables.avatarPlaceholder),
                    BackdropMode.LOADING, null);
            TextViewBindingAdapter.setText(this.userEmail, viewModelEmail);
            TextViewBindingAdapter.setText(this.secondaryText, viewModelAccountName);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        SubscriptionChangeEmailAddressViewModel viewModel = this.viewModel2;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // The view model is read at click time, so the model current at the click is the one
        // called; with none set the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onBackClicked();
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
                // Replaces the mask with 0x8, which every test in executeBindings includes, so the
                // next pass refreshes all views.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.loading == variableId) {
            // Unboxes the argument: null throws NullPointerException and a non-Boolean throws
            // ClassCastException.
            setLoading((boolean) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((SubscriptionChangeEmailAddressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // Returns false for an id this binding does not own, so callers can tell the variable
            // was ignored.
            return variableSet;
    }

    @Override
    public void setLoading(boolean Loading) {
        this.loading = Loading;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable SubscriptionChangeEmailAddressViewModel ViewModel) {
        this.viewModel2 = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): null
    flag mapping end*/
}

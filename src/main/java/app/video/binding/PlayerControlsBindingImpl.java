/*
 * Binds the player error controls to a VideoViewModel: the root's visibility follows errorVisible,
 * the title and subtitle show errorDetail and errorMessage, the primary and secondary buttons'
 * visibility follows okButtonVisible and retryButtonVisible, and clicks on three buttons call back
 * into the model. Changes arrive through setViewModel, invalidateAll or an observable's callback
 * into onFieldChange. Each of these only sets a bit in dirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the object's lock, re-reads only the
 * observables whose bits are set, re-registers them and writes only the affected views.
 */
package app.video.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import app.ui.converters.VisibilityUtils;
import tv.tou.android.video.BindingVariables;
import tv.tou.android.video.BoolResources;
import tv.tou.android.video.ViewIds;
import app.video.viewmodel.VideoViewModel;

public class PlayerControlsBindingImpl extends PlayerControlsBinding3 implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps the guideline and icon view ids to slots 6 and 7 of the array mapBindings fills; no
     * included layouts are declared, so includes stays null.
     */
    private static final SparseIntArray viewsWithIds;

    private final ConstraintLayout rootLayout;

    /**
     * Each listener is a ClickHandler carrying the id that _internalCallbackOnClick switches on: 1
     * for the back button, 2 for the secondary button, 3 for the primary button.
     */
    private final View.OnClickListener clickCallback2;
    private final View.OnClickListener clickCallback3;
    private final View.OnClickListener clickCallback1;

    /**
     * Bits: 0x1 errorVisible, 0x2 retryButtonVisible, 0x4 errorDetail, 0x8 errorMessage, 0x10
     * okButtonVisible, 0x20 new view model, 0x40 full invalidation, plus 0x80/0x100 set inside
     * executeBindings. The value -1 keeps hasPendingBindings true until the constructor's
     * invalidateAll replaces it with 0x40.
     */
    private long dirtyFlags = -1;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.guideline, 6);
        viewsWithIds.put(ViewIds.icon, 7);
    }

    public PlayerControlsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an array of 8 views whose slot order the private constructor relies
        // on: 0 root, 1 back button, 2 subtitle, 3 title, 4 secondary, 5 primary, 6 guideline, 7
        // icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private PlayerControlsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, matching the local field ids 0 to 4 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 5
            , (MaterialTextView) bindings[3], (AppCompatImageView) bindings[7], (MaterialTextView) bindings[2]
            , (MaterialButton) bindings[5], (MaterialButton) bindings[4]
            , (Guideline) bindings[6], (AppCompatImageButton) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The tags were needed only for mapBindings to locate these views and are cleared now; the
        // guideline and icon were located by id and get no such step.
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.backButton.setTag(null);
        setRootTag(root);
        this.clickCallback2 = new ClickHandler(this, 2);
        this.clickCallback3 = new ClickHandler(this, 3);
        this.clickCallback1 = new ClickHandler(this, 1);
        // Sets bit 0x40 and requests the first pass, which is the only kind of pass that attaches
        // the click listeners and sets the back button's visibility.
        invalidateAll();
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
            // Assigns rather than ORs: 0x40 is part of every mask tested in executeBindings, so
            // any lower bits it overwrites would be redundant.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 errorVisible, 1
        // retryButtonVisible, 2 errorDetail, 3 errorMessage, 4 okButtonVisible. Each handler below
        // sets the bit of the observable in its slot, and returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onMuteChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onPlayStateChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onTitleChanged((androidx.databinding.ObservableField) object, fieldId);
            case 3 :
                return onSubtitleChanged((androidx.databinding.ObservableField) object, fieldId);
            case 4 :
                return onLiveStateChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onMuteChanged(androidx.databinding.ObservableBoolean viewModelMute, int fieldId) {
        // Only a change reported with the all id marks the slot dirty; any other field id returns
        // false and requests no rebind.
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                // For example, errorVisible changing sets 0x1. In executeBindings only the 0x61
                // mask matches 0x1, so the root's visibility is the only thing rewritten.
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onPlayStateChanged(androidx.databinding.ObservableBoolean viewModelIsPlaying, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(androidx.databinding.ObservableField<String> viewModelTitle, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleChanged(androidx.databinding.ObservableField<String> viewModelSubtitle, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onLiveStateChanged(androidx.databinding.ObservableBoolean viewModelLive, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives while
            // views are being written sets new bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelErrorVisibilityViewVisibilityGone = 0;
        int viewModelRetryButtonVisibilityViewVisibilityGone = 0;
        java.lang.String viewModelErrorDetailPrimitive = null;
        int viewModelOkButtonVisibilityViewVisibilityGone = 0;
        boolean boolean0 = false;
        boolean boolean1 = false;
        boolean boolean2 = false;
        java.lang.String viewModelErrorMessagePrimitive = null;
        // Read once into a local so the whole pass uses one model even if setViewModel runs
        // meanwhile.
        VideoViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableBoolean viewModelErrorVisibility = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelErrorDetail = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelErrorMessage = null;
        androidx.databinding.ObservableBoolean viewModelRetryButtonVisibility = null;
        androidx.databinding.ObservableBoolean viewModelOkButtonVisibility = null;

        // marks the layout variant in bits above 0x7f; nothing below reads them
        if ((dirtyFlags & 0x40L) != 0) {
            // Read only on a full invalidation; the back button's visibility below reads the same
            // resource again.
            boolean hideBackButton = this.backButton.getResources().getBoolean(BoolResources.hideBackButton);
            if ((dirtyFlags & 0x40L) != 0) {
                dirtyFlags |= hideBackButton ? 0x100L : 0x80L;
            }
        }

        // 0x7f covers the seven change bits. Each inner mask combines one observable bit with 0x20
        // and 0x40, so a new view model or a full invalidation refreshes every observable.
        if ((dirtyFlags & 0x7fL) != 0) {


            if (((dirtyFlags & 0x61L) != 0)) {
                    // With no model the observable stays null, updateRegistration then drops any
                    // listener left on the previous model's field, and the flag stays false before
                    // conversion.
                    if (viewModel != null) {
                        // read viewModel.errorVisible
                        viewModelErrorVisibility = viewModel.getErrorVisible();
                    }
                // Registers this binding on the current observable in slot 0 so its later changes
                // come back through onFieldChange(0, ...); after setViewModel this moves the
                // listener to the new model's field.
                updateRegistration(0, viewModelErrorVisibility);


                        if (viewModelErrorVisibility != null) {
                            // read viewModel.errorVisible.get()
                            boolean0 = viewModelErrorVisibility.get();
                        }
                    // read VisibilityUtils.visibilityIfVisible(viewModel.errorVisible.get())
                    viewModelErrorVisibilityViewVisibilityGone = VisibilityUtils.visibilityIfVisible(boolean0);
            }
            if (((dirtyFlags & 0x64L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.errorDetail
                        viewModelErrorDetail = viewModel.getErrorDetail();
                    }
                updateRegistration(2, viewModelErrorDetail);


                        // The text stays null when the model or field is missing, and that null is
                        // what setText receives below.
                        if (viewModelErrorDetail != null) {
                            // read viewModel.errorDetail.get()
                            viewModelErrorDetailPrimitive = viewModelErrorDetail.get();
                        }
            }
            if (((dirtyFlags & 0x68L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.errorMessage
                        viewModelErrorMessage = viewModel.getErrorMessage();
                    }
                updateRegistration(3, viewModelErrorMessage);


                        if (viewModelErrorMessage != null) {
                            // read viewModel.errorMessage.get()
                            viewModelErrorMessagePrimitive = viewModelErrorMessage.get();
                        }
            }
            // Slot 1 and bit 0x2: retryButtonVisible drives the secondary button.
            if (((dirtyFlags & 0x62L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.retryButtonVisible
                        viewModelRetryButtonVisibility = viewModel.getRetryButtonVisible();
                    }
                updateRegistration(1, viewModelRetryButtonVisibility);


                        if (viewModelRetryButtonVisibility != null) {
                            // read viewModel.retryButtonVisible.get()
                            boolean1 = viewModelRetryButtonVisibility.get();
                        }
                    // read VisibilityUtils.visibilityIfVisible(viewModel.retryButtonVisible.get())
                    viewModelRetryButtonVisibilityViewVisibilityGone = VisibilityUtils.visibilityIfVisible(boolean1);
            }
            // Slot 4 and bit 0x10: okButtonVisible drives the primary button.
            if (((dirtyFlags & 0x70L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.okButtonVisible
                        viewModelOkButtonVisibility = viewModel.getOkButtonVisible();
                    }
                updateRegistration(4, viewModelOkButtonVisibility);


                        if (viewModelOkButtonVisibility != null) {
                            // read viewModel.okButtonVisible.get()
                            boolean2 = viewModelOkButtonVisibility.get();
                        }
                    // read VisibilityUtils.visibilityIfVisible(viewModel.okButtonVisible.get())
                    viewModelOkButtonVisibilityViewVisibilityGone = VisibilityUtils.visibilityIfVisible(boolean2);
            }
        }
            // These writes sit outside the 0x7f block but use the same masks, so a view is written
            // only when its value was computed in this pass.
            if ((dirtyFlags & 0x61L) != 0) {

                this.rootLayout.setVisibility(viewModelErrorVisibilityViewVisibilityGone);
            }
            if ((dirtyFlags & 0x64L) != 0) {

                TextViewBindingAdapter.setText(this.titleView, viewModelErrorDetailPrimitive);
            }
            if ((dirtyFlags & 0x68L) != 0) {

                TextViewBindingAdapter.setText(this.subtitleView, viewModelErrorMessagePrimitive);
            }
            // Listeners are attached only on the 0x40 pass, not after setViewModel, because the
            // handlers read this.viewModel at click time.
            if ((dirtyFlags & 0x40L) != 0) {

                this.primaryButton.setOnClickListener(this.clickCallback3);
                this.secondaryButton.setOnClickListener(this.clickCallback2);
                this.backButton.setOnClickListener(this.clickCallback1);
                // A true resource value hides the back button with GONE; otherwise it is VISIBLE.
                this.backButton.setVisibility(this.backButton.getResources().getBoolean(BoolResources.hideBackButton) ? android.view.View.GONE : android.view.View.VISIBLE);
            }
            if ((dirtyFlags & 0x70L) != 0) {

                this.primaryButton.setVisibility(viewModelOkButtonVisibilityViewVisibilityGone);
            }
            if ((dirtyFlags & 0x62L) != 0) {

                this.secondaryButton.setVisibility(viewModelRetryButtonVisibilityViewVisibilityGone);
            }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        VideoViewModel viewModel = this.viewModel;



        // Ids 1 (back) and 3 (primary) both call closePlayerRequest, and id 2 (secondary) calls
        // retryAfterHdcp. The local model is null-checked in each case, so a click before a model
        // is set does nothing.
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.closePlayerRequest();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.retryAfterHdcp();
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.closePlayerRequest();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Only the viewModel variable id is accepted; any other id returns false, telling the
            // caller the variable does not belong to this layout.
            if (BindingVariables.viewModel == variableId) {
                setViewModel((VideoViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(VideoViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in every observable mask but not in 0x40, so the next pass re-reads and
            // re-registers all five fields on the new model while leaving the click listeners and
            // the back button as they are.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }
}

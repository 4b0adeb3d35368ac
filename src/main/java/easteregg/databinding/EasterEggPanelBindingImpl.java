/*
 * Binds four MaterialButtons and a progress bar to an EasterEggB2CToolsViewModel. Each observable
 * the view model exposes is registered under its own local id, and a change to it sets a bit in
 * mDirtyFlags. executeBindings takes and clears those bits and updates only the views they cover.
 * The first three buttons run the view model's three login calls and are enabled only while
 * getLoggedOut is set and nothing is loading. The fourth button runs logout, shows the user role
 * as its text, and is enabled only while getLoggedOut is clear and nothing is loading.
 */
package easteregg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.adapters.TextViewBindingAdapter;
import feature.easteregg.b2ctools.EasterEggB2CToolsViewModel;
import callback.ClickActionHandler;
import app.ui.converters.VisibilityUtils;
import ott.android.feature.easteregg.BR;
import ott.android.feature.easteregg.EasterEggDestinations;
import app.ui4.ViewBindingsKt;

public class EasterEggPanelBindingImpl extends EasterEggButtonsBaseBinding implements ClickActionHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Puts the title view in slot 6 and the overlay in slot 7 of the bindings array. The
     * constructor reads the root from slot 0, the progress bar from slot 1 and the buttons from
     * slots 2 to 5.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(EasterEggDestinations.panelTitle, 6);
        sViewsWithIds.put(EasterEggDestinations.panelOverlay, 7);
    }
    private final ConstraintLayout rootLayout;
    /**
     * Created once in the constructor. Start carries id 1, pause 2, stop 3 and reset 4, which pick
     * loginAsSansabMember, loginAsPartnerUser, loginAsPremiumUser and logout in
     * _internalCallbackOnClick.
     */
    private final View.OnClickListener stopClickListener;
    private final View.OnClickListener pauseClickListener;
    private final View.OnClickListener resetClickListener;
    private final View.OnClickListener startClickListener;
    // bit set of bindings that still have to be executed
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Asks mapBindings for eight slots, which is the highest slot (7) plus one.
     */
    public EasterEggPanelBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    /**
     * Bit meanings: 0x1 is loading registered under id 0, 0x2 is getLoggedOut, 0x4 is
     * getLoginState, 0x8 is getUserRole, 0x10 is loading under id 4, 0x20 is the view model and
     * 0x40 is a full invalidation. 0x80/0x100 and 0x200/0x400 are set inside this method to record
     * whether notEnabled and enabled came out false or true.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot and clears it under the lock, so a bit set by a change during this pass
        // stays in mDirtyFlags for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        EasterEggB2CToolsViewModel viewModel = mController;
        ObservableBoolean noFlag = null;
        boolean loginEnabled = false;
        boolean enabled;
        boolean notEnabled;
        int buttonsVisibility;
        String userRole;
        int progressVisibility;

        // Every sub-mask below contains 0x20 and 0x40, so a new view model or invalidateAll
        // re-reads every observable. For example, the first pass after construction sees only 0x40
        // and passes every test.
        if ((dirtyFlags & 0x7fL) != 0) {
            long enabledDirty = dirtyFlags & 0x63L;
            if (enabledDirty != 0) {
                ObservableBoolean enabledFlag;
                if (viewModel != null) {
                    enabledFlag = viewModel.getLoggedOut();
                } else {
                    enabledFlag = null;
                }
                // Replaces whatever was watched under id 1, so switching view models moves the
                // listener to the new flag.
                updateRegistration(1, enabledFlag);
                if (enabledFlag != null) {
                    enabled = enabledFlag.get();
                } else {
                    enabled = false;
                }
                if (enabledDirty != 0) {
                    // Exactly one of 0x400 (enabled true) or 0x100 (notEnabled true) ends up set
                    // here. This makes the 0x500 test below pass whenever enabledDirty is
                    // non-zero.
                    dirtyFlags |= enabled ? 0x400L : 0x200L;
                }
                notEnabled = !enabled;
                if ((dirtyFlags & 0x63L) != 0) {
                    dirtyFlags |= notEnabled ? 0x100L : 0x80L;
                }
            } else {
                notEnabled = false;
                enabled = false;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                ObservableBoolean buttonsVisibleFlag;
                if (viewModel != null) {
                    buttonsVisibleFlag = viewModel.getLoginState();
                } else {
                    buttonsVisibleFlag = null;
                }
                updateRegistration(2, buttonsVisibleFlag);
                buttonsVisibility = VisibilityUtils.visibilityIfVisible(buttonsVisibleFlag != null ? buttonsVisibleFlag.get() : false);
            } else {
                buttonsVisibility = 0;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                ObservableField<String> userRoleField;
                if (viewModel != null) {
                    userRoleField = viewModel.getUserRole();
                } else {
                    userRoleField = null;
                }
                updateRegistration(3, userRoleField);
                if (userRoleField != null) {
                    userRole = userRoleField.get();
                } else {
                    userRole = null;
                }
            } else {
                userRole = null;
            }
            if ((dirtyFlags & 0x70L) != 0) {
                ObservableBoolean loading;
                if (viewModel != null) {
                    loading = viewModel.getLoading();
                } else {
                    loading = null;
                }
                // Loading is watched here under id 4 for the progress bar and again below under id
                // 0 for button enabling, so each use has its own dirty bit.
                updateRegistration(4, loading);
                progressVisibility = VisibilityUtils.visibilityIfVisible(loading != null ? loading.get() : false);
            } else {
                progressVisibility = 0;
            }
        } else {
            notEnabled = false;
            enabled = false;
            progressVisibility = 0;
            buttonsVisibility = 0;
            userRole = null;
        }
        boolean notLoading;
        if ((dirtyFlags & 0x500L) != 0) {
            ObservableBoolean loadingFlag = viewModel != null ? viewModel.getLoading() : noFlag;
            updateRegistration(0, loadingFlag);
            // A missing view model or flag counts as not loading.
            notLoading = !(loadingFlag != null ? loadingFlag.get() : false);
        } else {
            notLoading = false;
        }
        // Worked cases: getLoggedOut true and loading false gives loginEnabled true and
        // logoutEnabled false. getLoggedOut false and loading false gives the reverse. Loading
        // true disables all four buttons.
        long enabledDirty = dirtyFlags & 0x63L;
        boolean logoutEnabled;
        if (enabledDirty != 0) {
            logoutEnabled = notEnabled ? notLoading : false;
            if (enabled) {
                loginEnabled = notLoading;
            }
        } else {
            logoutEnabled = false;
        }
        if (enabledDirty != 0) {
            ViewBindingsKt.setButtonEnabled(this.firstButton, loginEnabled);
            ViewBindingsKt.setButtonEnabled(this.secondButton, loginEnabled);
            ViewBindingsKt.setButtonEnabled(this.thirdButton, loginEnabled);
            ViewBindingsKt.setButtonEnabled(this.fourthButton, logoutEnabled);
        }
        // Only invalidateAll sets 0x40, so a new view model does not reattach listeners. Each
        // click reads mController at the moment it happens.
        if ((dirtyFlags & 0x40L) != 0) {
            this.firstButton.setOnClickListener(this.startClickListener);
            this.secondButton.setOnClickListener(this.pauseClickListener);
            this.thirdButton.setOnClickListener(this.stopClickListener);
            this.fourthButton.setOnClickListener(this.resetClickListener);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.firstButton.setVisibility(buttonsVisibility);
            this.secondButton.setVisibility(buttonsVisibility);
            this.thirdButton.setVisibility(buttonsVisibility);
            this.fourthButton.setVisibility(buttonsVisibility);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.fourthButton, userRole);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            this.progressBar.setVisibility(progressVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((EasterEggB2CToolsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Registers the model under id 5 and sets 0x20, which every property mask contains, so all
     * four of its observables are read again.
     */
    public void setViewModel(EasterEggB2CToolsViewModel Controller) {
        updateRegistration(5, Controller);
        this.mController = Controller;
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the id used at registration: 0 and 4 both watch loading, 1 getLoggedOut, 2
        // getLoginState, 3 getUserRole and 5 the view model.
        switch (localFieldId) {
            case 0:
                return onChangeRunningFlag((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeEnabledFlag((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeStateFlag((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeStateLabel((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeViewModel((EasterEggB2CToolsViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to BR._all by setting its bit and returning true; any other field
     * id returns false.
     */
    private boolean onChangeViewModel(EasterEggB2CToolsViewModel Controller, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRunningFlag(ObservableBoolean runningFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnabledFlag(ObservableBoolean enabledFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateFlag(ObservableBoolean stateFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField<String> title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateLabel(ObservableBoolean stateLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // A null view model turns every click into a no-op.
        switch (sourceId) {
            case 1: {
                EasterEggB2CToolsViewModel viewModel = mController;
                if (viewModel != null) {
                    viewModel.loginAsSansabMember();
                }
                break;
            }
            case 2: {
                EasterEggB2CToolsViewModel viewModel1 = mController;
                if (viewModel1 != null) {
                    viewModel1.loginAsPartnerUser();
                }
                break;
            }
            case 3: {
                EasterEggB2CToolsViewModel viewModel2 = mController;
                if (viewModel2 != null) {
                    viewModel2.loginAsPremiumUser();
                }
                break;
            }
            case 4: {
                EasterEggB2CToolsViewModel viewModel3 = mController;
                if (viewModel3 != null) {
                    viewModel3.logout();
                }
                break;
            }
        }
    }

    private EasterEggPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local observable ids (0 to 5). The slot order must match
        // sViewsWithIds and the layout.
        super(bindingComponent, root, 6
                , (MaterialButton) bindings[2]
                , (MaterialButton) bindings[3]
                , (MaterialButton) bindings[4]
                , (MaterialButton) bindings[5]
                , (View) bindings[7]
                , (TextView) bindings[6]
                , (ProgressBar) bindings[1]
                );
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.fourthButton.setTag(null);
        this.progressBar.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.stopClickListener = new ClickActionHandler(this, 3);
        this.pauseClickListener = new ClickActionHandler(this, 2);
        this.resetClickListener = new ClickActionHandler(this, 4);
        this.startClickListener = new ClickActionHandler(this, 1);
        // Runs last, after the listeners exist, because the 0x40 pass it requests attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs the flags. Because 0x40 sits in every mask of
                // executeBindings, it alone forces a full rebind.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }
}

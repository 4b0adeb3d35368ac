/*
 * Binds a view model to a settings screen made of text fields, switches, an environment spinner
 * and many clickable rows and buttons. The constructor takes every view from the inflated layout
 * once, attaches numbered click and text-change listeners, and schedules a first bind. Changes are
 * tracked as bits in mDirtyFlags. setViewModel, the two LiveData observers and invalidateAll set
 * those bits, and executeBindings reads and clears them under the object lock, then writes only
 * the groups of views whose bits were set. Each listener carries a source id and calls back into
 * this binding, which switches on that id to forward the event to the current view model.
 */
package easteregg.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.listener.CheckedChangeListener;
import app.ui4.ViewBindingsKt;

import callback.ClickActionHandler;
import callback.ViewChangeListener;

import java.util.List;

import ott.android.feature.easteregg.EasterEggViewModel;

import tv.tou.android.interactors.environment.models.Environment;

/**
 * Implements both listener interfaces so the ClickActionHandler and ViewChangeListener objects
 * built in the constructor can route every event back to the two _internalCallback methods here.
 */
public class EasterEggBinding extends EasterEggLayoutBinding implements ClickActionHandler.Listener, ViewChangeListener.Listener {

    /**
     * Null tells mapBindings that the layout has no included sub-layouts to map.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots in the array that mapBindings fills. For example,
     * relativeLayout35 lands in bindings[35], which the constructor hands straight to the
     * superclass. None of these views receive bound values in executeBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ott.android.feature.easteregg.EasterEggDestinations.relativeLayout35, 35);
        sViewsWithIds.put(ott.android.feature.easteregg.EasterEggDestinations.textView36, 36);
        sViewsWithIds.put(ott.android.feature.easteregg.EasterEggDestinations.view37, 37);
        sViewsWithIds.put(ott.android.feature.easteregg.EasterEggDestinations.relativeLayout38, 38);
        sViewsWithIds.put(ott.android.feature.easteregg.EasterEggDestinations.textView39, 39);
        sViewsWithIds.put(ott.android.feature.easteregg.EasterEggDestinations.spinner40, 40);
        sViewsWithIds.put(ott.android.feature.easteregg.EasterEggDestinations.view41, 41);
        sViewsWithIds.put(ott.android.feature.easteregg.EasterEggDestinations.view42, 42);
        sViewsWithIds.put(ott.android.feature.easteregg.EasterEggDestinations.view43, 43);
        sViewsWithIds.put(ott.android.feature.easteregg.EasterEggDestinations.view44, 44);
        sViewsWithIds.put(ott.android.feature.easteregg.EasterEggDestinations.relativeLayout45, 45);
        sViewsWithIds.put(ott.android.feature.easteregg.EasterEggDestinations.textView46, 46);
        sViewsWithIds.put(ott.android.feature.easteregg.EasterEggDestinations.view47, 47);
        sViewsWithIds.put(ott.android.feature.easteregg.EasterEggDestinations.relativeLayout48, 48);
        sViewsWithIds.put(ott.android.feature.easteregg.EasterEggDestinations.textView49, 49);
        sViewsWithIds.put(ott.android.feature.easteregg.EasterEggDestinations.view50, 50);
        sViewsWithIds.put(ott.android.feature.easteregg.EasterEggDestinations.relativeLayout51, 51);
        sViewsWithIds.put(ott.android.feature.easteregg.EasterEggDestinations.textView52, 52);
        sViewsWithIds.put(ott.android.feature.easteregg.EasterEggDestinations.view53, 53);
        sViewsWithIds.put(ott.android.feature.easteregg.EasterEggDestinations.relativeLayout54, 54);
        sViewsWithIds.put(ott.android.feature.easteregg.EasterEggDestinations.textView55, 55);
        sViewsWithIds.put(ott.android.feature.easteregg.EasterEggDestinations.view56, 56);
        sViewsWithIds.put(ott.android.feature.easteregg.EasterEggDestinations.view57, 57);
        sViewsWithIds.put(ott.android.feature.easteregg.EasterEggDestinations.relativeLayout58, 58);
        sViewsWithIds.put(ott.android.feature.easteregg.EasterEggDestinations.textView59, 59);
        sViewsWithIds.put(ott.android.feature.easteregg.EasterEggDestinations.view60, 60);
        sViewsWithIds.put(ott.android.feature.easteregg.EasterEggDestinations.textView61, 61);
        sViewsWithIds.put(ott.android.feature.easteregg.EasterEggDestinations.view62, 62);
        sViewsWithIds.put(ott.android.feature.easteregg.EasterEggDestinations.textView63, 63);
        sViewsWithIds.put(ott.android.feature.easteregg.EasterEggDestinations.view64, 64);
        sViewsWithIds.put(ott.android.feature.easteregg.EasterEggDestinations.textView65, 65);
        sViewsWithIds.put(ott.android.feature.easteregg.EasterEggDestinations.view66, 66);
        sViewsWithIds.put(ott.android.feature.easteregg.EasterEggDestinations.textView67, 67);
        sViewsWithIds.put(ott.android.feature.easteregg.EasterEggDestinations.view68, 68);
        sViewsWithIds.put(ott.android.feature.easteregg.EasterEggDestinations.textView69, 69);
        sViewsWithIds.put(ott.android.feature.easteregg.EasterEggDestinations.view70, 70);
        sViewsWithIds.put(ott.android.feature.easteregg.EasterEggDestinations.view71, 71);
        sViewsWithIds.put(ott.android.feature.easteregg.EasterEggDestinations.frameLayout72, 72);
        sViewsWithIds.put(ott.android.feature.easteregg.EasterEggDestinations.view73, 73);
        sViewsWithIds.put(ott.android.feature.easteregg.EasterEggDestinations.frameLayout74, 74);
        sViewsWithIds.put(ott.android.feature.easteregg.EasterEggDestinations.view75, 75);
        sViewsWithIds.put(ott.android.feature.easteregg.EasterEggDestinations.frameLayout76, 76);
        sViewsWithIds.put(ott.android.feature.easteregg.EasterEggDestinations.frameLayout77, 77);
        // 78 is the highest slot in use, which is why the constructor asks mapBindings for 79
        // slots (indices 0 to 78).
        sViewsWithIds.put(ott.android.feature.easteregg.EasterEggDestinations.materialButton78, 78);
    }
    // views
    private final android.widget.LinearLayout containerLayout;
    /**
     * These bound views are held here rather than in the superclass. They are taken from slots 3,
     * 30, 34, 5 and 7, and the root container comes from slot 0.
     */
    private final androidx.appcompat.widget.AppCompatImageView backButton;
    private final android.widget.ImageView logoImage;
    private final android.widget.TextView versionText;
    private final androidx.appcompat.widget.AppCompatImageView menuButton;
    private final androidx.appcompat.widget.AppCompatImageView closeButton;
    // listeners
    private final View.OnClickListener refreshClickListener;
    /**
     * After-text-changed callback with source id 9. It is attached to secondaryInputField and ends
     * in setUploadInterval.
     */
    private final TextViewBindingAdapter.AfterTextChanged refreshChangeListener;
    private final View.OnClickListener settingsClickListener;
    private final View.OnClickListener homeClickListener;
    private final View.OnClickListener logoClickListener;
    private final View.OnClickListener profileClickListener;
    private final View.OnClickListener debugClickListener;
    private final View.OnClickListener playerClickListener;
    private final View.OnClickListener loginClickListener;
    private final View.OnClickListener backClickListener;
    /**
     * After-text-changed callback with source id 8. It is attached to inputField and ends in
     * setTimeout.
     */
    private final TextViewBindingAdapter.AfterTextChanged searchChangeListener;
    private final View.OnClickListener helpClickListener;
    private final View.OnClickListener tabClickListener;
    private final View.OnClickListener resetClickListener;
    private final View.OnClickListener saveClickListener;
    private final View.OnClickListener cancelClickListener;
    private final View.OnClickListener infoClickListener;
    private final View.OnClickListener shareClickListener;
    private final View.OnClickListener applyClickListener;
    private final View.OnClickListener nextClickListener;
    private final View.OnClickListener previousClickListener;
    private final View.OnClickListener selectClickListener;
    private final View.OnClickListener toggleClickListener;
    private final View.OnClickListener doneClickListener;
    private final View.OnClickListener clearClickListener;

    // dirty flags: 0x1 title live data, 0x2 rcId live data, 0x4 view model, 0x8 static bindings
    private long mDirtyFlags = 0xffffffffffffffffL;

    public EasterEggBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Fills a 79-entry array with the views found in root, indexed by slot, before the private
        // constructor unpacks it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 79, sIncludes, sViewsWithIds));
    }
    private EasterEggBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots this binding uses, matching the LiveData
        // registrations 0 and 1 in executeBindings. The views after it must follow the parameter
        // order of the superclass constructor, so each slot index here has to match that order.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[58]
            , (android.widget.RelativeLayout) bindings[48]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.FrameLayout) bindings[72]
            , (android.widget.FrameLayout) bindings[74]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.view.View) bindings[60]
            , (android.view.View) bindings[50]
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[41]
            , (android.view.View) bindings[71]
            , (android.view.View) bindings[73]
            , (android.view.View) bindings[66]
            , (android.view.View) bindings[68]
            , (android.view.View) bindings[42]
            , (android.view.View) bindings[43]
            , (android.view.View) bindings[53]
            , (android.view.View) bindings[57]
            , (android.view.View) bindings[56]
            , (android.view.View) bindings[47]
            , (android.view.View) bindings[44]
            , (android.view.View) bindings[64]
            , (android.view.View) bindings[75]
            , (android.view.View) bindings[70]
            , (android.view.View) bindings[62]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[59]
            , (androidx.appcompat.widget.SwitchCompat) bindings[10]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[39]
            , (android.widget.Spinner) bindings[40]
            , (com.google.android.material.button.MaterialButton) bindings[31]
            , (com.google.android.material.button.MaterialButton) bindings[32]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[65]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[1]
            , (android.widget.TextView) bindings[36]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[46]
            , (androidx.appcompat.widget.SwitchCompat) bindings[9]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.TextView) bindings[67]
            , (android.widget.FrameLayout) bindings[77]
            , (com.google.android.material.button.MaterialButton) bindings[78]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[61]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[51]
            , (android.widget.TextView) bindings[52]
            , (android.widget.EditText) bindings[11]
            , (android.widget.TextView) bindings[55]
            , (android.widget.RelativeLayout) bindings[54]
            , (android.widget.EditText) bindings[12]
            , (android.widget.RelativeLayout) bindings[45]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.Button) bindings[33]
            , (android.widget.FrameLayout) bindings[76]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[15]
            );
        // Clears each bound view's tag once mapBindings has located it, leaving the tag free for
        // other use.
        this.headerLayout.setTag(null);
        this.topRowLayout.setTag(null);
        this.bottomRowLayout.setTag(null);
        this.titleText.setTag(null);
        this.iconImage.setTag(null);
        this.enableSwitch.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.hintText.setTag(null);
        this.helpIcon.setTag(null);
        this.localeSpinner.setTag(null);
        this.avatarImage.setTag(null);
        this.notifySwitch.setTag(null);
        this.detailText.setTag(null);
        this.chevronImage.setTag(null);
        this.errorText.setTag(null);
        this.warningIcon.setTag(null);
        this.captionText.setTag(null);
        this.badgeImage.setTag(null);
        this.rowLayoutA.setTag(null);
        this.rowLayoutB.setTag(null);
        this.rowLayoutC.setTag(null);
        this.inputField.setTag(null);
        this.secondaryInputField.setTag(null);
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.backButton = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.backButton.setTag(null);
        this.logoImage = (android.widget.ImageView) bindings[30];
        this.logoImage.setTag(null);
        this.versionText = (android.widget.TextView) bindings[34];
        this.versionText.setTag(null);
        this.menuButton = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        this.menuButton.setTag(null);
        this.closeButton = (androidx.appcompat.widget.AppCompatImageView) bindings[7];
        this.closeButton.setTag(null);
        this.panelLayoutB.setTag(null);
        this.panelLayoutC.setTag(null);
        this.cancelButton.setTag(null);
        this.actionRow.setTag(null);
        this.bottomPanel.setTag(null);
        // Links this binding to its root view, so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // listeners
        refreshClickListener = new ClickActionHandler(this, 21);
        refreshChangeListener = new ViewChangeListener(this, 9);
        settingsClickListener = new ClickActionHandler(this, 24);
        homeClickListener = new ClickActionHandler(this, 10);
        logoClickListener = new ClickActionHandler(this, 22);
        profileClickListener = new ClickActionHandler(this, 3);
        debugClickListener = new ClickActionHandler(this, 25);
        playerClickListener = new ClickActionHandler(this, 19);
        loginClickListener = new ClickActionHandler(this, 7);
        backClickListener = new ClickActionHandler(this, 2);
        searchChangeListener = new ViewChangeListener(this, 8);
        helpClickListener = new ClickActionHandler(this, 20);
        tabClickListener = new ClickActionHandler(this, 1);
        resetClickListener = new ClickActionHandler(this, 17);
        saveClickListener = new ClickActionHandler(this, 5);
        cancelClickListener = new ClickActionHandler(this, 13);
        infoClickListener = new ClickActionHandler(this, 6);
        shareClickListener = new ClickActionHandler(this, 18);
        applyClickListener = new ClickActionHandler(this, 11);
        nextClickListener = new ClickActionHandler(this, 15);
        previousClickListener = new ClickActionHandler(this, 23);
        selectClickListener = new ClickActionHandler(this, 14);
        toggleClickListener = new ClickActionHandler(this, 4);
        doneClickListener = new ClickActionHandler(this, 16);
        clearClickListener = new ClickActionHandler(this, 12);
        // Sets the dirty flags to 0x8 and requests a rebind, so the first pass attaches every
        // listener and also fills every view-model value.
        invalidateAll();
    }

    /**
     * Reached through onFieldChange slot 0, which observes the LiveData returned by
     * getAccessTokenLiveData. Only the BR._all field id marks bit 0x1 and returns true, which
     * schedules a rebind. Any other id is ignored.
     */
    private boolean onChangeViewModelTitleLiveData(androidx.lifecycle.LiveData<java.lang.String> titleLiveData, int fieldId) {
        if (fieldId == ott.android.feature.easteregg.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Reached through onFieldChange slot 1, which observes getRcIdLiveData. A BR._all change sets
     * bit 0x2, so the next pass refreshes detailText.
     */
    private boolean onChangeViewModelRcIdLiveData(androidx.lifecycle.LiveData<java.lang.String> rcIdLiveData, int fieldId) {
        if (fieldId == ott.android.feature.easteregg.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the flags and zeroes them under the lock. A change that arrives
        // while the views are being written then sets fresh bits and triggers another pass instead
        // of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EasterEggViewModel viewModel = this.viewModel;
        boolean viewModelIsAccessTokenEnabled = false;
        boolean viewModelIsDebugModeEnabled;
        boolean viewModelIsActionEnabled;
        String titleLiveDataValue;
        String rcIdLiveDataValue;
        CheckedChangeListener viewModelAccessTokenToggleListener;
        String viewModelFormattedInterval;
        String viewModelRcId;
        List<Environment> viewModelEnvironments;
        String viewModelUrbanAirshipChannelId;
        String viewModelAccessToken;
        String viewModelFormattedTimeout;
        String viewModelUserAgent;
        CheckedChangeListener viewModelDebugToggleListener;
        Environment viewModelSelectedEnvironment;

        // 0xf covers all four bits. When none is set, every local falls back to false or null and
        // no view is touched.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xc means the view model (0x4) or the full refresh (0x8) is dirty, so every plain
            // getter is read once. With a null view model both switches get false and every text
            // gets null.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                viewModelIsDebugModeEnabled = viewModel.getDebugModeEnabled();
                viewModelIsActionEnabled = viewModel.isSelectionPending();
                viewModelAccessTokenToggleListener = viewModel.getAccessTokenToggleListener();
                viewModelFormattedInterval = viewModel.getFormattedInterval();
                viewModelRcId = viewModel.getRcId();
                viewModelEnvironments = viewModel.getEnvironments();
                viewModelUrbanAirshipChannelId = viewModel.getUrbanAirshipChannelId();
                viewModelAccessToken = viewModel.getAccessToken();
                viewModelFormattedTimeout = viewModel.getFormattedTimeout();
                viewModelUserAgent = viewModel.getUserAgent();
                viewModelDebugToggleListener = viewModel.getDebugToggleListener();
                viewModelIsAccessTokenEnabled = viewModel.getDebugBuildEnabled();
                viewModelSelectedEnvironment = viewModel.getSelectedEnvironment();
            } else {
                viewModelIsDebugModeEnabled = false;
                viewModelIsActionEnabled = false;
                viewModelIsAccessTokenEnabled = false;
                viewModelAccessTokenToggleListener = null;
                viewModelFormattedInterval = null;
                viewModelRcId = null;
                viewModelEnvironments = null;
                viewModelUrbanAirshipChannelId = null;
                viewModelAccessToken = null;
                viewModelFormattedTimeout = null;
                viewModelUserAgent = null;
                viewModelDebugToggleListener = null;
                viewModelSelectedEnvironment = null;
            }
            // 0xd is 0x1 | 0x4 | 0x8. The LiveData is fetched again whenever the view model may
            // have changed, and updateLiveDataRegistration moves the slot 0 observer onto it, or
            // drops the observer when it is null.
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData<String> viewModelTitleLiveData;
                if (viewModel != null) {
                    viewModelTitleLiveData = viewModel.getAccessTokenLiveData();
                } else {
                    viewModelTitleLiveData = null;
                }
                updateLiveDataRegistration(0, viewModelTitleLiveData);
                if (viewModelTitleLiveData != null) {
                    // getValue returns whatever the LiveData currently holds, which can be null
                    // before its first value is set.
                    titleLiveDataValue = viewModelTitleLiveData.getValue();
                } else {
                    titleLiveDataValue = null;
                }
            } else {
                titleLiveDataValue = null;
            }
            // 0xe is 0x2 | 0x4 | 0x8, the same pattern as above for observer slot 1 and
            // getRcIdLiveData.
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData<String> viewModelRcIdLiveData;
                if (viewModel != null) {
                    viewModelRcIdLiveData = viewModel.getRcIdLiveData();
                } else {
                    viewModelRcIdLiveData = null;
                }
                updateLiveDataRegistration(1, viewModelRcIdLiveData);
                if (viewModelRcIdLiveData != null) {
                    rcIdLiveDataValue = viewModelRcIdLiveData.getValue();
                } else {
                    rcIdLiveDataValue = null;
                }
            } else {
                rcIdLiveDataValue = null;
            }
        } else {
            // Only reached when no bit is set. Every write below is guarded by a bit, so these
            // defaults are never applied to a view.
            viewModelIsDebugModeEnabled = false;
            viewModelIsActionEnabled = false;
            rcIdLiveDataValue = null;
            viewModelFormattedInterval = null;
            viewModelRcId = null;
            titleLiveDataValue = null;
            viewModelAccessTokenToggleListener = null;
            viewModelEnvironments = null;
            viewModelUrbanAirshipChannelId = null;
            viewModelAccessToken = null;
            viewModelFormattedTimeout = null;
            viewModelUserAgent = null;
            viewModelDebugToggleListener = null;
            viewModelSelectedEnvironment = null;
        }
        // Bit 0x8 is set only by invalidateAll and by the initial all-ones value, so listeners are
        // attached once per full invalidation. They do not need reattaching when the view model
        // changes, because each callback reads this.viewModel at the moment of the event.
        if ((dirtyFlags & 0x8L) != 0) {
            this.headerLayout.setOnClickListener(profileClickListener);
            this.topRowLayout.setOnClickListener(nextClickListener);
            this.bottomRowLayout.setOnClickListener(playerClickListener);
            this.iconImage.setOnClickListener(homeClickListener);
            this.primaryButton.setOnClickListener(previousClickListener);
            this.secondaryButton.setOnClickListener(settingsClickListener);
            this.helpIcon.setOnClickListener(doneClickListener);
            this.avatarImage.setOnClickListener(helpClickListener);
            this.chevronImage.setOnClickListener(shareClickListener);
            this.warningIcon.setOnClickListener(selectClickListener);
            this.badgeImage.setOnClickListener(clearClickListener);
            this.rowLayoutA.setOnClickListener(tabClickListener);
            this.rowLayoutB.setOnClickListener(saveClickListener);
            this.rowLayoutC.setOnClickListener(loginClickListener);
            // Only the after-text-changed slot is used. Edits in inputField reach callback id 8
            // and then setTimeout.
            TextViewBindingAdapter.setTextWatcher(this.inputField
                , (TextViewBindingAdapter.BeforeTextChanged)null
                , (TextViewBindingAdapter.OnTextChanged)null
                , searchChangeListener
                , null);
            // Edits in secondaryInputField reach callback id 9 and then setUploadInterval.
            TextViewBindingAdapter.setTextWatcher(this.secondaryInputField
                , (TextViewBindingAdapter.BeforeTextChanged)null
                , (TextViewBindingAdapter.OnTextChanged)null
                , refreshChangeListener
                , null);
            this.backButton.setOnClickListener(backClickListener);
            this.logoImage.setOnClickListener(logoClickListener);
            this.menuButton.setOnClickListener(toggleClickListener);
            this.closeButton.setOnClickListener(infoClickListener);
            this.panelLayoutB.setOnClickListener(resetClickListener);
            this.panelLayoutC.setOnClickListener(cancelClickListener);
            this.cancelButton.setOnClickListener(debugClickListener);
            this.actionRow.setOnClickListener(refreshClickListener);
            this.bottomPanel.setOnClickListener(applyClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // titleText shows the current value of the slot 0 LiveData, which comes from
            // getAccessTokenLiveData.
            TextViewBindingAdapter.setText(this.titleText, titleLiveDataValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // enableSwitch is checked from getDebugBuildEnabled, and its listener comes from
            // getAccessTokenToggleListener.
            CompoundButtonBindingAdapter.setChecked(this.enableSwitch, viewModelIsAccessTokenEnabled);
            ViewBindingsKt.bindCheckedListener(this.enableSwitch, viewModelAccessTokenToggleListener);
            // Both buttons share one enabled state from isSelectionPending. In the click switch
            // they send a crash delay of 5 (primaryButton) and 0 (secondaryButton).
            ViewBindingsKt.setButtonEnabled(this.primaryButton, viewModelIsActionEnabled);
            ViewBindingsKt.setButtonEnabled(this.secondaryButton, viewModelIsActionEnabled);
            TextViewBindingAdapter.setText(this.hintText, viewModelRcId);
            // Hands the environment list and the selected environment to EnvironmentSpinnerBinder
            // for localeSpinner. Either may be null when the view model is null.
            EnvironmentSpinnerBinder.populateEnvironments(this.localeSpinner, viewModelEnvironments, viewModelSelectedEnvironment);
            CompoundButtonBindingAdapter.setChecked(this.notifySwitch, viewModelIsDebugModeEnabled);
            ViewBindingsKt.bindCheckedListener(this.notifySwitch, viewModelDebugToggleListener);
            TextViewBindingAdapter.setText(this.errorText, viewModelAccessToken);
            TextViewBindingAdapter.setText(this.captionText, viewModelUrbanAirshipChannelId);
            // The text watchers were attached earlier in the first pass, and a TextWatcher also
            // fires on programmatic setText. Writing the formatted timeout here therefore flows
            // back through id 8 into setTimeout, and the formatted interval through id 9 into
            // setUploadInterval.
            TextViewBindingAdapter.setText(this.inputField, viewModelFormattedTimeout);
            TextViewBindingAdapter.setText(this.secondaryInputField, viewModelFormattedInterval);
            TextViewBindingAdapter.setText(this.versionText, viewModelUserAgent);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // detailText follows the slot 1 LiveData value, separately from hintText, which shows
            // the plain getRcId value.
            TextViewBindingAdapter.setText(this.detailText, rcIdLiveDataValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches clicks by the source id given to each ClickActionHandler. Several ids share
        // one action, for example 15 and 16 both call copyRcId, and 23 and 24 differ only in the
        // delay they submit. An id without a case does nothing, as does any click while the view
        // model is null.
        boolean viewModelJavaLangObjectNull = false;
        // Reading the field once into a local means the null check and the call below act on the
        // same object, even if setViewModel runs in between.
        EasterEggViewModel viewModel = this.viewModel;

        switch(sourceId) {
            // Id 16 comes from doneClickListener on helpIcon. Id 15, below, comes from
            // nextClickListener on topRowLayout.
            case 16: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.copyRcId();
                }
                break;
            }
            // Id 2 comes from backButton and id 1 comes from rowLayoutA, and both call openPage1.
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openPage1();
                }
                break;
            }
            case 15: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.copyRcId();
                }
                break;
            }
            // Id 17 comes from panelLayoutB and id 18 comes from chevronImage, and both call
            // copyRcIdValue.
            case 17: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.copyRcIdValue();
                }
                break;
            }
            // Id 13 comes from panelLayoutC and id 14 comes from warningIcon, and both call
            // copyAccessToken.
            case 13: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.copyAccessToken();
                }
                break;
            }
            case 6: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openPage3();
                }
                break;
            }
            // Id 10 comes from iconImage.
            case 10: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onAccessTokenButtonClicked();
                }
                break;
            }
            // Id 24 comes from secondaryButton and passes a delay of 0. Id 23, from primaryButton,
            // passes 5.
            case 24: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.submitAppCrashDelay(0);
                }
                break;
            }
            // Id 3 comes from headerLayout and id 4 comes from menuButton, and both call
            // openPage2.
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openPage2();
                }
                break;
            }
            // Id 25 comes from cancelButton through debugClickListener.
            case 25: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openPage7();
                }
                break;
            }
            // Id 19 comes from bottomRowLayout and id 20 comes from avatarImage, and both call
            // openPage5.
            case 19: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openPage5();
                }
                break;
            }
            // Id 22 comes from logoImage and id 21 comes from actionRow, and both call openPage6.
            case 22: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openPage6();
                }
                break;
            }
            case 14: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.copyAccessToken();
                }
                break;
            }
            // Id 12 comes from badgeImage and id 11 comes from bottomPanel, and both call the same
            // channel-id copy.
            case 12: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.copyUrbanAirshipChannelId();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openPage1();
                }
                break;
            }
            // Id 7 comes from rowLayoutC.
            case 7: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openPage4();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openPage2();
                }
                break;
            }
            case 20: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openPage5();
                }
                break;
            }
            case 23: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.submitAppCrashDelay(5);
                }
                break;
            }
            case 11: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.copyUrbanAirshipChannelId();
                }
                break;
            }
            case 21: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openPage6();
                }
                break;
            }
            case 18: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.copyRcIdValue();
                }
                break;
            }
            // Id 5 comes from rowLayoutB and id 6 comes from closeButton, and both call openPage3.
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openPage3();
                }
                break;
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the lone 0x8 left by invalidateAll, counts as a pending bind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x8 instead of OR-ing it in. This is enough for a full refresh, because
                // the 0xc, 0xd and 0xe masks all include 0x8: one pass with this bit alone
                // reattaches listeners, rereads every getter and re-registers both LiveData
                // observers.
                mDirtyFlags = 0x8L;
        }
        // Only schedules the bind. The views change when executeBindings later runs.
        requestRebind();
    }

    // General Listener Callbacks
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_0) {
        // Forwards text edits by source id. An edit counts only when both the view model and the
        // Editable are non-null, and the Editable is passed on as a String.
        boolean viewModelJavaLangObjectNull = false;
        EasterEggViewModel viewModel = this.viewModel;
        switch(sourceId) {
            case 9: {
                // viewModel != null && callbackArg_0 != null
                viewModelJavaLangObjectNull = (viewModel) != (null) && (callbackArg_0) != (null);
                if (viewModelJavaLangObjectNull) {
                    callbackArg_0.toString();
                    viewModel.setUploadInterval(callbackArg_0.toString());
                }
                break;
            }
            case 8: {
                // viewModel != null && callbackArg_0 != null
                viewModelJavaLangObjectNull = (viewModel) != (null) && (callbackArg_0) != (null);
                if (viewModelJavaLangObjectNull) {
                    callbackArg_0.toString();
                    viewModel.setTimeout(callbackArg_0.toString());
                }
                break;
            }
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index given to updateLiveDataRegistration: 0 for the
        // access-token LiveData and 1 for the rcId LiveData. Any other slot returns false, so no
        // rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitleLiveData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelRcIdLiveData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(EasterEggViewModel Variable) {
        // Stores the view model in the field inherited from the superclass. Bit 0x4 is set
        // afterwards, so the next pass rereads every getter and re-registers both LiveData
        // observers against the new object.
        this.viewModel = Variable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners that the viewModel property changed, then schedules the rebind. The
        // views are not updated within this call.
        notifyPropertyChanged(ott.android.feature.easteregg.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (ott.android.feature.easteregg.BR.viewModel == variableId) {
                setViewModel((EasterEggViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }
}

/*
 * Binds a player console layout to a VideoPlayerConsoleViewModel. It reads thirteen observable
 * fields from the view model into a spinner, a text label and five switches, and wires four
 * buttons to view-model actions. Each observed field has a slot number from 0 to 13 and a matching
 * bit in mDirtyFlags. Change callbacks reach onFieldChange, which sets that bit and asks for a
 * rebind. executeBindings later takes and clears the bits under the lock, re-fetches and
 * re-registers only the dirty fields, and pushes their values to the views. Setting the view model
 * or calling invalidateAll marks every field dirty.
 */
package app.video.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableArrayList;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import video.console.ui.VideoPlayerConsoleViewModel;
import handler.BindingCallback;
import video.player.ErrorDialogAction;
import tv.tou.android.video.BR;
import tv.tou.android.video.ViewIds;
import player.ui.SpinnerExtensionsKt;
import player.ui.ViewExtensionsKt;

/**
 * The bound views are fields handed to the SettingsBinding constructor. Implementing
 * ClickHandler.Listener lets the four ClickHandler instances call back into
 * _internalCallbackOnClick.
 */
public class PlayerControlsBinding extends SettingsBinding implements ClickHandler.Listener {

    /**
     * There are no included layouts, so mapBindings creates no nested bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds views that have ids but no bound expressions. Each id maps to its slot in the array
     * mapBindings fills: slots 12 to 20, after the bound views in slots 0 to 11.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.titleText, 12);
        sViewsWithIds.put(ViewIds.switch4Label, 13);
        sViewsWithIds.put(ViewIds.switch3Label, 14);
        sViewsWithIds.put(ViewIds.switch1Label, 15);
        sViewsWithIds.put(ViewIds.guideline, 16);
        sViewsWithIds.put(ViewIds.switch2Label, 17);
        sViewsWithIds.put(ViewIds.switch5Label, 18);
        sViewsWithIds.put(ViewIds.scrollText, 19);
        sViewsWithIds.put(ViewIds.horizontalScroll, 20);
    }

    /**
     * The root layout is slot 0 of the mapped array.
     */
    private final ConstraintLayout rootLayout;
    /**
     * Created once in the constructor and attached only during a full rebind, since they never
     * depend on view-model data.
     */
    private final View.OnClickListener mClickListener2;
    private final View.OnClickListener mClickListener1;
    private final View.OnClickListener mClickListener4;
    private final View.OnClickListener mClickListener3;
    // One bit per observed field (see onFieldChange); 0x2000 is the view model, 0x4000 a full rebind.
    private long mDirtyFlags = -1L;

    public PlayerControlsBinding(DataBindingComponent bindings, View root) {
        // 21 is the size of the view array: slots 0 to 11 for bound views and 12 to 20 for the
        // views listed in sViewsWithIds.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 21, sIncludes, sViewsWithIds));
    }

    private PlayerControlsBinding(DataBindingComponent bindings, View root, Object[] arr) {
        // 14 is the number of observable slots, 0 to 13, that onFieldChange dispatches on. Each
        // array slot must hold the type cast here, or construction fails with ClassCastException.
        super(bindings, root, 14
                , (Button) arr[2]
                , (Spinner) arr[8]
                , (TextView) arr[19]
                , (TextView) arr[11]
                , (HorizontalScrollView) arr[20]
                , (Button) arr[1]
                , (Button) arr[10]
                , (Guideline) arr[16]
                , (TextView) arr[15]
                , (SwitchCompat) arr[5]
                , (TextView) arr[17]
                , (SwitchCompat) arr[6]
                , (TextView) arr[14]
                , (SwitchCompat) arr[4]
                , (TextView) arr[13]
                , (SwitchCompat) arr[3]
                , (TextView) arr[18]
                , (SwitchCompat) arr[7]
                , (Button) arr[9]
                , (TextView) arr[12]
        );
        this.rootLayout = (ConstraintLayout) arr[0];
        // mapBindings has already located these views, so their tags are reset to null.
        this.rootLayout.setTag(null);
        this.button.setTag(null);
        this.spinner.setTag(null);
        this.endLabel.setTag(null);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.switch1.setTag(null);
        this.switch2.setTag(null);
        this.switch3.setTag(null);
        this.switch4.setTag(null);
        this.switch5.setTag(null);
        this.saveButton.setTag(null);
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // Source ids 1 to 4 match the branches of _internalCallbackOnClick; which button gets
        // which listener is decided in executeBindings.
        this.mClickListener2 = new ClickHandler(this, 2);
        this.mClickListener1 = new ClickHandler(this, 1);
        this.mClickListener4 = new ClickHandler(this, 4);
        this.mClickListener3 = new ClickHandler(this, 3);
        // Replaces the initial -1 with just 0x4000. That bit still matches every group mask in
        // executeBindings, so the first pass writes all views and attaches the click listeners.
        invalidateAll();
    }

    /**
     * Slot 4 holds the field from getSimulatedError. Like every handler here, it returns false for
     * any fieldId other than BR._all, so no rebind is requested. Bit 16 is tested together with
     * bit 128 in mask 0x6090, because the spinner needs both values.
     */
    private boolean onChangePlaybackState(ObservableField<ErrorDialogAction> field, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Slot 9 holds the field from getPlayerState; bit 512 refreshes switch4's checked-change
     * callback.
     */
    private boolean onChangeSubtitleList(ObservableField<BindingCallback> field, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        return true;
    }

    /**
     * Slot 10 holds the field from getSessionState; bit 1024 refreshes switch5's checked-change
     * callback.
     */
    private boolean onChangeAudioList(ObservableField<BindingCallback> field, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        return true;
    }

    /**
     * Slot 13 is the view model itself. BR._all marks every field through 0x2000. A named property
     * sets only the bit of the slot its getter feeds. For example, BR.playerState sets 512, the
     * bit of slot 9, so only the getPlayerState field is re-fetched and re-registered.
     */
    private boolean onChangeViewModel(VideoPlayerConsoleViewModel videoPlayerConsoleViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2000L;
            }
            return true;
        } else if (fieldId == BR.playerState) {
            synchronized (this) {
                this.mDirtyFlags |= 512;
            }
            return true;
        } else if (fieldId == BR.trackState) {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        } else if (fieldId == BR.errorState) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == BR.recommendedButtonVisible) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == BR.sessionState) {
            synchronized (this) {
                this.mDirtyFlags |= 1024;
            }
            return true;
        } else if (fieldId == BR.simulateErrorEvent) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        } else if (fieldId == BR.simulatedError) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId != BR.consoleLog) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
    }

    @Override
    public void setViewModel(VideoPlayerConsoleViewModel videoPlayerConsoleViewModel) {
        // Registers the view model in slot 13 so its property changes reach onChangeViewModel;
        // this happens before the field is assigned.
        updateRegistration(13, videoPlayerConsoleViewModel);
        this.mViewModel = videoPlayerConsoleViewModel;
        synchronized (this) {
            // 0x2000 falls inside every group mask in executeBindings, so all thirteen fields are
            // read again from the new view model.
            this.mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Source 1 is firstButton, 2 is button, 3 is saveButton and 4 is secondButton, following
        // the listeners attached in executeBindings. Each branch reads mViewModel once into a
        // local and does nothing when it is null, so clicks before a view model is set are
        // ignored.
        if (sourceId == 1) {
            VideoPlayerConsoleViewModel videoPlayerConsoleViewModel = this.mViewModel;
            if (videoPlayerConsoleViewModel != null) {
                videoPlayerConsoleViewModel.hideConsole();
            }
        } else if (sourceId == 2) {
            VideoPlayerConsoleViewModel videoPlayerConsoleViewModel2 = this.mViewModel;
            if (videoPlayerConsoleViewModel2 != null) {
                videoPlayerConsoleViewModel2.copyLogsToClipboard();
            }
        } else if (sourceId == 3) {
            VideoPlayerConsoleViewModel videoPlayerConsoleViewModel3 = this.mViewModel;
            if (videoPlayerConsoleViewModel3 != null) {
                videoPlayerConsoleViewModel3.simulateError();
            }
        } else if (sourceId == 4) {
            VideoPlayerConsoleViewModel videoPlayerConsoleViewModel4 = this.mViewModel;
            if (videoPlayerConsoleViewModel4 != null) {
                videoPlayerConsoleViewModel4.invalidateTokens();
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings still has work, whether it is the initial -1 or a
            // lone 0x4000.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs the flags: 0x4000 alone selects every group in
            // executeBindings, and it is the only bit that attaches the click listeners.
            this.mDirtyFlags = 16384;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by slot number, the same number passed to updateRegistration in
        // executeBindings. Returning true makes the base class schedule a rebind. Each handler
        // sets bit 1 << slot; for example, slot 11 sets 0x800 and slot 7 sets 128.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((ObservableField) object, fieldId);
            case 1 :
                return onChangeMuted((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeMediaItem((ObservableField) object, fieldId);
            case 3 :
                return onChangeVisible((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangePlaybackState((ObservableField) object, fieldId);
            case 5 :
                return onChangeLive((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeLoading((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeProgress((ObservableArrayList) object, fieldId);
            case 8 :
                return onChangeChapters((ObservableField) object, fieldId);
            case 9 :
                return onChangeSubtitleList((ObservableField) object, fieldId);
            case 10 :
                return onChangeAudioList((ObservableField) object, fieldId);
            case 11 :
                return onChangeEnabled((ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeRecommended((ObservableField) object, fieldId);
            case 13 :
                return onChangeViewModel((VideoPlayerConsoleViewModel) object, fieldId);
            default :
                return false;
        }
    }

    /**
     * Slot 0 holds the String field from getConsoleLog; bit 1 re-reads it into endLabel.
     */
    private boolean onChangeTitle(ObservableField<String> field, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Slot 12 holds the field from getAdState; bit 0x1000 refreshes switch2's checked-change
     * callback.
     */
    private boolean onChangeRecommended(ObservableField<BindingCallback> field, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1000L;
        }
        return true;
    }

    /**
     * Slot 5 holds getAdLogEnabled; bit 32 refreshes switch1's checked state.
     */
    private boolean onChangeLive(ObservableBoolean flag, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    /**
     * Slot 1 holds getDrmLogEnabled; bit 2 refreshes switch2's checked state.
     */
    private boolean onChangeMuted(ObservableBoolean flag, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Slot 11 holds getPlayerLogEnabled; bit 0x800 refreshes switch3's checked state.
     */
    private boolean onChangeEnabled(ObservableBoolean flag, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x800L;
        }
        return true;
    }

    /**
     * Slot 3 holds getStackTraceEnabled; bit 8 refreshes switch4's checked state.
     */
    private boolean onChangeVisible(ObservableBoolean flag, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Slot 6 holds getTrackLogEnabled; bit 64 refreshes switch5's checked state.
     */
    private boolean onChangeLoading(ObservableBoolean flag, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    /**
     * Slot 8 holds the field from getTrackState; bit 256 refreshes switch3's checked-change
     * callback.
     */
    private boolean onChangeChapters(ObservableField<BindingCallback> field, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    /**
     * Slot 2 holds the field from getErrorState; bit 4 refreshes switch1's checked-change
     * callback.
     */
    private boolean onChangeMediaItem(ObservableField<BindingCallback> field, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Slot 7 holds the list from getSimulateErrorEvent. It shares mask 0x6090 with slot 4, so a
     * change to either feeds the spinner both values.
     */
    private boolean onChangeProgress(ObservableArrayList<ErrorDialogAction> list, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long j;
        // Takes and clears the flags under the lock. A change that arrives while the views are
        // updated then sets a fresh bit and schedules another pass, instead of being lost.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        VideoPlayerConsoleViewModel videoPlayerConsoleViewModel = this.mViewModel;
        String consoleLog;
        boolean stackTraceEnabled;
        ErrorDialogAction simulatedError;
        BindingCallback trackState;
        BindingCallback errorState;
        ObservableArrayList<ErrorDialogAction> simulateErrorEvent;
        boolean enabled;
        BindingCallback recommendedButtonVisible;
        boolean drmLogEnabled;
        boolean adLogEnabled;
        BindingCallback playerState;
        BindingCallback sessionState;
        boolean trackLogEnabled;
        // 0x7fff covers bits 0 to 14. When none is set, every value keeps its default, and no view
        // is written below because every later mask falls inside it.
        if ((j & 0x7fffL) != 0L) {
            // Every group mask is 0x6000 plus the slot's own bit. So 0x4000 (full rebind) or
            // 0x2000 (new view model) re-reads all groups, while a single field change re-reads
            // only its own group. For example, j = 0x200 passes only 0x6200, so only
            // getPlayerState is fetched and only switch4's callback is reset.
            if ((j & 0x6001L) != 0L) {
                ObservableField<String> consoleLogField = videoPlayerConsoleViewModel != null ? videoPlayerConsoleViewModel.getConsoleLog() : null;
                // Registering again on each refresh moves the slot's listener to the observable
                // the current view model returns.
                updateRegistration(0, consoleLogField);
                // A null view model or a null field yields null text.
                consoleLog = consoleLogField != null ? consoleLogField.get() : null;
            } else {
                consoleLog = null;
            }
            if ((j & 0x6002L) != 0L) {
                ObservableBoolean drmLogField = videoPlayerConsoleViewModel != null ? videoPlayerConsoleViewModel.getDrmLogEnabled() : null;
                updateRegistration(1, drmLogField);
                // Booleans fall back to false when the view model or the field is missing.
                drmLogEnabled = drmLogField != null ? drmLogField.get() : false;
            } else {
                drmLogEnabled = false;
            }
            if ((j & 0x6004L) != 0L) {
                ObservableField<BindingCallback> errorStateField = videoPlayerConsoleViewModel != null ? videoPlayerConsoleViewModel.getErrorState() : null;
                updateRegistration(2, errorStateField);
                errorState = errorStateField != null ? errorStateField.get() : null;
            } else {
                errorState = null;
            }
            if ((j & 0x6008L) != 0L) {
                ObservableBoolean stackTraceField = videoPlayerConsoleViewModel != null ? videoPlayerConsoleViewModel.getStackTraceEnabled() : null;
                updateRegistration(3, stackTraceField);
                stackTraceEnabled = stackTraceField != null ? stackTraceField.get() : false;
            } else {
                stackTraceEnabled = false;
            }
            // Slots 4 and 7 are fetched together because the spinner takes both, so a change to
            // either re-registers both.
            if ((j & 0x6090L) != 0L) {
                ObservableField<ErrorDialogAction> simulatedErrorField;
                if (videoPlayerConsoleViewModel != null) {
                    simulatedErrorField = videoPlayerConsoleViewModel.getSimulatedError();
                    simulateErrorEvent = videoPlayerConsoleViewModel.getSimulateErrorEvent();
                } else {
                    simulatedErrorField = null;
                    simulateErrorEvent = null;
                }
                updateRegistration(4, simulatedErrorField);
                updateRegistration(7, simulateErrorEvent);
                simulatedError = simulatedErrorField != null ? simulatedErrorField.get() : null;
            } else {
                simulatedError = null;
                simulateErrorEvent = null;
            }
            if ((j & 0x6020L) != 0L) {
                ObservableBoolean adLogField = videoPlayerConsoleViewModel != null ? videoPlayerConsoleViewModel.getAdLogEnabled() : null;
                updateRegistration(5, adLogField);
                adLogEnabled = adLogField != null ? adLogField.get() : false;
            } else {
                adLogEnabled = false;
            }
            if ((j & 0x6040L) != 0L) {
                ObservableBoolean trackLogField = videoPlayerConsoleViewModel != null ? videoPlayerConsoleViewModel.getTrackLogEnabled() : null;
                updateRegistration(6, trackLogField);
                trackLogEnabled = trackLogField != null ? trackLogField.get() : false;
            } else {
                trackLogEnabled = false;
            }
            if ((j & 0x6100L) != 0L) {
                ObservableField<BindingCallback> trackStateField = videoPlayerConsoleViewModel != null ? videoPlayerConsoleViewModel.getTrackState() : null;
                updateRegistration(8, trackStateField);
                trackState = trackStateField != null ? trackStateField.get() : null;
            } else {
                trackState = null;
            }
            if ((j & 0x6200L) != 0L) {
                ObservableField<BindingCallback> playerStateField = videoPlayerConsoleViewModel != null ? videoPlayerConsoleViewModel.getPlayerState() : null;
                updateRegistration(9, playerStateField);
                playerState = playerStateField != null ? playerStateField.get() : null;
            } else {
                playerState = null;
            }
            if ((j & 0x6400L) != 0L) {
                ObservableField<BindingCallback> sessionStateField = videoPlayerConsoleViewModel != null ? videoPlayerConsoleViewModel.getSessionState() : null;
                updateRegistration(10, sessionStateField);
                sessionState = sessionStateField != null ? sessionStateField.get() : null;
            } else {
                sessionState = null;
            }
            if ((j & 0x6800L) != 0L) {
                ObservableBoolean enabledField = videoPlayerConsoleViewModel != null ? videoPlayerConsoleViewModel.getPlayerLogEnabled() : null;
                updateRegistration(11, enabledField);
                enabled = enabledField != null ? enabledField.get() : false;
            } else {
                enabled = false;
            }
            if ((j & 0x7000L) != 0L) {
                ObservableField<BindingCallback> recommendedButtonVisibleField = videoPlayerConsoleViewModel != null ? videoPlayerConsoleViewModel.getAdState() : null;
                updateRegistration(12, recommendedButtonVisibleField);
                recommendedButtonVisible = recommendedButtonVisibleField != null ? recommendedButtonVisibleField.get() : null;
            } else {
                recommendedButtonVisible = null;
            }
        } else {
            drmLogEnabled = false;
            enabled = false;
            errorState = null;
            consoleLog = null;
            adLogEnabled = false;
            simulateErrorEvent = null;
            stackTraceEnabled = false;
            simulatedError = null;
            recommendedButtonVisible = null;
            playerState = null;
            trackLogEnabled = false;
            trackState = null;
            sessionState = null;
        }
        if ((j & 0x4000L) != 0L) {
            // Through the source ids in _internalCallbackOnClick: button copies logs to the
            // clipboard, firstButton hides the console, secondButton invalidates tokens and
            // saveButton simulates an error.
            this.button.setOnClickListener(this.mClickListener2);
            this.firstButton.setOnClickListener(this.mClickListener1);
            this.secondButton.setOnClickListener(this.mClickListener4);
            this.saveButton.setOnClickListener(this.mClickListener3);
        }
        // Each update tests the same mask as its fetch above, so a group left at its default is
        // never written to a view.
        if ((j & 0x6090L) != 0L) {
            SpinnerExtensionsKt.setPlayerActions(this.spinner, simulateErrorEvent, simulatedError);
        }
        if ((j & 0x6001L) != 0L) {
            TextViewBindingAdapter.setText(this.endLabel, consoleLog);
        }
        if ((j & 0x6020L) != 0L) {
            // Each switch takes its checked state and its callback from different slots with
            // separate masks, so a change to one does not reset the other. Switch1 uses slots 5
            // and 2, switch2 slots 1 and 12, switch3 slots 11 and 8, switch4 slots 3 and 9, and
            // switch5 slots 6 and 10.
            CompoundButtonBindingAdapter.setChecked(this.switch1, adLogEnabled);
        }
        if ((j & 0x6004L) != 0L) {
            ViewExtensionsKt.setOnCheckedChanged(this.switch1, errorState);
        }
        if ((j & 0x6002L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.switch2, drmLogEnabled);
        }
        if ((j & 0x7000L) != 0L) {
            ViewExtensionsKt.setOnCheckedChanged(this.switch2, recommendedButtonVisible);
        }
        if ((j & 0x6800L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.switch3, enabled);
        }
        if ((j & 0x6100L) != 0L) {
            ViewExtensionsKt.setOnCheckedChanged(this.switch3, trackState);
        }
        if ((j & 0x6008L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.switch4, stackTraceEnabled);
        }
        if ((j & 0x6200L) != 0L) {
            ViewExtensionsKt.setOnCheckedChanged(this.switch4, playerState);
        }
        if ((j & 0x6040L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.switch5, trackLogEnabled);
        }
        if ((j & 0x6400L) != 0L) {
            ViewExtensionsKt.setOnCheckedChanged(this.switch5, sessionState);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.viewModel is accepted; any other id returns false, telling the caller this
        // layout has no such variable. A value of another type throws ClassCastException.
        if (BR.viewModel != variableId) {
            return false;
        }
        setViewModel((VideoPlayerConsoleViewModel) variable);
        return true;
    }
}

/*
 * Binds an AutomaticChainingViewModel to a row inside a frame: an icon, a text switcher, two text
 * views, an action button, a toggle switch and a badge image. Eight observable slots each own one
 * bit of dirtyFlags; a change sets that bit, and executeBindings, run after requestRebind,
 * refreshes only the views whose masks include it. Bit 64 (model replaced or wholly changed) and
 * bit 256 (invalidateAll) are in every mask. Icon clicks, button clicks and switch toggles call
 * back into the model, and the switch's checked state is also written from getAutoplayChecked.
 */
package app.video.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import app.ui.converters.VisibilityUtils;
import solrevio.AutomaticChainingViewModel;
import handler.BindingCallback;
import listener.CheckHandler;
import handlers.ClickHandler;
import player.ui.ViewExtensionsKt;
import tv.tou.android.video.BindingVariables;
import tv.tou.android.video.ViewIds;

public class SwitchControlsBinding extends SwitchRowBinding implements ClickHandler.Listener, CheckHandler.CheckedCallback  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * The static block maps the view with id ViewIds.staticView to bindings[8]. That view has no
     * bound value and is passed to the superclass as the last View argument.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.staticView, 8);
    }

    /**
     * Visibility value from the previous pass, passed to setVisibilityAnimated as the old state
     * next to the new one; it starts false.
     */
    private boolean switchChecked;

    @NonNull
    private final FrameLayout rootLayout;

    /**
     * Built with source id 2, which _internalCallbackOnClick routes to finishChaining(true).
     */
    private final View.OnClickListener skipClickListener;

    /**
     * Built with id 3; toggles reach onCheckedChanged.
     */
    private final BindingCallback switchListener;

    /**
     * Built with source id 1, which _internalCallbackOnClick routes to dismiss.
     */
    private final View.OnClickListener playClickListener;

    /**
     * One bit per slot: 1 chainingAvailable, 2 solrevioVisible, 4 showDescription, 8
     * autoplayChecked, 16 showTitle, 32 chainingState, 64 the model, 128 countdownText and 256
     * full rebind. The initial -1 is replaced by 256 when the constructor calls invalidateAll.
     * Reads and writes happen under the lock on this.
     */
    private long dirtyFlags = -1;

    public SwitchControlsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine views, indices 0 to 8, where index 8 comes from sViewsWithIds rather than from a
        // binding tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private SwitchControlsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of eight here is the number of observable slots, 0 to 7, one fewer than the
        // number of views.
        super(bindingComponent, root, 8
              , (ImageView) bindings[4]
                , (TextSwitcher) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
                , (Button) bindings[6]
                , (SwitchMaterial) bindings[7]
                , (ImageView) bindings[1]
                , (View) bindings[8]
        );
        // mapBindings found these views by their binding tags; each tag is cleared once its
        // reference is held.
        this.iconImage.setTag(null);
        this.valueSwitcher.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.actionButton.setTag(null);
        this.toggleSwitch.setTag(null);
        this.badgeImage.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Ties this binding to root, so the binding can be looked up again from the root view.
        setRootTag(root);
        this.skipClickListener = new ClickHandler(this, 2);
        this.switchListener = new CheckHandler(this, 3);
        this.playClickListener = new ClickHandler(this, 1);
        // Sets the full-rebind bit and schedules the first pass, which attaches all three
        // listeners and reads whatever model has been set by then.
        invalidateAll();
    }

    /**
     * A whole-object change sets bit 64, which re-reads every observable. A named property sets
     * only the bit of its own getter. solrevioVisible and autoplayEnabled have no case here, so
     * they refresh only through their own observables or a whole-object change.
     */
    private boolean onChangeViewModel(AutomaticChainingViewModel viewModel, int fieldId) {
        if (fieldId == BindingVariables._all) {
            // Flag writes share this lock with the snapshot in executeBindings, so a bit set
            // during a pass is kept for the next pass.
            synchronized(this) {
                dirtyFlags |= 64;
            }
            return true;
        }

        if (fieldId == BindingVariables.showDescription) {
            synchronized(this) {
                dirtyFlags |= 4;
            }
            return true;
        }

        if (fieldId == BindingVariables.showTitle) {
            synchronized(this) {
                dirtyFlags |= 16;
            }
            return true;
        }

        if (fieldId == BindingVariables.chainingState) {
            synchronized(this) {
                dirtyFlags |= 32;
            }
            return true;
        }

        if (fieldId == BindingVariables.countdownText) {
            synchronized(this) {
                dirtyFlags |= 128;
            }
            return true;
        }

        if (fieldId == BindingVariables.chainingAvailable) {
            synchronized(this) {
                dirtyFlags |= 1;
            }
            return true;
        }

        // Any other property id returns false, and the base class then requests no rebind.
        return false;
    }

    /**
     * Handles slot 7, countdownText. Plain observables report each change with _all, the only id
     * checked, and bit 128 falls in mask 448 (256|128|64).
     */
    private boolean onChangeLabelText(ObservableField<String> labelText, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                dirtyFlags |= 128;
            }
            return true;
        }

        return false;
    }

    /**
     * Handles slot 0, chainingAvailable; bit 1 falls in mask 321 (256|64|1).
     */
    private boolean onChangeStateFlag(ObservableBoolean stateFlag, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                dirtyFlags |= 1;
            }
            return true;
        }

        return false;
    }

    /**
     * Handles slot 5, chainingState; bit 32 falls in mask 352 (256|64|32).
     */
    private boolean onChangeCounter(ObservableInt counter, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                dirtyFlags |= 32;
            }
            return true;
        }

        return false;
    }

    /**
     * Handles slot 4, showTitle; bit 16 falls in mask 336 (256|64|16).
     */
    private boolean onChangeSubtitleText(ObservableField<String> subtitleText, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                dirtyFlags |= 16;
            }
            return true;
        }

        return false;
    }

    /**
     * Handles slot 3, the autoplayChecked observable; bit 8 falls in mask 328 (256|64|8).
     */
    private boolean onChangeEnabledFlag(ObservableBoolean enabledFlag, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                dirtyFlags |= 8;
            }
            return true;
        }

        return false;
    }

    /**
     * Handles slot 1, solrevioVisible; bit 2 falls in mask 322 (256|64|2).
     */
    private boolean onChangeAltFlag(ObservableBoolean altFlag, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                dirtyFlags |= 2;
            }
            return true;
        }

        return false;
    }

    /**
     * Handles slot 2, showDescription; bit 4 falls in mask 324 (256|64|4).
     */
    private boolean onChangeTitleText(ObservableField<String> titleText, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                dirtyFlags |= 4;
            }
            return true;
        }

        return false;
    }

    /**
     * The locals start at defaults, so a missing model or observable leaves null text, 0, false or
     * the visibility for false. Each read block re-fetches an observable, moves its slot's
     * listener with updateRegistration and reads it. The write blocks below reuse the same masks,
     * so each view is written only when its value was read in this pass.
     */
    @Override
    protected void executeBindings() {
        int switcherVisibility = 0;
        String showDescription = null;
        boolean solrevioVisible = false;
        boolean switchSelected = false;
        String showTitle = null;
        int chainingState = 0;
        String countdown = null;
        long dirtyFlags = 0;
        // Snapshot and clear happen together under the lock; bits set while this pass runs trigger
        // another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        AutomaticChainingViewModel mViewModel = this.viewModel;
        ObservableBoolean chainingAvailable;


        // Mask 511 covers all nine bits, so this skips every read when nothing is pending.
        if ((dirtyFlags & 511) != 0) {

            // For example, when chainingAvailable changes, slot 0 sets bit 1, so 1 & 321 is
            // nonzero and only this read and the visibility write run.
            if ((dirtyFlags & 321) != 0) {

                    chainingAvailable = mViewModel != null ? mViewModel.getChainingAvailable() : null;
                    // The getter may return a different object each time; updateRegistration drops
                    // the old listener in slot 0, and with null it only unregisters.
                    updateRegistration(0, chainingAvailable);

                switcherVisibility = VisibilityUtils.visibilityIfVisible(chainingAvailable != null ? chainingAvailable.get() : false);
            }

            if ((dirtyFlags & 322) != 0) {
                ObservableBoolean solrevioVisible1 = mViewModel != null ? mViewModel.getSolrevioVisible() : null;
                updateRegistration(1, solrevioVisible1);

                if (solrevioVisible1 != null) {
                    solrevioVisible = solrevioVisible1.get();
                }
            }

            if ((dirtyFlags & 324) != 0) {
                    ObservableField<String> showDescription1 = mViewModel != null ? mViewModel.getShowDescription() : null;
                    updateRegistration(2, showDescription1);


                if (showDescription1 != null) {
                    showDescription = showDescription1.get();
                }
            }

            // Slot 3 follows getAutoplayChecked, so a change there re-checks the switch without
            // touching other views.
            if ((dirtyFlags & 328) != 0) {
                    ObservableBoolean switchState = mViewModel != null ? mViewModel.getAutoplayChecked() : null;
                    updateRegistration(3, switchState);

                if (switchState != null) {
                    switchSelected = switchState.get();
                }
            }

            if ((dirtyFlags & 336) != 0) {

                    ObservableField<String> showTitle2 = mViewModel != null ? mViewModel.getShowTitle() : null;
                    updateRegistration(4, showTitle2);


                if (showTitle2 != null) {
                    showTitle = showTitle2.get();
                }
            }

            if ((dirtyFlags & 352) != 0) {

                    ObservableInt cchainingState = mViewModel != null ? mViewModel.getChainingState() : null;
                    updateRegistration(5, cchainingState);


                if (cchainingState != null) {
                    chainingState = cchainingState.get();
                }
            }

            if ((dirtyFlags & 448) != 0) {

                    ObservableField<String> countdownObservable = mViewModel != null ? mViewModel.getCountdownText() : null;
                    updateRegistration(7, countdownObservable);


                if (countdownObservable != null) {
                    countdown = countdownObservable.get();
                }
            }
        }

        // Only the full-rebind bit attaches the three listeners, so they are set on the first pass
        // and after each invalidateAll.
        if ((dirtyFlags & 256) != 0) {

            this.iconImage.setOnClickListener(this.playClickListener);
            this.actionButton.setOnClickListener(this.skipClickListener);
            ViewExtensionsKt.setOnCheckedChanged(this.toggleSwitch, this.switchListener);
        }

        if ((dirtyFlags & 448) != 0) {

            this.valueSwitcher.setText(countdown);
        }

        if ((dirtyFlags & 321) != 0) {

            this.valueSwitcher.setVisibility(switcherVisibility);
        }

        if ((dirtyFlags & 352) != 0) {

            // titleText receives the chainingState integer, which is 0 when there is no model or
            // observable.
            ViewExtensionsKt.setTextOrEmpty(this.titleText, chainingState);
        }

        if ((dirtyFlags & 324) != 0) {

            ViewExtensionsKt.setLocalizedText(this.subtitleText, showDescription);

            // setContentDescription exists from API level 4. The description string serves as both
            // the subtitle and the badge image's content description.
            if(getBuildSdkInt() >= 4) {
                this.badgeImage.setContentDescription(showDescription);
            }
        }

        if ((dirtyFlags & 328) != 0) {

            // CompoundButtonBindingAdapter.setChecked calls setChecked only when the state
            // differs, so writing an unchanged value fires no checked-change callback.
            CompoundButtonBindingAdapter.setChecked(this.toggleSwitch, switchSelected);
        }

        if ((dirtyFlags & 336) != 0) {

            // The showTitle string is the image source, with 0.5f passed through unchanged.
            ViewExtensionsKt.loadImage(this.badgeImage, showTitle, 0.5f);
        }

        if ((dirtyFlags & 322) != 0) {

            // The helper receives the previous value from switchChecked and the new one, so this
            // must run before the field is updated below.
            ViewExtensionsKt.setVisibilityAnimated(this.rootLayout, this.switchChecked, solrevioVisible);
        }

        if ((dirtyFlags & 322) != 0) {

            // Stored after the call so the next pass sees this value as the old state.
            this.switchChecked = solrevioVisible;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;

        if (BindingVariables.viewModel == variableId) {

            setViewModel((AutomaticChainingViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AutomaticChainingViewModel viewModel) {
        // Slot 6 moves to the new model before it is stored, so its property notifications reach
        // onChangeViewModel. Bit 64 then makes the next pass re-read and re-register every
        // observable, and with null it drops them all.
        updateRegistration(6, viewModel);
        this.viewModel = viewModel;

        synchronized(this) {
            dirtyFlags |= 64;
        }

        // Announces the variable change to observers of this binding, then schedules
        // executeBindings.
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    /**
     * Id 1 (icon) calls dismiss and id 2 (action button) calls finishChaining(true); with no model
     * set, a click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View v) {

        switch(sourceId) {
            case 1: {
                // mViewModel != null
                boolean mViewModelJavaLangObjectNull = this.viewModel != null;

                if(mViewModelJavaLangObjectNull) {
                    this.viewModel.dismiss();
                }

                return;
            }

            case 2: {
                // mViewModel != null
                boolean mViewModelJavaLangObjectNull = this.viewModel != null;

                if(mViewModelJavaLangObjectNull) {
                    this.viewModel.finishChaining(true);
                }

                return;
            }
            
            default: {

                // nothing
            }
        }
    }

    /**
     * True while any bit awaits executeBindings, including right after construction.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }

    }

    /**
     * The view id passed in (3 for switchListener) is not used. With a model set, the new checked
     * state goes to setAutoplay; with none, the toggle changes only the switch itself.
     */
    @Override
    public final void onCheckedChanged(int view, boolean checked) {

        // mViewModel != null
        boolean mViewModelJavaLangObjectNull = this.viewModel != null;

        if(mViewModelJavaLangObjectNull) {
            this.viewModel.setAutoplay(checked);
        }

    }

    /**
     * Assigns rather than ORs bit 256. Because 256 is in every mask, the next pass rebuilds all
     * views, so the overwritten bits lose nothing.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 256;
        }

        super.requestRebind();
    }

    /**
     * Dispatches by slot. Slot 0 is chainingAvailable, 1 solrevioVisible, 2 showDescription, 3
     * autoplayEnabled, 4 showTitle, 5 chainingState, 6 the view model and 7 countdownText. Each
     * helper sets that slot's bit, whatever its name says.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 : {
                return this.onChangeStateFlag((ObservableBoolean) object, fieldId);
            }

            case 1 : {
                return this.onChangeAltFlag((ObservableBoolean) object, fieldId);
            }

            case 2 : {
                return this.onChangeTitleText((ObservableField) object, fieldId);
            }

            case 3 : {
                return this.onChangeEnabledFlag((ObservableBoolean) object, fieldId);
            }

            case 4 : {
                return this.onChangeSubtitleText((ObservableField) object, fieldId);
            }

            case 5 : {
                return this.onChangeCounter((ObservableInt) object, fieldId);
            }

            case 6 : {
                return this.onChangeViewModel((AutomaticChainingViewModel) object, fieldId);
            }

            case 7 : {
                return this.onChangeLabelText((ObservableField) object, fieldId);
            }

            // An unknown slot returns false, so no rebind is requested.
            default: {
                // nothing
            }
        }

        return false;
    }

}

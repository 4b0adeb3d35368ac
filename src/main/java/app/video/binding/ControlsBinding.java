/*
 * Binds an AutomaticChainingViewModel to a frame holding play and skip buttons, a text switcher,
 * two text views and an image. Each observable the model exposes sits in a numbered listener slot,
 * and a change to it sets that slot's bit in dirtyFlags. requestRebind later runs executeBindings,
 * which takes and clears the bits and refreshes only the views whose masks match. Bit 32 (new or
 * wholly changed model) and bit 128 (invalidateAll) are in every mask, so either one refreshes
 * every view. Button clicks return through _internalCallbackOnClick and call into the model.
 */
package app.video.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.ui.converters.VisibilityUtils;
import solrevio.AutomaticChainingViewModel;
import handlers.ClickHandler;
import player.ui.ViewExtensionsKt;
import tv.tou.android.video.BindingVariables;

public class ControlsBinding extends ControlsBaseBinding implements ClickHandler.Listener  {

    /**
     * There are no included layouts and no extra id-only views, so mapBindings receives null for
     * both.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Visibility value from the previous pass, handed to setVisibilityAnimated as the old state
     * next to the new one; it starts false.
     */
    private boolean switchChecked;

    @NonNull
    private final FrameLayout rootLayout;

    /**
     * Built once with source id 1, while the skip listener uses 2; _internalCallbackOnClick
     * switches on these ids.
     */
    private final View.OnClickListener playClickListener;

    private final View.OnClickListener skipClickListener;

    /**
     * One bit per slot: 1 chainingAvailable, 2 solrevioVisible, 4 showDescription, 8 showTitle, 16
     * chainingState, 32 the model, 64 countdownText and 128 full rebind. The initial -1 is
     * replaced by 128 when the constructor calls invalidateAll. Reads and writes happen under the
     * lock on this.
     */
    private long dirtyFlags = -1;

    public ControlsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns seven views indexed 0 to 6, which the private
        // constructor casts by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ControlsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of seven here is the number of observable slots, 0 to 6, later used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 7
              , (MaterialButton) bindings[5]
                , (TextSwitcher) bindings[3]
                , (MaterialTextView) bindings[2]
                , (MaterialTextView) bindings[4]
                , (MaterialButton) bindings[6]
                , (ImageView) bindings[1]
        );
        // mapBindings found these views by their binding tags; each tag is cleared once its
        // reference is held.
        this.playButton.setTag(null);
        this.titleSwitcher.setTag(null);
        this.durationText.setTag(null);
        this.subtitleText.setTag(null);
        this.skipButton.setTag(null);
        this.thumbnailView.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Ties this binding to root, so the binding can be looked up again from the root view.
        setRootTag(root);
        this.playClickListener = new ClickHandler(this, 1);
        this.skipClickListener = new ClickHandler(this, 2);
        // Sets the full-rebind bit and schedules the first executeBindings, which attaches the
        // click listeners and reads whatever model has been set by then.
        invalidateAll();
    }

    /**
     * A whole-object change sets bit 32, which re-reads everything. A named property sets only the
     * bit of its own getter. solrevioVisible has no case here.
     */
    private boolean onChangeViewModel(AutomaticChainingViewModel viewModel, int fieldId) {
        if (fieldId == BindingVariables._all) {
            // Flag writes share this lock with the snapshot in executeBindings, so a bit set while
            // a pass runs is kept for the next pass.
            synchronized(this) {
                dirtyFlags |= 32;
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
                dirtyFlags |= 8;
            }
            return true;
        }

        if (fieldId == BindingVariables.chainingState) {
            synchronized(this) {
                dirtyFlags |= 16;
            }
            return true;
        }

        if (fieldId == BindingVariables.countdownText) {
            synchronized(this) {
                dirtyFlags |= 64;
            }
            return true;
        }

        if (fieldId == BindingVariables.chainingAvailable) {
            synchronized(this) {
                dirtyFlags |= 1;
            }
            return true;
        }

        // A property id with no case returns false, and the base class then requests no rebind.
        return false;
    }

    /**
     * Handles slot 6, countdownText. Plain observables report each change with _all, the only id
     * checked here, and bit 64 matches mask 224 (128|64|32) in executeBindings.
     */
    private boolean onChangeLabelText(ObservableField<String> labelText, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                dirtyFlags |= 64;
            }
            return true;
        }

        return false;
    }

    /**
     * Handles slot 0, chainingAvailable; bit 1 falls in mask 161 (128|32|1).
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
     * Handles slot 4, chainingState; bit 16 falls in mask 176 (128|32|16).
     */
    private boolean onChangeCounter(ObservableInt counter, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                dirtyFlags |= 16;
            }
            return true;
        }

        return false;
    }

    /**
     * Handles slot 3, showTitle; bit 8 falls in mask 168 (128|32|8).
     */
    private boolean onChangeSubtitleText(ObservableField<String> subtitleText, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                dirtyFlags |= 8;
            }
            return true;
        }

        return false;
    }

    /**
     * Handles slot 1, solrevioVisible; bit 2 falls in mask 162 (128|32|2).
     */
    private boolean onChangeEnabledFlag(ObservableBoolean enabledFlag, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                dirtyFlags |= 2;
            }
            return true;
        }

        return false;
    }

    /**
     * Handles slot 2, showDescription; bit 4 falls in mask 164 (128|32|4).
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
     * The locals start at defaults, so a null model or null observable leaves a view with null
     * text, 0, false or the visibility for false. Each read block fetches one observable, moves
     * its slot's listener to it with updateRegistration and reads it. The write blocks below test
     * the same masks, so a view is written only when its value was read in this pass.
     */
    @Override
    protected void executeBindings() {
        int switcherVisibility = 0;
        String showDescription = null;
        boolean solrevioVisible = false;
        String showTitle = null;
        int duration = 0;
        String countdown = null;
        long dirtyFlags = 0;
        // Snapshot and clear happen together under the lock; anything marked during the pass stays
        // set and triggers a later pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ObservableBoolean chainingAvailable;
        AutomaticChainingViewModel mViewModel = this.viewModel;


        // Mask 255 covers all eight bits, so this skips every read when nothing is pending.
        if ((dirtyFlags & 255) != 0) {

            // For example, when chainingAvailable changes, slot 0 sets bit 1, so 1 & 161 is
            // nonzero and only this read and the visibility write below run.
            if ((dirtyFlags & 161) != 0) {
                    chainingAvailable = mViewModel != null ? mViewModel.getChainingAvailable() : null;
                    // The getter is called again because the model may hand out a different
                    // object; updateRegistration drops the listener on the old one, and with null
                    // it only unregisters.
                    updateRegistration(0, chainingAvailable);

                // A missing model or observable counts as false.
                switcherVisibility = VisibilityUtils.visibilityIfVisible(chainingAvailable != null ? chainingAvailable.get() : false);
            }
            if ((dirtyFlags & 162) != 0) {
                    ObservableBoolean solrevioVisible1 = mViewModel != null ? mViewModel.getSolrevioVisible() : null;
                    updateRegistration(1, solrevioVisible1);

                if (solrevioVisible1 != null) {
                    solrevioVisible = solrevioVisible1.get();
                }
            }
            if ((dirtyFlags & 164) != 0) {
                    ObservableField<String> showDescription1 = mViewModel != null ? mViewModel.getShowDescription() : null;
                    updateRegistration(2, showDescription1);


                if (showDescription1 != null) {
                    showDescription = showDescription1.get();
                }
            }

            if ((dirtyFlags & 168) != 0) {

                    ObservableField<String> mViewModelImage = mViewModel != null ? mViewModel.getShowTitle() : null;
                    updateRegistration(3, mViewModelImage);


                if (mViewModelImage != null) {
                    showTitle = mViewModelImage.get();
                }
            }

            if ((dirtyFlags & 176) != 0) {

                    ObservableInt mViewModelCounter = mViewModel != null ? mViewModel.getChainingState() : null;
                    updateRegistration(4, mViewModelCounter);


                if (mViewModelCounter != null) {
                    duration = mViewModelCounter.get();
                }
            }

            if ((dirtyFlags & 224) != 0) {

                    ObservableField<String> mViewModelText = mViewModel != null ? mViewModel.getCountdownText() : null;
                    updateRegistration(6, mViewModelText);


                if (mViewModelText != null) {
                    countdown = mViewModelText.get();
                }
            }
        }

        // Only the full-rebind bit attaches the listeners, so they are set on the first pass and
        // after each invalidateAll.
        if ((dirtyFlags & 128) != 0) {

            this.playButton.setOnClickListener(this.playClickListener);
            this.skipButton.setOnClickListener(this.skipClickListener);
        }

        if ((dirtyFlags & 224) != 0) {

            this.titleSwitcher.setText(countdown);
        }

        if ((dirtyFlags & 161) != 0) {

            this.titleSwitcher.setVisibility(switcherVisibility);
        }

        if ((dirtyFlags & 176) != 0) {

            // durationText receives the chainingState integer, which is 0 when there is no model
            // or observable.
            ViewExtensionsKt.setTextOrEmpty(this.durationText, duration);
        }

        if ((dirtyFlags & 164) != 0) {

            ViewExtensionsKt.setLocalizedText(this.subtitleText, showDescription);

            // setContentDescription exists from API level 4. The same description string serves as
            // the subtitle and as the thumbnail's content description.
            if(getBuildSdkInt() >= 4) {
                this.thumbnailView.setContentDescription(showDescription);
            }
        }

        if ((dirtyFlags & 168) != 0) {

            // The showTitle string is passed as the image source, with 0.5f passed through
            // unchanged.
            ViewExtensionsKt.loadImage(this.thumbnailView, showTitle, 0.5f);
        }

        if ((dirtyFlags & 162) != 0) {

            // The helper gets the previous value from switchChecked and the new one from
            // solrevioVisible, so this must run before the field is updated below.
            ViewExtensionsKt.setVisibilityAnimated(this.rootLayout, this.switchChecked, solrevioVisible);
        }

        if ((dirtyFlags & 162) != 0) {

            // Stored after the call so the next pass sees this pass's value as the old state.
            this.switchChecked = solrevioVisible;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the viewModel id is accepted; any other id returns false and changes nothing. A
        // value of another type throws ClassCastException from the cast.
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
        // Moving slot 5 to the new model first lets its property notifications reach
        // onChangeViewModel. Bit 32 then makes the next pass re-read and re-register every
        // observable from it, and with null it drops them all.
        updateRegistration(5, viewModel);
        this.viewModel = viewModel;

        synchronized(this) {
            dirtyFlags |= 32;
        }

        // Announces the variable change to observers of this binding, then schedules
        // executeBindings.
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    /**
     * Id 1 (play) calls dismiss and id 2 (skip) calls finishChaining(true). With no model set, a
     * click does nothing.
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
     * Assigns rather than ORs bit 128. Because 128 is in every mask, the next pass rebuilds all
     * views and the overwritten bits lose nothing.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 128;
        }

        super.requestRebind();
    }

    /**
     * Slot 0 is chainingAvailable, 1 solrevioVisible, 2 showDescription, 3 showTitle, 4
     * chainingState, 5 the view model and 6 countdownText. Each helper sets that slot's bit.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 : {
                return this.onChangeStateFlag((ObservableBoolean) object, fieldId);
            }

            case 1 : {
                return this.onChangeEnabledFlag((ObservableBoolean) object, fieldId);
            }

            case 2 : {
                return this.onChangeTitleText((ObservableField) object, fieldId);
            }

            case 3 : {
                return this.onChangeSubtitleText((ObservableField) object, fieldId);
            }

            case 4 : {
                return this.onChangeCounter((ObservableInt) object, fieldId);
            }

            case 5 : {
                return this.onChangeViewModel((AutomaticChainingViewModel) object, fieldId);
            }

            case 6 : {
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

/*
 * Binds an AutomaticChainingViewModel to a row layout. Its observable properties drive the text
 * switcher's text and visibility, the title, the subtitle, the switch state and the root's
 * animated visibility, and clicks and switch changes are sent back to the view model. Each
 * observable sits in a numbered slot, and a change there sets a bit in dirtyFlags. executeBindings
 * later takes and clears those bits, re-reads only the properties whose masks they hit, and
 * updates the matching views. Listeners are built once in the constructor and attached on the full
 * rebind that invalidateAll requests.
 */
package app.video.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import solrevio.AutomaticChainingViewModel;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import app.ui.converters.VisibilityUtils;
import handler.BindingCallback;
import listener.CheckHandler;
import listener.ClickHandler;
import player.ui.ViewExtensionsKt;
import tv.tou.android.video.BindingVariables;
import tv.tou.android.video.ViewIds;

public class SwitchRowBindingImpl extends SwitchRowBinding implements ClickHandler.Listener, CheckHandler.CheckedCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The divider has no binding expression, so it is found by id and stored at index 7 of the
        // array mapBindings fills.
        sViewsWithIds.put(ViewIds.divider, 7);
    }

    private final View.OnClickListener closeClickListener;

    private final BindingCallback switchCheckListener;

    private final View.OnClickListener playClickListener;

    // One bit per observed field; 0x80 requests a full rebind.
    private long dirtyFlags;

    private final FrameLayout rootLayout;

    // Last visibility value passed to the root layout animation.
    private boolean switchChecked;

    public SwitchRowBindingImpl(DataBindingComponent component, View view) {
        // Scans the view tree into an 8-slot array: 0 root, 1 title, 2 switcher, 3 icon, 4
        // subtitle, 5 action button, 6 switch, 7 divider. The private constructor casts these back
        // in that order.
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, sIncludes, sViewsWithIds));
    }

    private SwitchRowBindingImpl(DataBindingComponent component, View view,
            Object[] bindings) {
        // Passing 7 observable slots matches ids 0 through 6 in onFieldChange. badgeImage receives
        // null, so that field is null for this layout.
        super(component, view, 7, (ImageView) bindings[3], (TextSwitcher) bindings[2], (TextView) bindings[1], (TextView) bindings[4], (Button) bindings[5], (SwitchMaterial) bindings[6], (ImageView) null, (View) bindings[7]);
        this.dirtyFlags = -1;
        this.iconImage.setTag(null);
        this.valueSwitcher.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.actionButton.setTag(null);
        this.toggleSwitch.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // The ids given here must match the cases in _internalCallbackOnClick: 2 leads to
        // finishChaining(true) and 1 to dismiss.
        this.closeClickListener = new ClickHandler(this, 2);
        this.switchCheckListener = new CheckHandler(this, 3);
        this.playClickListener = new ClickHandler(this, 1);
        // Replaces the -1 set above with only the full-rebind bit and schedules the first
        // executeBindings, which attaches the listeners and reads every property.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: 128 (0x80) alone hits every mask in executeBindings,
                // because each mask contains 0x80.
                this.dirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, whether from a field change, setViewModel or invalidateAll, means
            // executeBindings still has work to do.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the view-model variable belongs to this layout. Any other id returns false, so the
        // caller knows it was not applied.
        if (BindingVariables.viewModelId == variableId) {
            setViewModel((AutomaticChainingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(AutomaticChainingViewModel ViewModel) {
        // Observes the view model itself in slot 5, replacing any earlier observation, so its
        // property changes reach onSettingsChanged.
        updateRegistration(5, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is part of every property mask, so a new view model makes executeBindings
            // re-read and re-register all six observables. It does not include 0x80, so listeners
            // are not re-attached.
            this.dirtyFlags |= 0x20;
        }
        notifyPropertyChanged(BindingVariables.viewModelId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true tells the base
        // class a rebind is needed, and false means the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onEnabledChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onBufferingChanged((ObservableBoolean) object, fieldId);
            case 2 :
                return onTextChanged((ObservableField<String>) object, fieldId);
            case 3 :
                return onLoadingChanged((ObservableBoolean) object, fieldId);
            case 4 :
                return onVisibilityChanged((ObservableInt) object, fieldId);
            case 5 :
                return onSettingsChanged((AutomaticChainingViewModel) object, fieldId);
            case 6 :
                return onTitleChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onEnabledChanged(ObservableBoolean object, int fieldId) {
        // Only a change to the observable's value counts; any other field id leaves the flags
        // untouched.
        if (fieldId == BindingVariables.valueId) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    private boolean onBufferingChanged(ObservableBoolean object, int fieldId) {
        if (fieldId == BindingVariables.valueId) {
            synchronized(this) {
                    this.dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    private boolean onTextChanged(ObservableField<String> object, int fieldId) {
        if (fieldId == BindingVariables.valueId) {
            synchronized(this) {
                    this.dirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    private boolean onLoadingChanged(ObservableBoolean object, int fieldId) {
        if (fieldId == BindingVariables.valueId) {
            synchronized(this) {
                    this.dirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }

    private boolean onVisibilityChanged(ObservableInt object, int fieldId) {
        if (fieldId == BindingVariables.valueId) {
            synchronized(this) {
                    this.dirtyFlags |= 0x10;
            }
            return true;
        }
        return false;
    }

    private boolean onSettingsChanged(AutomaticChainingViewModel object, int fieldId) {
        // A change reported by the view model itself marks the bit tied to that field id. For
        // example, visibilityId sets 0x10, so the chaining state is re-read and the title reset,
        // while valueId marks the whole model.
        if (fieldId == BindingVariables.valueId) {
            synchronized(this) {
                    this.dirtyFlags |= 0x20;
            }
            return true;
        }
        else if (fieldId == BindingVariables.visibilityId) {
            synchronized(this) {
                    this.dirtyFlags |= 0x10;
            }
            return true;
        }
        else if (fieldId == BindingVariables.titleId) {
            synchronized(this) {
                    this.dirtyFlags |= 0x40;
            }
            return true;
        }
        else if (fieldId == BindingVariables.enabledId) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1;
            }
            return true;
        }
        else if (fieldId == BindingVariables.checkedId) {
            synchronized(this) {
                    this.dirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }

    private boolean onTitleChanged(ObservableField<String> object, int fieldId) {
        if (fieldId == BindingVariables.valueId) {
            synchronized(this) {
                    this.dirtyFlags |= 0x40;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change arriving while views are updating
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AutomaticChainingViewModel viewModel = this.viewModel;
        boolean viewModelCheckedGet = false;
        java.lang.String viewModelSubtitleGet = null;
        java.lang.String viewModelValueTextGet = null;
        int viewModelTitleResGet = 0;
        int viewModelValueVisibleVisibility = 0;
        boolean viewModelShownGet = false;
        // 0xff covers all eight bits, so with no flags set no observable is read.
        if ((dirtyFlags & 0xffL) != 0) {

            // Each mask is the property's own bit plus 0x20 and 0x80. Here 0xa1 includes 0x01, so
            // only a changed chainingAvailable, a new view model or a full rebind re-reads it.
            if ((dirtyFlags & 0xa1L) != 0) {
                ObservableBoolean viewModelValueVisible = null;
                if (viewModel != null) {
                    viewModelValueVisible = viewModel.getChainingAvailable();
                }
                // Re-registering points slot 0 at the current observable, or clears it when null,
                // so later changes keep arriving in onEnabledChanged.
                this.updateRegistration(0, viewModelValueVisible);

                viewModelValueVisibleVisibility = VisibilityUtils.visibilityIfVisible(viewModelValueVisible != null ? viewModelValueVisible.get() : false);
            }

            if ((dirtyFlags & 0xa2L) != 0) {
                ObservableBoolean viewModelShown = null;
                if (viewModel != null) {
                    viewModelShown = viewModel.getSolrevioVisible();
                }
                this.updateRegistration(1, viewModelShown);

                if (viewModelShown != null) {
                    viewModelShownGet = viewModelShown.get();
                }
            }

            if ((dirtyFlags & 0xa4L) != 0) {
                ObservableField<String> viewModelSubtitle = null;
                if (viewModel != null) {
                    viewModelSubtitle = viewModel.getShowDescription();
                }
                this.updateRegistration(2, viewModelSubtitle);

                if (viewModelSubtitle != null) {
                    viewModelSubtitleGet = viewModelSubtitle.get();
                }
            }

            if ((dirtyFlags & 0xa8L) != 0) {
                ObservableBoolean viewModelChecked = null;
                if (viewModel != null) {
                    viewModelChecked = viewModel.getAutoplayChecked();
                }
                this.updateRegistration(3, viewModelChecked);

                if (viewModelChecked != null) {
                    viewModelCheckedGet = viewModelChecked.get();
                }
            }

            // 0xb0 is 0x10 plus 0x20 and 0x80. The int read here goes to setTextOrEmpty for the
            // title, with 0 when there is no view model or observable.
            if ((dirtyFlags & 0xb0L) != 0) {
                ObservableInt viewModelTitleRes = null;
                if (viewModel != null) {
                    viewModelTitleRes = viewModel.getChainingState();
                }
                this.updateRegistration(4, viewModelTitleRes);

                if (viewModelTitleRes != null) {
                    viewModelTitleResGet = viewModelTitleRes.get();
                }
            }

            if ((dirtyFlags & 0xe0L) != 0) {
                ObservableField<String> viewModelValueText = null;
                if (viewModel != null) {
                    viewModelValueText = viewModel.getCountdownText();
                }
                this.updateRegistration(6, viewModelValueText);

                if (viewModelValueText != null) {
                    viewModelValueTextGet = viewModelValueText.get();
                }
            }
        }

        // Listeners are attached only on a full rebind.
        if ((dirtyFlags & 0x80L) != 0) {

                this.iconImage.setOnClickListener(this.playClickListener);
                this.actionButton.setOnClickListener(this.closeClickListener);
                ViewExtensionsKt.setOnCheckedChanged(this.toggleSwitch, this.switchCheckListener);
        }

        if ((dirtyFlags & 0xe0L) != 0) {

                this.valueSwitcher.setText(viewModelValueTextGet);
        }

        if ((dirtyFlags & 0xa1L) != 0) {

                this.valueSwitcher.setVisibility(viewModelValueVisibleVisibility);
        }

        if ((dirtyFlags & 0xb0L) != 0) {

                ViewExtensionsKt.setTextOrEmpty(this.titleText, viewModelTitleResGet);
        }

        if ((dirtyFlags & 0xa4L) != 0) {

                ViewExtensionsKt.setLocalizedText(this.subtitleText, viewModelSubtitleGet);
        }

        if ((dirtyFlags & 0xa8L) != 0) {

                // CompoundButtonBindingAdapter only changes the switch when the state differs, so
                // an unchanged value does not fire the check listener again.
                CompoundButtonBindingAdapter.setChecked(this.toggleSwitch, viewModelCheckedGet);
        }

            // Keeps only the bits that affect solrevioVisible (0x02, 0x20, 0x80). With, say, only
            // 0x04 set, the result is 0 and the root visibility is left alone.
            dirtyFlags = dirtyFlags & 0xa2L;
        if (dirtyFlags != 0) {

                // Passes the value stored on the previous pass together with the new one. The
                // store below must come after this call, or both arguments would be equal.
                ViewExtensionsKt.setVisibilityAnimated(this.rootLayout, this.switchChecked, viewModelShownGet);
        }

        if (dirtyFlags != 0) {
                this.switchChecked = viewModelShownGet;
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View viewModelVar) {
        // Source ids come from the ClickHandler instances built in the constructor. An unknown id
        // does nothing, and with no view model a click is a no-op.
        switch(sourceId) {
            case 1: {
                AutomaticChainingViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.dismiss();
                }
                break;
            }
            case 2: {
                AutomaticChainingViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.finishChaining(true);
                }
                break;
            }
        }

    }

    @Override
    public final void onCheckedChanged(int viewModelSetAutoplayChecked, boolean checked) {
        AutomaticChainingViewModel viewModel = this.viewModel;
        boolean viewModelIsNull = viewModel != null;
        if (viewModelIsNull) {
            viewModel.setAutoplay(checked);
        }

    }
}

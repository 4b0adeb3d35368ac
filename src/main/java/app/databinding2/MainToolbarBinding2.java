/*
 * Binds the main screen's toolbar layout, which has two included bindings, to three view-model
 * variables. Setters and field-change callbacks each OR a bit into mDirtyFlags and schedule a
 * rebind. executeBindings then reads the bits once and updates only the views whose inputs
 * changed. The section view model feeds two observed values: a StateFlow that sets the banner
 * container's visibility, and an ObservableBoolean that blocks accessibility on the coordinator
 * and bottom navigation. The other two view models are passed down to the included bindings, and
 * invalidateAll, hasPendingBindings and setLifecycleOwner all reach both included bindings as
 * well.
 */
package app.databinding2;

import kotlinx.coroutines.flow.StateFlow;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.accessibility2.AccessibilityHelper;
import app.ui.converters.VisibilityUtils;
import app.resources3.AppResourceIds;
import resources.BR;
import app.resources3.ResourceIds;
import app.viewmodel4.MainViewModel;

import ott.android.component.shared.toolbar.viewmodels.ToolbarViewModel;

import tv.tou.android.shared.toolbar.viewmodels.MessageBannerViewModel;

public class MainToolbarBinding2 extends MainToolbarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 12 matches the bindings array size. Slot 0 includes the message banner layout, bound
        // into slot 6, and slot 2 includes the default toolbar, bound into slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[] {"toolbar_layout_message_banner"}, new int[] {6}, new int[] {AppResourceIds.toolbar_layout_message_banner});
        sIncludes.setIncludes(2, new String[] {"toolbar_default"}, new int[] {7}, new int[] {AppResourceIds.toolbar_default});
        sViewsWithIds = new SparseIntArray();
        // Maps plain view ids to their array slots; for example, the app bar lands in slot 8.
        sViewsWithIds.put(ResourceIds.main_banner_spacer, 5);
        sViewsWithIds.put(ResourceIds.main_app_bar, 8);
        sViewsWithIds.put(ResourceIds.main_frame, 9);
        sViewsWithIds.put(ResourceIds.main_fragment_container, 10);
        sViewsWithIds.put(ResourceIds.main_content_coordinator, 11);
    }
    // runtime
    private long mDirtyFlags = -1L;

    public MainToolbarBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private MainToolbarBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 observed local-field slots, numbered 0 to 6 as in onFieldChange. Each cast must match
        // the slot that view or included binding has in the layout.
        super(bindingComponent, root, 7
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[9]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[3]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[11]
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[4]
            , (android.view.View) bindings[5]
            , (MessageBannerBinding) bindings[6]
            , (androidx.fragment.app.FragmentContainerView) bindings[10]
            , (ToolbarBinding) bindings[7]
        );
        this.coordinator.setTag(null);
        this.bottomNavigation.setTag(null);
        this.collapsingToolbar.setTag(null);
        this.contentLayout.setTag(null);
        this.bannerContainer.setTag(null);
        // Makes this binding the container of each included binding; their work then runs from
        // executeBindings through executeBindingsOn.
        setContainedBinding(this.topBarBinding);
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        // Runs last, so every view and included binding is in place before the first full rebind
        // is scheduled.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to a registration call. Each case ORs that slot's bit
        // into mDirtyFlags and reports whether the change counts.
        switch (localFieldId) {
            case 0 :
                return onChangeBannerViewModel((MessageBannerViewModel) object, fieldId);
            case 1 :
                return onChangeBannerVisible((StateFlow) object, fieldId);
            case 2 :
                return onChangeSectionViewModel((MainViewModel) object, fieldId);
            case 3 :
                return onChangeToolbarBinding((ToolbarBinding) object, fieldId);
            case 4 :
                return onChangeToolbarViewModel((ToolbarViewModel) object, fieldId);
            case 5 :
                return onChangeContentState((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeMessageBannerBinding((MessageBannerBinding) object, fieldId);
            default :
                return false;
        }
    }
    private boolean onChangeMessageBannerBinding(MessageBannerBinding messageBannerBinding, int fieldId) {
        // Only a whole-object change (BR._all) counts. A change to a single property returns false
        // and leaves the flags alone; the same rule holds in every handler below.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarBinding(ToolbarBinding toolbarBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSectionViewModel(MainViewModel SectionViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 holds the ObservableBoolean from getBannerText, registered in executeBindings. A
     * change sets 0x20, which reruns only the accessibility branch.
     */
    private boolean onChangeContentState(androidx.databinding.ObservableBoolean contentState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 holds the StateFlow from isPurchasingState, registered in executeBindings. An
     * emission sets 0x2, which reruns only the banner-visibility branch.
     */
    private boolean onChangeBannerVisible(StateFlow<Boolean> bannerVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBannerViewModel(MessageBannerViewModel messageBannerViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModel(ToolbarViewModel toolbarViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits instead of ORing them in; 0x80 is part of every mask in
                // executeBindings, so the next pass redoes all views.
                mDirtyFlags = 0x80L;
        }
        // The included bindings keep their own flags, so they are invalidated too.
        topBarBinding.invalidateAll();
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending here, since executeBindings
        // runs them.
        if (topBarBinding.hasPendingBindings()) {
            return true;
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included bindings the same owner. The StateFlow registration on slot 1
        // collects values only while a lifecycle owner is set.
        topBarBinding.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false only for a variable id this layout does not declare, so callers can tell
        // an unknown id from one that was set.
        boolean variableSet = true;
        if (BR.messageBannerViewModel == variableId) {
            setMessageBannerViewModel((MessageBannerViewModel) variable);
        }
        else if (BR.sectionViewModel == variableId) {
            setSectionViewModel((MainViewModel) variable);
        }
        else if (BR.toolbarViewModel == variableId) {
            setToolbarViewModel((ToolbarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSectionViewModel(@Nullable MainViewModel SectionViewModel) {
        // Moves the slot 2 observation from the old view model to the new one before storing it;
        // passing null just drops the observation.
        updateRegistration(2, SectionViewModel);
        this.sectionViewModel = SectionViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // After notifying observers of this binding, requestRebind schedules executeBindings,
        // which sees bit 0x4 and re-reads both observed values.
        notifyPropertyChanged(BR.sectionViewModel);
        super.requestRebind();
    }
    @Override
    public void setMessageBannerViewModel(@Nullable MessageBannerViewModel MessageBannerViewModel) {
        // Same pattern on slot 0 with bit 0x1; the value reaches the view only when
        // executeBindings hands it to the message banner binding.
        updateRegistration(0, MessageBannerViewModel);
        this.messageBannerViewModel = MessageBannerViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.messageBannerViewModel);
        super.requestRebind();
    }
    @Override
    public void setToolbarViewModel(@Nullable ToolbarViewModel ToolbarViewModel) {
        // Slot 4 with bit 0x10; executeBindings forwards the value to toolbarBinding.
        updateRegistration(4, ToolbarViewModel);
        this.toolbarViewModel = ToolbarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.toolbarViewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step, so a change that arrives during the pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the fields to locals, so the whole pass works from one set of values even if a
        // setter runs meanwhile.
        MessageBannerViewModel messageBannerViewModel = this.messageBannerViewModel;
        MainViewModel sectionViewModel = this.sectionViewModel;
        ToolbarViewModel toolbarViewModel = this.toolbarViewModel;
        int bannerContainerVisibility = 0;
        boolean contentState = false;

        // 0xa6 is 0x80|0x20|0x4|0x2, every input to the section view model's two values. A new
        // section view model (0x4) reruns both inner branches; a StateFlow emission alone (0x2)
        // reruns only the first.
        if ((dirtyFlags & 0xa6L) != 0) {
            if ((dirtyFlags & 0x86L) != 0) {
                StateFlow<Boolean> sectionViewModelBannerVisible = null;
                if (sectionViewModel != null) {
                    sectionViewModelBannerVisible = sectionViewModel.isPurchasingState();
                }
                // Re-registering on each of these passes moves slot 1 to the current flow. With no
                // section view model it registers null, and the value below reads as null.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, sectionViewModelBannerVisible);
                // safeUnbox turns a null Boolean into false, so a missing flow or a missing value
                // gives the same visibility as false.
                bannerContainerVisibility = VisibilityUtils.visibilityIfVisible(ViewDataBinding.safeUnbox(
                        sectionViewModelBannerVisible != null ? sectionViewModelBannerVisible.getValue() : null));
            }
            if ((dirtyFlags & 0xa4L) != 0) {
                androidx.databinding.ObservableBoolean sectionViewModelContentState = null;
                if (sectionViewModel != null) {
                    sectionViewModelContentState = sectionViewModel.getBannerText();
                }
                // Observes the current ObservableBoolean on slot 5, or drops the old one when
                // there is no view model; contentState then stays false.
                updateRegistration(5, sectionViewModelContentState);
                if (sectionViewModelContentState != null) {
                    contentState = sectionViewModelContentState.get();
                }
            }
        }
        // Views are written only under the same masks that computed their values, so the defaults
        // false and 0 are never applied on a pass that skipped them.
        if ((dirtyFlags & 0xa4L) != 0) {
            AccessibilityHelper.setAccessibilityBlocked(this.coordinator, contentState);
            AccessibilityHelper.setAccessibilityBlocked(this.bottomNavigation, contentState);
        }
        if ((dirtyFlags & 0x86L) != 0) {
            this.bannerContainer.setVisibility(bannerContainerVisibility);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            // 0x81 means a new banner view model or a full rebind. The value, null included, is
            // forwarded to the included banner binding.
            this.topBarBinding.setViewModel(messageBannerViewModel);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            this.toolbarBinding.setViewModel(toolbarViewModel);
        }
        // Runs the included bindings' pending work in this same pass, after their view models were
        // set above. Bits 0x8 and 0x40 appear in no mask above, so only these calls act on them.
        executeBindingsOn(topBarBinding);
        executeBindingsOn(toolbarBinding);
    }
}

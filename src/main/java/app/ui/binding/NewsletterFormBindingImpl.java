/*
 * Binds a NewsletterViewModel to the newsletter form and routes the form's clicks and check
 * changes back to it. executeBindings reads two MutableStateFlow values that give each check box
 * its checked state, text and title. It also reads two LiveData flags that set the containers'
 * visibility, and registers all four as observed local fields 0 to 3. A change to any of them
 * reaches onFieldChange, which sets one dirty bit, and the next pass updates only the views that
 * depend on it. Listeners are built once in the constructor and attached only on a full pass.
 */
package app.ui.binding;

import androidx.lifecycle.MutableLiveData;
import kotlinx.coroutines.flow.MutableStateFlow;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LiveData;

import ott.android.component.shared.authentication.viewmodels.NewsletterViewModel;

import tv.tou.android.interactors.environment.models.MailingListConfiguration;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.binding.callback.OnCheckedListenerImpl;
import app.ui.binding.callback.OnClickListenerImpl;
import app.ui.converters.VisibilityUtils;


import resources.AppStrings;
import resources.BindingIds;
import resources.ViewIds;

/**
 * Implements both callback interfaces so the four listener objects can call back into this binding
 * with their source id.
 */
public class NewsletterFormBindingImpl extends NewsletterFormBinding implements OnClickListenerImpl.Listener, OnCheckedListenerImpl.Listener {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Only headerText is located by id, in slot 9; the remaining slots are located by tag.
        viewsWithIds.put(ViewIds.headerText, 9);
    }

    /**
     * rootLayout and actionButton are held here because the base class declares no field for them.
     */
    private final ConstraintLayout rootLayout;
    private final Button actionButton;
    private final View.OnClickListener backClickListener;
    private final CompoundButton.OnCheckedChangeListener primaryCheckListener;
    private final CompoundButton.OnCheckedChangeListener secondaryCheckListener;
    /**
     * Source ids are 1 for submit, 2 for the primary check box, 3 for the secondary check box and
     * 4 for the action button. They must match the cases in the two callback methods.
     */
    private final View.OnClickListener submitClickListener;

    /**
     * The bits are 0x1 for the primary flow (field 0) and 0x2 for the partner flow (field 1). 0x4
     * is partner auto-subscribe (field 2) and 0x8 mailing-list auto-subscribe (field 3). 0x10
     * means a new view model and 0x20 a full invalidate.
     */
    private long dirtyFlags = -1L;

    public NewsletterFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots, 0 to 9: slot 0 is the root and slot 9 the header text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }

    private NewsletterFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observed local fields; the field ids 0 to 3 used in executeBindings must stay below
        // it.
        super(bindingComponent, root, 4
                , (CheckBox) bindings[4]
                , (CheckBox) bindings[7]
                , (Button) bindings[1]
                , (ConstraintLayout) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[6]
                , (TextView) bindings[9]
                , (ConstraintLayout) bindings[5]
        );
        // Slot 8 becomes actionButton, while slot 1 is the submitButton passed to the base class.
        // Swapping them would swap the submit and retry actions.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionButton = (Button) bindings[8];
        this.actionButton.setTag(null);
        this.primaryCheckBox.setTag(null);
        this.secondaryCheckBox.setTag(null);
        this.submitButton.setTag(null);
        this.secondaryContainer.setTag(null);
        this.primaryTitle.setTag(null);
        this.secondaryTitle.setTag(null);
        this.primaryContainer.setTag(null);
        setRootTag(root);
        // listeners
        backClickListener = new OnClickListenerImpl(this, 4);
        primaryCheckListener = new OnCheckedListenerImpl(this, 2);
        secondaryCheckListener = new OnCheckedListenerImpl(this, 3);
        submitClickListener = new OnClickListenerImpl(this, 1);
        // Sets 0x20, so the first pass attaches the listeners and binds every view.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {

        // Take and clear the flags together under the lock, so changes arriving mid-pass set fresh
        // bits for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String primaryConfigTitle = null;
        String primaryConfigDescription = null;
        boolean primaryConfigSelected = false;
        boolean primaryDescriptionMissing = false;
        String secondaryConfigTitle = null;
        String secondaryConfigDescription = null;
        boolean secondaryConfigSelected = false;
        boolean secondaryDescriptionMissing = false;
        int primaryContainerVisibility = 0;
        int secondaryContainerVisibility = 0;
        NewsletterViewModel viewModel = this.viewModel;

        // 0x3f is the union of all six bits; when none is set, nothing is read from the view
        // model.
        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x31 is the primary flow bit plus the view-model and full-invalidate bits. For
            // example, if only the partner flow changed, the flags are 0x2 and 0x2 & 0x31 is 0, so
            // the primary flow is not read again.
            if ((dirtyFlags & 0x31L) != 0) {
                MutableStateFlow<MailingListConfiguration> primaryConfiguration = null;
                if (viewModel != null) {
                    primaryConfiguration = viewModel.getMailingListConfiguration();
                }
                // Re-registers field 0 on the current flow every pass, so replacing the view model
                // moves observation to the new flow; a null flow clears the registration.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, primaryConfiguration);

                MailingListConfiguration primaryConfig = null;
                if (primaryConfiguration != null) {
                    primaryConfig = primaryConfiguration.getValue();
                }
                // A null configuration leaves title and description null and the box unchecked.
                if (primaryConfig != null) {
                    primaryConfigTitle = primaryConfig.getTitle();
                    primaryConfigDescription = primaryConfig.getDescription();
                    primaryConfigSelected = primaryConfig.isSelected();
                }
                // Only records whether the fallback string is needed; the check box text itself is
                // built after this block.
                primaryDescriptionMissing = primaryConfigDescription == null;
                if ((dirtyFlags & 0x31L) != 0) {
                    if (primaryDescriptionMissing) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
            }
            // The same steps for the partner flow on field 1, under mask 0x32.
            if ((dirtyFlags & 0x32L) != 0) {
                MutableStateFlow<MailingListConfiguration> partnerConfiguration = null;
                if (viewModel != null) {
                    partnerConfiguration = viewModel.getPartnerListConfiguration();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, partnerConfiguration);

                MailingListConfiguration partnerConfig = null;
                if (partnerConfiguration != null) {
                    partnerConfig = partnerConfiguration.getValue();
                }
                if (partnerConfig != null) {
                    secondaryConfigDescription = partnerConfig.getDescription();
                    secondaryConfigTitle = partnerConfig.getTitle();
                    secondaryConfigSelected = partnerConfig.isSelected();
                }
                secondaryDescriptionMissing = secondaryConfigDescription == null;
                if ((dirtyFlags & 0x32L) != 0) {
                    if (secondaryDescriptionMissing) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                LiveData partnerAutoSubscribe = null;
                if (viewModel != null) {
                    partnerAutoSubscribe = viewModel.getPartnerAutoSubscribe();
                }
                // Observed as field 2, so its changes set bit 0x4 through onPrimaryFlagChanged.
                // This partner flag drives primaryContainer.
                updateLiveDataRegistration(2, partnerAutoSubscribe);

                // safeUnbox turns a null Boolean, from a missing view model or an unset value,
                // into false before visibilityIfGone converts it.
                primaryContainerVisibility = VisibilityUtils.visibilityIfGone(ViewDataBinding.safeUnbox(partnerAutoSubscribe != null ? (Boolean) partnerAutoSubscribe.getValue() : null));
            }
            if ((dirtyFlags & 0x38L) != 0) {
                LiveData mailingListAutoSubscribe = null;
                if (viewModel != null) {
                    mailingListAutoSubscribe = viewModel.getMailingListAutoSubscribe();
                }
                updateLiveDataRegistration(3, mailingListAutoSubscribe);

                // The mailing-list flag, field 3, drives secondaryContainer's visibility.
                secondaryContainerVisibility = VisibilityUtils.visibilityIfGone(ViewDataBinding.safeUnbox(mailingListAutoSubscribe != null ? (Boolean) mailingListAutoSubscribe.getValue() : null));
            }
        }

        // Missing descriptions fall back to the default texts of the check boxes.
        String primaryCheckBoxText = (dirtyFlags & 0x31L) != 0
                ? primaryDescriptionMissing ? this.primaryCheckBox.getResources().getString(AppStrings.primaryDefaultDescription) : primaryConfigDescription
                : null;
        // Same fallback for the secondary box. A null description shows
        // AppStrings.secondaryDefaultDescription, while a non-null one such as "Weekly news" is
        // used as is.
        String secondaryCheckBoxText = (dirtyFlags & 0x32L) != 0
                ? secondaryDescriptionMissing ? this.secondaryCheckBox.getResources().getString(AppStrings.secondaryDefaultDescription) : secondaryConfigDescription
                : null;

        // Listeners attach only under bit 0x20, so setViewModel alone does not reattach them. The
        // callbacks read this.viewModel when they fire, so they still reach a newly set model.
        if ((dirtyFlags & 0x20L) != 0) {

            this.actionButton.setOnClickListener(this.backClickListener);
            // With a null second argument no inverse-binding listener is added. User changes reach
            // the view model only through these callbacks.
            CompoundButtonBindingAdapter.setListeners(this.primaryCheckBox, primaryCheckListener, null);
            CompoundButtonBindingAdapter.setListeners(this.secondaryCheckBox, secondaryCheckListener, null);
            this.submitButton.setOnClickListener(this.submitClickListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The adapter calls setChecked only when the value differs; when it does differ, the
            // attached listener fires and forwards the new state to the view model.
            CompoundButtonBindingAdapter.setChecked(this.primaryCheckBox, primaryConfigSelected);
            TextViewBindingAdapter.setText(this.primaryCheckBox, primaryCheckBoxText);
            TextViewBindingAdapter.setText(this.primaryTitle, primaryConfigTitle);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.secondaryCheckBox, secondaryConfigSelected);
            TextViewBindingAdapter.setText(this.secondaryCheckBox, secondaryCheckBoxText);
            TextViewBindingAdapter.setText(this.secondaryTitle, secondaryConfigTitle);
        }
        // Each container updates only when its own flag bit, or the view-model or full-invalidate
        // bit, is set.
        if ((dirtyFlags & 0x38L) != 0) {

            this.secondaryContainer.setVisibility(secondaryContainerVisibility);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.primaryContainer.setVisibility(primaryContainerVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x20 lies inside every mask, so the next pass rebinds all
            // views and attaches the listeners.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field ids match the registrations in executeBindings: 0 and 1 are the flows, 2 and 3
        // the LiveData flags. Returning true asks the base class for a rebind; an unknown id
        // returns false.
        switch (localFieldId) {
            case 0:
                return onPrimaryModelChanged((MutableStateFlow<MailingListConfiguration>) object, fieldId);
            case 1:
                return onSecondaryModelChanged((MutableStateFlow<MailingListConfiguration>) object, fieldId);
            case 2:
                return onPrimaryFlagChanged((MutableLiveData<Boolean>) object, fieldId);
            case 3:
                return onSecondaryFlagChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onPrimaryModelChanged(MutableStateFlow<MailingListConfiguration> m, int fieldId) {
        // Only a whole-object change, BindingIds._all, marks the field dirty; any other field id
        // is ignored.
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onSecondaryModelChanged(MutableStateFlow<MailingListConfiguration> m, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onPrimaryFlagChanged(MutableLiveData<Boolean> m, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onSecondaryFlagChanged(MutableLiveData<Boolean> m, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false.
        if (BindingIds.viewModel == variableId) {
            setViewModel((NewsletterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(NewsletterViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x10 lies inside all four source masks, so a new view model makes the next pass
            // re-read and re-register every observed value.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Ids other than 1 and 4 are ignored.
        switch (sourceId) {
            case 1: {
                NewsletterViewModel ViewModel = this.viewModel;
                // Model != null
                boolean ViewModelJavaLangObjectNull = false;


                // With no view model set, the click is dropped instead of failing.
                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {



                    ViewModel.submitSubscription();
                }
                break;
            }
            case 4: {
                NewsletterViewModel ViewModel1 = this.viewModel;
                // Model != null
                boolean ViewModelJavaLangObjectNull1 = false;


                ViewModelJavaLangObjectNull1 = (ViewModel1) != (null);
                if (ViewModelJavaLangObjectNull1) {



                    ViewModel1.retrySubscribe();
                }
                break;
            }
        }
    }

    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId, CompoundButton view, boolean callbackArg_0) {
        // Each case passes the check box and its new checked state. Ids other than 2 and 3 are
        // ignored, and nothing is forwarded while the view model is null.
        switch (sourceId) {
            case 2: {
                NewsletterViewModel ViewModel = this.viewModel;
                // Model != null
                boolean ViewModelJavaLangObjectNull = false;


                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {



                    ViewModel.updateMailingList(view, callbackArg_0);
                }
                break;
            }
            case 3: {
                NewsletterViewModel ViewModel = this.viewModel;
                // Model != null
                boolean ViewModelJavaLangObjectNull = false;


                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {



                    ViewModel.updateMailingPartnerList(view, callbackArg_0);
                }
                break;
            }
        }
    }
}

/*
 * Binds a newsletter form with two check boxes, one for the main mailing list and one for the
 * partner list, to a NewsletterViewModel. setViewModel stores the model and marks bit 4.
 * executeBindings then reads the model's two MutableStateFlow configurations, registers them as
 * observed local fields 0 and 1, and copies each title, description and selection into its half of
 * the form. When a flow emits, onFieldChange marks bit 1 or bit 2 so that only that half is
 * rebound. Check box changes return through NewsletterCallbacks to
 * _internalCallbackOnCheckedChanged, which forwards them to the model's update methods.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callbacks.NewsletterCallbacks;
import app.ui.converters.VisibilityUtils;
import kotlinx.coroutines.flow.MutableStateFlow;
import ott.android.component.shared.authentication.viewmodels.NewsletterViewModel;
import res.BindingIds;
import app.resources3.ResourceIds;
import app.resources3.StringIds;
import tv.tou.android.interactors.environment.models.MailingListConfiguration;

public class NewsletterBinding2 extends NewsletterBinding implements NewsletterCallbacks.Listener {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only newsletter_text needs an id lookup; it becomes slot 7, the TextView passed sixth to the
    // parent constructor.
    sViewsWithIds.put(ResourceIds.newsletter_text, 7);
  }

    private final ConstraintLayout rootLayout;
    /**
     * Both listeners are NewsletterCallbacks built once in the constructor, with source ids 2 and
     * 1. These are the ids that _internalCallbackOnCheckedChanged switches on.
     */
    private final CompoundButton.OnCheckedChangeListener secondaryCheckedListener;
    private final CompoundButton.OnCheckedChangeListener primaryCheckedListener;

  /**
   * Bit meanings: 1 is the primary flow, 2 the partner flow, 4 the view model and 8 a full
   * invalidation. Bits 16/32 and 64/128 are set only on the local copy in executeBindings, to
   * record whether each description was present or missing.
   */
  private long dirtyFlags = -1L;

  public NewsletterBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private NewsletterBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count of 2 matches the two state flows registered in executeBindings. The
    // bindings array indices do not follow parameter order.
    super(bindingComponent, root, 2, (CheckBox) bindings[3], (CheckBox) bindings[6], (ConstraintLayout) bindings[1], (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[7], (ConstraintLayout) bindings[4]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.subscribeCheckBox.setTag(null);
    this.optOutCheckBox.setTag(null);
    this.formLayout.setTag(null);
    this.titleText.setTag(null);
    this.descriptionText.setTag(null);
    this.footerLayout.setTag(null);
    setRootTag(root);
    this.secondaryCheckedListener = new NewsletterCallbacks(this, 2);
    this.primaryCheckedListener = new NewsletterCallbacks(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Bit 8 alone is enough for a full rebind because masks 13, 14 and 15 all contain it. It
        // is also the only bit that attaches the check box listeners.
        this.dirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (this.dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only the viewModel id is handled; any other id returns false so the caller knows the
    // variable was not set.
    if (BindingIds.viewModel == variableId) {
        setViewModel((NewsletterViewModel) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(NewsletterViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
        // Bit 4 is in both mask 13 and mask 14, so a new model rebinds both halves and
        // re-registers both flows.
        this.dirtyFlags |= 4L;
    }
    notifyPropertyChanged(BindingIds.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // Local field ids 0 and 1 are the slots used by updateStateFlowRegistration for the
            // primary and partner flows, which makes these casts match.
            return onPrimaryChange((MutableStateFlow<MailingListConfiguration>) object, fieldId);
        case 1 :
            return onSecondaryChange((MutableStateFlow<MailingListConfiguration>) object, fieldId);
    }
    return false;
  }

  private boolean onPrimaryChange(MutableStateFlow<MailingListConfiguration> Primary, int fieldId) {
    // Only the _all field id counts as a change. Returning true marks the binding dirty so a
    // rebind follows.
    if (fieldId == BindingIds._all) {
        synchronized (this) {
                this.dirtyFlags |= 1L;
        }
        return true;
    }
    return false;
  }

  private boolean onSecondaryChange(MutableStateFlow<MailingListConfiguration> Secondary, int fieldId) {
    if (fieldId == BindingIds._all) {
        synchronized (this) {
                this.dirtyFlags |= 2L;
        }
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
        NewsletterViewModel viewModel = this.viewModel;
        boolean primaryDescriptionMissing = false;
        boolean secondaryDescriptionMissing = false;
        boolean primarySelected = false;
        boolean secondarySelected = false;
        String primaryTitle = null;
        String primaryDescription = null;
        String secondaryTitle = null;
        String secondaryDescription = null;
        int primaryVisibility = 0;
        int secondaryVisibility = 0;
        // Example: a partner flow emission leaves dirtyFlags at 2. Since 2 & 13 is 0, the primary
        // block is skipped and only the partner reads and partner view updates run.
        if ((dirtyFlags & 15) != 0) {
            if ((dirtyFlags & 13) != 0) {
                MutableStateFlow<MailingListConfiguration> primary = null;
                if (viewModel != null) {
                    primary = viewModel.getMailingListConfiguration();
                }
                // Registers the flow as local field 0 so its emissions reach onFieldChange case 0.
                // With no view model, null is passed.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, primary);

                MailingListConfiguration primaryGetValue = null;
                if (primary != null) {
                    primaryGetValue = primary.getValue();
                }
                // A null configuration leaves the title and description null and the box
                // unchecked; visibleIfNotNull then receives a null title.
                if (primaryGetValue != null) {
                    primaryTitle = primaryGetValue.getTitle();
                    primaryDescription = primaryGetValue.getDescription();
                    primarySelected = primaryGetValue.isSelected();
                }
                // Form visibility depends on the title alone; a configuration with a description
                // but no title still passes null.
                primaryVisibility = VisibilityUtils.visibleIfNotNull(primaryTitle);
                primaryDescriptionMissing = primaryDescription == null;
                if ((dirtyFlags & 13) != 0) {
                    if (primaryDescriptionMissing) {
                            dirtyFlags |= 32L;
                    }
                    else {
                            dirtyFlags |= 16L;
                    }
                }
            }
            if ((dirtyFlags & 14) != 0) {
                MutableStateFlow<MailingListConfiguration> secondary = null;
                if (viewModel != null) {
                    secondary = viewModel.getPartnerListConfiguration();
                }
                // Partner flow goes into local field 1, matching onFieldChange case 1.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, secondary);

                MailingListConfiguration secondaryGetValue = null;
                if (secondary != null) {
                    secondaryGetValue = secondary.getValue();
                }
                if (secondaryGetValue != null) {
                    secondaryDescription = secondaryGetValue.getDescription();
                    secondaryTitle = secondaryGetValue.getTitle();
                    secondarySelected = secondaryGetValue.isSelected();
                }
                secondaryDescriptionMissing = secondaryDescription == null;
                // The footer's visibility follows the partner title in the same way the form
                // follows the primary title.
                secondaryVisibility = VisibilityUtils.visibleIfNotNull(secondaryTitle);
                if ((dirtyFlags & 14) != 0) {
                    if (secondaryDescriptionMissing) {
                            dirtyFlags |= 128L;
                    }
                    else {
                            dirtyFlags |= 64L;
                    }
                }
            }
        }
        // a missing description falls back to a default text from the resources
        String primaryCheckBoxText = null;
        if ((dirtyFlags & 13) != 0) {
            // This uses the same mask 13 as the block that computed primaryDescriptionMissing, so
            // the flag is read only on passes that set it.
            primaryCheckBoxText = primaryDescriptionMissing ? this.subscribeCheckBox.getResources().getString(StringIds.newsletter_default_description) : primaryDescription;
        }
        String optOutCheckBoxText = null;
        if ((dirtyFlags & 14) != 0) {
            optOutCheckBoxText = secondaryDescriptionMissing ? this.optOutCheckBox.getResources().getString(StringIds.newsletter_partner_default_description) : secondaryDescription;
        }
        if ((dirtyFlags & 13) != 0) {
            // The check box label shows the description or its fallback, while titleText shows the
            // title.
            TextViewBindingAdapter.setText(this.subscribeCheckBox, primaryCheckBoxText);
            CompoundButtonBindingAdapter.setChecked(this.subscribeCheckBox, primarySelected);
            this.formLayout.setVisibility(primaryVisibility);
            TextViewBindingAdapter.setText(this.titleText, primaryTitle);
        }
        if ((dirtyFlags & 8) != 0) {
            // Listeners are attached only on a full invalidation, which the constructor triggers.
            // A later view model change does not need them reattached, because the callback reads
            // this.viewModel when a box is toggled.
            CompoundButtonBindingAdapter.setListeners(this.subscribeCheckBox, this.primaryCheckedListener, null);
            CompoundButtonBindingAdapter.setListeners(this.optOutCheckBox, this.secondaryCheckedListener, null);
        }
        if ((dirtyFlags & 14) != 0) {
            TextViewBindingAdapter.setText(this.optOutCheckBox, optOutCheckBoxText);
            CompoundButtonBindingAdapter.setChecked(this.optOutCheckBox, secondarySelected);
            // descriptionText receives the partner title, not a description.
            TextViewBindingAdapter.setText(this.descriptionText, secondaryTitle);
            this.footerLayout.setVisibility(secondaryVisibility);
        }
  }

    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId, CompoundButton callbackArg_0, boolean callbackArg_1) {
        switch (sourceId) {
            case 1: {
                NewsletterViewModel mobileDopViewModel = this.viewModel;
                if (mobileDopViewModel != null) {
                    mobileDopViewModel.updateMailingList(callbackArg_0, callbackArg_1);
                }
                break;
            }
            case 2: {
                NewsletterViewModel mobileDopViewModel = this.viewModel;
                if (mobileDopViewModel != null) {
                    mobileDopViewModel.updateMailingPartnerList(callbackArg_0, callbackArg_1);
                }
                break;
            }
        }
    }
}

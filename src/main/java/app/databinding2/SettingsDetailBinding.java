/*
 * Concrete binding for the settings layout that shows the help URL, a formatted version label and
 * the ombudsman URL from an OttSettingsViewModel. Two StateFlows are observed, in local slots 0
 * (ombudsmanUrl) and 1 (helpUrl). Their emissions and setViewModel only set dirty bits under the
 * lock and request a rebind. executeBindings takes and clears those bits and rewrites only the
 * views whose mask matches: bit 1 is slot 0, bit 2 is slot 1, bit 4 the view model and bit 8 a
 * full invalidation.
 */
package app.databinding2;

import kotlinx.coroutines.flow.StateFlow;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.resources3.CharCodes;
import app.resources3.ResourceIds;
import app.resources3.StringIds;
import tv.tou.android.settings.viewmodels.OttSettingsViewModel;

public class SettingsDetailBinding extends SettingsMenuBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(ResourceIds.settingsSecondaryText, 4);
    sViewsWithIds.put(ResourceIds.settingsDivider, 5);
    sViewsWithIds.put(ResourceIds.settingsPrimaryText, 6);
    sViewsWithIds.put(ResourceIds.settingsQuinaryText, 7);
  }

  private long dirtyFlags;

  public SettingsDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Requests 8 slots: 0 is the root, 1 to 3 are tagged views, and 4 to 7 come from
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, SettingsDetailBinding.sIncludes, SettingsDetailBinding.sViewsWithIds));
  }

  private SettingsDetailBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 2 covers the two StateFlow slots. The array order differs from the
    // constructor order; for example, slot 6 becomes primaryText and slot 1 becomes tertiaryText.
    super(bindingComponent, root, 2, (ConstraintLayout) bindings[0], (MaterialTextView) bindings[6], (View) bindings[5], (MaterialTextView) bindings[4], (MaterialTextView) bindings[1], (MaterialTextView) bindings[2], (MaterialTextView) bindings[7], (MaterialTextView) bindings[3]);
    this.dirtyFlags = -1L;
    this.rootLayout.setTag(null);
    this.tertiaryText.setTag(null);
    this.quaternaryText.setTag(null);
    this.senaryText.setTag(null);
    setRootTag(root);
    // Replaces the -1 start value with 8, which falls in every mask, so the first pass binds every
    // view.
    this.invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return this.dirtyFlags != 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 8L;
    }
    this.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // The view model is the only variable of this layout; any other id returns false.
    if (CharCodes.viewModel == variableId) {
      setViewModel((OttSettingsViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable OttSettingsViewModel viewModel) {
    // Stores into the @Bindable field declared in SettingsMenuBinding before setting bit 4. Bit 4
    // falls in masks 12, 13 and 14, so all three texts and both flow registrations refresh.
    this.settingsViewModel = viewModel;
    synchronized (this) {
      this.dirtyFlags |= 4L;
    }
    this.notifyPropertyChanged(CharCodes.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
    switch (index) {
      case 0 :
        // executeBindings registers slot 0 to viewModel.ombudsmanUrl and slot 1 to
        // viewModel.helpUrl.
        return this.onTitleChanged((StateFlow<String>) localFieldObject, fieldId);
      case 1 :
        return this.onHelpTextChanged((StateFlow<String>) localFieldObject, fieldId);
    }
    return false;
  }

  private boolean onTitleChanged(StateFlow<String> observableValue, int fieldId) {
    // Only CharCodes.all marks the slot dirty; any other field id returns false.
    if (fieldId == CharCodes.all) {
      synchronized (this) {
        this.dirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }

  private boolean onHelpTextChanged(StateFlow<String> observableValue, int fieldId) {
    if (fieldId == CharCodes.all) {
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
      // Snapshot and clear under the lock, so an emission during the pass schedules a new pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    OttSettingsViewModel viewModel = this.settingsViewModel;
    StateFlow<String> ombudsmanViewModel = null;
    String ombudsmanViewModelValue = null;
    String versionLabelText = null;
    StateFlow<String> helpTextViewModel = null;
    String helpTextViewModelValue = null;
    String versionTextViewModelValue = null;

    // Mask 15 matches any bit. Each inner mask includes bits 4 and 8, plus its own slot bit for
    // the flows. Example: an ombudsmanUrl emission gives 1; 1 & 12 and 1 & 14 are zero, so only
    // the ombudsman value is re-read and only senaryText is rewritten.
    if ((dirtyFlags & 15) != 0) {


      if ((dirtyFlags & 12) != 0) {
        // read viewModel.versionText
        versionTextViewModelValue = (viewModel != null) ? viewModel.getVersionText() : null;
        // versionText is a plain value, not a flow, so it refreshes only on bit 4 or 8. A null
        // view model passes null as the format argument.
        versionLabelText = this.quaternaryText.getResources().getString(StringIds.versionLabel, versionTextViewModelValue);
      }
      if ((dirtyFlags & 13) != 0) {
        // read viewModel.ombudsmanUrl
        ombudsmanViewModel = (viewModel != null) ? viewModel.getOmbudsmanUrl() : null;
        // Points slot 0 at the current model's flow, so later emissions reach onFieldChange with
        // index 0.
        androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, ombudsmanViewModel);

        // read viewModel.ombudsmanUrl.value
        ombudsmanViewModelValue = (ombudsmanViewModel != null) ? ombudsmanViewModel.getValue() : null;
      }
      if ((dirtyFlags & 14) != 0) {
        // read viewModel.helpUrl
        helpTextViewModel = (viewModel != null) ? viewModel.getHelpUrl() : null;
        // Does the same for slot 1, the help URL flow.
        androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, helpTextViewModel);

        // read viewModel.helpUrl.value
        helpTextViewModelValue = (helpTextViewModel != null) ? helpTextViewModel.getValue() : null;
      }
    }
    if ((dirtyFlags & 14) != 0) {
      // tertiaryText receives the help URL value, quaternaryText the version label and senaryText
      // the ombudsman URL value.
      TextViewBindingAdapter.setText(this.tertiaryText, helpTextViewModelValue);
    }
    if ((dirtyFlags & 12) != 0) {
      TextViewBindingAdapter.setText(this.quaternaryText, versionLabelText);
    }
    if ((dirtyFlags & 13) != 0) {
      TextViewBindingAdapter.setText(this.senaryText, ombudsmanViewModelValue);
    }
  }
}

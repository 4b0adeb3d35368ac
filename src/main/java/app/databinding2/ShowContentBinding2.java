/*
 * Maps the show content layout's 13 view slots, wires one click handler, and turns three variables
 * plus one observed flow into view updates. Setters record dirty bits and request a rebind.
 * executeBindings snapshots and clears the bits, reads only the inputs whose bits are set, and
 * pushes texts, visibilities and the media card's two variables. It then runs the media card's own
 * pending bindings. The userTier StateFlow is registered as local field 1, so its emissions come
 * back through onFieldChange as bit 0x2 and start a new pass.
 */
package app.databinding2;

import kotlinx.coroutines.flow.StateFlow;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.sponsor.UrlCallback;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.show.bindings.ViewBindingsKt;
import callback.ClickHandler;
import app.content.model.Message;
import app.content.model.Tier;
import app.ui.converters.VisibilityUtils;
import ott.android.component.shared.ui.button.UnderlineButton;
import app.resources3.AppResourceIds;
import resources.BindingIds;
import app.resources3.ResourceIds;
import ott.show.state.ShowUiState;
import tv.tou.android.show.viewmodels.OttShowViewModel;

/**
 * Binds the show content layout: item texts and visibility come from itemModel, the media card's
 * view model from showViewModel's userTier, and the play button hands itemModel's external
 * URL to actionModel.
 */
public class ShowContentBinding2 extends ShowBinding2 implements ClickHandler.Listener {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    // Layout index 0, the root, contains one included layout, the media card, whose binding lands
    // in slot 7 of the 13-slot bindings array.
    sIncludes =
        new ViewDataBinding.IncludedLayouts(13);
    sIncludes.setIncludes(
        0,
        new String[] {"ott_show_media_card"},
        new int[] {7},
        new int[] {AppResourceIds.LAYOUT_OTT_SHOW_MEDIA_CARD});
    // Views that have ids but no binding expressions go into slots 8 through 12, so they can be
    // passed to the base constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIds.ID_MORE_BUTTON, 8);
    sViewsWithIds.put(ResourceIds.ID_LABEL_TEXT, 9);
    sViewsWithIds.put(ResourceIds.ID_SUBTITLE_TEXT, 10);
    sViewsWithIds.put(ResourceIds.ID_BARRIER, 11);
    sViewsWithIds.put(ResourceIds.ID_SEPARATOR, 12);
  }
  // views
  private final ConstraintLayout rootLayout;
  private final View.OnClickListener clickListener;
  /**
   * Dirty bits are 0x1 media card, 0x2 userTier value, 0x4 itemModel, 0x8 actionModel, 0x10
   * showViewModel and 0x20 full rebind. Starting at -1 marks every bit before the first
   * invalidateAll.
   */
  private long dirtyFlags = -1L;

  public ShowContentBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private ShowContentBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 2 is the local field count: field 0 is the media card and field 1 is the userTier
    // observable. Arguments are positional and must follow the base constructor's order; null
    // means the layout has no such view.
    super(bindingComponent, root, 2
        , null
        , (Barrier) bindings[11]
        , null
        , null
        , null
        , null
        , null
        , null
        , (TextView) bindings[9]
        , null
        , (TextView) bindings[2]
        , null
        , (UnderlineButton) bindings[4]
        , null
        , (TextView) bindings[5]
        , null
        , (UnderlineButton) bindings[8]
        , (UnderlineButton) bindings[6]
        , (UnderlineButton) bindings[3]
        , null
        , (TextView) bindings[10]
        , null
        , (RecyclerView) bindings[1]
        , (MediaCardBinding) bindings[7]
        , null
        , null
        , null
        , (View) bindings[12]);
    this.titleText.setTag(null);
    this.secondaryButton.setTag(null);
    this.infoTitleText.setTag(null);
    this.signInButton.setTag(null);
    this.favoriteButton.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.shareButton.setTag(null);
    // Marks the media card as contained in this binding, so it is driven from this binding's
    // passes.
    setContainedBinding(this.mediaCard);
    setRootTag(root);
    // Source id 1 identifies this listener; _internalCallbackOnClick ignores the id because this
    // is the only listener.
    this.clickListener = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x20L;
    }
    // The media card is invalidated too, because a full pass here sets its variables and then
    // executes its bindings.
    mediaCard.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included media card also counts, so callers waiting on this binding also
    // wait for the card.
    if (mediaCard.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setItemModel(ShowUiState.OttShowTabLineupItemUiState ItemModel) {
    this.itemModel = ItemModel;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BindingIds.ITEM_MODEL);
    super.requestRebind();
  }
  @Override
  public void setActionModel(UrlCallback ActionModel) {
    this.actionModel = ActionModel;
    synchronized(this) {
      // No mask in executeBindings includes 0x8, so this bit only schedules a pass that changes no
      // view.
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BindingIds.ACTION_MODEL);
    super.requestRebind();
  }
  @Override
  public void setShowViewModel(OttShowViewModel ShowViewModel) {
    this.showViewModel = ShowViewModel;
    synchronized(this) {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BindingIds.VIEW_MODEL);
    super.requestRebind();
  }

  @Override
  @SuppressWarnings("unchecked")
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // A true result tells the base class to rebind; each handler accepts only whole-object changes
    // (BindingIds.ALL), and other ids return false.
    switch (localFieldId) {
      case 0 :
        return onMediaCardChanged((MediaCardBinding) object, fieldId);
      case 1 :
        return onCurrentItemChanged((StateFlow<Tier>) object, fieldId);
    }
    return false;
  }
  private boolean onMediaCardChanged(MediaCardBinding MediaCard, int fieldId) {
    if (fieldId == BindingIds.ALL) {
      synchronized (this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onCurrentItemChanged(StateFlow<Tier> CurrentItem, int fieldId) {
    if (fieldId == BindingIds.ALL) {
      synchronized (this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so a setter running during this pass sets its bit again
      // for the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String itemModelTitle = null;
    String itemModelDescription = null;
    ShowUiState.OttShowTabLineupItemUiState itemModel = this.itemModel;
    int descriptionVisibility = 0;
    List<Message> itemModelMessages = null;
    String itemModelMeta = null;
    int itemsVisibility = 0;
    OttShowViewModel showViewModel = this.showViewModel;
    StateFlow<Tier> currentItemTier = null;
    Tier CurrentItemValue = null;

    // 0x24 is itemModel or full rebind; e.g. after only setShowViewModel the flags are 0x10, and
    // 0x10 & 0x24 is 0, so the item texts are left alone.
    if ((dirtyFlags & 0x24L) != 0) {
        // A null itemModel leaves all four strings null, so texts are cleared and both
        // visibilities are computed from null inputs.
        if (itemModel != null) {
          // read itemModel.title
          itemModelTitle = itemModel.getTitle();
          // read itemModel.description
          itemModelDescription = itemModel.getDescription();
          // read itemModel.messages
          itemModelMessages = itemModel.getMessages();
          // read itemModel.meta
          itemModelMeta = itemModel.getMeta();
        }

        descriptionVisibility = VisibilityUtils.visibleIfNotNull(itemModelDescription);
        itemsVisibility = VisibilityUtils.visibleIfNotNull(itemModelMessages);
    }
    // 0x32 is the userTier value, showViewModel or full rebind.
    if ((dirtyFlags & 0x32L) != 0) {
        if (showViewModel != null) {
          // read showViewModel.userTier
          currentItemTier = showViewModel.getUserTier();
        }
        // Ties local field 1 to whatever flow is current, including null when showViewModel is
        // null.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 1, currentItemTier);

        if (currentItemTier != null) {
          // read showViewModel.userTier.value
          CurrentItemValue = currentItemTier.getValue();
        }
    }
    if ((dirtyFlags & 0x24L) != 0) {
        // titleText shows the description, not the title; signInButton and favoriteButton take the
        // title as their label and hint.
        TextViewBindingAdapter.setText(this.titleText, itemModelDescription);
        this.titleText.setVisibility(descriptionVisibility);
        TextViewBindingAdapter.setText(this.infoTitleText, itemModelMeta);
        ViewBindingsKt.bindButtonTitle(this.signInButton, itemModelTitle);
        ViewBindingsKt.bindButtonHint(this.favoriteButton, itemModelTitle);
        this.shareButton.setVisibility(itemsVisibility);
        this.mediaCard.setItemViewModel(itemModel);
    }
    if ((dirtyFlags & 0x20L) != 0) {
        // The listener is attached only on a full pass; it reads actionModel and itemModel at
        // click time, so later changes to them need no rebind.
        this.secondaryButton.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x32L) != 0) {
        // CurrentItemValue is null when showViewModel or its flow is null, and the card then
        // receives null.
        this.mediaCard.setViewModel(CurrentItemValue);
    }
    // Runs the media card's pending bindings now, after its variables were set above, so both
    // update in the same pass.
    executeBindingsOn(mediaCard);
  }
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // BindingIds.VIEW_MODEL routes to setShowViewModel; unknown ids return false and change
    // nothing.
    if (BindingIds.ITEM_MODEL == variableId) {
      setItemModel((ShowUiState.OttShowTabLineupItemUiState) variable);
    }
    else if (BindingIds.ACTION_MODEL == variableId) {
      setActionModel((UrlCallback) variable);
    }
    else if (BindingIds.VIEW_MODEL == variableId) {
      setShowViewModel((OttShowViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // actionModel != null
        boolean actionModelJavaLangObjectNull = false;
        // actionModel
        UrlCallback actionModel = this.actionModel;
        // itemModel
        ShowUiState.OttShowTabLineupItemUiState itemModel = this.itemModel;
        // actionModel != null && itemModel != null
        boolean actionModelJavaLangObjectNullitemModelJavaLangObjectNull = false;

        // Both actionModel and itemModel must be non-null; otherwise the click does nothing.
        actionModelJavaLangObjectNull = (actionModel) != (null);
        actionModelJavaLangObjectNullitemModelJavaLangObjectNull = (actionModelJavaLangObjectNull) && ((itemModel) != (null));
        if (actionModelJavaLangObjectNullitemModelJavaLangObjectNull) {
            // Trigger callback with itemModel.externalUrl
            actionModel.openUrl(itemModel.getExternalUrl());
        }
    }
}

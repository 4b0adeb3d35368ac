/*
 * Binds a show header screen to its inputs: a header state, a set of click listeners, an expanded
 * flag and a show view model, writing texts, visibilities, sizes and listeners into the 57 mapped
 * view slots. Each setter records one bit in mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears those bits, derives values only from the inputs marked dirty, and writes
 * only to views whose masks intersect them. Two StateFlows from the view model, the user tier and
 * the selected episode, are observed fields, so their emissions set bits 0x1 and 0x2 through
 * onFieldChange. Clicks on sponsor items, navigation filters, the external website link and the
 * paid-message action come back through numbered callbacks that pass a URL to the view model's
 * navigateToUrl.
 */
package app.databinding2;

import kotlinx.coroutines.flow.StateFlow;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.RecyclerView;

import com.syvetro.fx.widgets.ExpandableTextView;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui4.BadgeViewBindingsKt;
import app.binding.ViewBindingAdapters;
import callback.CategoryClickHandler;
import callback.ClickHandler;
import checks.ListChecks;
import app.ui.converters.VisibilityUtils;
import device.DurationFormatter;
import image.ImageLoader;
import app.sponsor.UrlCallback;
import app.content.model.ActionItem;
import app.content.model.ImageSize;
import app.content.model.Message;
import app.content.model.NavigationFilter;
import app.content.model.PaidMessage;
import app.content.model.Sponsor;
import app.content.model.SponsorGroup;
import app.content.model.Tier;
import ott.android.component.shared.ui.button.UnderlineButton;
import ott.android.component.shared.viewmodels.OttBaseViewModel;
import ott.android.component.shared.views.widgets.BadgeView;
import androidx.appcompat.content.res.AppCompatResources;
import shared.DrawableIds;
import show.BR;
import app.resources3.ResourceIds;
import show.ShowDrawableIds;
import app.show.bindings.ShowBindingsKt;
import app.show.bindings.ViewBindingsKt2;
import app.show.bindings.ViewBindingsKt;
import ui.extensions.BadgeBinder;
import showui.EpisodeReference;
import ott.show.state.ShowUiState;
import showui.SelectedEpisode;
import badge.BadgeIcon;
import tv.tou.android.shared.views.widgets.UnderlineTextView;
import tv.tou.android.show.viewmodels.OttShowViewModel;

/**
 * Implements both listener interfaces so the numbered handlers created in the constructor can call
 * back into this binding. The view fields and the variable fields it reads are held by ShowBinding
 * and are filled through the super constructor.
 */
public class ShowContentBinding extends ShowBinding implements CategoryClickHandler.Listener, ClickHandler.Listener {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the resource ids of views that carry no binding expression to their slot in the
     * bindings array (41 to 56), so mapBindings can place them by id.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.secondGuideline, 41);
        sViewsWithIds.put(ResourceIds.firstGuideline, 42);
        sViewsWithIds.put(ResourceIds.firstImage, 43);
        sViewsWithIds.put(ResourceIds.thirdImage, 44);
        sViewsWithIds.put(ResourceIds.secondImage, 45);
        sViewsWithIds.put(ResourceIds.firstSeparator, 46);
        sViewsWithIds.put(ResourceIds.secondSeparator, 47);
        sViewsWithIds.put(ResourceIds.mediaRouteButton, 48);
        sViewsWithIds.put(ResourceIds.fifthBarrier, 49);
        sViewsWithIds.put(ResourceIds.fourthBarrier, 50);
        sViewsWithIds.put(ResourceIds.secondBarrier, 51);
        sViewsWithIds.put(ResourceIds.thirdBarrier, 52);
        sViewsWithIds.put(ResourceIds.contentFlow, 53);
        sViewsWithIds.put(ResourceIds.firstBarrier, 54);
        sViewsWithIds.put(ResourceIds.containerLayout, 55);
        sViewsWithIds.put(ResourceIds.thirdSeparator, 56);
    }
    // views
    private final ConstraintLayout rootLayout;
    // listeners
    private final UrlCallback mCallback2;
    private final UrlCallback mCallback3;
    private final UrlCallback mCallback1;
    private final View.OnClickListener mCallback6;
    private final UrlCallback mCallback4;
    private final View.OnClickListener mCallback7;
    private final UrlCallback mCallback5;
    /**
     * Bits 0x1 and 0x2 are the two observed StateFlows, 0x4 to 0x800 are the ten settable
     * variables in setter order, and 0x1000 is the full-rebind bit. executeBindings may add 0x2000
     * to 0x40000 to its local copy. The starting value of -1 marks everything pending until
     * invalidateAll sets it to 0x1000.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills a 57-element array indexed by the slots used below,
     * including the ids from sViewsWithIds.
     */
    public ShowContentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds));
    }
    /**
     * Passes the mapped views to ShowBinding in the order its constructor expects, and the 2
     * matches the two local field ids handled by onFieldChange. Each index must stay in step with
     * the layout, because each cast assumes the view type found at that slot.
     */
    private ShowContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (Barrier) bindings[54]
            , null
            , (Barrier) bindings[51]
            , (Barrier) bindings[52]
            , null
            , (Barrier) bindings[50]
            , (Barrier) bindings[49]
            , (Button) bindings[19]
            , (Button) bindings[20]
            , (View) bindings[21]
            , (Flow) bindings[22]
            , (Guideline) bindings[42]
            , (Flow) bindings[53]
            , (TextView) bindings[35]
            , (View) bindings[36]
            , (RecyclerView) bindings[12]
            , (TextView) bindings[15]
            , (View) bindings[46]
            , (RecyclerView) bindings[11]
            , (LinearLayout) bindings[6]
            , (Flow) bindings[10]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[8]
            , (ConstraintLayout) bindings[23]
            , (ImageView) bindings[33]
            , (TextView) bindings[28]
            , (TextView) bindings[29]
            , (TextView) bindings[30]
            , (ConstraintLayout) bindings[31]
            , (TextView) bindings[27]
            , (Button) bindings[24]
            , (ProgressBar) bindings[26]
            , (TextView) bindings[32]
            , (TextView) bindings[25]
            , (ImageView) bindings[34]
            , (BadgeView) bindings[2]
            , (MediaRouteButton) bindings[48]
            , (ImageView) bindings[17]
            , (Button) bindings[1]
            , (ExpandableTextView) bindings[13]
            , (UnderlineTextView) bindings[18]
            , (UnderlineButton) bindings[39]
            , (ImageView) bindings[43]
            , null
            , null
            , (ImageView) bindings[45]
            , (ImageView) bindings[44]
            , (View) bindings[47]
            , (UnderlineButton) bindings[16]
            , (ImageView) bindings[4]
            , (UnderlineButton) bindings[14]
            , (ConstraintLayout) bindings[55]
            , (TextView) bindings[37]
            , (UnderlineButton) bindings[38]
            , (View) bindings[56]
            , (UnderlineButton) bindings[40]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (Guideline) bindings[41]
            , (Flow) bindings[7]
            );
        // Clears the tag of each bound view after mapBindings has used it to place that view.
        this.view1.setTag(null);
        this.button1.setTag(null);
        this.button2.setTag(null);
        this.flow1.setTag(null);
        this.textView1.setTag(null);
        this.view2.setTag(null);
        // The root layout sits in slot 0 and only this class keeps it.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView1.setTag(null);
        this.textView2.setTag(null);
        this.recyclerView2.setTag(null);
        this.linearLayout1.setTag(null);
        this.flow3.setTag(null);
        this.linearLayout2.setTag(null);
        this.textView3.setTag(null);
        this.constraintLayout1.setTag(null);
        this.imageView1.setTag(null);
        this.textView4.setTag(null);
        this.textView5.setTag(null);
        this.textView6.setTag(null);
        this.constraintLayout2.setTag(null);
        this.textView7.setTag(null);
        this.button3.setTag(null);
        this.progressBar.setTag(null);
        this.textView8.setTag(null);
        this.textView9.setTag(null);
        this.imageView2.setTag(null);
        this.badgeView.setTag(null);
        this.imageView3.setTag(null);
        this.button4.setTag(null);
        this.expandableTextView.setTag(null);
        this.underlineTextView.setTag(null);
        this.underlineButton1.setTag(null);
        this.underlineButton2.setTag(null);
        this.imageView7.setTag(null);
        this.underlineButton3.setTag(null);
        this.textView10.setTag(null);
        this.underlineButton4.setTag(null);
        this.underlineButton5.setTag(null);
        this.textView11.setTag(null);
        this.textView12.setTag(null);
        this.flow4.setTag(null);
        // Links root back to this binding so the binding can be found from the view.
        setRootTag(root);
        // Each handler gets this binding and an id. The ids 1 to 5 (URL callbacks) and 6 to 7
        // (plain clicks) are the sourceId values that _internalCallbackOpenUrl and
        // _internalCallbackOnClick branch on. executeBindings attaches them as follows: 1 and 3 to
        // the sponsor link rows, 2 and 4 to the sponsor logo flows, 5 to the navigation filters, 6
        // to the external website link and 7 to the paid-message action.
        this.mCallback2 = new CategoryClickHandler(this, 2);
        this.mCallback3 = new CategoryClickHandler(this, 3);
        this.mCallback1 = new CategoryClickHandler(this, 1);
        this.mCallback6 = new ClickHandler(this, 6);
        this.mCallback4 = new CategoryClickHandler(this, 4);
        this.mCallback7 = new ClickHandler(this, 7);
        this.mCallback5 = new CategoryClickHandler(this, 5);
        // Marks everything dirty and schedules the first bind, which also runs the setup guarded
        // by bit 0x1000.
        invalidateAll();
    }

    /**
     * Replaces the flags instead of OR-ing them. Bit 0x1000 is part of every mask in
     * executeBindings, so that bit alone makes each block run.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4096L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit remains, including StateFlow bits set by onFieldChange that have
     * not been bound yet.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends a variable, chosen by its BR id, to the matching typed setter. An unknown id leaves
     * state untouched and returns false. A known id with a value of the wrong type fails with
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.selectedTab == variableId) {
            setSelectedTab((ShowUiState.HeaderState) variable);
        }
        else if (BR.onSubscribeClick == variableId) {
            setOnSubscribeClick((View.OnClickListener) variable);
        }
        else if (BR.onWatchClick == variableId) {
            setOnWatchClick((View.OnClickListener) variable);
        }
        else if (BR.onShareClick == variableId) {
            setOnShareClick((View.OnClickListener) variable);
        }
        else if (BR.expandedFlag == variableId) {
            setExpandedFlag((Boolean) variable);
        }
        else if (BR.onRetryClick == variableId) {
            setOnRetryClick((View.OnClickListener) variable);
        }
        else if (BR.onPlayClick == variableId) {
            setOnPlayClick((View.OnClickListener) variable);
        }
        else if (BR.onMoreClick == variableId) {
            setOnMoreClick((View.OnClickListener) variable);
        }
        else if (BR.onFavoriteClick == variableId) {
            setOnFavoriteClick((View.OnClickListener) variable);
        }
        else if (BR.showViewModel == variableId) {
            setShowViewModel((OttShowViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter takes the same steps: store the value, set its own dirty bit under the lock,
     * then notify observers and request a rebind. The header state sets 0x4, which drives most
     * header views, the playback block and the title-based buttons.
     */
    @Override
    public void setSelectedTab(ShowUiState.HeaderState SelectedTab) {
        this.selectedTab = SelectedTab;
        synchronized(this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.selectedTab);
        super.requestRebind();
    }
    /**
     * Bit 0x8 reaches only the sign-in or premium button in view1.
     */
    @Override
    public void setOnSubscribeClick(View.OnClickListener OnSubscribeClick) {
        this.onSubscribeClick = OnSubscribeClick;
        synchronized(this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.onSubscribeClick);
        super.requestRebind();
    }
    /**
     * Bit 0x10 rewires only the watch button's click listener.
     */
    @Override
    public void setOnWatchClick(View.OnClickListener OnWatchClick) {
        this.onWatchClick = OnWatchClick;
        synchronized(this) {
            mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(BR.onWatchClick);
        super.requestRebind();
    }
    /**
     * Bit 0x20 rewires the share listener on underlineButton1.
     */
    @Override
    public void setOnShareClick(View.OnClickListener OnShareClick) {
        this.onShareClick = OnShareClick;
        synchronized(this) {
            mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(BR.onShareClick);
        super.requestRebind();
    }
    /**
     * Bit 0x40 feeds the expanded state of underlineButton1 and, through mask 0x1044, also causes
     * the title to be read again.
     */
    @Override
    public void setExpandedFlag(Boolean ExpandedFlag) {
        this.expandedFlag = ExpandedFlag;
        synchronized(this) {
            mDirtyFlags |= 64L;
        }
        notifyPropertyChanged(BR.expandedFlag);
        super.requestRebind();
    }
    /**
     * Bit 0x80 reaches both the sign-in/premium button and the premium button, as their retry
     * action.
     */
    @Override
    public void setOnRetryClick(View.OnClickListener OnRetryClick) {
        this.onRetryClick = OnRetryClick;
        synchronized(this) {
            mDirtyFlags |= 128L;
        }
        notifyPropertyChanged(BR.onRetryClick);
        super.requestRebind();
    }
    /**
     * Bit 0x100 rewires the click listener of button4.
     */
    @Override
    public void setOnPlayClick(View.OnClickListener OnPlayClick) {
        this.onPlayClick = OnPlayClick;
        synchronized(this) {
            mDirtyFlags |= 256L;
        }
        notifyPropertyChanged(BR.onPlayClick);
        super.requestRebind();
    }
    /**
     * Bit 0x200 rewires the more button, underlineButton5.
     */
    @Override
    public void setOnMoreClick(View.OnClickListener OnMoreClick) {
        this.onMoreClick = OnMoreClick;
        synchronized(this) {
            mDirtyFlags |= 512L;
        }
        notifyPropertyChanged(BR.onMoreClick);
        super.requestRebind();
    }
    /**
     * Bit 0x400 sets the click listener of constraintLayout1.
     */
    @Override
    public void setOnFavoriteClick(View.OnClickListener OnFavoriteClick) {
        this.onFavoriteClick = OnFavoriteClick;
        synchronized(this) {
            mDirtyFlags |= 1024L;
        }
        notifyPropertyChanged(BR.onFavoriteClick);
        super.requestRebind();
    }
    /**
     * Bit 0x800 appears in almost every mask because the view model supplies both StateFlows and
     * the up-sell check. A new view model gets its flows registered on the next bind.
     */
    @Override
    public void setShowViewModel(OttShowViewModel ShowViewModel) {
        this.showViewModel = ShowViewModel;
        synchronized(this) {
            mDirtyFlags |= 2048L;
        }
        notifyPropertyChanged(BR.showViewModel);
        super.requestRebind();
    }

    /**
     * Routes observed-field changes by local id. Id 0 is the user tier flow and id 1 is the
     * selected-episode flow, matching the ids passed to updateStateFlowRegistration. A true result
     * reports the change as relevant.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMediaState((StateFlow<Tier>) object, fieldId);
            case 1 :
                return onChangeUiState((StateFlow<SelectedEpisode>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) counts. Any other field id is ignored and returns
     * false.
     */
    private boolean onChangeMediaState(StateFlow<Tier> MediaState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same rule as above, setting 0x2 for the selected-episode flow.
     */
    private boolean onChangeUiState(StateFlow<SelectedEpisode> UiState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in three stages. First it takes and clears the pending bits. Next it computes each
     * derived value only when one of its inputs is dirty. Last it writes to each view only when
     * that view's mask intersects the bits. Values left outside an active branch are set to null
     * or 0 but never applied, because the same mask guards their write.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking the snapshot and clearing it under the lock means a change arriving during the
        // bind sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Fields are copied to locals so every view in this pass sees one consistent set of
        // inputs, even if a setter runs meanwhile.
        ShowUiState.HeaderState headerState = selectedTab;
        View.OnClickListener onSubscribeClick = this.onSubscribeClick;
        View.OnClickListener onWatchClick = this.onWatchClick;
        View.OnClickListener onShareClick = this.onShareClick;
        Boolean expandedFlag = this.expandedFlag;
        View.OnClickListener onRetryClick = this.onRetryClick;
        View.OnClickListener onPlayClick = this.onPlayClick;
        View.OnClickListener onMoreClick = this.onMoreClick;
        View.OnClickListener onFavoriteClick = this.onFavoriteClick;
        OttShowViewModel showViewModel = this.showViewModel;
        String logo;
        String externalWebSiteTitle;
        boolean mandatoryAdsForAllUsers;
        String channelAltText;
        String originalTitle;
        String channelLogo;
        int hasBadgeOrTitleVisibility;
        int logoImageSize;
        BadgeIcon badge;
        String meta;
        int messagesVisibility;
        String headerDescription;
        String paidMessageActionLabel;
        int navigationFiltersVisibility;
        int channelLogoVisibility;
        int titleVisibility;
        int logoVisibility;
        int externalWebSiteVisibility;
        int headerDescriptionVisibility;
        int paidMessageVisibility;
        String secondarySponsorsLabelText;
        String paidMessage;
        int sponsorsLabelVisibility;
        int sponsorsLogosVisibility;
        int sponsorsLinksVisibility;
        int secondarySponsorsLabelVisibility;
        int secondarySponsorsLinksVisibility;
        int secondarySponsorsLogosVisibility;
        int paidMessageActionVisibility;
        Integer playbackStatusPercentage;
        int playbackProgress;
        int moreButtonVisibility;
        String sponsorsLabelText;
        int channelImageSize;
        List<NavigationFilter> navigationFilters;
        List<Sponsor> secondarySponsors;
        List<Sponsor> sponsors;
        int playbackInfoVisibility;
        int playbackProgressVisibility;
        String title;
        boolean playbackInProgress;
        // Mask 0x1846 is the union of full rebind, view model, expanded flag, header state and
        // episode flow. It covers the header, playback and title groups below, and each group
        // narrows to its own mask.
        if ((dirtyFlags & 0x1846L) != 0L) {
            // Header-derived values depend only on the header state or a full rebind (0x1004).
            long headerChanged = dirtyFlags & 0x1004L;
            if (headerChanged != 0L) {
                ImageSize channelImageSizeValue;
                Boolean mandatoryAdsValue;
                boolean hasBadgeOrTitle;
                ImageSize logoImageSizeValue;
                List<Message> messages;
                SponsorGroup sponsorGroup;
                PaidMessage paidMessageState;
                // A null header leaves every header value null and hasBadgeOrTitle false, so the
                // visibility helpers below receive empty input.
                if (headerState != null) {
                    channelImageSizeValue = headerState.getChannelImageSize();
                    navigationFilters = headerState.getNavigationFilters();
                    mandatoryAdsValue = headerState.getMandatoryAdsForAllUsers();
                    channelAltText = headerState.getChannelAltText();
                    originalTitle = headerState.getOriginalTitle();
                    channelLogo = headerState.getChannelLogo();
                    hasBadgeOrTitle = headerState.hasBadgeOrTitle();
                    logoImageSizeValue = headerState.getLogoImageSize();
                    badge = headerState.getBadge();
                    logo = headerState.getLogo();
                    meta = headerState.getMeta();
                    externalWebSiteTitle = headerState.getExternalWebSiteTitle();
                    messages = headerState.getMessages();
                    sponsorGroup = headerState.getSponsors();
                    headerDescription = headerState.getHeaderDescription();
                    paidMessageState = headerState.getPaidMessage();
                } else {
                    channelImageSizeValue = null;
                    navigationFilters = null;
                    mandatoryAdsValue = null;
                    channelAltText = null;
                    originalTitle = null;
                    channelLogo = null;
                    logoImageSizeValue = null;
                    badge = null;
                    logo = null;
                    meta = null;
                    externalWebSiteTitle = null;
                    messages = null;
                    sponsorGroup = null;
                    headerDescription = null;
                    paidMessageState = null;
                    hasBadgeOrTitle = false;
                }
                // Image-size values are turned into dimension resource ids for the max-height
                // adapters.
                channelImageSize = BadgeBinder.getDimenRes(channelImageSizeValue);
                navigationFiltersVisibility = VisibilityUtils.visibleIfNonEmptyList(navigationFilters);
                // safeUnbox turns a null Boolean into false, so a missing flag gives the same
                // result as no mandatory ads.
                mandatoryAdsForAllUsers = ViewDataBinding.safeUnbox(mandatoryAdsValue);
                channelLogoVisibility = VisibilityUtils.visibleIfNotBlank(channelLogo);
                hasBadgeOrTitleVisibility = VisibilityUtils.visibilityIfVisible(hasBadgeOrTitle);
                logoImageSize = BadgeBinder.getDimenRes(logoImageSizeValue);
                // Title and logo use opposite null tests on logo: a logo string selects the logo
                // image, and no logo selects the text title.
                titleVisibility = VisibilityUtils.visibleIfNull(logo);
                logoVisibility = VisibilityUtils.visibleIfNotNull(logo);
                externalWebSiteVisibility = VisibilityUtils.visibleIfNotNull(externalWebSiteTitle);
                messagesVisibility = VisibilityUtils.visibleIfNotNull(messages);
                headerDescriptionVisibility = VisibilityUtils.visibleIfNotNull(headerDescription);
                paidMessageVisibility = VisibilityUtils.visibleIfNotNull(paidMessageState);
                // Records the mandatory-ads result as an extra bit on the local flags: 0x10000
                // when true, 0x8000 when false. Only 0x10000 lets the later step read the header's
                // user tier, so in this method the tier is read only when ads are mandatory.
                if (headerChanged != 0L) {
                    if (mandatoryAdsForAllUsers) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                // Primary and secondary sponsor lists and labels all come from one group. A
                // missing group leaves all four null.
                if (sponsorGroup != null) {
                    sponsorsLabelText = sponsorGroup.getLabel();
                    sponsors = sponsorGroup.getPrimProgramSponsor();
                    secondarySponsorsLabelText = sponsorGroup.getSecondaryLabel();
                    secondarySponsors = sponsorGroup.getSecondaryProgramSponsor();
                } else {
                    sponsorsLabelText = null;
                    secondarySponsors = null;
                    sponsors = null;
                    secondarySponsorsLabelText = null;
                }
                ActionItem paidMessageAction;
                if (paidMessageState != null) {
                    paidMessage = paidMessageState.getMessage();
                    paidMessageAction = paidMessageState.getAction();
                } else {
                    paidMessageAction = null;
                    paidMessage = null;
                }
                sponsorsLabelVisibility = VisibilityUtils.visibleIfNotNull(sponsorsLabelText);
                // Logos and links for each sponsor list are decided by separate ListChecks calls
                // on the same list, so each list's logo view and link view get their own
                // visibility.
                Boolean showSponsorsLogos = ListChecks.shouldShowLogos(sponsors);
                Boolean showSponsorsLinks = ListChecks.shouldShowLinks(sponsors);
                secondarySponsorsLabelVisibility = VisibilityUtils.visibleIfNotNull(secondarySponsorsLabelText);
                Boolean showSecondarySponsorsLinks = ListChecks.shouldShowLinks(secondarySponsors);
                Boolean showSecondarySponsorsLogos = ListChecks.shouldShowLogos(secondarySponsors);
                paidMessageActionVisibility = VisibilityUtils.visibleIfNotNull(paidMessageAction);
                // The action label is read only when an action exists. Its visibility was already
                // set from whether the action is null.
                if (paidMessageAction != null) {
                    paidMessageActionLabel = paidMessageAction.getLabel();
                } else {
                    paidMessageActionLabel = null;
                }
                sponsorsLogosVisibility = VisibilityUtils.visibleIfTrue(showSponsorsLogos);
                sponsorsLinksVisibility = VisibilityUtils.visibleIfTrue(showSponsorsLinks);
                secondarySponsorsLinksVisibility = VisibilityUtils.visibleIfTrue(showSecondarySponsorsLinks);
                secondarySponsorsLogosVisibility = VisibilityUtils.visibleIfTrue(showSecondarySponsorsLogos);
            } else {
                sponsorsLabelText = null;
                navigationFilters = null;
                channelAltText = null;
                originalTitle = null;
                channelLogo = null;
                badge = null;
                logo = null;
                meta = null;
                externalWebSiteTitle = null;
                secondarySponsors = null;
                headerDescription = null;
                paidMessageActionLabel = null;
                sponsors = null;
                secondarySponsorsLabelText = null;
                paidMessage = null;
                channelImageSize = 0;
                mandatoryAdsForAllUsers = false;
                hasBadgeOrTitleVisibility = 0;
                logoImageSize = 0;
                messagesVisibility = 0;
                navigationFiltersVisibility = 0;
                channelLogoVisibility = 0;
                titleVisibility = 0;
                logoVisibility = 0;
                externalWebSiteVisibility = 0;
                headerDescriptionVisibility = 0;
                paidMessageVisibility = 0;
                sponsorsLabelVisibility = 0;
                sponsorsLogosVisibility = 0;
                sponsorsLinksVisibility = 0;
                secondarySponsorsLabelVisibility = 0;
                secondarySponsorsLinksVisibility = 0;
                secondarySponsorsLogosVisibility = 0;
                paidMessageActionVisibility = 0;
            }
            // Playback values come from the header state. Mask 0x1806 adds the episode flow and
            // view model to the header bits because the badge step later combines these values
            // with episode data.
            if ((dirtyFlags & 0x1806L) != 0L) {
                if (headerState != null) {
                    playbackInProgress = headerState.isPlaybackInProgress();
                    playbackStatusPercentage = headerState.getPlaybackStatusPercentage();
                } else {
                    playbackStatusPercentage = null;
                    playbackInProgress = false;
                }
                // The derived visibilities and progress are used only by the header writes, so
                // they are computed under 0x1004. For example, a header with playback in progress
                // and a percentage of 40 gives a progress of 40, while a null percentage unboxes
                // to 0.
                if ((dirtyFlags & 0x1004L) != 0L) {
                    playbackInfoVisibility = VisibilityUtils.visibilityIfGone(playbackInProgress);
                    playbackProgressVisibility = VisibilityUtils.visibilityIfVisible(playbackInProgress);
                    playbackProgress = ViewDataBinding.safeUnbox(playbackStatusPercentage);
                } else {
                    playbackInfoVisibility = 0;
                    playbackProgressVisibility = 0;
                    playbackProgress = 0;
                }
            } else {
                playbackStatusPercentage = null;
                playbackInProgress = false;
                playbackInfoVisibility = 0;
                playbackProgressVisibility = 0;
                playbackProgress = 0;
            }
            // The title feeds both the header buttons (0x1004) and the expanded-state call
            // (0x1044), so it is read under the wider mask.
            if ((dirtyFlags & 0x1044L) != 0L) {
                if (headerState != null) {
                    title = headerState.getTitle();
                } else {
                    title = null;
                }
                // More-button visibility follows whether the title is blank, using the same helper
                // as the channel logo.
                if ((dirtyFlags & 0x1004L) != 0L) {
                    moreButtonVisibility = VisibilityUtils.visibleIfNotBlank(title);
                } else {
                    moreButtonVisibility = 0;
                }
            } else {
                title = null;
                moreButtonVisibility = 0;
            }
        } else {
            sponsorsLabelText = null;
            channelLogo = null;
            logo = null;
            externalWebSiteTitle = null;
            navigationFilters = null;
            channelAltText = null;
            originalTitle = null;
            badge = null;
            meta = null;
            secondarySponsors = null;
            headerDescription = null;
            paidMessageActionLabel = null;
            sponsors = null;
            secondarySponsorsLabelText = null;
            paidMessage = null;
            playbackStatusPercentage = null;
            title = null;
            channelImageSize = 0;
            mandatoryAdsForAllUsers = false;
            hasBadgeOrTitleVisibility = 0;
            logoImageSize = 0;
            messagesVisibility = 0;
            navigationFiltersVisibility = 0;
            channelLogoVisibility = 0;
            titleVisibility = 0;
            logoVisibility = 0;
            externalWebSiteVisibility = 0;
            headerDescriptionVisibility = 0;
            paidMessageVisibility = 0;
            sponsorsLabelVisibility = 0;
            sponsorsLogosVisibility = 0;
            sponsorsLinksVisibility = 0;
            secondarySponsorsLabelVisibility = 0;
            secondarySponsorsLinksVisibility = 0;
            secondarySponsorsLogosVisibility = 0;
            paidMessageActionVisibility = 0;
            playbackInProgress = false;
            playbackInfoVisibility = 0;
            playbackProgressVisibility = 0;
            playbackProgress = 0;
            moreButtonVisibility = 0;
        }
        // Mask 0x188b is the union of full rebind, view model, retry, subscribe, episode flow and
        // user tier flow, which are the inputs of the sign-in/premium button.
        long tierFlags = dirtyFlags & 0x188bL;
        boolean expanded;
        // Expanded is needed wherever title is, so it is unboxed under the same 0x1044 mask, and
        // null becomes false.
        if ((dirtyFlags & 0x1044L) != 0L) {
            expanded = ViewDataBinding.safeUnbox(expandedFlag);
        } else {
            expanded = false;
        }
        Tier userTier;
        boolean notLive;
        boolean notPremium;
        int upSellVisibility;
        String uiDescription;
        Tier contentTier;
        String ratingDescription;
        int uiDescriptionVisibility;
        int ratingDescriptionVisibility;
        String linkUrl;
        String formattedDuration;
        String linkLabel;
        String playbackTitle;
        String playbackDate;
        Long duration;
        // Mask 0x188f adds the header bit to 0x188b, so any change that touches tiers, the episode
        // or the header enters this block. The episode flow is registered again each time the
        // block runs.
        if ((dirtyFlags & 0x188fL) != 0L) {
            if ((dirtyFlags & 0x1800L) != 0L) {
                // Up-sell is shown only when a view model exists and its selected content is
                // premium but cannot be played. For example, premium true with canPlay false gives
                // true, while a null view model gives false.
                upSellVisibility = VisibilityUtils.visibilityIfVisible(showViewModel != null ? showViewModel.isSelectedContentPremium() && !showViewModel.canPlaySelectedContent() : false);
            } else {
                upSellVisibility = 0;
            }
            // The tier flow is registered as local field 0 before its value is read, so later
            // emissions set bit 0x1 through onFieldChange. A null flow leaves userTier null.
            if (tierFlags != 0L) {
                StateFlow<Tier> tierState;
                if (showViewModel != null) {
                    tierState = showViewModel.getUserTier();
                } else {
                    tierState = null;
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, tierState);
                if (tierState != null) {
                    userTier = tierState.getValue();
                } else {
                    userTier = null;
                }
            } else {
                userTier = null;
            }
            StateFlow<SelectedEpisode> uiStateValue;
            if (showViewModel != null) {
                uiStateValue = showViewModel.getSelectedEpisode();
            } else {
                uiStateValue = null;
            }
            // Registered as local field 1 on every pass through this block, which ties bit 0x2 to
            // the episode flow of the current view model.
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, uiStateValue);
            SelectedEpisode uiState;
            if (uiStateValue != null) {
                uiState = uiStateValue.getValue();
            } else {
                uiState = null;
            }
            // Reads the episode fields used by the playback badges, under the same 0x1806 mask
            // that guards the badge writes.
            long uiStateFlags = dirtyFlags & 0x1806L;
            if (uiStateFlags != 0L) {
                boolean live;
                boolean premium;
                if (uiState != null) {
                    playbackTitle = uiState.getSubtitle();
                    playbackDate = uiState.getAirDate();
                    live = uiState.isLive();
                    premium = uiState.getTier().isPremium();
                    duration = uiState.getDuration();
                } else {
                    playbackTitle = null;
                    playbackDate = null;
                    duration = null;
                    live = false;
                    premium = false;
                }
                notLive = !live;
                notPremium = !premium;
                if (uiStateFlags != 0L) {
                    dirtyFlags |= notLive ? 262144L : 131072L;
                }
                if ((dirtyFlags & 0x1806L) != 0L) {
                    dirtyFlags |= notPremium ? 16384L : 8192L;
                }
                // The duration is formatted only for the 0x1802 writes, and a null duration is
                // passed to DurationFormatter unchanged.
                if ((dirtyFlags & 0x1802L) != 0L) {
                    formattedDuration = DurationFormatter.formatDuration(duration);
                } else {
                    formattedDuration = null;
                }
            } else {
                formattedDuration = null;
                playbackTitle = null;
                playbackDate = null;
                duration = null;
                notLive = false;
                notPremium = false;
            }
            // Description and rating depend only on the episode flow, the view model or a full
            // rebind.
            long linkFlags = dirtyFlags & 0x1802L;
            if (linkFlags != 0L) {
                if (uiState != null) {
                    uiDescription = uiState.getDescription();
                    ratingDescription = uiState.getRating();
                } else {
                    uiDescription = null;
                    ratingDescription = null;
                }
                uiDescriptionVisibility = VisibilityUtils.visibleIfNotNull(uiDescription);
                // Rating visibility passes true to visibilityIfGone when the rating is null. The
                // description uses the plain not-null helper instead.
                ratingDescriptionVisibility = VisibilityUtils.visibilityIfGone(ratingDescription == null);
            } else {
                uiDescription = null;
                ratingDescription = null;
                uiDescriptionVisibility = 0;
                ratingDescriptionVisibility = 0;
            }
            // The content tier is read only when the inputs of the tier buttons are dirty and an
            // episode exists.
            if ((dirtyFlags & 0x188bL) != 0L && uiState != null) {
                contentTier = uiState.getTier();
            } else {
                contentTier = null;
            }
            // Mask 0x1803 adds the user tier bit because the trailer button and the layout
            // visibility compare both tiers with the resume point. The label uses the narrower
            // 0x1802: with only 0x1 dirty, the URL is recomputed but the label stays null, and the
            // button text write guarded by 0x1802 is skipped.
            if ((dirtyFlags & 0x1803L) != 0L) {
                EpisodeReference link;
                if (uiState != null) {
                    link = uiState.getResumePoint();
                } else {
                    link = null;
                }
                linkUrl = link != null ? link.getUrl() : null;
                linkLabel = linkFlags != 0L && link != null ? link.getSubtitle() : null;
            } else {
                linkUrl = null;
                linkLabel = null;
            }
        } else {
            // No bit of 0x188f is dirty, so the episode and tier values stay empty and no write
            // that uses them runs.
            userTier = null;
            ratingDescription = null;
            uiDescription = null;
            contentTier = null;
            linkUrl = null;
            linkLabel = null;
            playbackTitle = null;
            playbackDate = null;
            duration = null;
            ratingDescriptionVisibility = 0;
            uiDescriptionVisibility = 0;
            notLive = false;
            notPremium = false;
            upSellVisibility = 0;
            formattedDuration = null;
        }
        // Badge visibilities mix episode flags with the header's playbackInProgress, so they share
        // the 0x1806 mask.
        long playbackFlags = dirtyFlags & 0x1806L;
        int premiumBadgeVisibility;
        int liveBadgeVisibility;
        if (playbackFlags != 0L) {
            // A badge's hide input is true when its condition fails or playback is in progress.
            // For example, a live episode with no playback in progress gives hideLiveBadge false,
            // and the same episode with playback in progress gives true.
            boolean hideLiveBadge = notLive ? true : playbackInProgress;
            premiumBadgeVisibility = VisibilityUtils.visibilityIfGone(notPremium ? true : playbackInProgress);
            liveBadgeVisibility = VisibilityUtils.visibilityIfGone(hideLiveBadge);
        } else {
            premiumBadgeVisibility = 0;
            liveBadgeVisibility = 0;
        }
        // only read when mandatory ads apply to all users
        boolean notPremiumUser = (dirtyFlags & 0x10000L) != 0L ? !(headerState != null ? headerState.getUserTier().isPremium() : false) : false;
        // The ads notice input is true only when ads are mandatory for all users and the user tier
        // is not premium. With mandatory ads false, the input is false whatever the tier.
        long headerFlags = dirtyFlags & 0x1004L;
        int adsNoticeVisibility;
        if (headerFlags != 0L) {
            adsNoticeVisibility = VisibilityUtils.visibilityIfVisible(!mandatoryAdsForAllUsers ? false : notPremiumUser);
        } else {
            adsNoticeVisibility = 0;
        }
        // view1 is cast to Button here, and its state comes from both tiers plus the subscribe and
        // retry listeners.
        if ((dirtyFlags & 0x188bL) != 0L) {
            ViewBindingsKt2.setSignInOrPremiumButton((Button) this.view1, userTier, contentTier, onSubscribeClick, onRetryClick);
        }
        // Retry is the only listener this premium button receives, so 0x8 is left out of its mask.
        if ((dirtyFlags & 0x1883L) != 0L) {
            ViewBindingsKt2.setPremiumButton(this.button1, userTier, contentTier, onRetryClick);
        }
        if ((dirtyFlags & 0x1010L) != 0L) {
            this.button2.setOnClickListener(onWatchClick);
        }
        // These are the episode text writes: trailer label, duration, rating and description. The
        // rating text is set directly and then also passed to bindRatingDescription.
        if ((dirtyFlags & 0x1802L) != 0L) {
            TextViewBindingAdapter.setText(this.button2, linkLabel);
            TextViewBindingAdapter.setText(this.textView6, formattedDuration);
            TextViewBindingAdapter.setText(this.textView8, ratingDescription);
            this.textView8.setVisibility(ratingDescriptionVisibility);
            ViewBindingsKt.bindRatingDescription(this.textView8, ratingDescription);
            this.textView9.setVisibility(uiDescriptionVisibility);
            ViewBindingsKt2.setDescriptionText(this.textView9, uiDescription);
        }
        // one-time setup after invalidateAll
        if ((0x1000L & dirtyFlags) != 0L) {
            View watchButtonView = this.button2;
            watchButtonView.setBackground(AppCompatResources.getDrawable(watchButtonView.getContext(), DrawableIds.primaryButton));
            // Passes TRUE to hideFlowIfAllHidden for flow1 on each full rebind.
            ViewBindingsKt2.hideFlowIfAllHidden(this.flow1, Boolean.TRUE);
            // The two handler-based listeners are attached once because handlers 6 and 7 read the
            // current header and view model when clicked, not when attached.
            this.underlineTextView.setOnClickListener(mCallback6);
            this.underlineButton4.setOnClickListener(mCallback7);
            UnderlineButton moreButtonView = this.underlineButton5;
            moreButtonView.setBackground(AppCompatResources.getDrawable(moreButtonView.getContext(), ShowDrawableIds.moreButton));
        }
        // The trailer button and constraintLayout1 depend on the resume URL and both tiers, hence
        // mask 0x1803.
        if ((dirtyFlags & 0x1803L) != 0L) {
            ViewBindingsKt2.setTrailerButton(this.button2, linkUrl, userTier, contentTier);
            ViewBindingsKt2.setLayoutVisibility(this.constraintLayout1, contentTier, userTier);
        }
        // Most header writes pair a visibility with the content it guards. Each sponsor and filter
        // view also receives the URL callback that reports its clicks.
        if (headerFlags != 0L) {
            this.textView1.setVisibility(adsNoticeVisibility);
            this.view2.setVisibility(adsNoticeVisibility);
            this.recyclerView1.setVisibility(messagesVisibility);
            TextViewBindingAdapter.setText(this.textView2, meta);
            this.recyclerView2.setVisibility(navigationFiltersVisibility);
            ShowBindingsKt.bindNavigationFilters(this.recyclerView2, navigationFilters, mCallback5);
            this.linearLayout1.setVisibility(secondarySponsorsLinksVisibility);
            ViewBindingsKt2.showSponsors(this.linearLayout1, secondarySponsors, mCallback1);
            this.flow3.setVisibility(sponsorsLogosVisibility);
            ViewBindingsKt2.setupSponsorFlow(this.flow3, sponsors, mCallback4);
            this.linearLayout2.setVisibility(sponsorsLinksVisibility);
            ViewBindingsKt2.showSponsors(this.linearLayout2, sponsors, mCallback3);
            TextViewBindingAdapter.setText(this.textView3, sponsorsLabelText);
            this.textView3.setVisibility(sponsorsLabelVisibility);
            this.textView6.setVisibility(playbackInfoVisibility);
            this.constraintLayout2.setVisibility(playbackInfoVisibility);
            this.textView7.setVisibility(playbackProgressVisibility);
            this.progressBar.setProgress(playbackProgress);
            this.progressBar.setVisibility(playbackProgressVisibility);
            BadgeViewBindingsKt.applyBadgeIcon(this.badgeView, badge);
            // The max height is set before the image load, so the channel logo is limited by the
            // header's image-size resource.
            ViewBindingAdapters.setMaxHeightResource(this.imageView3, channelImageSize);
            this.imageView3.setVisibility(channelLogoVisibility);
            // Both logo loads pass 0 and null for the remaining ImageLoader arguments.
            ImageLoader.load(this.imageView3, channelLogo, 0, null, null, null);
            this.expandableTextView.setVisibility(headerDescriptionVisibility);
            ViewBindingsKt2.setTitleWithDescription(this.expandableTextView, headerDescription, originalTitle);
            this.underlineTextView.setVisibility(externalWebSiteVisibility);
            UnderlineTextView externalWebSiteView = this.underlineTextView;
            // The external website link is set as spanned text with the underline drawable, and
            // its click goes through handler 6.
            ViewBindingAdapters.setSpannedText(externalWebSiteView, externalWebSiteTitle, AppCompatResources.getDrawable(externalWebSiteView.getContext(), DrawableIds.underlineLink), null, false, true, false);
            this.underlineButton1.setVisibility(hasBadgeOrTitleVisibility);
            ViewBindingsKt.bindButtonTitle(this.underlineButton2, title);
            ViewBindingAdapters.setMaxHeightResource(this.imageView7, logoImageSize);
            this.imageView7.setVisibility(logoVisibility);
            ImageLoader.load(this.imageView7, logo, 0, null, null, null);
            ViewBindingsKt.bindButtonHint(this.underlineButton3, title);
            TextViewBindingAdapter.setText(this.textView10, paidMessage);
            this.textView10.setVisibility(paidMessageVisibility);
            TextViewBindingAdapter.setText(this.underlineButton4, paidMessageActionLabel);
            this.underlineButton4.setVisibility(paidMessageActionVisibility);
            this.underlineButton5.setVisibility(moreButtonVisibility);
            TextViewBindingAdapter.setText(this.textView11, title);
            this.textView11.setVisibility(titleVisibility);
            TextViewBindingAdapter.setText(this.textView12, secondarySponsorsLabelText);
            this.textView12.setVisibility(secondarySponsorsLabelVisibility);
            this.flow4.setVisibility(secondarySponsorsLogosVisibility);
            ViewBindingsKt2.setupSponsorFlow(this.flow4, secondarySponsors, mCallback2);
            // Content descriptions are set behind a build SDK check, and the main logo uses the
            // title as its description.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.imageView3.setContentDescription(channelAltText);
                this.imageView7.setContentDescription(title);
            }
        }
        // The favorite listener goes on constraintLayout1, the same view whose visibility
        // setLayoutVisibility sets.
        if ((0x1400L & dirtyFlags) != 0L) {
            this.constraintLayout1.setOnClickListener(onFavoriteClick);
        }
        // Playback writes share the 0x1806 mask with the badge visibilities computed above.
        if (playbackFlags != 0L) {
            this.imageView1.setVisibility(premiumBadgeVisibility);
            ViewBindingsKt2.setSelectedEpisodeDate(this.textView4, playbackDate, playbackInProgress);
            ViewBindingsKt2.setSelectedInfoTitle(this.textView5, playbackTitle, duration, playbackInProgress);
            ViewBindingsKt2.setDurationText(this.textView7, duration, playbackStatusPercentage);
            this.imageView2.setVisibility(liveBadgeVisibility);
        }
        if ((dirtyFlags & 0x1800L) != 0L) {
            this.button3.setVisibility(upSellVisibility);
        }
        if ((0x1100L & dirtyFlags) != 0L) {
            this.button4.setOnClickListener(onPlayClick);
        }
        if ((0x1020L & dirtyFlags) != 0L) {
            this.underlineButton1.setOnClickListener(onShareClick);
        }
        // When only the expanded flag is dirty, this call applies the state with a null title.
        if ((0x1040L & dirtyFlags) != 0L) {
            ViewBindingsKt.bindButtonState(this.underlineButton1, expanded, null);
        }
        // This runs after the call above whenever both masks match, so once the expanded flag or
        // header is dirty the button ends with the title-aware state.
        if ((dirtyFlags & 0x1044L) != 0L) {
            ViewBindingsKt.bindButtonState(this.underlineButton1, expanded, title);
        }
        if ((dirtyFlags & 0x1200L) != 0L) {
            this.underlineButton5.setOnClickListener(onMoreClick);
        }
    }

    /**
     * Handles clicks from handlers 6 and 7, reading the header and view model at click time; any
     * other id does nothing. Id 6 opens the header's external website URL, and id 7 opens the URL
     * of the paid-message action. Each step stops without action on a null header, view model,
     * paid message or action.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        if (sourceId != 6) {
            if (sourceId == 7) {
                ShowUiState.HeaderState headerState = selectedTab;
                OttBaseViewModel showViewModel = this.showViewModel;
                if (showViewModel != null && headerState != null) {
                    PaidMessage paidMessage = headerState.getPaidMessage();
                    if (paidMessage != null) {
                        ActionItem action = paidMessage.getAction();
                        if (action != null) {
                            showViewModel.navigateToUrl(action.getUrl());
                        }
                    }
                }
            }
        } else {
            ShowUiState.HeaderState headerState = selectedTab;
            OttBaseViewModel showViewModel = this.showViewModel;
            if (showViewModel != null && headerState != null) {
                showViewModel.navigateToUrl(headerState.getExternalWebSiteUrl());
            }
        }
    }

    /**
     * Each id from 1 to 5 passes the URL delivered by the clicked sponsor or filter item to
     * navigateToUrl when a view model is set, and any other id is ignored. The branches differ
     * only in the declared type of the local variable.
     */
    @Override
    public final void _internalCallbackOpenUrl(int sourceId, String value) {
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId != 3) {
                    if (sourceId != 4) {
                        if (sourceId == 5) {
                            OttShowViewModel showViewModel = this.showViewModel;
                            if (showViewModel != null) {
                                showViewModel.navigateToUrl(value);
                            }
                        }
                    } else {
                        OttBaseViewModel showViewModel = this.showViewModel;
                        if (showViewModel != null) {
                            showViewModel.navigateToUrl(value);
                        }
                    }
                } else {
                    OttBaseViewModel showViewModel = this.showViewModel;
                    if (showViewModel != null) {
                        showViewModel.navigateToUrl(value);
                    }
                }
            } else {
                OttBaseViewModel showViewModel = this.showViewModel;
                if (showViewModel != null) {
                    showViewModel.navigateToUrl(value);
                }
            }
        } else {
            OttBaseViewModel showViewModel = this.showViewModel;
            if (showViewModel != null) {
                showViewModel.navigateToUrl(value);
            }
        }
    }
}

/*
 * Binds a show detail screen's views to a header state, a selected-episode state flow, a user-tier
 * state flow and a set of click listeners. Each setter and each flow emission ORs one bit into
 * mDirtyFlags and requests a rebind. executeBindings then snapshots and clears those bits under
 * the object lock, derives texts and visibilities only for the groups whose bits are set, and
 * writes them to the views. The two StateFlows are re-registered from the view model during
 * binding, and their emissions come back through onFieldChange as local field ids 0 and 1.
 * Sponsor, filter, link and paid-message clicks return through the two _internalCallback methods,
 * which forward URLs to the view model's navigateToUrl.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.google.android.material.button.MaterialButton;

import java.util.List;

import badge.BadgeIcon;
import app.ui4.BadgeViewBindingsKt;
import app.binding.ViewBindingAdapters;
import callback.ClickHandler;
import app.sponsor.UrlCallback;
import app.ui.converters.VisibilityUtils;
import device.DurationFormatter;
import image.ImageLoader;
import ui.extensions.BadgeBinder;
import kotlinx.coroutines.flow.StateFlow;
import callback.CategoryClickHandler;
import checks.ListChecks;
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
import androidx.appcompat.content.res.AppCompatResources;
import app.resources3.CharCodes;
import app.resources3.ResourceIds;
import app.show.bindings.ViewBindingsKt2;
import app.show.bindings.ShowBindingsKt;
import app.show.bindings.ViewBindingsKt;
import showui.EpisodeReference;
import showui.SelectedEpisode;
import ott.show.state.ShowUiState;
import androidx.databinding.adapters.TextViewBindingAdapter;
import shared.DrawableIds;
import android.widget.Button;

import tv.tou.android.shared.views.widgets.UnderlineTextView;
import tv.tou.android.show.viewmodels.OttShowViewModel;

/**
 * Implements both listener interfaces because the handlers built in the constructor receive this
 * instance. The ids they carry select the branches of _internalCallbackOpenUrl and
 * _internalCallbackOnClick.
 */
@SuppressWarnings("unchecked")
public class ShowDetailBinding extends ShowBinding implements CategoryClickHandler.Listener, ClickHandler.Listener {

    /**
     * No included sub-layouts are bound, so this is passed to mapBindings as null.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 41 to 56 of the mapped array, where the constructor reads them as
     * guidelines, barriers, flows and the header image, gradient, overlay, shadow and cast views.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.startGuideline, 41);
        sViewsWithIds.put(ResourceIds.endGuideline, 42);
        sViewsWithIds.put(ResourceIds.headerImage, 43);
        sViewsWithIds.put(ResourceIds.headerGradient, 44);
        sViewsWithIds.put(ResourceIds.headerOverlay, 45);
        sViewsWithIds.put(ResourceIds.headerShadow, 46);
        sViewsWithIds.put(ResourceIds.castButton, 47);
        sViewsWithIds.put(ResourceIds.barrierActions, 48);
        sViewsWithIds.put(ResourceIds.barrierLogo, 49);
        sViewsWithIds.put(ResourceIds.barrierLinks, 50);
        sViewsWithIds.put(ResourceIds.barrierButtons, 51);
        sViewsWithIds.put(ResourceIds.barrierDescription, 52);
        sViewsWithIds.put(ResourceIds.detailsFlow, 53);
        sViewsWithIds.put(ResourceIds.barrierDetails, 54);
        sViewsWithIds.put(ResourceIds.infoLayout, 55);
        sViewsWithIds.put(ResourceIds.bottomSpace, 56);
    }
    /**
     * Handler with id 7, attached to underlineButton4 (the paid message action) only on a full
     * rebind; it routes to the id 7 branch of _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallbackSeeAll;
    /**
     * Handler with id 6, attached to underlineTextView (the external link text) only on a full
     * rebind; it routes to the id 6 branch of _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallbackPlay;
    /**
     * Id 2 handler, passed with the secondary sponsors list to setupSponsorFlow for flow4.
     */
    private final UrlCallback mCallback2;
    /**
     * Id 5 handler, passed to bindNavigationFilters for the filter list in recyclerView2.
     */
    private final UrlCallback mCallback5;
    /**
     * Id 3 handler, used for the partner rows in linearLayout2.
     */
    private final UrlCallback mCallback3;
    /**
     * Id 4 handler, used for the partner logo flow in flow3.
     */
    private final UrlCallback mCallback4;
    /**
     * Id 1 handler, used for the sponsor rows in linearLayout1.
     */
    private final UrlCallback mCallback1;
    /**
     * Root of the layout, taken from slot 0 of the mapped array; it is not among the superclass
     * arguments, so this binding keeps its own reference.
     */
    private final ConstraintLayout rootLayout;
    /**
     * Pending-change bits, guarded by synchronized(this): 0x1 user-tier flow emitted, 0x2 episode
     * flow emitted, 0x4 selectedTab, 0x8 onSubscribeClick, 0x10 onWatchClick, 0x20 onShareClick,
     * 0x40 expandedFlag, 0x80 onPlayClick, 0x100 onRetryClick, 0x200 onMoreClick, 0x400
     * onFavoriteClick, 0x800 showViewModel, 0x1000 full rebind. The all-ones start value is
     * overwritten by invalidateAll at the end of the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Maps the inflated view tree into 57 slots (0 to 56), enough for the highest index 56 in
     * sViewsWithIds, then hands the array to the private constructor.
     */
    public ShowDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each mapped slot to the view type the superclass field expects. The count 2 is the
     * number of observed fields, matching local ids 0 and 1 in onFieldChange; superclass arguments
     * given as null have no view mapped in this layout.
     */
    private ShowDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , null
            , (androidx.constraintlayout.widget.Barrier) bindings[48]
            , (androidx.constraintlayout.widget.Barrier) bindings[51]
            , (androidx.constraintlayout.widget.Barrier) bindings[52]
            , (androidx.constraintlayout.widget.Barrier) bindings[54]
            , (androidx.constraintlayout.widget.Barrier) bindings[50]
            , (androidx.constraintlayout.widget.Barrier) bindings[49]
            , (android.widget.Button) bindings[19]
            , (android.widget.Button) bindings[20]
            , (android.view.View) bindings[21]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[42]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[53]
            , (android.widget.TextView) bindings[35]
            , (android.view.View) bindings[36]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , null
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (android.widget.TextView) bindings[27]
            , (android.widget.Button) bindings[24]
            , (android.widget.ProgressBar) bindings[26]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[34]
            , (ott.android.component.shared.views.widgets.BadgeView) bindings[2]
            , (androidx.mediarouter.app.MediaRouteButton) bindings[47]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.Button) bindings[1]
            , (com.syvetro.fx.widgets.ExpandableTextView) bindings[13]
            , (UnderlineTextView) bindings[18]
            , (UnderlineButton) bindings[39]
            , (android.widget.ImageView) bindings[43]
            , (android.view.View) bindings[45]
            , (android.view.View) bindings[46]
            , null
            , null
            , (android.view.View) bindings[44]
            , (UnderlineButton) bindings[16]
            , (android.widget.ImageView) bindings[4]
            , (UnderlineButton) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[55]
            , (android.widget.TextView) bindings[37]
            , (UnderlineButton) bindings[38]
            , (android.view.View) bindings[56]
            , (UnderlineButton) bindings[40]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[41]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[7]
            );
        // Each bound view's tag is cleared after mapping, since these views are now reached
        // through fields rather than by tag.
        this.barrier2.setTag(null);
        this.button1.setTag(null);
        this.button2.setTag(null);
        this.flow1.setTag(null);
        this.guideline1.setTag(null);
        this.flow2.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
        // Associates this binding with the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback1 = new CategoryClickHandler(this, 1);
        // Ids 1 to 5 match the cases of _internalCallbackOpenUrl and ids 6 and 7 the branches of
        // _internalCallbackOnClick. Creation order does not matter, because no handler reaches a
        // view until executeBindings runs.
        mCallback2 = new CategoryClickHandler(this, 2);
        mCallback5 = new CategoryClickHandler(this, 5);
        mCallbackSeeAll = new ClickHandler(this, 7);
        mCallbackPlay = new ClickHandler(this, 6);
        mCallback3 = new CategoryClickHandler(this, 3);
        mCallback4 = new CategoryClickHandler(this, 4);
        // Marks a full rebind so that the first executeBindings pass writes every view and
        // attaches the fixed handlers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0: {
                return onChangeSummary((StateFlow<Tier>) object, fieldId);
            }
            case 1: {
                return onChangeUiState((StateFlow<SelectedEpisode>) object, fieldId);
            }
        }
        return false;
    }
    /**
     * Only the catch-all field id marks the episode flow dirty (0x2); any other field id is
     * ignored and returns false.
     */
    private boolean onChangeUiState(StateFlow<SelectedEpisode> UiState, int fieldId) {
        if (fieldId == CharCodes._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the user-tier flow, which marks 0x1.
     */
    private boolean onChangeSummary(StateFlow<Tier> Summary, int fieldId) {
        if (fieldId == CharCodes._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (CharCodes.selectedTab == variableId) {
            setSelectedTab((ShowUiState.HeaderState) variable);
        }
        else if (CharCodes.onSubscribeClick == variableId) {
            setOnSubscribeClick((View.OnClickListener) variable);
        }
        else if (CharCodes.onWatchClick == variableId) {
            setOnWatchClick((View.OnClickListener) variable);
        }
        else if (CharCodes.onShareClick == variableId) {
            setOnShareClick((View.OnClickListener) variable);
        }
        else if (CharCodes.expandedFlag == variableId) {
            setExpandedFlag((Boolean) variable);
        }
        else if (CharCodes.onPlayClick == variableId) {
            setOnPlayClick((View.OnClickListener) variable);
        }
        else if (CharCodes.onRetryClick == variableId) {
            setOnRetryClick((View.OnClickListener) variable);
        }
        else if (CharCodes.onMoreClick == variableId) {
            setOnMoreClick((View.OnClickListener) variable);
        }
        else if (CharCodes.onFavoriteClick == variableId) {
            setOnFavoriteClick((View.OnClickListener) variable);
        }
        else if (CharCodes.showViewModel == variableId) {
            setShowViewModel((OttShowViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectedTab(@Nullable ShowUiState.HeaderState SelectedTab) {
        this.selectedTab = SelectedTab;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(CharCodes.selectedTab);
        super.requestRebind();
    }
    @Override
    public void setOnSubscribeClick(@Nullable View.OnClickListener OnSubscribeClick) {
        this.onSubscribeClick = OnSubscribeClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(CharCodes.onSubscribeClick);
        super.requestRebind();
    }
    @Override
    public void setOnWatchClick(@Nullable View.OnClickListener OnWatchClick) {
        this.onWatchClick = OnWatchClick;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(CharCodes.onWatchClick);
        super.requestRebind();
    }
    @Override
    public void setOnShareClick(@Nullable View.OnClickListener OnShareClick) {
        this.onShareClick = OnShareClick;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(CharCodes.onShareClick);
        super.requestRebind();
    }
    @Override
    public void setExpandedFlag(@Nullable Boolean ExpandedFlag) {
        this.expandedFlag = ExpandedFlag;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(CharCodes.expandedFlag);
        super.requestRebind();
    }
    @Override
    public void setOnRetryClick(@Nullable View.OnClickListener OnRetryClick) {
        this.onRetryClick = OnRetryClick;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(CharCodes.onRetryClick);
        super.requestRebind();
    }
    @Override
    public void setOnFavoriteClick(@Nullable View.OnClickListener OnFavoriteClick) {
        this.onFavoriteClick = OnFavoriteClick;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(CharCodes.onFavoriteClick);
        super.requestRebind();
    }
    @Override
    public void setOnPlayClick(@Nullable View.OnClickListener OnPlayClick) {
        this.onPlayClick = OnPlayClick;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(CharCodes.onPlayClick);
        super.requestRebind();
    }
    @Override
    public void setOnMoreClick(@Nullable View.OnClickListener OnMoreClick) {
        this.onMoreClick = OnMoreClick;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(CharCodes.onMoreClick);
        super.requestRebind();
    }
    @Override
    public void setShowViewModel(@Nullable OttShowViewModel ShowViewModel) {
        this.showViewModel = ShowViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(CharCodes.showViewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShowUiState.HeaderState selectedTab = this.selectedTab;
        View.OnClickListener onSubscribeClick = this.onSubscribeClick;
        View.OnClickListener onWatchClick = this.onWatchClick;
        View.OnClickListener onShareClick = this.onShareClick;
        Boolean expandedFlag = this.expandedFlag;
        View.OnClickListener onPlayClick = this.onPlayClick;
        View.OnClickListener onRetryClick = this.onRetryClick;
        View.OnClickListener onMoreClick = this.onMoreClick;
        View.OnClickListener onFavoriteClick = this.onFavoriteClick;
        OttShowViewModel showViewModel = this.showViewModel;
        String titleImageUrl;
        String linkLabel;
        boolean subscribed;
        int logoSize;
        String logoDescription;
        String secondaryDescription;
        String logoUrl;
        int expandVisibility;
        int titleImageSize;
        BadgeIcon badge;
        String messagesTitle;
        int messagesVisibility;
        String description;
        String paidMessageActionLabel;
        int filtersVisibility;
        int logoVisibility;
        int titleTextVisibility;
        int titleImageVisibility;
        int linkVisibility;
        int descriptionVisibility;
        int paidMessageVisibility;
        String sponsorsTitle;
        String paidMessageText;
        int partnersTitleVisibility;
        int partnersFlowVisibility;
        int partnersRowVisibility;
        int sponsorsTitleVisibility;
        int sponsorsRowVisibility;
        int sponsorsFlowVisibility;
        int paidMessageActionVisibility;
        Integer progress;
        int progressValue;
        int moreVisibility;
        String partnersTitle;
        List<NavigationFilter> filters;
        List<Sponsor> sponsors;
        List<Sponsor> partners;
        int durationVisibility;
        int progressVisibility;
        String title;
        boolean inProgress;
        // 0x1846 covers selectedTab (0x4), expandedFlag (0x40), showViewModel (0x800),
        // episode-flow emissions (0x2) and full rebinds. When none of these is set, every header,
        // progress and title value falls to the defaults in the else branch.
        if ((dirtyFlags & 0x1846L) != 0) {
            // Header values depend only on selectedTab, so they are rebuilt only for 0x4 or a full
            // rebind. Otherwise zero and null placeholders stand in, and the view writes that read
            // them are gated by the same 0x1004 test.
            long headerDirty = dirtyFlags & 0x1004L;
            if (headerDirty != 0) {
                ImageSize logoFormat;
                Boolean subscribedValue;
                boolean expandable;
                ImageSize titleImageFormat;
                List<Message> messages;
                SponsorGroup sponsorGroup;
                PaidMessage paidMessage;
                // A null selectedTab yields null for every header value and false for expandable,
                // so the visibility helpers below decide how an absent header is shown.
                if (selectedTab != null) {
                    logoFormat = selectedTab.getChannelImageSize();
                    filters = selectedTab.getNavigationFilters();
                    subscribedValue = selectedTab.getMandatoryAdsForAllUsers();
                    logoDescription = selectedTab.getChannelAltText();
                    secondaryDescription = selectedTab.getOriginalTitle();
                    logoUrl = selectedTab.getChannelLogo();
                    expandable = selectedTab.hasBadgeOrTitle();
                    titleImageFormat = selectedTab.getLogoImageSize();
                    badge = selectedTab.getBadge();
                    titleImageUrl = selectedTab.getLogo();
                    messagesTitle = selectedTab.getMeta();
                    linkLabel = selectedTab.getExternalWebSiteTitle();
                    messages = selectedTab.getMessages();
                    sponsorGroup = selectedTab.getSponsors();
                    description = selectedTab.getHeaderDescription();
                    paidMessage = selectedTab.getPaidMessage();
                } else {
                    expandable = false;
                    logoFormat = null;
                    filters = null;
                    subscribedValue = null;
                    logoDescription = null;
                    secondaryDescription = null;
                    logoUrl = null;
                    titleImageFormat = null;
                    badge = null;
                    titleImageUrl = null;
                    messagesTitle = null;
                    linkLabel = null;
                    messages = null;
                    sponsorGroup = null;
                    description = null;
                    paidMessage = null;
                }
                // getDimenRes turns each image size, possibly null, into a resource id. That id
                // becomes the max height of imageView3 (logo) and imageView7 (title image).
                logoSize = BadgeBinder.getDimenRes(logoFormat);
                filtersVisibility = VisibilityUtils.visibleIfNonEmptyList(filters);
                // safeUnbox maps a null Boolean to false, so a missing flag counts as not
                // subscribed.
                subscribed = ViewDataBinding.safeUnbox(subscribedValue);
                logoVisibility = VisibilityUtils.visibleIfNotBlank(logoUrl);
                expandVisibility = VisibilityUtils.visibilityIfVisible(expandable);
                titleImageSize = BadgeBinder.getDimenRes(titleImageFormat);
                // The title image and the title text are both keyed to whether titleImageUrl is
                // null, through visibleIfNotNull and through visibilityIfGone at the
                // titleTextVisibility step.
                boolean hasTitleImage = titleImageUrl != null;
                titleImageVisibility = VisibilityUtils.visibleIfNotNull(titleImageUrl);
                linkVisibility = VisibilityUtils.visibleIfNotNull(linkLabel);
                messagesVisibility = VisibilityUtils.visibleIfNotNull(messages);
                descriptionVisibility = VisibilityUtils.visibleIfNotNull(description);
                paidMessageVisibility = VisibilityUtils.visibleIfNotNull(paidMessage);
                if (headerDirty != 0) {
                    // Records the subscribed outcome in the local snapshot: 0x10000 when true,
                    // 0x8000 when false. Only 0x10000 is read later, where it gates the premium
                    // check for the subscription notice.
                    if (subscribed) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                // Primary sponsors fill the partners views and secondary sponsors fill the
                // sponsors views. A null group leaves both lists and both titles null.
                if (sponsorGroup != null) {
                    partnersTitle = sponsorGroup.getLabel();
                    partners = sponsorGroup.getPrimProgramSponsor();
                    sponsorsTitle = sponsorGroup.getSecondaryLabel();
                    sponsors = sponsorGroup.getSecondaryProgramSponsor();
                } else {
                    partnersTitle = null;
                    sponsors = null;
                    partners = null;
                    sponsorsTitle = null;
                }
                ActionItem paidMessageAction;
                if (paidMessage != null) {
                    paidMessageText = paidMessage.getMessage();
                    paidMessageAction = paidMessage.getAction();
                } else {
                    paidMessageAction = null;
                    paidMessageText = null;
                }
                titleTextVisibility = VisibilityUtils.visibilityIfGone(hasTitleImage);
                partnersTitleVisibility = VisibilityUtils.visibleIfNotNull(partnersTitle);
                // Each list is checked twice, once for a logo flow and once for link rows. The two
                // Boolean results feed separate visibilities, so ListChecks decides whether a list
                // shows as a flow, as rows, as both or as neither.
                Boolean partnersInFlow = ListChecks.shouldShowLogos(partners);
                Boolean partnersInRows = ListChecks.shouldShowLinks(partners);
                sponsorsTitleVisibility = VisibilityUtils.visibleIfNotNull(sponsorsTitle);
                Boolean sponsorsInRows = ListChecks.shouldShowLinks(sponsors);
                Boolean sponsorsInFlow = ListChecks.shouldShowLogos(sponsors);
                // The action button's visibility and its label both come from the paid message's
                // action. With no paid message, the message text and the action are both null.
                paidMessageActionVisibility = VisibilityUtils.visibleIfNotNull(paidMessageAction);
                if (paidMessageAction != null) {
                    paidMessageActionLabel = paidMessageAction.getLabel();
                } else {
                    paidMessageActionLabel = null;
                }
                partnersFlowVisibility = VisibilityUtils.visibleIfTrue(partnersInFlow);
                partnersRowVisibility = VisibilityUtils.visibleIfTrue(partnersInRows);
                sponsorsRowVisibility = VisibilityUtils.visibleIfTrue(sponsorsInRows);
                sponsorsFlowVisibility = VisibilityUtils.visibleIfTrue(sponsorsInFlow);
            } else {
                logoSize = 0;
                subscribed = false;
                expandVisibility = 0;
                titleImageSize = 0;
                messagesVisibility = 0;
                filtersVisibility = 0;
                logoVisibility = 0;
                titleTextVisibility = 0;
                titleImageVisibility = 0;
                linkVisibility = 0;
                descriptionVisibility = 0;
                paidMessageVisibility = 0;
                partnersTitleVisibility = 0;
                partnersFlowVisibility = 0;
                partnersRowVisibility = 0;
                sponsorsTitleVisibility = 0;
                sponsorsRowVisibility = 0;
                sponsorsFlowVisibility = 0;
                paidMessageActionVisibility = 0;
                partnersTitle = null;
                filters = null;
                logoDescription = null;
                secondaryDescription = null;
                logoUrl = null;
                badge = null;
                titleImageUrl = null;
                messagesTitle = null;
                linkLabel = null;
                sponsors = null;
                description = null;
                paidMessageActionLabel = null;
                partners = null;
                sponsorsTitle = null;
                paidMessageText = null;
            }
            // 0x1806 adds showViewModel and episode-flow emissions to the header bits. inProgress
            // is read here because the episode date, title, duration and icon writes further down
            // depend on it.
            if ((dirtyFlags & 0x1806L) != 0) {
                if (selectedTab != null) {
                    inProgress = selectedTab.isPlaybackInProgress();
                    progress = selectedTab.getPlaybackStatusPercentage();
                } else {
                    inProgress = false;
                    progress = null;
                }
                // Duration and progress visibilities are used only by writes gated by 0x1004, so
                // other passes skip them. Example: a percentage of 40 gives progressValue 40, and
                // a null percentage unboxes to 0.
                if ((dirtyFlags & 0x1004L) != 0) {
                    durationVisibility = VisibilityUtils.visibilityIfGone(inProgress);
                    progressVisibility = VisibilityUtils.visibilityIfVisible(inProgress);
                    progressValue = ViewDataBinding.safeUnbox(progress);
                } else {
                    durationVisibility = 0;
                    progressVisibility = 0;
                    progressValue = 0;
                }
            } else {
                inProgress = false;
                durationVisibility = 0;
                progressVisibility = 0;
                progressValue = 0;
                progress = null;
            }
            // title feeds the title text, the two button hints, the title image description and
            // the expand-button state. moreVisibility depends on whether the title is blank.
            if ((dirtyFlags & 0x1044L) != 0) {
                if (selectedTab != null) {
                    title = selectedTab.getTitle();
                } else {
                    title = null;
                }
                if ((dirtyFlags & 0x1004L) != 0) {
                    moreVisibility = VisibilityUtils.visibleIfNotBlank(title);
                } else {
                    moreVisibility = 0;
                }
            } else {
                moreVisibility = 0;
                title = null;
            }
        } else {
            subscribed = false;
            logoSize = 0;
            expandVisibility = 0;
            titleImageSize = 0;
            messagesVisibility = 0;
            filtersVisibility = 0;
            logoVisibility = 0;
            titleTextVisibility = 0;
            titleImageVisibility = 0;
            linkVisibility = 0;
            descriptionVisibility = 0;
            paidMessageVisibility = 0;
            partnersTitleVisibility = 0;
            partnersFlowVisibility = 0;
            partnersRowVisibility = 0;
            sponsorsTitleVisibility = 0;
            sponsorsRowVisibility = 0;
            sponsorsFlowVisibility = 0;
            paidMessageActionVisibility = 0;
            inProgress = false;
            durationVisibility = 0;
            progressVisibility = 0;
            progressValue = 0;
            moreVisibility = 0;
            partnersTitle = null;
            logoUrl = null;
            titleImageUrl = null;
            linkLabel = null;
            filters = null;
            logoDescription = null;
            secondaryDescription = null;
            badge = null;
            messagesTitle = null;
            sponsors = null;
            description = null;
            paidMessageActionLabel = null;
            partners = null;
            sponsorsTitle = null;
            paidMessageText = null;
            progress = null;
            title = null;
        }
        // 0x188b gathers every input of the sign-in and premium buttons: user-tier flow (0x1),
        // episode flow (0x2), onSubscribeClick (0x8), onPlayClick (0x80), showViewModel (0x800)
        // and full rebinds.
        long summaryDirty = dirtyFlags & 0x188bL;
        boolean expanded;
        if ((dirtyFlags & 0x1044L) != 0) {
            // A null expandedFlag unboxes to false, so underlineButton1 is bound as not expanded
            // until a flag arrives.
            expanded = ViewDataBinding.safeUnbox(expandedFlag);
        } else {
            expanded = false;
        }
        boolean notDsr;
        boolean notFetched;
        String durationText;
        int startOverVisibility;
        String programDescription;
        String buttonLabel;
        int programDescriptionVisibility;
        String buttonAccessibilityLabel;
        Tier summary;
        Tier tier;
        String programRating;
        int programRatingVisibility;
        String programTitle;
        String programDate;
        Long duration;
        // 0x188f is 0x188b plus selectedTab. When none of these bits is set, every episode and
        // tier value takes the defaults in the else branch.
        if ((dirtyFlags & 0x188fL) != 0) {
            if ((dirtyFlags & 0x1800L) != 0) {
                // The start-over button's visibility is true only when the selected content is
                // premium and cannot be played; a null view model gives false.
                startOverVisibility = VisibilityUtils.visibilityIfVisible(showViewModel != null ? showViewModel.isSelectedContentPremium() && !showViewModel.canPlaySelectedContent() : false);
            } else {
                startOverVisibility = 0;
            }
            // The user tier is read only on 0x188b passes. A pass caused only by selectedTab
            // leaves summary null, but every write that uses summary is gated by a mask contained
            // in 0x188b.
            if (summaryDirty != 0) {
                StateFlow<Tier> summaryFlow;
                if (showViewModel != null) {
                    summaryFlow = showViewModel.getUserTier();
                } else {
                    summaryFlow = null;
                }
                // Registers the user-tier flow as local field 0 so its emissions reach
                // onFieldChange. Passing null drops the earlier registration, so replacing or
                // clearing the view model moves the observation.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, summaryFlow);
                if (summaryFlow != null) {
                    summary = summaryFlow.getValue();
                } else {
                    summary = null;
                }
            } else {
                summary = null;
            }
            StateFlow<SelectedEpisode> uiStateFlow;
            if (showViewModel != null) {
                uiStateFlow = showViewModel.getSelectedEpisode();
            } else {
                uiStateFlow = null;
            }
            // The episode flow is registered as field 1 on every pass that enters this block,
            // including passes caused only by selectedTab.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, uiStateFlow);
            SelectedEpisode uiState;
            if (uiStateFlow != null) {
                uiState = uiStateFlow.getValue();
            } else {
                uiState = null;
            }
            // Episode texts and the live and premium flags are rebuilt for 0x1806. A null episode
            // gives null texts and false flags, which makes notDsr and notFetched true.
            long uiStateDirty = dirtyFlags & 0x1806L;
            if (uiStateDirty != 0) {
                boolean dsr;
                boolean fetched;
                if (uiState != null) {
                    programTitle = uiState.getSubtitle();
                    programDate = uiState.getAirDate();
                    dsr = uiState.isLive();
                    fetched = uiState.getTier().isPremium();
                    duration = uiState.getDuration();
                } else {
                    programTitle = null;
                    programDate = null;
                    dsr = false;
                    fetched = false;
                    duration = null;
                }
                notDsr = !dsr;
                notFetched = !fetched;
                if (uiStateDirty != 0) {
                    dirtyFlags |= notDsr ? 262144L : 131072L;
                }
                if ((dirtyFlags & 0x1806L) != 0) {
                    dirtyFlags |= notFetched ? 16384L : 8192L;
                }
                // The duration text is formatted only under 0x1802, the same mask that gates its
                // write to textView6.
                if ((dirtyFlags & 0x1802L) != 0) {
                    durationText = DurationFormatter.formatDuration(duration);
                } else {
                    durationText = null;
                }
            } else {
                durationText = null;
                programTitle = null;
                programDate = null;
                notDsr = false;
                notFetched = false;
                duration = null;
            }
            // Description and rating texts use 0x1802, which leaves out selectedTab. Their
            // visibilities follow whether each text is null.
            long descriptionDirty = dirtyFlags & 0x1802L;
            if (descriptionDirty != 0) {
                if (uiState != null) {
                    programRating = uiState.getDescription();
                    programDescription = uiState.getRating();
                } else {
                    programRating = null;
                    programDescription = null;
                }
                programRatingVisibility = VisibilityUtils.visibleIfNotNull(programRating);
                programDescriptionVisibility = VisibilityUtils.visibilityIfGone(programDescription == null);
            } else {
                programRating = null;
                programDescription = null;
                programRatingVisibility = 0;
                programDescriptionVisibility = 0;
            }
            // tier is the selected episode's tier, null without an episode, while summary is the
            // user's tier from the view model; the button helpers receive both.
            if ((dirtyFlags & 0x188bL) != 0 && uiState != null) {
                tier = uiState.getTier();
            } else {
                tier = null;
            }
            // The resume point supplies the URL passed to setTrailerButton and the label shown on
            // button2. The label also needs 0x1802, the mask that gates its setText.
            if ((dirtyFlags & 0x1803L) != 0) {
                EpisodeReference buttonState;
                if (uiState != null) {
                    buttonState = uiState.getResumePoint();
                } else {
                    buttonState = null;
                }
                if (buttonState != null) {
                    buttonAccessibilityLabel = buttonState.getUrl();
                } else {
                    buttonAccessibilityLabel = null;
                }
                if (descriptionDirty != 0 && buttonState != null) {
                    buttonLabel = buttonState.getSubtitle();
                } else {
                    buttonLabel = null;
                }
            } else {
                buttonLabel = null;
                buttonAccessibilityLabel = null;
            }
        } else {
            tier = null;
            summary = null;
            programRating = null;
            programDescription = null;
            buttonAccessibilityLabel = null;
            durationText = null;
            programRatingVisibility = 0;
            buttonLabel = null;
            programDescriptionVisibility = 0;
            notDsr = false;
            notFetched = false;
            programTitle = null;
            programDate = null;
            duration = null;
            startOverVisibility = 0;
        }
        // visibilityIfGone receives true for the live icon when the episode is not live or
        // playback is in progress, and for the premium icon when the episode is not premium or is
        // in progress. Example: for a live episode not in progress the live icon gets false; once
        // inProgress is true, both icons get true.
        long stateDirty = dirtyFlags & 0x1806L;
        int fetchedVisibility;
        int dsrVisibility;
        if (stateDirty != 0) {
            boolean hideDsrIcon = notDsr ? true : inProgress;
            fetchedVisibility = VisibilityUtils.visibilityIfGone(notFetched ? true : inProgress);
            dsrVisibility = VisibilityUtils.visibilityIfGone(hideDsrIcon);
        } else {
            fetchedVisibility = 0;
            dsrVisibility = 0;
        }
        // Bit 0x10000 is set only in a header pass with subscribed true, so the premium lookup
        // runs only then. The notice needs subscribed true and a header user tier that is not
        // premium. Example: subscribed true with a non-premium tier passes true to
        // visibilityIfVisible, while a null selectedTab makes subscribed false and passes false.
        boolean showSubscriptionNotice = (dirtyFlags & 0x10000L) != 0 ? !(selectedTab != null ? selectedTab.getUserTier().isPremium() : false) : false;
        long selectedTabDirty = dirtyFlags & 0x1004L;
        int subscriptionNoticeVisibility;
        if (selectedTabDirty != 0) {
            subscriptionNoticeVisibility = VisibilityUtils.visibilityIfVisible(!subscribed ? false : showSubscriptionNotice);
        } else {
            subscriptionNoticeVisibility = 0;
        }
        // Each write block below runs only when one of its inputs' bits is set, so a setter leaves
        // alone every view it does not feed.
        if ((dirtyFlags & 0x188bL) != 0) {
            ViewBindingsKt2.setSignInOrPremiumButton((Button) this.view1, summary, tier, onSubscribeClick, onPlayClick);
        }
        if ((dirtyFlags & 0x1883L) != 0) {
            ViewBindingsKt2.setPremiumButton(this.button1, summary, tier, onPlayClick);
        }
        if ((dirtyFlags & 0x1010L) != 0) {
            this.button2.setOnClickListener(onWatchClick);
        }
        // The episode text writes share 0x1802 with the values computed for them above, so none of
        // their placeholders reach the views.
        if ((dirtyFlags & 0x1802L) != 0) {
            TextViewBindingAdapter.setText(this.button2, buttonLabel);
            TextViewBindingAdapter.setText(this.textView6, durationText);
            TextViewBindingAdapter.setText(this.textView8, programDescription);
            this.textView8.setVisibility(programDescriptionVisibility);
            ViewBindingsKt.bindRatingDescription(this.textView8, programDescription);
            this.textView9.setVisibility(programRatingVisibility);
            ViewBindingsKt2.setDescriptionText(this.textView9, programRating);
        }
        // setLayoutVisibility sets constraintLayout1 from the episode tier and the user tier, and
        // the same pass refreshes button2 from the resume-point URL.
        if ((dirtyFlags & 0x1803L) != 0) {
            ViewBindingsKt2.setTrailerButton(this.button2, buttonAccessibilityLabel, summary, tier);
            ViewBindingsKt2.setLayoutVisibility(this.constraintLayout1, tier, summary);
        }
        // The flow1 check and handlers 6 and 7 never change, so they are applied only on a full
        // rebind.
        if ((0x1000L & dirtyFlags) != 0) {
            ViewBindingsKt2.hideFlowIfAllHidden(this.flow1, Boolean.TRUE);
            this.underlineTextView.setOnClickListener(mCallbackPlay);
            this.underlineButton4.setOnClickListener(mCallbackSeeAll);
        }
        // Writes every view derived from selectedTab. Each value used here was computed under a
        // mask that includes 0x1004, so no placeholder is applied.
        if (selectedTabDirty != 0) {
            this.textView1.setVisibility(subscriptionNoticeVisibility);
            this.view2.setVisibility(subscriptionNoticeVisibility);
            this.recyclerView1.setVisibility(messagesVisibility);
            TextViewBindingAdapter.setText(this.textView2, messagesTitle);
            this.recyclerView2.setVisibility(filtersVisibility);
            ShowBindingsKt.bindNavigationFilters(this.recyclerView2, filters, mCallback5);
            this.linearLayout1.setVisibility(sponsorsRowVisibility);
            ViewBindingsKt2.showSponsors(this.linearLayout1, sponsors, mCallback1);
            this.flow3.setVisibility(partnersFlowVisibility);
            ViewBindingsKt2.setupSponsorFlow(this.flow3, partners, mCallback4);
            this.linearLayout2.setVisibility(partnersRowVisibility);
            ViewBindingsKt2.showSponsors(this.linearLayout2, partners, mCallback3);
            TextViewBindingAdapter.setText(this.textView3, partnersTitle);
            this.textView3.setVisibility(partnersTitleVisibility);
            this.textView6.setVisibility(durationVisibility);
            this.constraintLayout2.setVisibility(durationVisibility);
            this.textView7.setVisibility(progressVisibility);
            progressBar.setProgress(progressValue);
            progressBar.setVisibility(progressVisibility);
            BadgeViewBindingsKt.applyBadgeIcon(badgeView, badge);
            ViewBindingAdapters.setMaxHeightResource(this.imageView3, logoSize);
            this.imageView3.setVisibility(logoVisibility);
            ImageLoader.load(this.imageView3, logoUrl, 0, null, null, null);
            this.expandableTextView.setVisibility(descriptionVisibility);
            ViewBindingsKt2.setTitleWithDescription(this.expandableTextView, description, secondaryDescription);
            this.underlineTextView.setVisibility(linkVisibility);
            // The link text's underline drawable is loaded from the view's own context. Its click
            // handler (id 6) is attached separately on full rebinds.
            UnderlineTextView view = this.underlineTextView;
            ViewBindingAdapters.setSpannedText(view, linkLabel, AppCompatResources.getDrawable(view.getContext(), DrawableIds.underlineLink), null, false, true, false);
            this.underlineButton1.setVisibility(expandVisibility);
            ViewBindingsKt.bindButtonTitle(this.underlineButton2, title);
            ViewBindingAdapters.setMaxHeightResource(this.imageView7, titleImageSize);
            this.imageView7.setVisibility(titleImageVisibility);
            ImageLoader.load(this.imageView7, titleImageUrl, 0, null, null, null);
            ViewBindingsKt.bindButtonHint(this.underlineButton3, title);
            TextViewBindingAdapter.setText(this.textView10, paidMessageText);
            this.textView10.setVisibility(paidMessageVisibility);
            TextViewBindingAdapter.setText(this.underlineButton4, paidMessageActionLabel);
            this.underlineButton4.setVisibility(paidMessageActionVisibility);
            this.underlineButton5.setVisibility(moreVisibility);
            TextViewBindingAdapter.setText(this.textView11, title);
            this.textView11.setVisibility(titleTextVisibility);
            TextViewBindingAdapter.setText(this.textView12, sponsorsTitle);
            this.textView12.setVisibility(sponsorsTitleVisibility);
            this.flow4.setVisibility(sponsorsFlowVisibility);
            ViewBindingsKt2.setupSponsorFlow(this.flow4, sponsors, this.mCallback2);
            // The logo's content description is the channel alt text, and the title image's
            // description is the title.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.imageView3.setContentDescription(logoDescription);
                this.imageView7.setContentDescription(title);
            }
        }
        // The favorite listener sits on the whole constraintLayout1, the view whose visibility
        // setLayoutVisibility controls.
        if ((0x1400L & dirtyFlags) != 0) {
            this.constraintLayout1.setOnClickListener(onFavoriteClick);
        }
        // The episode date, title, duration and icons also depend on inProgress from selectedTab,
        // hence the 0x1806 mask rather than 0x1802.
        if (stateDirty != 0) {
            this.imageView1.setVisibility(fetchedVisibility);
            ViewBindingsKt2.setSelectedEpisodeDate(this.textView4, programDate, inProgress);
            ViewBindingsKt2.setSelectedInfoTitle(this.textView5, programTitle, duration, inProgress);
            ViewBindingsKt2.setDurationText(this.textView7, duration, progress);
            this.imageView2.setVisibility(dsrVisibility);
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            this.button3.setVisibility(startOverVisibility);
        }
        if ((0x1100L & dirtyFlags) != 0) {
            this.button4.setOnClickListener(onRetryClick);
        }
        if ((0x1020L & dirtyFlags) != 0) {
            this.underlineButton1.setOnClickListener(onShareClick);
        }
        if ((0x1040L & dirtyFlags) != 0) {
            ViewBindingsKt.bindButtonState(this.underlineButton1, expanded, null);
        }
        // Under 0x1044 the title is passed as well, so a selectedTab change updates the button
        // together with the new title.
        if ((dirtyFlags & 0x1044L) != 0) {
            ViewBindingsKt.bindButtonState(this.underlineButton1, expanded, title);
        }
        if ((dirtyFlags & 0x1200L) != 0) {
            this.underlineButton5.setOnClickListener(onMoreClick);
        }
    }

    // Callback ids 1 to 4 open the link, id 5 selects a filter
    @Override
    public final void _internalCallbackOpenUrl(int sourceId, String url) {
        // Every case forwards the URL to navigateToUrl when a view model is set and drops it
        // otherwise. The view model is read at call time, not captured when the handler was bound.
        switch (sourceId) {
            case 1: {
                OttBaseViewModel showViewModel = this.showViewModel;
                if (showViewModel != null) {
                    showViewModel.navigateToUrl(url);
                }
                break;
            }
            case 2: {
                OttBaseViewModel showViewModel = this.showViewModel;
                if (showViewModel != null) {
                    showViewModel.navigateToUrl(url);
                }
                break;
            }
            case 3: {
                OttBaseViewModel showViewModel = this.showViewModel;
                if (showViewModel != null) {
                    showViewModel.navigateToUrl(url);
                }
                break;
            }
            case 4: {
                OttBaseViewModel showViewModel = this.showViewModel;
                if (showViewModel != null) {
                    showViewModel.navigateToUrl(url);
                }
                break;
            }
            case 5: {
                OttShowViewModel showViewModel = this.showViewModel;
                if (showViewModel != null) {
                    showViewModel.navigateToUrl(url);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Id 6 comes from the link text (underlineTextView) and opens the selected tab's link URL read at click time. Id 7
        // comes from the paid message action button and follows the paid message's action URL. A
        // null at any step drops the click.
        if (sourceId == 6) {
            ShowUiState.HeaderState selectedTab = this.selectedTab;
            OttBaseViewModel showViewModel = this.showViewModel;
            if (showViewModel != null && selectedTab != null) {
                showViewModel.navigateToUrl(selectedTab.getExternalWebSiteUrl());
            }
        } else if (sourceId == 7) {
            // The paid message is looked up from the current selectedTab when the click happens,
            // not from the values bound to underlineButton4.
            ShowUiState.HeaderState selectedTab = this.selectedTab;
            OttBaseViewModel showViewModel = this.showViewModel;
            if (showViewModel != null && selectedTab != null) {
                PaidMessage paidMessage = selectedTab.getPaidMessage();
                if (paidMessage != null) {
                    ActionItem action = paidMessage.getAction();
                    if (action != null) {
                        showViewModel.navigateToUrl(action.getUrl());
                    }
                }
            }
        }
    }
}

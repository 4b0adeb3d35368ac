/*
 * Binds a show details screen to an OttShowViewModel, a HeaderState and several click listeners,
 * on top of ShowDetailsBinding, which holds the view fields. Setters and StateFlow emissions only
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the object lock, recomputes only the values whose masks match, and writes them into views.
 * Three view model flows (user tier, selected episode and isFavorite) are registered under local
 * ids 1, 2 and 4 whenever their masks match. Two included CategoryHeaderBinding layouts show the
 * primary and secondary sponsor lists, and they are invalidated, checked and executed together
 * with this binding.
 */
package app.databinding2;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import java.util.List;

import app.binding.ViewBindingAdapters;
import app.content.model.ImageSize;
import app.content.model.Message;
import app.content.model.Sponsor;
import app.content.model.SponsorGroup;
import app.content.model.Tier;
import app.resources3.AppResourceIds;
import app.resources3.BR;
import app.resources3.ColorIds;
import app.resources3.ResourceIds;
import app.show.bindings.ViewBindingsKt2;
import app.show.bindings.ViewBindingsKt;
import app.ui.converters.VisibilityUtils;
import app.ui4.BadgeViewBindingsKt;
import badge.BadgeIcon;
import design.DesignColorIds;
import device.DurationFormatter;
import image.ImageLoader;
import kotlinx.coroutines.flow.StateFlow;
import ott.android.component.shared.views.widgets.BadgeView;
import showui.SelectedEpisode;
import ott.show.state.ShowUiState.HeaderState;
import ott.show.state.TrailerInfo;
import tv.tou.android.show.viewmodels.OttShowViewModel;
import ui.extensions.BadgeBinder;
import views.ViewUtilsKt;

public class ShowSponsorsBinding extends ShowDetailsBinding {

    /**
     * Describes the included layouts. Slot 1, the inner ConstraintLayout, holds two inclusions of
     * AppResourceIds.sponsors, placed at binding slots 25 and 26, which the constructor casts to
     * CategoryHeaderBinding.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to slots 27 to 35. This lets mapBindings
     * place the guidelines, barriers, flow helper and center guideline into the bindings array.
     */
    private static final SparseIntArray sViewsWithIds;
    // Bits 0-4: observed fields, bits 5-12: variables, bit 13: invalidate all.
    private long mDirtyFlags = -1L;
    /**
     * Inner ConstraintLayout at slot 1 that hosts the two sponsor inclusions. The superclass
     * constructor call receives no argument for slot 1, so the reference is kept here.
     */
    private final ConstraintLayout mRootLayout;

    static {
        // 36 is the total slot count and must equal the count passed to mapBindings in the public
        // constructor; slots 0 to 35 are used.
        sIncludes = new ViewDataBinding.IncludedLayouts(36);
        String[] str1 = new String[2];
        int[] ids = new int[2];
        int[] layouts = new int[2];

        str1[0] = "sponsors";
        str1[1] = "sponsors";
        ids[0] = 25;
        ids[1] = 26;
        layouts[0] = AppResourceIds.sponsors;
        layouts[1] = AppResourceIds.sponsors;
        // Registers both includes under parent slot 1; the tag strings, slot ids and layout ids
        // are read pairwise by array index.
        sIncludes.setIncludes(1, str1, ids, layouts);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.startGuideline, 27);
        sViewsWithIds.put(ResourceIds.topGuideline, 28);
        sViewsWithIds.put(ResourceIds.endGuideline, 29);
        sViewsWithIds.put(ResourceIds.buttonsBarrier, 30);
        sViewsWithIds.put(ResourceIds.infoBarrier, 31);
        sViewsWithIds.put(ResourceIds.actionsBarrier, 32);
        sViewsWithIds.put(ResourceIds.badgeBarrier, 33);
        sViewsWithIds.put(ResourceIds.buttonsFlow, 34);
        sViewsWithIds.put(ResourceIds.centerGuideline, 35);
    }

    public ShowSponsorsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns an array of 36 views or included
        // bindings, indexed by slot, which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }

    private ShowSponsorsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 5 as the number of locally observed fields, matching local ids 0 to 4 in
        // onFieldChange. Each cast must agree with the view type at that slot, or a
        // ClassCastException is thrown here.
        super(bindingComponent, root, 5, (BadgeView) bindings[2], (Barrier) bindings[33], (Barrier) bindings[32],
                (Barrier) bindings[30], (Barrier) bindings[31], (MaterialButton) bindings[22],
                (MaterialButton) bindings[23], (MaterialButton) bindings[24], (ConstraintLayout) bindings[0],
                (MaterialButton) bindings[10], (Flow) bindings[34], (MaterialTextView) bindings[6],
                (Guideline) bindings[35], (MaterialButton) bindings[8], (MaterialButton) bindings[9],
                (RecyclerView) bindings[5], (CategoryHeaderBinding) bindings[26], (ConstraintLayout) bindings[11],
                (ImageView) bindings[20], (MaterialTextView) bindings[16], (MaterialTextView) bindings[17],
                (MaterialTextView) bindings[18], (MaterialTextView) bindings[15], (MaterialButton) bindings[12],
                (ProgressBar) bindings[14], (MaterialTextView) bindings[19], (MaterialTextView) bindings[13],
                (ImageView) bindings[21], (Guideline) bindings[29], (MaterialButton) bindings[7],
                (CategoryHeaderBinding) bindings[25], (Guideline) bindings[27], (ImageView) bindings[4],
                (MaterialTextView) bindings[3], (Guideline) bindings[28]);
        // Clears the tags that mapping relied on, so the views keep no binding markers once
        // construction is done.
        this.badgeView.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.tertiaryButton.setTag(null);
        this.rootLayout.setTag(null);
        this.actionButton.setTag(null);
        this.titleText.setTag(null);
        this.playButton.setTag(null);
        this.watchButton.setTag(null);
        // Slot 1 is not among the superclass arguments, so it is cast and stored separately.
        this.mRootLayout = (ConstraintLayout) bindings[1];
        this.mRootLayout.setTag(null);
        this.episodesList.setTag(null);
        // Registers the included binding as a child, so it belongs to this binding's hierarchy.
        setContainedBinding(this.castSection);
        this.contentLayout.setTag(null);
        this.posterImage.setTag(null);
        this.genreText.setTag(null);
        this.yearText.setTag(null);
        this.ratingText.setTag(null);
        this.durationText.setTag(null);
        this.subscribeButton.setTag(null);
        this.loadingBar.setTag(null);
        this.descriptionText.setTag(null);
        this.metadataText.setTag(null);
        this.backgroundImage.setTag(null);
        this.shareButton.setTag(null);
        setContainedBinding(this.detailsSection);
        this.logoImage.setTag(null);
        this.subtitleText.setTag(null);
        // Stores this binding on the root view's tag, so the binding can be looked up again from
        // the view.
        setRootTag(root);
        // Replaces the initial -1 flags with the invalidate-all bit alone and schedules the first
        // full binding pass.
        invalidateAll();
    }

    /**
     * Called when an observed object under localFieldId changes. Ids 0 and 3 are the included
     * sponsor bindings, and 1, 2 and 4 are the StateFlows registered in executeBindings. Returning
     * true asks the framework to schedule a rebind; unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSponsorsHeaderBinding((CategoryHeaderBinding) object, fieldId);
            case 1:
                return onChangeStateLiveData((StateFlow) object, fieldId);
            case 2:
                return onChangeDetailLiveData((StateFlow) object, fieldId);
            case 3:
                return onChangeSponsorsFooterBinding((CategoryHeaderBinding) object, fieldId);
            case 4:
                return onChangeBooleanLiveData((StateFlow) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only a whole-object change (BR._all) marks the bit. A change reported for a single property
     * returns false and triggers no rebind.
     */
    private boolean onChangeSponsorsHeaderBinding(CategoryHeaderBinding sponsorsHeader, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * A user-tier emission under local id 1 sets bit 2, which lies in masks 0x3246 and 0x3206 for
     * the primary and secondary buttons and in 0x3006 for the trailer button and content layout.
     */
    private boolean onChangeStateLiveData(StateFlow<Tier> stateLiveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * A selected-episode emission under local id 2 sets bit 4. That bit is part of masks 0x3024,
     * 0x3004, 0x3006 and 0x3246, so one emission refreshes the episode text and images, the
     * trailer state and the tier-driven buttons.
     */
    private boolean onChangeDetailLiveData(StateFlow<SelectedEpisode> detailLiveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeSponsorsFooterBinding(CategoryHeaderBinding sponsorsFooter, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * A favorite emission under local id 4 sets bit 16. Among the write masks only 0x3010 contains
     * it, so a pass triggered by it alone updates just the favorite icon on playButton.
     */
    private boolean onChangeBooleanLiveData(StateFlow<Boolean> booleanLiveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Assigns the flag instead of ORing it. 8192 alone is enough because every mask tested in
     * executeBindings includes 0x2000. The included bindings keep their own flags, so they are
     * invalidated separately.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8192;
        }
        this.detailsSection.invalidateAll();
        this.castSection.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or if either included binding does.
     * The lock covers only the read of mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.detailsSection.hasPendingBindings()) {
            return true;
        }
        if (this.castSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Forwards the owner to both included bindings, so they observe with the same lifecycle as
     * this binding.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.detailsSection.setLifecycleOwner(lifecycleOwner);
        this.castSection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (BR.headerItem == variableId) {
            setHeaderItem((HeaderState) value);
        } else if (BR.trailerClickListener == variableId) {
            setTrailerClickListener((OnClickListener) value);
        } else if (BR.moreClickListener == variableId) {
            setMoreClickListener((OnClickListener) value);
        } else if (BR.watchClickListener == variableId) {
            setWatchClickListener((OnClickListener) value);
        } else if (BR.favoriteClickListener == variableId) {
            setFavoriteClickListener((OnClickListener) value);
        } else if (BR.backClickListener == variableId) {
            setBackClickListener((OnClickListener) value);
        } else if (BR.shareClickListener == variableId) {
            setShareClickListener((OnClickListener) value);
        } else if (BR.showViewModel != variableId) {
            return false;
        } else {
            setShowViewModel((OttShowViewModel) value);
        }
        return true;
    }

    @Override
    public void setHeaderItem(HeaderState headerItem) {
        // Sets bit 32, which lies in masks 0x3024, 0x2020, 0x3266 and 0x3276. The next pass
        // therefore recomputes header text, logo, badge, sponsor lists and playback progress.
        this.headerItem = headerItem;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(BR.headerItem);
        super.requestRebind();
    }

    @Override
    public void setBackClickListener(OnClickListener backClickListener) {
        this.backClickListener = backClickListener;
    }

    @Override
    public void setMoreClickListener(OnClickListener moreClickListener) {
        // Bit 128 is matched only by mask 0x2080, which rebinds the tertiaryButton click listener.
        this.trailerClickListener = moreClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(BR.moreClickListener);
        super.requestRebind();
    }

    @Override
    public void setTrailerClickListener(OnClickListener trailerClickListener) {
        // Bit 64 lies in mask 0x3246, so the primary button is rebound together with the current
        // tiers.
        this.shareClickListener = trailerClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(BR.trailerClickListener);
        super.requestRebind();
    }

    @Override
    public void setFavoriteClickListener(OnClickListener favoriteClickListener) {
        // Bit 512 lies in masks 0x3246 and 0x3206, so both the primary and the secondary buttons
        // are rebound.
        this.favoriteClickListener = favoriteClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        notifyPropertyChanged(BR.favoriteClickListener);
        super.requestRebind();
    }

    @Override
    public void setShareClickListener(OnClickListener shareClickListener) {
        // Bit 2048 is matched only by mask 0x2800, which rebinds the contentLayout and
        // subscribeButton listener.
        this.watchClickListener = shareClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 2048;
        }
        notifyPropertyChanged(BR.shareClickListener);
        super.requestRebind();
    }

    @Override
    public void setWatchClickListener(OnClickListener watchClickListener) {
        // Bit 256 is matched only by mask 0x2100, which sets the playButton click listener.
        this.moreClickListener = watchClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        notifyPropertyChanged(BR.watchClickListener);
        super.requestRebind();
    }

    @Override
    public void setShowViewModel(OttShowViewModel showViewModel) {
        // Bit 4096 lies in every mask that reads the view model, so a new model re-registers all
        // three flows and recomputes everything derived from them. The header-only and
        // listener-only masks 0x2020, 0x2080, 0x2100 and 0x2800 leave it out.
        this.showViewModel = showViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4096;
        }
        notifyPropertyChanged(BR.showViewModel);
        super.requestRebind();
    }

    /**
     * Works in two phases. First, blocks test dirtyFlags against the mask of the inputs they read
     * and compute values into locals. Then a second series of mask tests writes those values to
     * views, and the included bindings run last.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are taken and cleared under the lock. A setter that runs after this point
            // sets fresh bits and gets its own rebind, so its change is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Fields are copied to locals once, so the whole pass works from one set of inputs even if
        // a setter runs meanwhile.
        HeaderState headerState = this.headerItem;
        OnClickListener shareClickListener = this.shareClickListener;
        OnClickListener trailerClickListener = this.trailerClickListener;
        OnClickListener moreClickListener = this.moreClickListener;
        OnClickListener favoriteClickListener = this.favoriteClickListener;
        OnClickListener watchClickListener = this.watchClickListener;
        OttShowViewModel showViewModel = this.showViewModel;
        boolean actionAvailable;
        String title;
        boolean subtitleNull;
        String sponsorsLabel;
        int statusVisibility;
        int progress;
        String originalTitle;
        int logoMaxHeight;
        BadgeIcon badge;
        String logo;
        int messagesVisibility;
        List<Sponsor> secondarySponsors;
        int subtitleVisibility;
        int logoVisibility;
        int actionVisibility;
        List<Sponsor> sponsors;
        String secondarySponsorsLabel;
        int sponsorsVisibility;
        int secondarySponsorsVisibility;
        Integer playbackStatusPercentage;
        int titleVisibility;
        int progressVisibility;
        String subtitle;
        boolean playbackInProgress;
        // Mask 0x3024 is invalidate, view model, header bit 32 and episode bit 4. For example,
        // with only bit 4 set, 0x4 & 0x3024 = 4, so the playback flags are read here even though
        // header views are not rewritten.
        if ((dirtyFlags & 0x3024L) != 0L) {
            if (headerState != null) {
                playbackInProgress = headerState.isPlaybackInProgress();
                playbackStatusPercentage = headerState.getPlaybackStatusPercentage();
            } else {
                playbackStatusPercentage = null;
                playbackInProgress = false;
            }
            // 0x2020 is header bit 32 plus invalidate-all; it gates every value that depends on
            // HeaderState alone.
            long headerDirty = dirtyFlags & 0x2020L;
            if (headerDirty != 0L) {
                statusVisibility = VisibilityUtils.visibilityIfGone(playbackInProgress);
                progressVisibility = VisibilityUtils.visibilityIfVisible(playbackInProgress);
                // safeUnbox maps a null percentage to 0, so a header without a percentage sets the
                // progress bar to 0.
                progress = ViewDataBinding.safeUnbox(playbackStatusPercentage);
            } else {
                statusVisibility = 0;
                progressVisibility = 0;
                progress = 0;
            }
            if (headerDirty != 0L) {
                ImageSize logoImageSize;
                List<Message> messages;
                SponsorGroup sponsorGroup;
                if (headerState != null) {
                    originalTitle = headerState.getOriginalTitle();
                    subtitle = headerState.getTitle();
                    logoImageSize = headerState.getLogoImageSize();
                    badge = headerState.getBadge();
                    logo = headerState.getLogo();
                    actionAvailable = headerState.isMandatoryAdsEnabled();
                    messages = headerState.getMessages();
                    sponsorGroup = headerState.getSponsors();
                    title = headerState.getTitle();
                } else {
                    title = null;
                    originalTitle = null;
                    subtitle = null;
                    logoImageSize = null;
                    badge = null;
                    logo = null;
                    messages = null;
                    sponsorGroup = null;
                    actionAvailable = false;
                }
                subtitleNull = subtitle == null;
                logoMaxHeight = BadgeBinder.getDimenRes(logoImageSize);
                subtitleVisibility = VisibilityUtils.visibleIfEmpty(logo);
                logoVisibility = VisibilityUtils.visibleIfNotEmpty(logo);
                actionVisibility = VisibilityUtils.visibilityIfVisible(actionAvailable);
                messagesVisibility = VisibilityUtils.visibleIfNonEmptyList(messages);
                titleVisibility = VisibilityUtils.visibleIfNotEmpty(title);
                if (headerDirty != 0L) {
                    dirtyFlags |= subtitleNull ? 131072L : 65536L;
                }
                // A null SponsorGroup leaves both labels and lists null, so both sponsor
                // inclusions receive null titles and items.
                if (sponsorGroup != null) {
                    sponsorsLabel = sponsorGroup.getLabel();
                    sponsors = sponsorGroup.getPrimProgramSponsor();
                    secondarySponsorsLabel = sponsorGroup.getSecondaryLabel();
                    secondarySponsors = sponsorGroup.getSecondaryProgramSponsor();
                } else {
                    sponsorsLabel = null;
                    secondarySponsors = null;
                    sponsors = null;
                    secondarySponsorsLabel = null;
                }
                sponsorsVisibility = VisibilityUtils.visibleIfNonEmptyList(sponsors);
                secondarySponsorsVisibility = VisibilityUtils.visibleIfNonEmptyList(secondarySponsors);
            } else {
                title = null;
                sponsorsLabel = null;
                originalTitle = null;
                subtitle = null;
                badge = null;
                secondarySponsors = null;
                sponsors = null;
                secondarySponsorsLabel = null;
                actionAvailable = false;
                subtitleNull = false;
                logoMaxHeight = 0;
                messagesVisibility = 0;
                subtitleVisibility = 0;
                logoVisibility = 0;
                actionVisibility = 0;
                titleVisibility = 0;
                sponsorsVisibility = 0;
                secondarySponsorsVisibility = 0;
                logo = null;
            }
        } else {
            title = null;
            playbackStatusPercentage = null;
            logo = null;
            sponsorsLabel = null;
            originalTitle = null;
            subtitle = null;
            badge = null;
            secondarySponsors = null;
            sponsors = null;
            secondarySponsorsLabel = null;
            playbackInProgress = false;
            actionAvailable = false;
            subtitleNull = false;
            statusVisibility = 0;
            progressVisibility = 0;
            progress = 0;
            logoMaxHeight = 0;
            messagesVisibility = 0;
            subtitleVisibility = 0;
            logoVisibility = 0;
            actionVisibility = 0;
            titleVisibility = 0;
            sponsorsVisibility = 0;
            secondarySponsorsVisibility = 0;
        }
        // 0x3246 is invalidate, view model, favorite bit 512, trailer bit 64, episode bit 4 and
        // user-tier bit 2.
        long tierDirty = dirtyFlags & 0x3246L;
        int contentPlaybackVisibility;
        Tier userTier;
        boolean descriptionNull;
        String formattedDuration;
        boolean playLoading;
        Tier showTier;
        String trailerText;
        int posterVisibility;
        String trailerContentId;
        int backgroundVisibility;
        String metadata;
        int metadataVisibility;
        String description;
        String episodeTitle;
        String episodeDate;
        Long duration;
        // 0x3276 is the union of every view-model mask below (0x3246, 0x3266, 0x3010 and their
        // subsets). If none matches, all these locals keep their defaults.
        if ((dirtyFlags & 0x3276L) != 0L) {
            // Only a new view model or invalidate-all re-reads hasSelectedContentPlayback; a null
            // model passes false.
            contentPlaybackVisibility = (dirtyFlags & 0x3000L) != 0L
                    ? VisibilityUtils.visibilityIfVisible(showViewModel != null ? showViewModel.hasSelectedContentPlayback() : false)
                    : 0;
            if (tierDirty != 0L) {
                StateFlow<Tier> userTierState;
                if (showViewModel != null) {
                    userTierState = showViewModel.getUserTier();
                } else {
                    userTierState = null;
                }
                // Registers local id 1 on the current flow, and emissions then reach
                // onChangeStateLiveData. Passing null when there is no model drops the earlier
                // registration.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, userTierState);
                if (userTierState != null) {
                    // getValue reads the current value at once, so the first pass already sees the
                    // tier without waiting for an emission.
                    userTier = userTierState.getValue();
                } else {
                    userTier = null;
                }
            } else {
                userTier = null;
            }
            // 0x3266 leaves out the user-tier bit 2, so a tier emission alone does not touch the
            // selected-episode flow or its registration.
            if ((dirtyFlags & 0x3266L) != 0L) {
                StateFlow<SelectedEpisode> showStateFlow;
                if (showViewModel != null) {
                    showStateFlow = showViewModel.getSelectedEpisode();
                } else {
                    showStateFlow = null;
                }
                // Local id 2 routes selected-episode emissions to onChangeDetailLiveData.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, showStateFlow);
                SelectedEpisode showState;
                if (showStateFlow != null) {
                    showState = showStateFlow.getValue();
                } else {
                    showState = null;
                }
                // Episode subtitle, date, description and duration are read when the header or the
                // episode changes. The writes that use them also take playbackInProgress from the
                // header.
                long showHeaderDirty = dirtyFlags & 0x3024L;
                if (showHeaderDirty != 0L) {
                    if (showState != null) {
                        episodeTitle = showState.getSubtitle();
                        episodeDate = showState.getAirDate();
                        description = showState.getDescription();
                        duration = showState.getDuration();
                    } else {
                        episodeTitle = null;
                        episodeDate = null;
                        description = null;
                        duration = null;
                    }
                    descriptionNull = description == null;
                    if (showHeaderDirty != 0L) {
                        dirtyFlags |= descriptionNull ? 32768L : 16384L;
                    }
                    // The duration is formatted only when the 0x3004 mask matches. The ratingText
                    // write uses the same mask, so the null left by a header-only pass is never
                    // written.
                    formattedDuration = (dirtyFlags & 0x3004L) != 0L ? DurationFormatter.formatDuration(duration) : null;
                } else {
                    formattedDuration = null;
                    episodeTitle = null;
                    episodeDate = null;
                    description = null;
                    duration = null;
                    descriptionNull = false;
                }
                // 0x3004 is invalidate, view model and episode bit 4, for values read from the
                // episode alone.
                long showDirty = dirtyFlags & 0x3004L;
                if (showDirty != 0L) {
                    boolean backgroundVisible;
                    boolean posterVisible;
                    if (showState != null) {
                        metadata = showState.getMetadata();
                        backgroundVisible = showState.isBackgroundVisible();
                        posterVisible = showState.isPosterVisible();
                    } else {
                        metadata = null;
                        backgroundVisible = false;
                        posterVisible = false;
                    }
                    metadataVisibility = VisibilityUtils.visibleIfNotBlank(metadata);
                    // Both flags are negated first, so visibilityIfGone receives true when the
                    // episode reports the image as not visible.
                    backgroundVisibility = VisibilityUtils.visibilityIfGone(!backgroundVisible);
                    posterVisibility = VisibilityUtils.visibilityIfGone(!posterVisible);
                } else {
                    metadata = null;
                    backgroundVisibility = 0;
                    posterVisibility = 0;
                    metadataVisibility = 0;
                }
                // showTier is read under the tier mask for the premium and trailer bindings; a
                // null episode gives a null tier.
                if ((dirtyFlags & 0x3246L) != 0L && showState != null) {
                    showTier = showState.getTier();
                } else {
                    showTier = null;
                }
                if ((dirtyFlags & 0x3006L) != 0L) {
                    TrailerInfo trailer;
                    if (showState != null) {
                        trailer = showState.getTrailer();
                    } else {
                        trailer = null;
                    }
                    // trailerContentId is computed whenever 0x3006 matches, but trailerText only
                    // under 0x3004, the same mask that gates the tertiaryButton text write.
                    trailerContentId = trailer != null ? trailer.getContentId() : null;
                    trailerText = showDirty != 0L && trailer != null ? trailer.getText() : null;
                } else {
                    trailerText = null;
                    trailerContentId = null;
                }
            } else {
                trailerText = null;
                formattedDuration = null;
                episodeTitle = null;
                episodeDate = null;
                description = null;
                duration = null;
                metadata = null;
                showTier = null;
                trailerContentId = null;
                descriptionNull = false;
                backgroundVisibility = 0;
                posterVisibility = 0;
                metadataVisibility = 0;
            }
            if ((dirtyFlags & 0x3010L) != 0L) {
                StateFlow<Boolean> playLoadingState;
                if (showViewModel != null) {
                    playLoadingState = showViewModel.isFavorite();
                } else {
                    playLoadingState = null;
                }
                // Local id 4 routes favourite-state emissions to onChangeBooleanLiveData (dirty bit 16).
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, playLoadingState);
                // safeUnbox turns both a missing flow and a null value into false.
                playLoading = ViewDataBinding.safeUnbox(playLoadingState != null ? playLoadingState.getValue() : null);
            } else {
                playLoading = false;
            }
        } else {
            formattedDuration = null;
            showTier = null;
            trailerText = null;
            description = null;
            metadata = null;
            userTier = null;
            trailerContentId = null;
            episodeTitle = null;
            episodeDate = null;
            duration = null;
            backgroundVisibility = 0;
            posterVisibility = 0;
            contentPlaybackVisibility = 0;
            descriptionNull = false;
            playLoading = false;
            metadataVisibility = 0;
        }
        long headerProgressDirty = dirtyFlags & 0x3024L;
        // visibilityIfGone receives true when the description is null or playback is in progress.
        // For example, a present description with playbackInProgress false passes false.
        int descriptionVisibility = headerProgressDirty != 0L
                ? VisibilityUtils.visibilityIfGone(descriptionNull ? true : playbackInProgress)
                : 0;
        long headerOnlyDirty = dirtyFlags & 0x2020L;
        int playVisibility;
        if (headerOnlyDirty != 0L) {
            // When the subtitle is null, the argument is true whatever actionAvailable is;
            // otherwise it equals actionAvailable.
            playVisibility = VisibilityUtils.visibilityIfGone(!subtitleNull ? actionAvailable : true);
        } else {
            playVisibility = 0;
        }
        if (headerOnlyDirty != 0L) {
            // Header-only writes: badge, title, sponsor inclusions, playback progress and logo all
            // come from HeaderState.
            BadgeViewBindingsKt.applyBadgeIcon(this.badgeView, badge);
            this.actionButton.setVisibility(actionVisibility);
            TextViewBindingAdapter.setText(this.titleText, title);
            this.titleText.setVisibility(titleVisibility);
            ViewBindingsKt2.setTitleWithDescription(this.titleText, title, originalTitle);
            this.playButton.setVisibility(playVisibility);
            this.episodesList.setVisibility(messagesVisibility);
            // castSection receives the primary sponsor list and detailsSection the secondary one.
            // Each is shown or hidden as a whole through its root view.
            this.castSection.getRoot().setVisibility(sponsorsVisibility);
            this.castSection.setTitle(sponsorsLabel);
            this.castSection.setItems(sponsors);
            this.ratingText.setVisibility(statusVisibility);
            this.durationText.setVisibility(progressVisibility);
            this.loadingBar.setProgress(progress);
            this.loadingBar.setVisibility(progressVisibility);
            this.shareButton.setVisibility(titleVisibility);
            this.detailsSection.getRoot().setVisibility(secondarySponsorsVisibility);
            this.detailsSection.setTitle(secondarySponsorsLabel);
            this.detailsSection.setItems(secondarySponsors);
            // The maximum height is the dimension resource that BadgeBinder.getDimenRes picked
            // from the header's logo size.
            ViewBindingAdapters.setMaxHeightResource(this.logoImage, logoMaxHeight);
            this.logoImage.setVisibility(logoVisibility);
            ImageLoader.loadImage(this.logoImage, logo, 0, null, null, null);
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            this.subtitleText.setVisibility(subtitleVisibility);
            // subtitleText and logoImage use opposite helpers on logo, and the logo gets the
            // subtitle as its content description.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.logoImage.setContentDescription(subtitle);
            }
        }
        if ((dirtyFlags & 0x3246L) != 0L) {
            // The primary button depends on both tiers and two listeners, hence the wide 0x3246
            // mask.
            ViewBindingsKt2.setSignInOrPremiumButton(this.primaryButton, userTier, showTier, shareClickListener,
                    favoriteClickListener);
        }
        if ((0x3206L & dirtyFlags) != 0L) {
            // 0x3206 omits bit 64 because this call takes only favoriteClickListener besides the
            // tiers.
            ViewBindingsKt2.setPremiumButton(this.secondaryButton, userTier, showTier, favoriteClickListener);
        }
        if ((0x2080L & dirtyFlags) != 0L) {
            this.tertiaryButton.setOnClickListener(trailerClickListener);
        }
        if ((dirtyFlags & 0x3004L) != 0L) {
            TextViewBindingAdapter.setText(this.tertiaryButton, trailerText);
            this.posterImage.setVisibility(posterVisibility);
            TextViewBindingAdapter.setText(this.ratingText, formattedDuration);
            TextViewBindingAdapter.setText(this.descriptionText, description);
            ViewBindingsKt2.setDescriptionText(this.descriptionText, description);
            this.metadataText.setVisibility(metadataVisibility);
            ViewBindingsKt2.setTitleText(this.metadataText, metadata);
            this.backgroundImage.setVisibility(backgroundVisibility);
        }
        // The tints depend on no input, so they are applied only on invalidate-all, which includes
        // the first pass.
        if ((0x2000L & dirtyFlags) != 0L) {
            MaterialButton button = this.tertiaryButton;
            button.setBackgroundTintList(
                    AppCompatResources.getColorStateList(button.getContext(), DesignColorIds.trailerButtonTint));
            MaterialButton actionButton = this.actionButton;
            Context context = actionButton.getContext();
            int tint = ColorIds.actionButtonTint;
            actionButton.setBackgroundTintList(AppCompatResources.getColorStateList(context, tint));
            MaterialButton watchButton = this.watchButton;
            watchButton.setBackgroundTintList(
                    AppCompatResources.getColorStateList(watchButton.getContext(), tint));
        }
        if ((dirtyFlags & 0x3006L) != 0L) {
            // The trailer button and the contentLayout visibility depend only on tiers and the
            // trailer id, so mask 0x3006 has no listener or header bits.
            ViewBindingsKt2.setTrailerButton(this.tertiaryButton, trailerContentId, userTier, showTier);
            ViewBindingsKt2.setLayoutVisibility(this.contentLayout, showTier, userTier);
        }
        if ((0x2100L & dirtyFlags) != 0L) {
            this.playButton.setOnClickListener(moreClickListener);
        }
        if ((dirtyFlags & 0x3010L) != 0L) {
            ViewBindingsKt2.setFavoriteIcon(this.playButton, playLoading);
        }
        if ((0x2800L & dirtyFlags) != 0L) {
            // One listener serves both views; setClickableIfAccessible receives it for
            // contentLayout.
            ViewUtilsKt.setClickableIfAccessible(this.contentLayout, watchClickListener);
            this.subscribeButton.setOnClickListener(watchClickListener);
        }
        if (headerProgressDirty != 0L) {
            // Date, info title and duration text combine episode values with playbackInProgress
            // from the header, so they use the combined 0x3024 mask.
            ViewBindingsKt2.setSelectedEpisodeDate(this.genreText, episodeDate, playbackInProgress);
            ViewBindingsKt2.setSelectedInfoTitle(this.yearText, episodeTitle, duration, playbackInProgress);
            ViewBindingsKt2.setDurationText(this.durationText, duration, playbackStatusPercentage);
            this.descriptionText.setVisibility(descriptionVisibility);
        }
        if ((dirtyFlags & 0x3000L) != 0L) {
            // The value is computed only under 0x3000, the same mask used here.
            this.subscribeButton.setVisibility(contentPlaybackVisibility);
        }
        // The included bindings execute last, so the titles, items and visibilities set above are
        // bound in this same pass.
        ViewDataBinding.executeBindingsOn(this.detailsSection);
        ViewDataBinding.executeBindingsOn(this.castSection);
    }
}

/*
 * Binds a show header layout to an OttShowMoreHeaderUiState, deriving the texts, the image URLs
 * and the visibility of each text, image and list in one pass. setUiState marks bit 2,
 * invalidateAll marks bit 4, and a change reported by the included headerBlock marks bit 1.
 * executeBindings takes and clears the bits under the lock. When bit 2 or 4 is set it rewrites
 * every state-derived view, it applies fonts only on bit 4, and it always executes headerBlock at
 * the end.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.ViewBindingAdapters;
import app.content.model.ImageSize;
import app.content.model.Message;
import app.content.model.NavigationFilter;
import app.resources3.AppResourceIds;
import app.resources3.CharCodes;
import app.resources3.ResourceIds;
import app.ui.converters.VisibilityUtils;
import image.ImageLoader;
import ott.android.component.shared.show.views.state.OttShowMoreHeaderUiState;
import ui.extensions.BadgeBinder;

public class ShowMoreHeaderBinding2 extends ShowMoreHeaderBinding {
    
    /**
     * Slot 0, the root, includes one layout at index 9, which is where mapBindings hands back the
     * binding later stored as headerBlock.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(14);
    
    /**
     * Unbound views with ids take slots 10 to 13 of the 14-entry array.
     */
    private static final SparseIntArray viewsWithIds;
    
    /**
     * Bits are 1 for the included binding changed, 2 for the ui state set and 4 for a full
     * invalidation. The constructor's invalidateAll replaces the initial -1 with 4.
     */
    private long dirtyFlags = -1L;
    
    private final ConstraintLayout headerRoot;
    
    static {
        includes.setIncludes(0, new String[]{"ott_background_show_with_gradients"}, new int[]{9},
                new int[]{AppResourceIds.ottBackgroundShowWithGradients});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds.showMoreHeaderGuideline, 10);
        viewsWithIds.put(ResourceIds.showMoreHeaderDivider, 11);
        viewsWithIds.put(ResourceIds.showMoreHeaderLabel, 12);
        viewsWithIds.put(ResourceIds.showMoreHeaderSecondaryLabel, 13);
    }
    
    public ShowMoreHeaderBinding2(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 14, includes, viewsWithIds));
    }
    
    private ShowMoreHeaderBinding2(androidx.databinding.DataBindingComponent component, View view, Object[] objects) {
        // The 1 is the single observed local field, id 0, which is headerBlock. The objects are
        // cast by the slots fixed by includes and viewsWithIds.
        super(component, view, 1, (ImageView) objects[1], (TitledImageBinding) objects[9], (View) objects[11],
                (MaterialTextView) objects[6], (MaterialTextView) objects[7], (MaterialTextView) objects[4],
                (RecyclerView) objects[3], (MaterialTextView) objects[8], (ImageView) objects[5],
                (MaterialTextView) objects[12], (MaterialTextView) objects[13], (Guideline) objects[10],
                (RecyclerView) objects[2]);
        headerIcon.setTag(null);
        // Contained, so a rebind that headerBlock requests goes through this binding.
        setContainedBinding(headerBlock);
        badgeText.setTag(null);
        subtitleText.setTag(null);
        titleText.setTag(null);
        headerRoot = (ConstraintLayout) objects[0];
        headerRoot.setTag(null);
        itemsList.setTag(null);
        actionText.setTag(null);
        arrowIcon.setTag(null);
        secondList.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
    
    /**
     * Handles local field 0. Only a CharCodes._all change sets bit 1, and the pass it causes ends
     * by executing headerBlock.
     */
    private boolean onChangeIncludeBinding(TitledImageBinding onChange, int flagNumber) {
        if (flagNumber == CharCodes._all) {
            synchronized (this) {
                dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        OttShowMoreHeaderUiState uiState = this.uiState;
        // The 6 covers bit 2 or bit 4. For example, setUiState alone gives flags 2: 6 & 2 = 2
        // rewrites all state views, while 2 & 4 = 0 skips the fonts.
        long uiStateDirty = 6L & dirtyFlags;
        String title = null;
        String backgroundImageUrl;
        int messagesVisibility;
        int descriptionVisibility;
        int logoVisibility;
        String logoUrl;
        String subtitle;
        String description;
        int titleVisibility;
        int logoImageSize;
        int filtersVisibility;
        String logoDescription;
        int subtitleVisibility;
        if (uiStateDirty != 0L) {
            List<NavigationFilter> filters;
            ImageSize imageSize;
            List<Message> messages;
            // With a null state every text, URL, list and size is null, and each visibility and
            // the logo size are computed from those nulls.
            if (uiState != null) {
                subtitle = uiState.getMeta();
                description = uiState.getHeaderDescription();
                filters = uiState.getNavigationFilters();
                logoDescription = uiState.getChannelAltText();
                imageSize = uiState.getChannelImageSize();
                backgroundImageUrl = uiState.getImage();
                logoUrl = uiState.getChannelLogo();
                messages = uiState.getMessages();
            } else {
                messages = null;
                subtitle = null;
                description = null;
                filters = null;
                logoDescription = null;
                imageSize = null;
                backgroundImageUrl = null;
                logoUrl = null;
            }
            titleVisibility = VisibilityUtils.visibleIfNotBlank(title);
            subtitleVisibility = VisibilityUtils.visibleIfNotBlank(subtitle);
            descriptionVisibility = VisibilityUtils.visibleIfNotEmpty(description);
            filtersVisibility = VisibilityUtils.visibleIfNonEmptyList(filters);
            logoImageSize = BadgeBinder.getDimenRes(imageSize);
            logoVisibility = VisibilityUtils.visibleIfNotBlank(logoUrl);
            messagesVisibility = VisibilityUtils.visibleIfNonEmptyList(messages);
        } else {
            logoDescription = null;
            description = null;
            backgroundImageUrl = null;
            subtitle = null;
            logoUrl = null;
            messagesVisibility = 0;
            descriptionVisibility = 0;
            logoVisibility = 0;
            titleVisibility = 0;
            logoImageSize = 0;
            filtersVisibility = 0;
            subtitleVisibility = 0;
            title = null;
        }
        if (uiStateDirty != 0L) {
            ImageLoader.loadImage(headerIcon, backgroundImageUrl, 0, null, null, null);
            headerBlock.setTitle(backgroundImageUrl);
            badgeText.setVisibility(subtitleVisibility);
            TextViewBindingAdapter.setText(subtitleText, subtitle);
            subtitleText.setVisibility(subtitleVisibility);
            TextViewBindingAdapter.setText(titleText, title);
            titleText.setVisibility(titleVisibility);
            itemsList.setVisibility(messagesVisibility);
            TextViewBindingAdapter.setText(actionText, description);
            actionText.setVisibility(descriptionVisibility);
            ViewBindingAdapters.setHeightResource(arrowIcon, logoImageSize);
            arrowIcon.setVisibility(logoVisibility);
            ImageLoader.loadImage(arrowIcon, logoUrl, 0, null, null, null);
            secondList.setVisibility(filtersVisibility);
            // The content description is set only when the build SDK is at least 4.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                arrowIcon.setContentDescription(logoDescription);
            }
        }
        // Fonts are applied once per full invalidation, not on each state change.
        if ((dirtyFlags & 4L) != 0L) {
            app.ui5.TextViewFontKt.applyFont(titleText, "ott_light");
            app.ui5.TextViewFontKt.applyFont(actionText, "ott_light");
        }
        // headerBlock is executed on every pass, including one caused only by bit 1.
        ViewDataBinding.executeBindingsOn(headerBlock);
    }
    
    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled;
        // Only the uiState variable id is accepted, and any other id returns false.
        if (CharCodes.uiState == variableId) {
            setUiState((OttShowMoreHeaderUiState) value);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
    
    @Override
    public boolean hasPendingBindings() {
        // Work is pending if any own bit is set or headerBlock has pending bindings.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (headerBlock.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public void setUiState(OttShowMoreHeaderUiState UiState) {
        this.uiState = UiState;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(CharCodes.uiState);
        super.requestRebind();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns bit 4 alone, which already falls in the 6 mask, so earlier bits add
            // nothing to the pass.
            dirtyFlags = 4L;
        }
        headerBlock.invalidateAll();
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int flagNumber, Object object, int fieldId) {
        // Only local field 0, headerBlock, is observed.
        if (flagNumber != 0) {
            return false;
        }
        return onChangeIncludeBinding((TitledImageBinding) object, fieldId);
    }
}

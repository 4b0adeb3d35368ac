/*
 * Binds one ShowMoreItem onto a detail card inherited from HorizontalRailBinding. The container
 * shows only when an item is set, the date and duration are formatted into text views, title,
 * subtitle and description are filled, and three images are toggled from the item's locked,
 * featured and message flags. setViewModel and invalidateAll each set a dirty bit and request a
 * rebind. executeBindings then reads and clears the bits under the object lock and rewrites every
 * view whenever either bit is set. No fields are observed, so views change only after setViewModel
 * or invalidateAll.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.HorizontalGridView;

import app.BR;
import app.R;
import app.content.items.ShowMoreItem;
import formatting.StringFormatter;
import app.show.bindings.ViewBindingsKt;
import app.show.bindings.ViewBindingsKt2;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.converters.VisibilityUtils;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import device.DurationFormatter;

public class DetailBinding extends HorizontalRailBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // Views without binding expressions are looked up by id and stored at slots 10 to 12 of
        // the bindings array, while mapBindings fills slots 0 to 9 from the views' binding tags.
        VIEWS_WITH_IDS.put(R.id.badges_layout, 10);
        VIEWS_WITH_IDS.put(R.id.inner_end_guideline, 11);
        VIEWS_WITH_IDS.put(R.id.shows_root, 12);
    }

    private final ConstraintLayout rootLayout;

    private final ImageView heroImage;
    // Dirty bits: 0x1 item, 0x2 invalidate all
    private long mDirtyFlags = -1L;

    public DetailBinding(DataBindingComponent bindingComponent, View root) {
        // The count 13 is one past the highest slot used, 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, INCLUDES, VIEWS_WITH_IDS));
    }
    private DetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (HorizontalGridView) bindings[10], (ConstraintLayout) bindings[1], (MaterialTextView) bindings[3]
            , (MaterialTextView) bindings[4], (MaterialTextView) bindings[5], (MaterialTextView) bindings[9]
            , (MaterialTextView) bindings[2], (Guideline) bindings[11]
            , (ImageView) bindings[6], (ImageView) bindings[7], (MaterialButton) bindings[12]);
        // The tags used to locate views during mapping are cleared once the references are held.
        this.container.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.dateView.setTag(null);
        this.timeView.setTag(null);
        this.descriptionView.setTag(null);
        // The root layout (slot 0) and the hero image (slot 8) are kept here rather than passed to
        // the base constructor.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.heroImage = (ImageView) bindings[8];
        this.heroImage.setTag(null);
        this.posterImage.setTag(null);
        this.logoImage.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 flags with the invalidate-all bit and schedules the first
        // binding pass.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the clear happen under the lock, so a setViewModel arriving mid-pass
        // sets a fresh bit and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShowMoreItem viewModel = this.viewModel;
        // 0x3 covers both bits, so a new item and a full invalidation take the same path.
        long dirtyViewModel = dirtyFlags & 0x3L;
        String formattedDate = null;
        int contentVisibility = 0;
        String subtitle;
        String title;
        String description;
        int descriptionVisibility;
        int featuredVisibility;
        int messagesVisibility;
        int lockedVisibility;
        int titleVisibility;
        int captionVisibility;
        int durationVisibility;
        int dateVisibility;
        String formattedDuration;
        boolean locked;

        if (dirtyViewModel != 0) {
            boolean featured;
            String date;
            long duration;
            String caption;
            boolean hasMessages;
            // With no item, every string is null, duration is 0 and every flag is false, so each
            // helper below gets its empty-case input.
            if (viewModel != null) {
                locked = viewModel.getLocked();
                featured = viewModel.getFeatured();
                date = viewModel.getDate();
                subtitle = viewModel.getSubtitle3();
                duration = viewModel.getDuration();
                title = viewModel.getTitle();
                caption = viewModel.getCaption();
                description = viewModel.getCaption();
                hasMessages = viewModel.hasMessages();
            } else {
                date = null;
                subtitle = null;
                title = null;
                caption = null;
                description = null;
                duration = 0L;
                locked = false;
                featured = false;
                hasMessages = false;
            }
            // Passing the item itself makes the whole container's visibility depend on whether an
            // item is bound.
            contentVisibility = VisibilityUtils.visibleIfNotNull(viewModel);
            lockedVisibility = VisibilityUtils.visibilityIfVisible(locked);
            featuredVisibility = VisibilityUtils.visibilityIfVisible(featured);
            dateVisibility = VisibilityUtils.visibleIfNotNull(date);
            formattedDate = StringFormatter.formatDate(date);
            formattedDuration = DurationFormatter.formatDuration(duration);
            titleVisibility = VisibilityUtils.visibleIfNotNull(title);
            captionVisibility = VisibilityUtils.visibleIfNotNull(caption);
            descriptionVisibility = VisibilityUtils.visibleIfNotNull(description);
            messagesVisibility = VisibilityUtils.visibilityIfVisible(hasMessages);
            // The argument is true only for a zero duration: 0 gives true, and 5400 gives false.
            durationVisibility = VisibilityUtils.invisibleIfHidden(duration == 0L);
        } else {
            // These defaults are never written to views, because the apply block below is guarded
            // by the same mask.
            formattedDuration = null;
            subtitle = null;
            title = null;
            description = null;
            dateVisibility = 0;
            durationVisibility = 0;
            captionVisibility = 0;
            locked = false;
            descriptionVisibility = 0;
            titleVisibility = 0;
            lockedVisibility = 0;
            featuredVisibility = 0;
            messagesVisibility = 0;
        }

        // Every view is rewritten in one pass, and there are no per-field dirty bits, so any
        // change reapplies all of them.
        if (dirtyViewModel != 0) {
            container.setVisibility(contentVisibility);
            TextViewBindingAdapter.setText(dateView, formattedDate);
            dateView.setVisibility(dateVisibility);
            TextViewBindingAdapter.setText(timeView, formattedDuration);
            timeView.setVisibility(durationVisibility);
            TextViewBindingAdapter.setText(descriptionView, description);
            descriptionView.setVisibility(descriptionVisibility);
            // descriptionView gets both setText and setDescriptionText with the same value.
            // setDescriptionText runs second, so whatever it applies comes last.
            ViewBindingsKt2.setDescriptionText(descriptionView, description);
            // Visibility follows caption, while setTitleWithMessage receives subtitle together
            // with the locked flag.
            subtitleView.setVisibility(captionVisibility);
            ViewBindingsKt2.setTitleWithMessage(subtitleView, subtitle, locked);
            TextViewBindingAdapter.setText(titleView, title);
            titleView.setVisibility(titleVisibility);
            // The hero, poster and logo images show according to locked, featured and hasMessages
            // respectively.
            heroImage.setVisibility(lockedVisibility);
            posterImage.setVisibility(featuredVisibility);
            logoImage.setVisibility(messagesVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit counts as pending, including the initial -1 before the first
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so any earlier bits are replaced by the single
            // invalidate-all bit, which the 0x3 mask still catches.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.item is accepted. Other ids return false so the caller knows the variable does
        // not belong to this layout, and a value that is not a ShowMoreItem fails the cast.
        if (BR.item == variableId) {
            setViewModel((ShowMoreItem) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ShowMoreItem Vm) {
        // The field is written before the dirty bit so that the pass started by requestRebind
        // reads the new item.
        this.viewModel = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
}

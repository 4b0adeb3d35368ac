/*
 * Binds a ChannelCard to a row showing the next scheduled title and air date, with an action
 * button. setViewModel stores the card and raises a dirty bit. executeBindings reads the title and
 * air date, formats the air date through a string resource and sets visibilities derived from each
 * value. On a full rebind it also sets the button text, icon and click listener. A click reads the
 * card's CTA at that moment and invokes its program-schedule action if every link in that chain is
 * present.
 */
package app.databinding2;

import androidx.appcompat.content.res.AppCompatResources;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ViewBindingAdapters;
import app.feed.ChannelCard;
import app.feed.ChannelCardCta;
import app.resources3.CharCodes;
import app.resources3.StringIds;
import app.ui.converters.VisibilityUtils;
import callback.ClickHandler;
import viewext.ViewExtensionsKt;
import shared.DrawableIds;

public class TwoLineActionBinding extends ActionPromptBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    @NonNull
    private final ConstraintLayout rootLayout;

    @Nullable
    private final View.OnClickListener clickListener;

    /**
     * Bits: 0x1 card changed, 0x2 full rebind; the value is -1 until the constructor's
     * invalidateAll.
     */
    private long dirtyFlags = -1;

    public TwoLineActionBinding(@NonNull DataBindingComponent bindingComponent, View root) {
        // Four slots: root at 0, air date at 1, subtitle at 2 and button at 3, matching the casts
        // below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    private TwoLineActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (Button) bindings[3]
                , (TextView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.airDateText.setTag(null);
        this.actionButton.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);

        // Source id 1 belongs to the only clickable view, the action button.
        this.clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String title = null;
        String airDate = null;
        String formattedAirDate = null;
        int titleVisibility = 0;
        int airDateVis = 0;
        ChannelCard viewModel = this.viewModel;
        String actionCtaText = null;

        // 0x3 matches a new card or a full rebind, so the texts are recomputed in both cases.
        if ((dirtyFlags & 0x3L) != 0) {

            if (viewModel != null) {
                title = viewModel.getNextScheduleTitle();
                airDate = viewModel.getNextScheduleAirDate();
            }
            // With no card, both title and airDate stay null before their visibilities are
            // derived.
            titleVisibility = VisibilityUtils.visibleIfNotNull(title);

            // Formatting runs whether or not airDate is null.
            formattedAirDate = String.format(this.airDateText.getResources().getString(StringIds.airDateFormat), airDate);
            airDateVis = VisibilityUtils.visibleIfNotNull(airDate);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The visibility derived from airDate is applied to the root layout, so the air date
            // governs the whole row, not just its own text.
            this.rootLayout.setVisibility(airDateVis);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.airDateText, formattedAirDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, title);
            this.subtitleText.setVisibility(titleVisibility);
        }
        // Button text, icon and listener depend on no variable, so they are set only on a full
        // rebind, not on each new card.
        if ((dirtyFlags & 0x2L) != 0) {
            this.actionButton.setOnClickListener(clickListener);
            actionCtaText = this.actionButton.getResources().getString(StringIds.actionText);
            ViewExtensionsKt.setButtonText(this.actionButton, actionCtaText);
            ViewBindingAdapters.setSpannedText(this.actionButton, actionCtaText,
                    AppCompatResources.getDrawable(this.actionButton.getContext(), DrawableIds.icon), null, false, true, false);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x2; both masks, 0x3 and 0x2, include it, so a full rebind refreshes every
            // view.
            dirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (CharCodes.channelCard == variableId) {
            setViewModel((ChannelCard) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ChannelCard viewModel) {

        // Example: a new card makes the flags 0x1; 0x1 & 0x3 is non-zero, so the texts refresh,
        // while 0x1 & 0x2 is zero, so the button is left alone.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(CharCodes.channelCard);
        super.requestRebind();
    }

    /**
     * The null checks at each step mean a click with no card, no CTA or no action does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        final ChannelCard viewModel = this.viewModel;

        if (viewModel != null) {
            final ChannelCardCta cta = viewModel.getCta();
            if (cta != null) {
                final Function0<Unit> action = cta.getProgramScheduleCta();
                if (action != null) {
                    action.invoke();
                }
            }
        }
    }

    /**
     * No fields are observed (local field count 0), so every notice is rejected.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

}

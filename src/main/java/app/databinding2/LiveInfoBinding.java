/*
 * Binds a current-channel lineup item to a row. The channel title and air date go to two text
 * views, the item's live-info state goes to the included header row binding, and the air-date
 * view's visibility is derived from its text. setItem stores the item and sets bit 0x2, while
 * invalidateAll sets 0x4 and also invalidates the header row. executeBindings refreshes all shown
 * values whenever either bit is set, then runs the header row's own pending bindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.BR;
import app.ui.converters.VisibilityUtils;
import app.feed.ChannelCard;
import app.feed.LineupItemUIState;
import app.feed.LiveInfoUIState;
import live.LiveLayoutIds;
import app.ui.binding.MaterialTextRowBinding;

public class LiveInfoBinding extends LiveChannelBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The root (index 0) includes the live-info component layout; its binding takes slot 3 of
        // the 4-slot array.
        sIncludes.setIncludes(0, new String[]{"ott_live_info_component"}, new int[]{3}, new int[]{LiveLayoutIds.ott_live_info_component});
        sViewsWithIds = null;
    }

    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1;

    public LiveInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LiveInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (MaterialTextRowBinding) bindings[3],
                (TextView) bindings[2],
                (TextView) bindings[1]);
        // Registers the included header row as a child so it is rebound along with this binding.
        setContainedBinding(this.headerRow);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLiveInfo((MaterialTextRowBinding) object, fieldId);
        }
        return false;
    }

    /**
     * A whole-object change in slot 0 sets bit 0x1, which lies outside the 0x6 mask. This
     * binding's own views are left alone, and only the executeBindingsOn call at the end of
     * executeBindings runs the header's work.
     */
    private boolean onChangeLiveInfo(MaterialTextRowBinding LiveInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x1;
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
        ChannelCard channel = null;
        java.lang.String textView2AndroidChannelAirDateFormatted = null;
        int titleViewVISIBLEGONE = 0;
        java.lang.String channelTitle = null;
        LiveInfoUIState liveInfoUIState = null;
        // A null item cascades: every derived value stays null and the update below clears both
        // texts.
        LineupItemUIState.CurrentChannelCardUIState value = this.item;

        if ((dirtyFlags & 0x6) != 0) {

                if (value != null) {
                    // read item.liveInfoUIState
                    liveInfoUIState = value.getLiveInfoUIState();
                    // read item.currentChannel
                    channel = value.getCurrentChannel();
                }



                // A null current channel leaves the title and air date null, while the item's
                // live-info state is still applied.
                if (channel != null) {
                    // read item.currentChannel.airDateFormatted
                    textView2AndroidChannelAirDateFormatted = channel.getAirDateFormatted();
                    // read item.currentChannel.title
                    channelTitle = channel.getTitle();
                }


            // visibility of the air date follows its text
            titleViewVISIBLEGONE = VisibilityUtils.visibleIfNotEmpty(textView2AndroidChannelAirDateFormatted);
        }
        // Worked example: setItem yields dirtyFlags 0x2, and 0x2 & 0x6 is non-zero, so header
        // state, title, air date and visibility are reapplied together.
        if ((dirtyFlags & 0x6) != 0) {

            this.headerRow.setItem(liveInfoUIState);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, channelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, textView2AndroidChannelAirDateFormatted);
            this.subtitleView.setVisibility(titleViewVISIBLEGONE);
        }
        // Runs after the header has been given the new item state, so the child binds it in the
        // same pass.
        ViewDataBinding.executeBindingsOn(this.headerRow);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header row also counts as pending here.
        if (headerRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x4;
        }
        this.headerRow.invalidateAll();
        requestRebind();
    }

    @Override
    public void setItem(LineupItemUIState.CurrentChannelCardUIState Item) {

        this.item = Item;
        synchronized (this) {
            this.dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        // Only the item variable belongs to this layout; any other id returns false.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((LineupItemUIState.CurrentChannelCardUIState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}

/*
 * Binds a current-channel lineup card made of three included child bindings plus a LineupCardView.
 * Its one variable, the card UI state, goes to the header as its item, and the current channel
 * taken from it goes to the footer and the detail. Each pass then runs the children's pending
 * bindings, so they update in the same pass. invalidateAll and hasPendingBindings also reach into
 * all three children, so parent and children are invalidated and checked as one unit. A
 * whole-object change reported by a child sets bit 0x1, 0x2 or 0x4 in this binding's flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.feed.ChannelCard;
import app.feed.LineupItemUIState;
import app.resources3.AppResourceIds;
import app.resources3.CharCodes;
import app.resources3.ResourceIds;
import ott.android.component.shared.views.lineup.lineupcard.LineupCardView;

public class LiveChannelBinding extends LineupCardBinding {

    @Override
    protected boolean onFieldChange(
        final int localFieldId,
        final Object object,
        final int fieldId) {
        // localFieldId picks which child sent the change; IDs 0 to 2 are paired with the child
        // types below, and any other ID returns false.
        switch (localFieldId) {
            case 0:
                return onWatchNowChange((ActionPromptBinding) object, fieldId);
            case 1:
                return onChannelHeaderChange((LiveChannelBinding2) object, fieldId);
            case 2:
                return onNextScheduleChange((ThreeButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onWatchNowChange(ActionPromptBinding watchNow, int fieldId) {
        // Only a whole-object change (_all) marks the bit; other field IDs return false.
        if (fieldId == CharCodes._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChannelHeaderChange(LiveChannelBinding2 channelHeader, int fieldId) {
        if (fieldId == CharCodes._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onNextScheduleChange(ThreeButtonBinding nextSchedule, int fieldId) {
        if (fieldId == CharCodes._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Five slots in all: the root, three included layouts and one view found by ID.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray viewsWithIds;
    static {
        // The three layouts included directly under the slot 0 root go to slots 1, 2 and 3, in the
        // order given.
        includes.setIncludes(0
            , new String[] {"ott_live_current_channel_header","ott_live_watch_now_cta","ott_live_next_schedule_card"}
            , new int[] {1,2,3}
            , new int[] {AppResourceIds.ott_live_current_channel_header, AppResourceIds.ott_live_watch_now_cta, AppResourceIds.ott_live_next_schedule_card});
        viewsWithIds = new SparseIntArray();
        // The content view is found by ID and lands in slot 4.
        viewsWithIds.put(ResourceIds.content, 4);
    }

    /**
     * Bits: 0x1, 0x2 and 0x4 for the children, 0x8 lineupData, 0x10 full invalidation; -1 starts
     * with all set.
     */
    private long dirtyFlags = -1;

    private final ConstraintLayout root;

    public LiveChannelBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal;
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0L;
        }
        LineupItemUIState.CurrentChannelCardUIState lineupDataLocal = this.lineupData;
        // 0x18 is lineupData or full; child bits are left out, so a child change never re-pushes
        // the state.
        long lineupDataDirty = dirtyFlagsLocal & 0x18L;

        ChannelCard lineupDataCurrentChannel;
        // A null state gives a null current channel to the footer and the detail.
        if (lineupDataDirty != 0L && lineupDataLocal != null) {
            lineupDataCurrentChannel = lineupDataLocal.getCurrentChannel();
        } else {
            lineupDataCurrentChannel = null;
        }
        if (lineupDataDirty != 0L) {
            this.header.setItem(lineupDataLocal);
            this.footer.setViewModel(lineupDataCurrentChannel);
            this.detail.setViewModel(lineupDataCurrentChannel);
        }
        // Runs on every pass regardless of flags, so each child flushes its own dirty state,
        // including what the setters above just marked.
        ViewDataBinding.executeBindingsOn(this.header);
        ViewDataBinding.executeBindingsOn(this.detail);
        ViewDataBinding.executeBindingsOn(this.footer);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (CharCodes.lineupData == variableId) {
            setLineupData((LineupItemUIState.CurrentChannelCardUIState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work makes this binding pending too.
        if (header.hasPendingBindings()) {
            return true;
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        if (detail.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void setLineupData(LineupItemUIState.CurrentChannelCardUIState LineupData) {
        this.lineupData = LineupData;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(CharCodes.lineupData);
        super.requestRebind();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x10, then invalidates each child so that they also do a full pass.
            dirtyFlags = 0x10L;
        }
        header.invalidateAll();
        footer.invalidateAll();
        detail.invalidateAll();
        requestRebind();
    }

    private LiveChannelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 3 matches the three child cases in onFieldChange; null passes nothing
        // for that parent field.
        super(bindingComponent, root, 3
            , (LiveChannelBinding2) bindings[1]
            , (LineupCardView) bindings[4]
            , (ActionPromptBinding) bindings[3]
            , null
            , (ThreeButtonBinding) bindings[2]
        );
        // setContainedBinding links each child to this binding as its container.
        setContainedBinding(this.header);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setContainedBinding(this.footer);
        setContainedBinding(this.detail);
        setRootTag(root);
        // Runs after the children are linked, since invalidateAll also invalidates every child.
        invalidateAll();
    }

}

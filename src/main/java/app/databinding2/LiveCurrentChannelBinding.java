/*
 * Binds a current-channel lineup card by passing one CurrentChannelCardUIState into three included
 * child bindings. The header gets the whole state, and the footer and detail get its current
 * ChannelCard. setLineupData sets a dirty bit and requests a rebind. executeBindings then reads
 * and clears the bits under the object's lock, feeds the children and runs their pending bindings.
 * Child change callbacks arrive through onFieldChange by local field id and only set dirty bits,
 * while invalidateAll resets the bits and cascades to every child.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.feed.ChannelCard;
import app.feed.LineupItemUIState;
import app.resources3.CharCodes;
import app.resources3.ResourceIds;
import app.resources3.AppResourceIds;

import ott.android.component.shared.views.lineup.lineupcard.LineupCardView;

public class LiveCurrentChannelBinding extends LineupCardBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    static {
        // There are six slots: slot 0 is the root, slots 1 to 3 are the three includes listed
        // here, and slots 4 and 5 are the card view and guideline found by id. The constructor
        // casts by these indexes.
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        includedLayouts.setIncludes(0, 
            new String[] {"ott_live_current_channel_header", "ott_live_watch_now_cta", "ott_live_next_schedule_card"},
            new int[] {1, 2, 3},
            new int[] { AppResourceIds.ottLiveCurrentChannelHeader,
                        AppResourceIds.ottLiveWatchNowCta,
                        AppResourceIds.ottLiveNextScheduleCard});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds.lineupCard, 4);
        viewsWithIds.put(ResourceIds.lineupGuideline, 5);
    }
    /**
     * Every bit starts set, so pending work is reported even before the constructor's
     * invalidateAll replaces the value with the initial bit 0x10.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout root;
    
    public LiveCurrentChannelBinding(DataBindingComponent bindable, View root) {
        this(bindable, root, ViewDataBinding.mapBindings(bindable, root, 6, includedLayouts, viewsWithIds));
    }
    private LiveCurrentChannelBinding(DataBindingComponent bindable, View root, Object[] bindings) {
        // The local field count of 3 matches onFieldChange cases 0 to 2. Slot 1 becomes the
        // header, slot 3 the ActionPromptBinding footer and slot 2 the ThreeButtonBinding detail,
        // so the argument order differs from the slot order.
        super(bindable, root, 3
            , (LiveChannelBinding2) bindings[1]
            , (LineupCardView) bindings[4]
            , (ActionPromptBinding) bindings[3]
            , (Guideline) bindings[5]
            , (ThreeButtonBinding) bindings[2]
            );
        
        setContainedBinding(this.header);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setContainedBinding(this.footer);
        setContainedBinding(this.detail);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public boolean hasPendingBindings() {
        // The dirty bits are read under the same lock the setters use. Any non-zero bit counts as
        // pending work, and so does any child that still has pending bindings.
        synchronized(this) {
            if (this.mDirtyFlags != 0)
            {
                return true;
            }
        }
        if (header.hasPendingBindings())
        {
            return true;
        }
        if (detail.hasPendingBindings())
        {
            return true;
        }
        if (footer.hasPendingBindings())
        {
            return true;
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableID, Object value)
    {
        boolean variableSet = true;
        // Only the id in CharCodes.CHAR_36 is accepted; any other id returns false, meaning
        // nothing was set. A value of another type fails the cast with ClassCastException.
        if (CharCodes.CHAR_36 == variableID) {
            setLineupData((LineupItemUIState.CurrentChannelCardUIState) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: earlier bits are dropped and replaced by 0x10,
                // which executeBindings treats like a fresh lineupData, so the children are fed
                // again.
                this.mDirtyFlags = 16;
        }
        this.header.invalidateAll();
        this.detail.invalidateAll();
        this.footer.invalidateAll();
        requestRebind();
    }
    
    private boolean onChangeChannelHeader(LiveChannelBinding2 ChannelHeader, int fieldId) {
        boolean dataBindingUpdated = false;
        // Only field id CharCodes.CHAR_0 marks the card dirty; other field ids return false and
        // leave the bits unchanged.
        if (fieldId == CharCodes.CHAR_0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return dataBindingUpdated;
    }
    
    private boolean onChangeFooter(ActionPromptBinding Footer, int fieldId) {
        boolean dataBindingUpdated = false;
        if (fieldId == CharCodes.CHAR_0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return dataBindingUpdated;
    }
    
    private boolean onChangeDetail(ThreeButtonBinding Detail, int fieldId) {
        boolean dataBindingUpdated = false;
        if (fieldId == CharCodes.CHAR_0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return dataBindingUpdated;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // Local field 0 is the footer, 1 the header and 2 the detail; unknown ids return
            // false.
            switch (localFieldId) {
                case 0 :
                    return onChangeFooter((ActionPromptBinding) object, fieldId);
                case 1 :
                    return onChangeChannelHeader((LiveChannelBinding2) object, fieldId);
                case 2 :
                    return onChangeDetail((ThreeButtonBinding) object, fieldId);
            }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the clear happen in one locked step, so a setter that runs during
        // binding sets bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ChannelCard lineupDataCurrentChannel = null;
        LineupItemUIState.CurrentChannelCardUIState lineupData = this.lineupData;
        // The mask 0x18 covers bit 0x8 from setLineupData and bit 0x10 from invalidateAll. For
        // example, a footer change alone (0x1) skips this block and only reruns the children. If
        // lineupData is null, the current channel stays null and all three children receive null.
        if ((dirtyFlags & 0x18) != 0) {
        
            if(lineupData != null) {
                        // read lineupData.getCurrentChannel()
                        lineupDataCurrentChannel = lineupData.getCurrentChannel();
            }
        }
        if ((dirtyFlags & 0x18) != 0) {
        
            this.header.setItem(lineupData);
            this.footer.setViewModel(lineupDataCurrentChannel);
            this.detail.setViewModel(lineupDataCurrentChannel);
        }
        // The children are executed on every pass, even when none of this binding's own bits
        // matched.
        executeBindingsOn(this.header);
        executeBindingsOn(this.detail);
        executeBindingsOn(this.footer);
    }
    @Override
    public void setLineupData(LineupItemUIState.CurrentChannelCardUIState lineupData)
    {
        this.lineupData = lineupData;
        synchronized(this) {
                // Bit 0x8 makes the next executeBindings re-read the current channel; observers of
                // this property are notified before the rebind is scheduled.
                this.mDirtyFlags |= 0x8;
        }
        notifyPropertyChanged(CharCodes.CHAR_36);
        super.requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): footer
        flag 1 (0x2L): channelHeader
        flag 2 (0x4L): detail
        flag 3 (0x8L): lineupData
        flag 4 (0x10L): null
    flag mapping end*/
}

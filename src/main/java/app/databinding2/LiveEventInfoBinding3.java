/*
 * Binds a live event info block made of a title view and two included layouts: a header pair
 * binding and a details row binding. Setting the item, the title or the subtitle text sets a dirty
 * bit. executeBindings pushes the changed values into the header, the details and the title view,
 * then runs both included bindings so they apply them in the same pass. invalidateAll and
 * hasPendingBindings also cover both included bindings, so the block is treated as one unit.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import component.AlertLayout;
import app.feed.LiveEventPlayUIState;
import app.feed.LiveInfoUIState;
import app.resources3.AppResourceIds;
import app.resources3.CharCodes;
import app.ui.binding.TextRowBinding;
import app.ui.converters.VisibilityUtils;

public class LiveEventInfoBinding3 extends TitleTextBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    /**
     * Bits: 0x1 and 0x2 come from onFieldChange, 0x4 is the item, 0x8 the subtitle text (text1)
     * and 0x10 the title text (text2). 0x20 is a full invalidation.
     */
    private long dirtyFlags = -1;
    private final ConstraintLayout root;

    static {
        // Slot 0, the root, includes two layouts that mapBindings places in binding slots 2 and 3,
        // matching the header and details casts in the constructor.
        INCLUDES = new ViewDataBinding.IncludedLayouts(4);
        INCLUDES.setIncludes(0,
                new String[] {"ott_live_event_airdate", "ott_live_event_info_component"},
                new int[] {2, 3},
                new int[] {AppResourceIds.ott_live_event_airdate, AlertLayout.ott_live_event_info_component});
        VIEW_IDS = null;
    }

    public LiveEventInfoBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Inputs are read once into locals so a concurrent setter cannot change them partway
        // through the pass.
        LiveEventPlayUIState itemModel = this.itemModel;
        java.lang.String textString1 = this.text1;
        java.lang.String title = this.text2;
        int textGone1 = 0;
        java.lang.String stringOttLiveEventTag = null;
        boolean canPlay = false;
        LiveInfoUIState liveInfo = null;

        // 0x24 means the item changed or a full invalidation. With a null item, canPlay stays
        // false, the caption and liveInfo stay null, and the title view gets
        // visibilityIfVisible(false).
        if ((dirtyFlags & 0x24L) != 0) {
            boolean hasStartTimeInTitle = false;
            if (itemModel != null) {
                stringOttLiveEventTag = itemModel.getPlayLabel();
                // read itemModel.liveInfo
                liveInfo = itemModel.getLiveInfo();
                // read itemModel.canPlay
                canPlay = itemModel.getCanPlay();
                // read itemModel.hasStartTimeInTitle
                hasStartTimeInTitle = itemModel.getHasStartsInTitle();
            }
            // read VisibilityUtils.visibilityIfVisible(itemModel.hasStartTimeInTitle)
            textGone1 = VisibilityUtils.visibilityIfVisible(hasStartTimeInTitle);
        }

        // text2, written by setTitle, becomes the header title. text1, written by setText2,
        // becomes its subtitle.
        if ((dirtyFlags & 0x30) != 0) {
            this.header.setTitle(title);
        }
        if ((dirtyFlags & 0x28) != 0) {
            this.header.setSubtitle(textString1);
        }
        if ((dirtyFlags & 0x24) != 0) {
            this.header.setVisible(canPlay);
            this.header.setCaption(stringOttLiveEventTag);
            this.detailsState.setItem(liveInfo);
            this.titleView.setVisibility(textGone1);
        }
        // Runs the included bindings after the values above are pushed into them, so they are
        // applied in this same pass.
        executeBindingsOn(this.header);
        executeBindingsOn(this.detailsState);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false. A value of the wrong type fails its cast with a
        // ClassCastException.
        if (CharCodes.CHAR_173 == variableId) {
            setItem((LiveEventPlayUIState) variable);
        } else if (CharCodes.CHAR_34 == variableId) {
            setText2((java.lang.String) variable);
        } else if (CharCodes.CHAR_1 == variableId) {
            setTitle((java.lang.String) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setTitle(String title) {
        // The title is stored in text2 and marked with 0x10, the bit that drives header.setTitle.
        this.text2 = title;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(CharCodes.CHAR_1);
        super.requestRebind();
    }

    @Override
    public void setText2(String text1) {
        // The value is stored in text1 and marked with 0x8, the bit that drives
        // header.setSubtitle.
        this.text1 = text1;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(CharCodes.CHAR_34);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Also pending while either included binding is pending, so a caller checking this binding
        // sees the whole block.
        if (header.hasPendingBindings()) {
            return true;
        }
        if (detailsState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setItem(LiveEventPlayUIState itemModel) {
        this.itemModel = itemModel;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(CharCodes.CHAR_173);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20;
        }
        // The included bindings are invalidated too, so the next pass redraws them in full along
        // with this one.
        header.invalidateAll();
        detailsState.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is a TextRowBinding (the details row) and id 1 a TextPairBinding2 (the
        // header). Each sets bit 1 << id, and any other id is not handled.
        switch (localFieldId) {
            case 0 :
                return onChangeInfo((TextRowBinding) object, fieldId);
            case 1 :
                return onChangeAirdate((TextPairBinding2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInfo(TextRowBinding Info, int fieldId) {
        if (fieldId == CharCodes.CHAR_0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAirdate(TextPairBinding2 Airdate, int fieldId) {
        if (fieldId == CharCodes.CHAR_0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private LiveEventInfoBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of local observable ids. Slot 2 is the header, slot 3 the details and
        // slot 1 the title view.
        super(bindingComponent, root, 2
            , (TextPairBinding2) bindings[2]
            , (TextRowBinding) bindings[3]
            , (TextView) bindings[1]
            );
        // Registers each included binding as contained in this one, so a rebind either of them
        // requests goes to this binding, which then runs them through executeBindingsOn.
        this.setContainedBinding(this.header);
        this.setContainedBinding(this.detailsState);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}

/*
 * Binds a lineup layout. Five variables, set through setVariable or the typed setters, feed a
 * single IxmeTroViewBinder.bindIxmeTro call that fills the lineup view, the header text and the
 * action button. The empty-state view model's CTA supplies the action button's click listener.
 * Each setter records its own dirty bit: 1 item listener, 2 lineup item, 4 empty-state view model,
 * 8 hasLineup and 16 footer item, while invalidateAll uses bit 32. No observable fields are
 * registered, so changes reach the views only through the setters.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import tv.tou.android.shared.views.ixmetro.IxmeTroView;

import app.content.base.Lineup;
import app.lineup2.LineupCta;
import app.lineup2.LineupEmptyState;
import ixmetro.IxmeTroViewBinder;
import ott.android.component.shared.views.lineup.LineupNavigator;
import toggle.Toggleable;
import app.resources3.CharCodes;
import app.resources3.ResourceIds;

public class IxmeTroBinding2 extends IxmeTroBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Maps the guidelines and footer text to slots 3 to 5; the constructor casts slots 0 to 2 to
     * the root, the IxmeTroView and the Button.
     */
    private static final SparseIntArray viewsWithIds;

    private final ConstraintLayout rootLayout;

    private long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(ResourceIds.lineup_footer_left_edge_guideline, 3);
        sparseIntArray.put(ResourceIds.lineup_footer_right_edge_guideline, 4);
        sparseIntArray.put(ResourceIds.lineup_footer_text, 5);
    }

    public IxmeTroBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, includedLayouts, viewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Lineup.LineupData lineupData2 = this.itemListener;
        LineupNavigator lineupNavigator = this.lineupItem;
        LineupEmptyState lineupEmptyState = this.primaryViewModel;
        boolean hasLineup = this.hasLineup;
        Toggleable toggleable = this.footerItem;
        // Mask 63 covers bits 1 to 32, so any setter or invalidation leads to a full bindIxmeTro
        // call, and the binder always receives all five values, not only the one that changed.
        long anyChanged = 63 & flags;
        View.OnClickListener onClickListener = null;
        // 36 is 4 plus 32, so the listener is recomputed only for a new view model or a full
        // invalidation. A null view model or a null CTA leaves it null.
        if (anyChanged != 0 && (flags & 36) != 0) {
            LineupCta cta = lineupEmptyState != null ? lineupEmptyState.getCta() : null;
            if (cta != null) {
                onClickListener = cta.getListener();
            }
        }
        if (anyChanged != 0) {
            IxmeTroViewBinder.bindIxmeTro(this.lineupView, lineupData2, lineupNavigator, this.headerText, this.actionButton, lineupEmptyState, hasLineup, toggleable);
        }
        // Runs for the same bits, so a new view model without a CTA clears any earlier listener by
        // passing null.
        if ((flags & 36) != 0) {
            this.actionButton.setOnClickListener(onClickListener);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 falls inside both masks used by executeBindings, so the next pass binds the
            // lineup and resets the click listener.
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable is registered, so every change notification
        // is declined.
        return false;
    }

    @Override // app.databinding2.IxmeTroBinding
    public void setFooterItem(Toggleable toggleable) {
        this.footerItem = toggleable;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(CharCodes.CHAR_107);
        super.requestRebind();
    }

    @Override // app.databinding2.IxmeTroBinding
    public void setHasLineup(boolean hasLineup) {
        this.hasLineup = hasLineup;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(CharCodes.CHAR_155);
        super.requestRebind();
    }

    @Override // app.databinding2.IxmeTroBinding
    public void setItemListener(Lineup.LineupData lineupData2) {
        this.itemListener = lineupData2;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(CharCodes.CHAR_96);
        super.requestRebind();
    }

    @Override // app.databinding2.IxmeTroBinding
    public void setLineupItem(LineupNavigator lineupNavigator) {
        this.lineupItem = lineupNavigator;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(CharCodes.CHAR_97);
        super.requestRebind();
    }

    @Override // app.databinding2.IxmeTroBinding
    public void setLineupViewModel(LineupEmptyState lineupEmptyState) {
        this.primaryViewModel = lineupEmptyState;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(CharCodes.CHAR_108);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        if (CharCodes.CHAR_96 == variableId) {
            setItemListener((Lineup.LineupData) variable);
        } else if (CharCodes.CHAR_97 == variableId) {
            setLineupItem((LineupNavigator) variable);
        } else if (CharCodes.CHAR_108 == variableId) {
            setLineupViewModel((LineupEmptyState) variable);
        } else if (CharCodes.CHAR_155 == variableId) {
            // The Boolean is unboxed directly, so passing null for this id throws
            // NullPointerException.
            setHasLineup(((Boolean) variable).booleanValue());
        } else if (CharCodes.CHAR_107 != variableId) {
            return false;
        } else {
            setFooterItem((Toggleable) variable);
        }
        return true;
    }

    private IxmeTroBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (Guideline) bindings[3], (IxmeTroView) bindings[1], (Button) bindings[2], (TextView) bindings[5], (Guideline) bindings[4]);
        // Every bit stays set until invalidateAll, at the end, replaces the flags with 32 and
        // schedules the first rebind.
        this.dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        // Clears the binding tags that mapBindings matched, which leaves the views' tags free for
        // other use.
        this.lineupView.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}

/*
 * Abstract binding base that holds four IconTextBinding2 child bindings as public final fields.
 * Its protected constructor can only be reached from a subclass, which passes the four children in
 * order. The constructor assigns them to firstSlot through fourthSlot and forwards the rest to
 * ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class QuadSlotBinding extends ViewDataBinding {

    /** The first slot */
    @NonNull
    public final IconTextBinding2 firstSlot;
    /** The second slot */
    @NonNull
    public final IconTextBinding2 secondSlot;
    /** The third slot */
    @NonNull
    public final IconTextBinding2 thirdSlot;
    /** The fourth slot */
    @NonNull
    public final IconTextBinding2 fourthSlot;

    /**
     * Positional: the fourth to seventh arguments become firstSlot, secondSlot, thirdSlot and
     * fourthSlot in that order. The int is passed to ViewDataBinding unchanged.
     */
    protected QuadSlotBinding(Object obj,
                              View view,
                              int i,
                              IconTextBinding2 iconTextBinding,
                              IconTextBinding2 iconTextBinding2,
                              IconTextBinding2 iconTextBinding3,
                              IconTextBinding2 iconTextBinding4) {
        super(obj, view, i);
        this.firstSlot = iconTextBinding;
        this.secondSlot = iconTextBinding2;
        this.thirdSlot = iconTextBinding3;
        this.fourthSlot = iconTextBinding4;
    }
}

package app.databinding2;

import androidx.lifecycle.LifecycleOwner;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;

import app.resources3.AdDrawables;
import app.resources3.AppResourceIds;
import app.resources3.CharCodes;
import app.resources3.ResourceIds;
import app.resources3.StringIds;

import compat.ContextColors;

/**
 * Hosts four included rows plus a title view. Each row has its own dirty bit (1, 2, 4 or 8), and
 * bit 16 stands for the one-time setup of icons and titles.
 */
public class LeftDrawableTextBinding extends ButtonGroupBinding {

    /**
     * Six slots: the root is at 0, the included rows are at 1 to 4, and the title is at 5 from
     * viewsWithIds. This matches the count of 6 passed in the public constructor.
     */
    private static final i_2 includes = new ViewDataBinding.i_2(6);
    private static final SparseIntArray viewsWithIds;

    static {
        // the four rows are included left-drawable text view layouts
        includes.a(0, new String[]{"include_left_drawable_textview", "include_left_drawable_textview", "include_left_drawable_textview", "include_left_drawable_textview"}, new int[]{1, 2, 3, 4}, new int[]{AppResourceIds.leftDrawableTextViewLayout, AppResourceIds.leftDrawableTextViewLayout, AppResourceIds.leftDrawableTextViewLayout, AppResourceIds.leftDrawableTextViewLayout});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds.buttonGroupTitle, 5);
    }

    /**
     * Starts with every bit set; the constructor's call to l0 replaces this with 16.
     */
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public LeftDrawableTextBinding(f_2 component, View view) {
        this(component, view, r0(component, view, 6, includes, viewsWithIds));
    }

    /**
     * Only CharCodes.all marks the row dirty. Any other field returns false and leaves the flags
     * unchanged.
     */
    private boolean onChangeLeftDrawable(DrawableTextBinding2 listener, int fieldId) {
        if (fieldId != CharCodes.all) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 1L;
                return true;
            }
        }
    }

    private boolean onChangeRightText(DrawableTextBinding2 listener, int fieldId) {
        if (fieldId != CharCodes.all) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 8L;
                return true;
            }
        }
    }

    private boolean onChangeSubtitle(DrawableTextBinding2 listener, int fieldId) {
        if (fieldId != CharCodes.all) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 2L;
                return true;
            }
        }
    }

    private boolean onChangeIcon(DrawableTextBinding2 listener, int fieldId) {
        if (fieldId != CharCodes.all) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 4L;
                return true;
            }
        }
    }

    /**
     * Flags are read and cleared under the lock, so bits set during the pass survive to the next
     * one.
     */
    @Override
    protected void G() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only l0 sets bit 16, so row changes (bits 1 to 8) never reapply icons or titles.
        if ((dirtyFlags & 16L) != 0L) {
            this.firstButton.setIcon(ContextColors.getDrawable(this.Z().getContext(), AdDrawables.emptyIcon));
            this.firstButton.setTitle(this.Z().getResources().getString(StringIds.firstTitle));
            this.secondButton.setIcon(ContextColors.getDrawable(this.Z().getContext(), AdDrawables.emptyIcon));
            this.secondButton.setTitle(this.Z().getResources().getString(StringIds.secondTitle));
            this.thirdButton.setIcon(ContextColors.getDrawable(this.Z().getContext(), AdDrawables.emptyIcon));
            this.thirdButton.setTitle(this.Z().getResources().getString(StringIds.thirdTitle));
            this.fourthButton.setIcon(ContextColors.getDrawable(this.Z().getContext(), AdDrawables.emptyIcon));
            this.fourthButton.setTitle(this.Z().getResources().getString(StringIds.fourthTitle));
        }
        // Runs for all four rows on every pass, whichever bits were taken.
        L(this.firstButton);
        L(this.thirdButton);
        L(this.fourthButton);
        L(this.secondButton);
    }

    @Override
    public void I0(LifecycleOwner lifecycleOwner) {
        super.I0(lifecycleOwner);
        this.firstButton.I0(lifecycleOwner);
        this.thirdButton.I0(lifecycleOwner);
        this.fourthButton.I0(lifecycleOwner);
        this.secondButton.I0(lifecycleOwner);
    }

    @Override
    public boolean O0(int variableId, Object value) {
        return true;
    }

    @Override
    public boolean d0() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.firstButton.d0()) {
            return true;
        } else if (this.thirdButton.d0()) {
            return true;
        } else if (this.fourthButton.d0()) {
            return true;
        } else {
            return this.secondButton.d0();
        }
    }

    @Override
    public void l0() {
        synchronized (this) {
            // Replaces rather than ORs, so pending row bits are dropped in favour of the full
            // setup.
            this.dirtyFlags = 16L;
        }
        this.firstButton.l0();
        this.thirdButton.l0();
        this.fourthButton.l0();
        this.secondButton.l0();
        z0();
    }

    @Override
    protected boolean t0(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeLeftDrawable((DrawableTextBinding2) object, fieldId);
            case 1:
                return this.onChangeSubtitle((DrawableTextBinding2) object, fieldId);
            case 2:
                return this.onChangeIcon((DrawableTextBinding2) object, fieldId);
            case 3:
                return this.onChangeRightText((DrawableTextBinding2) object, fieldId);
            default:
                return false;
        }
    }

    private LeftDrawableTextBinding(f_2 component, View view, Object[] objects) {
        // Indices follow the slots declared in the static block: 0 is the root, 1 to 4 are rows, 5
        // is the title.
        super(component, view, 4, (DrawableTextBinding2) objects[1], (DrawableTextBinding2) objects[4], (TextView) objects[5], (DrawableTextBinding2) objects[2], (DrawableTextBinding2) objects[3]);
        this.E0(firstButton);
        this.E0(secondButton);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        this.E0(thirdButton);
        this.E0(fourthButton);
        K0(view);
        // Called last, so every field is assigned before the flags are set.
        this.l0();
    }
}

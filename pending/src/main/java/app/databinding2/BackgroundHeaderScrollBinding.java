package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.databinding.f_2;

import ott.android.component.backgroundheader.BackgroundHeaderView;

/**
 * Links the header to its scroll view. Bit 1 is the only dirty bit, and only l0 sets it.
 */
public class BackgroundHeaderScrollBinding extends BackgroundHeaderBinding {

    private static final i_2 includes = null;
    private static final SparseIntArray viewsWithIds = null;
    private long dirtyFlags = -1L;

    public BackgroundHeaderScrollBinding(f_2 component, View view) {
        this(component, view, r0(component, view, 2, includes, viewsWithIds));
    }

    @Override
    protected void G() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Runs only after l0, so the header is linked once per call to l0.
        if ((dirtyFlags & 1L) != 0L) {
            this.header.setScrollableTo(this.scrollView);
        }
    }

    @Override
    public boolean O0(int variableId, @Nullable Object value) {
        return true;
    }

    @Override
    public boolean d0() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }

            return false;
        }
    }

    @Override
    public void l0() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        z0();
    }

    @Override
    protected boolean t0(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private BackgroundHeaderScrollBinding(f_2 component, View view, Object[] objects) {
        // Index 0 is the scroll view at the root and index 1 is the header; no ids are mapped.
        super(component, view, 0, (ScrollView) objects[0], (BackgroundHeaderView) objects[1]);

        this.scrollView.setTag(null);
        this.header.setTag(null);
        this.K0(view);
        this.l0();
    }
}

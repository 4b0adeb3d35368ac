/*
 * Concrete binding for the badges layout that maps a root LinearLayout and six BadgeView children.
 * setModel or invalidateAll sets a bit in a dirty mask and requests a rebind. executeBindings
 * later takes and clears the mask under a lock; if either bit was set, it reads three icons from
 * the model and applies each icon to two badges. No observable fields are tracked, so only these
 * explicit calls trigger work.
 */
package easteregg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui4.BadgeViewBindingsKt;
import badge.BadgeIcon;
import ott.android.component.shared.views.widgets.BadgeView;
import ott.android.feature.easteregg.BR;
import ott.android.feature.easteregg.systemdesign.badges.EasterEggSystemDesignBadgesViewModel;

public class BadgesBinding extends AbstractBadgesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final BadgeView badgeView1;
    @NonNull
    private final BadgeView badgeView2;
    @NonNull
    private final BadgeView badgeView3;
    @NonNull
    private final BadgeView badgeView4;
    @NonNull
    private final BadgeView badgeView5;
    @NonNull
    private final BadgeView badgeView6;
    @NonNull
    private final LinearLayout mRootLayout;
    /**
     * Bit 1 marks a new model and bit 2 a full invalidate, and executeBindings reads only these
     * two bits.
     */
    private long mDirtyFlags = -1L;

    public BadgesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 matches the objArr indexes 0 to 6 read by the private constructor. There are
        // no includes or id-only views, so both tables are null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        BadgeIcon badgeIcon;
        BadgeIcon badgeIcon2;
        BadgeIcon badgeIcon3;
        // Copying and zeroing the mask under the lock means a setModel that arrives during a pass
        // keeps its bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        EasterEggSystemDesignBadgesViewModel easterEggSystemDesignBadgesViewModel = this.model;
        // Example: after setModel the mask is 1 and 1 & 3 = 1, so the badges are reapplied, while
        // a mask of 0 skips all work.
        long j11 = dirtyFlags & 3;
        // With a null model the apply step still runs and passes null icons to every badge.
        if (j11 == 0 || easterEggSystemDesignBadgesViewModel == null) {
            badgeIcon = null;
            badgeIcon2 = null;
            badgeIcon3 = null;
        } else {
            badgeIcon = easterEggSystemDesignBadgesViewModel.getDefaultBadge();
            badgeIcon2 = easterEggSystemDesignBadgesViewModel.getClockBadge();
            badgeIcon3 = easterEggSystemDesignBadgesViewModel.getLiveBadge();
        }
        if (j11 != 0) {
            // Badges 1 and 4 share the default icon, 2 and 5 the clock icon, and 3 and 6 the live
            // icon.
            BadgeViewBindingsKt.applyBadgeIcon(this.badgeView1, badgeIcon);
            BadgeViewBindingsKt.applyBadgeIcon(this.badgeView2, badgeIcon2);
            BadgeViewBindingsKt.applyBadgeIcon(this.badgeView3, badgeIcon3);
            BadgeViewBindingsKt.applyBadgeIcon(this.badgeView4, badgeIcon);
            BadgeViewBindingsKt.applyBadgeIcon(this.badgeView5, badgeIcon2);
            BadgeViewBindingsKt.applyBadgeIcon(this.badgeView6, badgeIcon3);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other variable id returns false so the caller knows it was not handled, and a wrong
        // object type for viewModel fails at the cast.
        if (BR.viewModel == variableId) {
            setModel((EasterEggSystemDesignBadgesViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setModel(@Nullable EasterEggSystemDesignBadgesViewModel easterEggSystemDesignBadgesViewModel) {
        this.model = easterEggSystemDesignBadgesViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    private BadgesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] objArr) {
        super(bindingComponent, root, 0);
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.mRootLayout = linearLayout;
        linearLayout.setTag(null);
        BadgeView badgeView = (BadgeView) objArr[1];
        this.badgeView1 = badgeView;
        badgeView.setTag(null);
        BadgeView badgeView2 = (BadgeView) objArr[2];
        this.badgeView2 = badgeView2;
        badgeView2.setTag(null);
        BadgeView badgeView3 = (BadgeView) objArr[3];
        this.badgeView3 = badgeView3;
        badgeView3.setTag(null);
        BadgeView badgeView4 = (BadgeView) objArr[4];
        this.badgeView4 = badgeView4;
        badgeView4.setTag(null);
        BadgeView badgeView5 = (BadgeView) objArr[5];
        this.badgeView5 = badgeView5;
        badgeView5.setTag(null);
        BadgeView badgeView6 = (BadgeView) objArr[6];
        this.badgeView6 = badgeView6;
        badgeView6.setTag(null);
        setRootTag(root);
        // Sets the mask to 2 and requests the first pass, so the badges are bound even before a
        // model is set.
        invalidateAll();
    }
}

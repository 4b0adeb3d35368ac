/*
 * Concrete binding that shows a title on a button and, when the button is clicked, passes the
 * current subtitle to a UrlCallback. Each setter stores its value, sets its bit in mDirtyFlags
 * (0x1 title, 0x2 subtitle, 0x4 callback, 0x8 invalidate all) and requests a rebind;
 * executeBindings consumes the bits. Only the title and a full invalidation touch the view. The
 * subtitle and callback are read at click time through the ClickHandler listener built in the
 * constructor, so changing them needs no view update.
 */
package app.databinding2;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.sponsor.UrlCallback;
import app.resources3.BindingIds;

public class ActionButtonTextBindingImpl extends ActionButtonTextBinding implements app.sponsor.generated.callback.ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final View.OnClickListener clickListener;

    private long mDirtyFlags = -1L;

    public ActionButtonTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActionButtonTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            );
        this.actionButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Passes this binding as the ClickHandler.Listener with source id 1;
        // _internalCallbackOnClick ignores the id.
        this.clickListener = new app.sponsor.generated.callback.ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x8. The 0x9 and 0x8 masks in executeBindings both include it, so
                // a full invalidation rewrites the text and visibility and reattaches the click
                // listener.
                mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for the title, subtitle and callback ids and false for any other id, which
        // stores nothing.
        boolean variableSet = true;
        if (BindingIds.title == variableId) {
            setTitle((String) variable);
        }
        else if (BindingIds.subtitle == variableId) {
            setSubtitle((String) variable);
        }
        else if (BindingIds.callback == variableId) {
            setCallback((UrlCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallback(@Nullable UrlCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.callback);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.title);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.subtitle);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taken and reset under the lock, so bits set by a concurrent setter survive to the
            // next pass.
            mDirtyFlags = 0;
        }
        java.lang.String title = this.mTitle;
        int titleVisibleIfNotEmpty = 0;

        // 0x9 is the title bit 0x1 plus invalidate-all 0x8. A subtitle or callback change on its
        // own (0x2 or 0x4) does no view work in this pass.
        if ((dirtyFlags & 0x9L) != 0) {

                // read app.ui.converters.VisibilityUtils.visibleIfNotEmpty(title)
                titleVisibleIfNotEmpty = app.ui.converters.VisibilityUtils.visibleIfNotEmpty(title);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, title);
            this.actionButton.setVisibility(titleVisibleIfNotEmpty);
        }
        // The listener is attached only on a full invalidation, because it reads mSubtitle and
        // mCallback at click time rather than capturing them.
        if ((dirtyFlags & 0x8L) != 0) {
            this.actionButton.setOnClickListener(this.clickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // hands the subtitle to the callback, if one is set
        java.lang.String subtitle = this.mSubtitle;
        // With a null callback a click does nothing; when a callback exists, a null subtitle is
        // still passed to openUrl.
        app.sponsor.UrlCallback callback = this.mCallback;
        if (callback != null) {
            callback.openUrl(subtitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): subtitle
        flag 2 (0x4L): callback
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}

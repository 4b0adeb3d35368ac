/*
 * Concrete binding that fills a profile header from one OttMyAccountProfileUiState. The avatar URL
 * goes to ImageLoader with a placeholder drawable, and the email and full name go to their text
 * views. setItem stores the item, sets bit 0x1 and requests a rebind. executeBindings clears the
 * bits and refreshes those three views for bit 0x1 or the 0x2 full-invalidation bit. It sets the
 * caption from a string resource only on a full invalidation, and it never writes to the
 * background view.
 */
package app.databinding2;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import account.ui.OttMyAccountProfileUiState;

import app.resources3.BindingIds;
import app.resources3.ResourceIds;

public class ProfileHeaderBindingImpl extends ProfileHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The background view carries no binding tag, so mapBindings finds it by this id and puts
        // it in slot 5.
        sViewsWithIds.put(ResourceIds.backgroundView, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public ProfileHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 root layout, 1 avatar, 2 email, 3 full name, 4 caption, 5 background view.
        // The caption and full-name slots do not follow the order of the constructor parameters.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ProfileHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatar.setTag(null);
        this.email.setTag(null);
        this.caption.setTag(null);
        // The background view's tag is left alone because it was matched by id, not by a binding
        // tag.
        this.fullName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2;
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
        boolean variableSet = true;
        // Returns false for any id other than BindingIds.item.
        if (BindingIds.item == variableId) {
            setItem((OttMyAccountProfileUiState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable OttMyAccountProfileUiState Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.item);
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
            mDirtyFlags = 0;
        }
        java.lang.String itemFullName = null;
        java.lang.String itemAvatar = null;
        java.lang.String itemEmail = null;
        account.ui.OttMyAccountProfileUiState item = this.mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item all three strings stay null, so the email and name views
                // receive null text and loadImage receives a null URL.
                if (item != null) {
                    // read item.fullName
                    itemFullName = item.getFullName();
                    // read item.email
                    itemEmail = item.getEmail();
                    // read item.avatar
                    itemAvatar = item.getAvatar();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Passes 0, the avatar placeholder drawable, BackdropMode.LOADING and null to
            // loadImage as they stand; the placeholder is resolved from the avatar's own context
            // on each pass.
            image.ImageLoader.loadImage(this.avatar, itemAvatar, 0, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatar.getContext(), resources.Drawables.avatarPlaceholder), app.backdrop.BackdropMode.LOADING, null);
            TextViewBindingAdapter.setText(this.email, itemEmail);
            TextViewBindingAdapter.setText(this.fullName, itemFullName);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Independent of the item, so an item change (0x1) does not rewrite the caption.
            ui.text.labels.LabelViewsKt.setTextWithBoldSuffix(this.caption, this.caption.getResources().getString(app.resources3.StringIds.birthYearLabel));
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}

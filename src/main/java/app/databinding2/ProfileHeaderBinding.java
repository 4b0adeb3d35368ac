/*
 * Abstract data-binding base for a profile header. It exposes a background view, a circular avatar
 * image and three MaterialTextViews for email, caption and full name. It keeps one
 * OttMyAccountProfileUiState in a protected field, which a subclass assigns through the abstract
 * setItem and getItem reads back.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import account.ui.OttMyAccountProfileUiState;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ProfileHeaderBinding extends ViewDataBinding {
    protected OttMyAccountProfileUiState mItem;

    @NonNull
    public final View backgroundView;
    @NonNull
    public final CircleImageView avatar;
    @NonNull
    public final MaterialTextView email;
    @NonNull
    public final MaterialTextView caption;
    @NonNull
    public final MaterialTextView fullName;

    /**
     * Views are stored as given; the subclass decides which mapped slot fills each parameter.
     */
    protected ProfileHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   View backgroundView, CircleImageView avatar, MaterialTextView email,
                                   MaterialTextView caption, MaterialTextView fullName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundView = backgroundView;
        this.avatar = avatar;
        this.email = email;
        this.caption = caption;
        this.fullName = fullName;
    }

    public abstract void setItem(@Nullable OttMyAccountProfileUiState item);
    public OttMyAccountProfileUiState getItem() { return mItem; }
}

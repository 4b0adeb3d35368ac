/*
 * Base binding for a message banner layout; it exposes the image and message views and keeps the
 * bound MessageBannerViewModel for subclasses.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import tv.tou.android.shared.toolbar.viewmodels.MessageBannerViewModel;

public abstract class MessageBannerBinding extends ViewDataBinding {

    public final ImageView imageView;

    public final TextView messageView;

    protected MessageBannerViewModel viewModel;

    protected MessageBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, TextView messageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.messageView = messageView;
    }

    /**
     * Implemented by a concrete subclass; getViewModel returns only what that subclass stored in
     * the field, which is null before any set.
     */
    public abstract void setViewModel(MessageBannerViewModel viewModel);
    public MessageBannerViewModel getViewModel() { return viewModel; }
}

/*
 * Abstract binding for an image and a label inflated from AppResourceIds.ott_show_sponsor_item. It
 * offers only parentless inflate methods, so the caller must attach the returned root view itself.
 */
package app.databinding2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ImageTextItemBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.TextView labelText;

    protected ImageTextItemBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView imageView
        , android.widget.TextView labelText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.labelText = labelText;
    }

    /**
     * Passes null as root and false for attachToRoot, so no parent layout params are applied to
     * the inflated view.
     */
    @NonNull
    public static ImageTextItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ImageTextItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (ImageTextItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, app.resources3.AppResourceIds.ott_show_sponsor_item, null, false, component);
    }

}

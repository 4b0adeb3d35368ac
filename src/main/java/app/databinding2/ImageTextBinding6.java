/*
 * Abstract binding for an optional ImageView and a required label TextView, with a click listener
 * variable. A subclass implements the abstract setter. The getter returns whatever that setter
 * stored, and inflate loads AppResourceIds.layoutImageTextBinding6.
 */
package app.databinding2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ImageTextBinding6 extends androidx.databinding.ViewDataBinding {

    // fields
    protected android.view.View.OnClickListener ClickListener;
    // views
    @Nullable
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.TextView labelText;

    /**
     * imageView may be null, as its annotation allows, so callers must check it before use;
     * labelText is marked non-null.
     */
    protected ImageTextBinding6(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView imageView
        , android.widget.TextView labelText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.labelText = labelText;
    }

    public abstract void setClickListener(@Nullable android.view.View.OnClickListener ClickListener);

    /**
     * Returns the field only a subclass setter assigns; it is null until then.
     */
    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return ClickListener;
    }

    @NonNull
    public static ImageTextBinding6 inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast throws ClassCastException if this layout is bound to another type.
     */
    @NonNull
    @Deprecated
    public static ImageTextBinding6 inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ImageTextBinding6)androidx.databinding.ViewDataBinding.inflateInternal(inflater, app.resources3.AppResourceIds.layoutImageTextBinding6, root, attachToRoot, component);
    }

}

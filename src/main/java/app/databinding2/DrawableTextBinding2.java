/*
 * Declares a binding with an icon ImageView, a label TextView and two nullable variables, a
 * Drawable icon and a String title. It has no inflate helpers, so instances come only from a
 * subclass.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class DrawableTextBinding2 extends ViewDataBinding {

    // views
    @NonNull
	public final ImageView iconImage;

    @NonNull
	public final TextView label;

    // variables
    @Nullable
	protected Drawable icon;

    @Nullable
	protected String title;

    // constructors
    protected DrawableTextBinding2(@NonNull
	final Object bindingComponent, @NonNull
	final View root, final int localFieldCount
        , @NonNull
	final ImageView iconImage
        , @NonNull
	final TextView label
    ) {
        // The two views are assigned as given; the variables stay null until a subclass setter
        // writes them.
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.label = label;
    }

    // abstract methods
    public abstract void setIcon(@Nullable
	Drawable icon);
    public Drawable getIcon() { return icon; }

    public abstract void setTitle(@Nullable
	String title);
    public String getTitle() { return title; }

}

/*
 * Abstract data-binding holder for a layout with an icon and two text views. The static inflate
 * methods inflate AppResourceIds.IMAGE_TEXT_BINDING5 and cast the result to this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.resources3.AppResourceIds;

public abstract class ImageTextBinding5 extends ViewDataBinding {
    public final AppCompatImageView icon;
    public final MaterialTextView primaryText;
    public final MaterialTextView secondaryText;

    /**
     * The views must arrive in the order icon, primary text, secondary text; otherwise the public
     * fields point at the wrong views.
     */
    protected ImageTextBinding5(Object obj, View view, int localFieldCount, AppCompatImageView appCompatImageView, MaterialTextView materialTextView, MaterialTextView materialTextView2) {
        super(obj, view, localFieldCount);
        this.icon = appCompatImageView;
        this.primaryText = materialTextView;
        this.secondaryText = materialTextView2;
    }

    public static ImageTextBinding5 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ImageTextBinding5 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        // The returned binding is cast, so if the layout maps to another binding class this throws
        // ClassCastException.
        return (ImageTextBinding5) ViewDataBinding.inflateInternal(layoutInflater, AppResourceIds.IMAGE_TEXT_BINDING5, viewGroup, attachToParent, obj);
    }
}

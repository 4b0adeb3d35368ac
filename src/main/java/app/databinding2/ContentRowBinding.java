/*
 * Abstract binding base for a content row layout: it stores nine view references, among them a row
 * header, title and subtitle text, an icon and two side images, in public final fields. Static
 * inflate methods build the concrete binding for the content row layout through the data-binding
 * library.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.RowHeaderView;

import com.google.android.material.textview.MaterialTextView;

import app.resources3.AppResourceIds;

public abstract class ContentRowBinding extends ViewDataBinding {

    public final ConstraintLayout badgeLayout;
    public final LinearLayout contentLayout;
    public final ConstraintLayout container;
    public final ImageView iconView;
    public final ImageView leftImage;

    public final RowHeaderView rowHeader;
    public final ImageView rightImage;
    public final TextView titleView;

    public final MaterialTextView subtitleView;

    /**
     * Each field is final and assigned once here; the argument order differs from the field
     * declaration order, so subclass calls must follow this parameter list.
     */
    protected ContentRowBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout container,
                                RowHeaderView rowHeader, TextView titleView,
                                LinearLayout contentLayout, ImageView iconView, MaterialTextView subtitleView,
                                ConstraintLayout badgeLayout, ImageView leftImage, ImageView rightImage) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.rowHeader = rowHeader;
        this.titleView = titleView;
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.badgeLayout = badgeLayout;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
    }

    public static ContentRowBinding inflate(LayoutInflater inflater, ViewGroup root,
                                            boolean attachToRoot) {
        // Uses the application-wide default binding component, which is null unless one has been
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContentRowBinding inflate(LayoutInflater inflater, ViewGroup root,
                                            boolean attachToRoot, Object bindingComponent) {
        // inflateInternal inflates contentRowLayout, attaching it to root only when attachToRoot
        // is true, and returns the generated binding; the cast throws ClassCastException if that
        // binding is not a ContentRowBinding.
        return (ContentRowBinding) ViewDataBinding.inflateInternal(inflater, AppResourceIds.contentRowLayout, root, attachToRoot, bindingComponent);
    }

}

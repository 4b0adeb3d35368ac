/*
 * Abstract binding base that exposes two MaterialTextViews and an ImageView and has a Drawable
 * icon and a String text as variables. Subclasses implement the setters and store the values in
 * the protected fields that the getters return.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class IconTextBinding2 extends ViewDataBinding {
    
    protected Drawable icon;
    protected String text;
    
    public final MaterialTextView titleView;
    public final ImageView imageView;
    public final MaterialTextView subtitleView;
    public abstract void setIcon(Drawable icon);
    public Drawable getIcon() { return icon; }
    public abstract void setText(String text);
    public String getText() { return text; }
    protected IconTextBinding2(Object bindingComponent, View root, int localFieldCount
        , MaterialTextView titleView
        , ImageView imageView
        , MaterialTextView subtitleView
        ) {
        // The views are assigned once and are final. The constructor's argument order, not the
        // field order, decides which argument becomes which view.
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.imageView = imageView;
        this.subtitleView = subtitleView;
    }
}

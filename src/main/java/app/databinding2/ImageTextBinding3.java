/*
 * Base binding for a layout with one image and two text views, holding a click listener that
 * subclasses store and apply through setClickListener.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class ImageTextBinding3 extends ViewDataBinding {
    public final ImageView imageView;
    protected View.OnClickListener mClickListener;
    public final MaterialTextView subtitleView;
    public final MaterialTextView titleView;

    /**
     * The first text view becomes titleView and the second subtitleView.
     */
    protected ImageTextBinding3(Object obj, View view, int i, ImageView imageView, MaterialTextView materialTextView, MaterialTextView materialTextView2) {
        super(obj, view, i);
        this.imageView = imageView;
        this.titleView = materialTextView;
        this.subtitleView = materialTextView2;
    }

    public abstract void setClickListener(View.OnClickListener onClickListener);
    public View.OnClickListener getClickListener() { return mClickListener; }
}

/*
 * Base for a menu row binding with one icon and two text views, plus the ValueMenuItem the row
 * shows; the three views are fixed at construction and a subclass refreshes their content from the
 * item.
 */
package app.video.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import playback.model.ValueMenuItem;

public abstract class ThreeViewRowBaseBinding extends ViewDataBinding {
    public final ImageView icon;
    protected ValueMenuItem viewModel;
    public final TextView title;
    public final TextView subtitle;

    protected ThreeViewRowBaseBinding(Object object, View view, int localFieldCount, ImageView imageView, TextView textView, TextView textView1) {
        super(object, view, localFieldCount);
        this.icon = imageView;
        this.title = textView;
        this.subtitle = textView1;
    }
}

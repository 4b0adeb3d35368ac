/*
 * Abstract binding that holds a button, an icon image and title and subtitle text views for one
 * inflated layout, plus a click listener and a selected index. Concrete subclasses store these
 * variables and apply them when they bind. Callers reach the views through the public fields and
 * pass variables only through the abstract setters.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class ButtonImageTextBinding extends ViewDataBinding {
    public final MaterialButton button;
    public final AppCompatImageView iconImage;
    public final MaterialTextView subtitleText;
    public final MaterialTextView titleText;
    protected View.OnClickListener clickListener;
    protected Integer selectedIndex;

    protected ButtonImageTextBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            MaterialButton button,
            AppCompatImageView iconImage,
            MaterialTextView titleText,
            MaterialTextView subtitleText) {
        // The superclass records the root view and how many observable local fields the subclass
        // tracks.
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);
    public View.OnClickListener getClickListener() { return clickListener; }

    public abstract void setSelectedIndex(Integer index);
}

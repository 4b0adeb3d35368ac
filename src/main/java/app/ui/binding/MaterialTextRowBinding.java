/*
 * Declares the views of a text row, which are two icons, a title and a rating text, plus the
 * LiveInfoUIState item they display. A subclass supplies the views through the protected
 * constructor and implements setItem.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.feed.LiveInfoUIState;

public abstract class MaterialTextRowBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatImageView icon;
    public final com.google.android.material.textview.MaterialTextView titleText;
    public final com.google.android.material.textview.MaterialTextView ratingText;
    public final androidx.appcompat.widget.AppCompatImageView videoDescriptionIcon;
    protected LiveInfoUIState item;
    protected MaterialTextRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.appcompat.widget.AppCompatImageView icon, com.google.android.material.textview.MaterialTextView titleText,
        com.google.android.material.textview.MaterialTextView ratingText,
        androidx.appcompat.widget.AppCompatImageView videoDescriptionIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.titleText = titleText;
        this.ratingText = ratingText;
        this.videoDescriptionIcon = videoDescriptionIcon;
    }

    /**
     * getItem only reads the protected field, so it returns null until a subclass assigns an item.
     */
    public abstract void setItem(LiveInfoUIState item);
    public LiveInfoUIState getItem() { return item; }
}

/*
 * Declares a text row's two icons, title and rating TextViews, and the LiveInfoUIState item they
 * show. A subclass passes the views to the protected constructor and implements setItem.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.feed.LiveInfoUIState;

public abstract class TextRowBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatImageView icon;
    public final android.widget.TextView titleText;
    public final android.widget.TextView ratingText;
    public final androidx.appcompat.widget.AppCompatImageView videoDescriptionIcon;
    protected LiveInfoUIState item;
    protected TextRowBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView icon,
        android.widget.TextView titleText, android.widget.TextView ratingText,
        androidx.appcompat.widget.AppCompatImageView videoDescriptionIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.titleText = titleText;
        this.ratingText = ratingText;
        this.videoDescriptionIcon = videoDescriptionIcon;
    }

    /**
     * getItem returns the protected field as it stands, which is null until an item is assigned.
     */
    public abstract void setItem(LiveInfoUIState item);
    public LiveInfoUIState getItem() { return item; }
}

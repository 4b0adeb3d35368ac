/*
 * Base for a toggle row binding holding an icon, a Material switch and the SwitchMenuItem the row
 * shows; the views are fixed at construction and a subclass refreshes them from the item.
 */
package app.video.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import playback.model.SwitchMenuItem;

public abstract class ToggleRowBaseBinding extends ViewDataBinding {
    public final ImageView icon;
    protected SwitchMenuItem viewModel;
    public final SwitchMaterial toggle;

    protected ToggleRowBaseBinding(Object object, View view, int localFieldCount, ImageView imageView, SwitchMaterial switchMaterial) {
        super(object, view, localFieldCount);
        this.icon = imageView;
        this.toggle = switchMaterial;
    }
}

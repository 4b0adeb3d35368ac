/*
 * Abstract data-binding base for a layout with one material toggle button, holding the button plus
 * the selected flag and live-feed artwork as bound variables whose setters a subclass implements.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.feed.LiveFeedUIState;
import app.resources3.AppResourceIds;

public abstract class ToggleButtonBinding extends ViewDataBinding {

    public final MaterialButton button;

    protected LiveFeedUIState artwork;

    protected Boolean selected;

    protected ToggleButtonBinding(Object bindingComponent, View root, int fieldCount, MaterialButton buttonParam) {
        super(bindingComponent, root, fieldCount);
        this.button = buttonParam;
    }

    public abstract void setSelected(Boolean selected);
    public Boolean getSelected() { return selected; }
    public abstract void setArtwork(LiveFeedUIState artwork);
    public LiveFeedUIState getArtwork() { return artwork; }

    /**
     * Inflates through the default binding component; the other overload lets callers pass their
     * own component.
     */
    public static ToggleButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ToggleButtonBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        // inflateInternal inflates the toggle button layout and returns its binding, and the cast
        // assumes that binding is a ToggleButtonBinding subclass.
        return (ToggleButtonBinding) ViewDataBinding.inflateInternal(inflater, AppResourceIds.TOGGLE_BUTTON_LAYOUT, root, attachToRoot, component);
    }
}

/*
 * Declares the views of a lineup card layout and an AccessibilitySettingsModel bound as its view
 * model, and inflates that layout through the data binding library. A subclass passes in the views
 * through the constructor and implements setViewModel; getViewModel just returns mViewModel. Both
 * inflate methods end in ViewDataBinding.inflateInternal with AppResourceIds.LINEUP_CARD_3.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources3.AppResourceIds;
import settings.model.AccessibilitySettingsModel;
import tv.tou.android.shared.views.widgets.UnderlineTextView;

public abstract class LineupCardBinding3 extends ViewDataBinding {

    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final UnderlineTextView titleText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final UnderlineTextView subtitleText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final View rootView;
    @Bindable
    protected AccessibilitySettingsModel mViewModel;

    /**
     * All seven views arrive already located in the inflated tree. The base constructor only
     * receives the binding component, the root and the count of observed local fields.
     */
    protected LineupCardBinding3(Object _bindingComponent, View _root, int _localFieldCount, ImageView logoImage, UnderlineTextView titleText, ImageView iconImage, UnderlineTextView subtitleText, TextView timeText, TextView durationText, View rootView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.durationText = durationText;
        this.rootView = rootView;
    
    }

    public abstract void setViewModel(@Nullable AccessibilitySettingsModel ViewModel);
    public AccessibilitySettingsModel getViewModel() { return mViewModel; }

    @NonNull
    public static LineupCardBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless one was set app-wide.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LineupCardBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LineupCardBinding3>inflateInternal(inflater, AppResourceIds.LINEUP_CARD_3, root, attachToRoot, component);
    }

}

/*
 * Base data binding for the badges screen layout. It holds the badges view model, which a concrete
 * subclass writes in its setModel. Static helpers inflate EasterEggLayouts.badgesLayout and cast
 * the result to this type.
 */
package easteregg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ott.android.feature.easteregg.EasterEggLayouts;
import ott.android.feature.easteregg.systemdesign.badges.EasterEggSystemDesignBadgesViewModel;

public abstract class AbstractBadgesBinding extends ViewDataBinding {
    /**
     * Written by the subclass's setModel and returned as is by getModel, so it is null until a
     * model is set.
     */
    protected EasterEggSystemDesignBadgesViewModel model;

    protected AbstractBadgesBinding(Object obj, View view, int i11) {
        super(obj, view, i11);
    }

    @Deprecated
    public static AbstractBadgesBinding inflateInternal(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object obj) {
        // The cast holds only if the generated binding for this layout extends this class.
        return (AbstractBadgesBinding) ViewDataBinding.inflateInternal(inflater, EasterEggLayouts.badgesLayout, root, attachToRoot, obj);
    }

    public abstract void setModel(@Nullable EasterEggSystemDesignBadgesViewModel easterEggSystemDesignBadgesViewModel);
    public EasterEggSystemDesignBadgesViewModel getModel() { return model; }

    @NonNull
    public static AbstractBadgesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}

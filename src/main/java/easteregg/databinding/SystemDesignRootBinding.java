/*
 * Abstract binding for the system_design_root layout. It declares no view fields and no variables.
 * It only forwards construction to ViewDataBinding and provides static inflate methods that return
 * the binding mapped to that layout id.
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

public abstract class SystemDesignRootBinding extends ViewDataBinding {

    /**
     * A subclass passes its own local field count, for example 0 when nothing is observed.
     */
    protected SystemDesignRootBinding(final Object bindingComponent, final View root, final int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount
        );
    }

    @NonNull
    public static SystemDesignRootBinding inflate(@NonNull
                                                          final LayoutInflater inflater, @Nullable
                                                          final ViewGroup root,
                                                  final boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which may be null when none was set.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SystemDesignRootBinding inflateWithComponent(@NonNull
                                                                       final LayoutInflater inflater,
                                                               @Nullable
                                                                       final ViewGroup root,
                                                               final boolean attachToRoot,
                                                               @Nullable
                                                                       final Object component) {
        // inflateInternal inflates the system_design_root layout and returns its mapped binding.
        // attachToRoot only takes effect when root is non-null.
        return ViewDataBinding.inflateInternal(inflater, EasterEggLayouts.system_design_root, root, attachToRoot, component);
    }
}

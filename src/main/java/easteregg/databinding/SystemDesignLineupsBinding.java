/*
 * Abstract binding for the lineups layout. It exposes three LineupView fields and three TextView
 * fields for direct use. Its static inflate methods create the binding mapped to the
 * system_design_lineups layout. A subclass locates the views and passes them to the constructor,
 * which only stores them. No variables are declared, so nothing here sets content on the lineups.
 */
package easteregg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ott.android.component.shared.views.lineup.LineupView;
import ott.android.feature.easteregg.EasterEggLayouts;

public abstract class SystemDesignLineupsBinding extends ViewDataBinding {

    @NonNull
    public final LineupView lineupTop;
    @NonNull
    public final LineupView lineupBottom;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final LineupView lineupFooter;
    /**
     * The parameter order must match the field order used by the subclass; with repeated view
     * types, a swapped argument still compiles.
     */
    protected SystemDesignLineupsBinding(final Object bindingComponent, final View root, final int localFieldCount,
                                         final LineupView lineupTop, final LineupView lineupBottom, final TextView titleText,
                                         final TextView subtitleText, final TextView footerText, final LineupView lineupFooter
    ) {
        super(bindingComponent, root, localFieldCount
        );
        this.lineupTop = lineupTop;
        this.lineupBottom = lineupBottom;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.lineupFooter = lineupFooter;
    }

    @NonNull
    public static SystemDesignLineupsBinding inflate(@NonNull
                                                             final LayoutInflater inflater, @Nullable
                                                             final ViewGroup root,
                                                     final boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which may be null when none was set.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SystemDesignLineupsBinding inflateWithComponent(@NonNull
                                                                          final LayoutInflater inflater,
                                                                  @Nullable
                                                                          final ViewGroup root,
                                                                  final boolean attachToRoot,
                                                                  @Nullable
                                                                          final Object component) {
        // inflateInternal inflates this layout id and returns its mapped binding. Following
        // LayoutInflater rules, attachToRoot only takes effect when root is non-null.
        return ViewDataBinding.inflateInternal(inflater, EasterEggLayouts.system_design_lineups, root, attachToRoot, component);
    }
}

/*
 * Abstract binding for the lineup cards layout. It exposes four LineupCardView fields and four
 * TextView fields for direct use. Its static inflate methods create the binding that is mapped to
 * the system_design_lineup_cards layout. A subclass finds the views in the inflated tree and
 * passes them to the constructor, which only stores them. No variables are declared here, so any
 * data for the cards must be set on the views directly.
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

import ott.android.component.shared.views.lineup.lineupcard.LineupCardView;
import ott.android.feature.easteregg.EasterEggLayouts;

public abstract class SystemDesignLineupCardsBinding extends ViewDataBinding {

    @NonNull
    public final LineupCardView lineupCard1;
    @NonNull
    public final LineupCardView lineupCard2;
    @NonNull
    public final LineupCardView lineupCard3;
    @NonNull
    public final LineupCardView lineupCard4;
    @NonNull
    public final TextView text1;
    @NonNull
    public final TextView text2;
    @NonNull
    public final TextView text3;
    @NonNull
    public final TextView text4;
    /**
     * The subclass decides which mapped view goes to each parameter. Parameter order matters
     * because the views are all the same type and a swap would still compile. localFieldCount is
     * passed on unchanged to ViewDataBinding.
     */
    protected SystemDesignLineupCardsBinding(final Object bindingComponent, final View root, final int localFieldCount,
                                             final LineupCardView lineupCard1, final LineupCardView lineupCard2,
                                             final LineupCardView lineupCard3, final LineupCardView lineupCard4,
                                             final TextView text1, final TextView text2, final TextView text3, final TextView text4
    ) {
        super(bindingComponent, root, localFieldCount
        );
        this.lineupCard1 = lineupCard1;
        this.lineupCard2 = lineupCard2;
        this.lineupCard3 = lineupCard3;
        this.lineupCard4 = lineupCard4;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
    }

    @NonNull
    public static SystemDesignLineupCardsBinding inflate(@NonNull
                                                                 final LayoutInflater inflater, @Nullable
                                                                 final ViewGroup root,
                                                         final boolean attachToRoot) {
        // Delegates to inflateWithComponent with the app-wide default component from
        // DataBindingUtil, which may be null when none was set.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SystemDesignLineupCardsBinding inflateWithComponent(@NonNull
                                                                              final LayoutInflater inflater,
                                                                      @Nullable
                                                                              final ViewGroup root,
                                                                      final boolean attachToRoot,
                                                                      @Nullable
                                                                              final Object component) {
        // inflateInternal inflates the layout id and returns the binding created for it, typed by
        // the generic return. Following LayoutInflater rules, attachToRoot only takes effect when
        // root is non-null.
        return ViewDataBinding.inflateInternal(inflater, EasterEggLayouts.system_design_lineup_cards, root, attachToRoot, component);
    }
}

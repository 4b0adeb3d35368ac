/*
 * Abstract base binding that keeps the LineupView its subclass found. It declares the item data
 * and LineupNavigator variables for subclasses to assign and bind, and adds no binding logic of
 * its own.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.content.base.Lineup;
import ott.android.component.shared.views.lineup.LineupNavigator;
import ott.android.component.shared.views.lineup.LineupView;

public abstract class LineupBinding4 extends ViewDataBinding {

    public final LineupView lineupView;
    protected Lineup.LineupData itemViewModel;
    protected LineupNavigator lineupViewModel;

    protected LineupBinding4(Object component, View root, int localFieldCount, LineupView lineupView) {
        super(component, root, localFieldCount);
        this.lineupView = lineupView;
    }
}

/*
 * Base binding exposing a LineupView, with protected presenter and lineupState slots for
 * subclasses; it declares no setters or inflate methods of its own.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.content.base.Lineup;
import ott.android.component.shared.views.lineup.LineupNavigator;
import ott.android.component.shared.views.lineup.LineupView;

public abstract class LineupBinding extends ViewDataBinding {
    protected Lineup.LineupData presenter;
    protected LineupNavigator lineupState;
    public final LineupView lineupView;

    protected LineupBinding(Object obj, View view, int i, LineupView lineupView) {
        super(obj, view, i);
        this.lineupView = lineupView;
    }
}

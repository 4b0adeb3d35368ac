/*
 * Declares the typed binding for the Layouts.lineup layout: one LineupView plus two bindable
 * values, a Lineup.LineupData state and a LineupNavigator. Subclasses implement the two setters
 * and store into the protected fields, which the getters return. The static inflate methods create
 * an instance by inflating the layout through ViewDataBinding.inflateInternal.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.content.base.Lineup;

import ott.android.component.shared.views.lineup.LineupNavigator;
import ott.android.component.shared.views.lineup.LineupView;

import resources.Layouts;

public abstract class LineupBinding2 extends ViewDataBinding {

  /**
   * Backing fields written by the subclass setters; they stay null until a setter runs, and the
   * getters return them as stored.
   */
  protected Lineup.LineupData state;
  protected LineupNavigator lineup;
  @NonNull
  public final LineupView lineupView;

  protected LineupBinding2(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
    , LineupView lineupView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.lineupView = lineupView;
    }

  public abstract void setState(@Nullable Lineup.LineupData state);
  public Lineup.LineupData getState() { return state; }
  public abstract void setLineup(@Nullable LineupNavigator lineup);
  public LineupNavigator getLineup() { return lineup; }
  @NonNull
  public static LineupBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the data binding library's default component to the four-argument overload, so
    // callers need not supply one.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated()
  public static LineupBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LineupBinding2>inflateInternal(inflater, Layouts.lineup, root, attachToRoot, component);
  }
}

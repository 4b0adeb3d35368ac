/*
 * Declares the cast target HiltLineupCardView uses to inject a LineupCardView2.
 */
package ott.android.component.shared.views.lineup.lineupcard;

public interface LineupCardInjector {
  void injectLineupCard(LineupCardView2 lineupCardView2);
}

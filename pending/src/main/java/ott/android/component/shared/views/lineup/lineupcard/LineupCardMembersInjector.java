/*
 * Keeps a provider of BackPressState, and offers a static helper that writes a given
 * BackPressState straight into a LineupCardView2's backPressState field.
 */
package ott.android.component.shared.views.lineup.lineupcard;


import javax.inject.Provider;
import backpress.BackPressState;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LineupCardMembersInjector {
  // Final, so it is set once in the constructor and never replaced.
  private final Provider<BackPressState> lineupProvider;

  public LineupCardMembersInjector(Provider<BackPressState> lineupProvider) {
    this.lineupProvider = lineupProvider;
  }

  // Sets LineupCardView2.backPressState. A second call replaces the earlier value.
  public static void injectLineup(LineupCardView2 instance, BackPressState lineup) {
    instance.backPressState = lineup;
  }
}

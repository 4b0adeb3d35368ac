/*
 * Binds an AppReviewPrompter to the ReviewPromptGate type through
 * AppReviewBindingsModule.bindReviewPromptGate, resolving the prompter on every get().
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.review2.ReviewPromptGate;
import appreview.prompt.AppReviewPrompter;

public final class ReviewPromptGateFactory implements Factory<ReviewPromptGate> {
  private final AppReviewBindingsModule module;

  private final Provider<AppReviewPrompter> appReviewPrompterProvider;

  public ReviewPromptGateFactory(AppReviewBindingsModule module,
      Provider<AppReviewPrompter> appReviewPrompterProvider) {
    this.module = module;
    this.appReviewPrompterProvider = appReviewPrompterProvider;
  }

  /**
   * Static form for a prompter that is already built; a null result from the module becomes
   * NullPointerException.
   */
  public static ReviewPromptGate create(AppReviewBindingsModule module,
      AppReviewPrompter appReviewPrompter) {
    return Preconditions.checkNotNullFromProvides(module.bindReviewPromptGate(appReviewPrompter));
  }

  @Override
  public ReviewPromptGate get() {
    return create(module, appReviewPrompterProvider.get());
  }
}

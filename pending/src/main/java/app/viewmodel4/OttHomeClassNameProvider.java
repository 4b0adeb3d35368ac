package app.viewmodel4;

import static inject.internal.ProvidesChecks.checkNotNullFromProvides;

import inject.Provider;

/**
 * Supplies the OttHome class name. Throws if it is ever null.
 */
public final class OttHomeClassNameProvider implements Provider<String> {
  public static String provideClassName() {
    return checkNotNullFromProvides(OttHomeClassName.getClassName());
  }

  @Override
  public String get() {
    return provideClassName();
  }
}

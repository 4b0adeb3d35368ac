package app.viewmodel4;

import static inject.internal.ProvidesChecks.checkNotNullFromProvides;

import inject.Provider;

/**
 * Supplies the CarouselPage class name. Throws if it is ever null.
 */
public final class CarouselPageClassNameProvider implements Provider<String> {
  public static String provideClassName() {
    return checkNotNullFromProvides(CarouselPageClassName.getClassName());
  }

  @Override
  public String get() {
    return provideClassName();
  }
}

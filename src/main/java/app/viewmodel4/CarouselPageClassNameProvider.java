/*
 * Exposes the CarouselPageViewModel class name as a String. Both get and provideClassName return
 * the same literal after a null check.
 */
package app.viewmodel4;

import dagger.internal.Factory;
import javax.inject.Provider;

import static dagger.internal.Preconditions.checkNotNullFromProvides;


public final class CarouselPageClassNameProvider implements Factory<String> {
  public static String provideClassName() {
    return checkNotNullFromProvides(CarouselPageClassName.getClassName());
  }

  @Override
  public String get() {
    return provideClassName();
  }
}

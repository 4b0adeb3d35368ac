/*
 * Exposes the OttHomeViewModel class name as a String. get and provideClassName both return the
 * same null-checked literal.
 */
package app.viewmodel4;

import dagger.internal.Factory;
import javax.inject.Provider;

import static dagger.internal.Preconditions.checkNotNullFromProvides;


public final class OttHomeClassNameProvider implements Factory<String> {
  public static String provideClassName() {
    return checkNotNullFromProvides(OttHomeClassName.getClassName());
  }

  @Override
  public String get() {
    return provideClassName();
  }
}

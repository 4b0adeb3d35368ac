/*
 * Supplies the SplashViewModel class name string to Dagger; checkNotNullFromProvides throws if
 * that name is null.
 */
package app.tv.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;


public final class SplashViewModelClassNameProvider implements Factory<String> {
  @Override
  public String get() {
    return resolveClassName();
  }

  public static String resolveClassName() {
    return Preconditions.checkNotNullFromProvides(SplashViewModelClassName.getClassName());
  }
}

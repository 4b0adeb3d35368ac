/*
 * Supplies the OttMyViewsViewModel class name string to Dagger; checkNotNullFromProvides throws if
 * that name is null.
 */
package myviews.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;


public final class OttMyViewsViewModelClassNameProvider implements Factory<String> {
  @Override
  public String get() {
    return resolveClassName();
  }

  public static String resolveClassName() {
    return Preconditions.checkNotNullFromProvides(OttMyViewsViewModelClassName.getClassName());
  }
}

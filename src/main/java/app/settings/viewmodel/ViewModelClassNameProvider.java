/*
 * Dagger factory that returns the class-name string from ViewModelClassNames, and throws if that
 * string is null.
 */
package app.settings.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModelClassNameProvider implements Factory<String> {
  public static String getClassName() {
    return Preconditions.checkNotNullFromProvides(ViewModelClassNames.getViewModelClassName());
  }

  @Override
  public String get() {
    return getClassName();
  }
}

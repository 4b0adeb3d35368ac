package app.settings.viewmodel;

public final class ViewModelClassNameProvider implements Dc.a_2<String> {
  public static String getClassName() {
    return hc.c_2.c(ViewModelClassNames.getViewModelClassName());
  }

  /**
   * Each call recomputes the name by delegating to getClassName.
   */
  @Override
  public String get() {
    return getClassName();
  }
}

package ui.lineup;

/**
 * The view's component is cast to this type. ViewModelInjectors calls it once per view.
 */
public interface IxmeTroCtaRowViewInjector {
  void injectIxmeTroCtaRowView(IxmeTroCtaRowView ixmeTroCtaRowView);
}

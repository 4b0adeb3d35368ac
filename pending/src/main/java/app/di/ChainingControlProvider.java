package app.di;

import app.veldatec.VeldaTecController;
import app.veldatec.ChainingControl;
import binding.InstanceProvider;
import checks.ProviderChecks;

/**
 * Provider backed by {@link ImplBindingModule}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChainingControlProvider implements InstanceProvider {
  private final ImplBindingModule module;

  private final InstanceProvider<VeldaTecController> veldaTecControllerProvider;

  public ChainingControlProvider(ImplBindingModule module,
      InstanceProvider<VeldaTecController> veldaTecControllerProvider) {
    this.module = module;
    this.veldaTecControllerProvider = veldaTecControllerProvider;
  }

  // Resolves the VeldaTecController and has the module expose it as ChainingControl. Callers
  // depending on ChainingControl reach the controller only through that type.
  @Override
  public ChainingControl get() {
    return bindChainingControl(module, veldaTecControllerProvider.get());
  }

  public static ChainingControl bindChainingControl(ImplBindingModule instance,
      VeldaTecController veldaTecController) {
    return ProviderChecks.checkNotNull(instance.bindChainingControl(veldaTecController));
  }
}

package app.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.veldatec.VeldaTecController;
import app.veldatec.ChainingControl;

/**
 * Provider backed by {@link ImplBindingModule}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChainingControlProvider implements Factory<ChainingControl> {
  private final ImplBindingModule module;

  private final Provider<VeldaTecController> veldaTecControllerProvider;

  public ChainingControlProvider(ImplBindingModule module,
      Provider<VeldaTecController> veldaTecControllerProvider) {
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
    return Preconditions.checkNotNullFromProvides(instance.provideChainingControl(veldaTecController));
  }
}

/*
 * Binds the concrete ChainingRegistryImpl to the ChainingRegistry interface through
 * ImplBindingModule. Dependents ask for the interface and receive whatever object the module
 * returns for the implementation.
 */
package app.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.veldatec.ChainingRegistry;
import app.veldatec.ChainingRegistryImpl;

/**
 * Provider backed by {@link ImplBindingModule}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChainingRegistryProvider implements Factory<ChainingRegistry> {
  private final ImplBindingModule module;

  private final Provider<ChainingRegistryImpl> chainingRegistryImplProvider;

  public ChainingRegistryProvider(ImplBindingModule module,
      Provider<ChainingRegistryImpl> chainingRegistryImplProvider) {
    this.module = module;
    this.chainingRegistryImplProvider = chainingRegistryImplProvider;
  }

  @Override
  public ChainingRegistry get() {
    // The implementation is resolved first and then handed to the module; each get() repeats both
    // steps, and this factory holds no instance.
    return bindChainingRegistry(module, chainingRegistryImplProvider.get());
  }

  public static ChainingRegistry bindChainingRegistry(ImplBindingModule instance,
      ChainingRegistryImpl chainingRegistryImpl) {
    return Preconditions.checkNotNullFromProvides(instance.provideChainingRegistry(chainingRegistryImpl));
  }
}

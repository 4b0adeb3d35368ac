/*
 * Supplies UpdateEasterEgg by passing the trigger through
 * MandatoryUpdateModule.bindMandatoryUpdateStore, and rejects a null result.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.update.EasterEggUpdateTrigger;
import easteregg.UpdateEasterEgg;

/**
 * Binds UpdateEasterEgg to an EasterEggUpdateTrigger via
 * MandatoryUpdateModule.bindMandatoryUpdateStore. The provider field is named after the method,
 * not after the type it supplies.
 */
public final class NetworkClientFactory2 implements
    Factory<UpdateEasterEgg> {
  private final MandatoryUpdateModule module;

  private final Provider<EasterEggUpdateTrigger> bindMandatoryUpdateStoreProvider;

  public NetworkClientFactory2(MandatoryUpdateModule module,
      Provider<EasterEggUpdateTrigger> bindMandatoryUpdateStoreProvider) {
    this.module = module;
    this.bindMandatoryUpdateStoreProvider = bindMandatoryUpdateStoreProvider;
  }

  @Override
  public UpdateEasterEgg get() {
    // The trigger is resolved on every get(), so the module method receives a fresh lookup each
    // time and no result is cached here.
    return bindMandatoryUpdateStore(module, bindMandatoryUpdateStoreProvider.get());
  }

  public static UpdateEasterEgg bindMandatoryUpdateStore(MandatoryUpdateModule instance,
      EasterEggUpdateTrigger easterEggUpdateTrigger) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.bindMandatoryUpdateStore(easterEggUpdateTrigger));
  }
}

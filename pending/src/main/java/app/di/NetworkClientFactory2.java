package app.di;

import app.update.EasterEggUpdateTrigger;
import trigger.UpdateTrigger;
import inject.InstanceProvider;
import checks.ProvisionChecks;

/**
 * Binds UpdateTrigger to an EasterEggUpdateTrigger via
 * MandatoryUpdateModule.bindMandatoryUpdateStore. The provider field is named after the method,
 * not after the type it supplies.
 */
public final class NetworkClientFactory2 implements
    InstanceProvider<UpdateTrigger> {
  private final MandatoryUpdateModule module;

  private final InstanceProvider<EasterEggUpdateTrigger> bindMandatoryUpdateStoreProvider;

  public NetworkClientFactory2(MandatoryUpdateModule module,
      InstanceProvider<EasterEggUpdateTrigger> bindMandatoryUpdateStoreProvider) {
    this.module = module;
    this.bindMandatoryUpdateStoreProvider = bindMandatoryUpdateStoreProvider;
  }

  @Override
  public UpdateTrigger get() {
    return bindMandatoryUpdateStore(module, bindMandatoryUpdateStoreProvider.get());
  }

  public static UpdateTrigger bindMandatoryUpdateStore(MandatoryUpdateModule instance,
      EasterEggUpdateTrigger easterEggUpdateTrigger) {
    return ProvisionChecks.ensureProvided(instance.bindMandatoryUpdateStore(easterEggUpdateTrigger));
  }
}

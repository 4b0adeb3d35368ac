/*
 * Supplies a MessageBus by handing a resolved MessagingService to LoggingModule and null-checking
 * what the module returns.
 */
package app.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.messaging.MessageBus;
import messaging.MessagingService;

/**
 * Provider backed by {@link LoggingModule}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MessageBusProvider implements Factory<MessageBus> {
  private final LoggingModule module;

  private final Provider<MessagingService> messagingServiceProvider;

  public MessageBusProvider(LoggingModule module,
      Provider<MessagingService> messagingServiceProvider) {
    this.module = module;
    this.messagingServiceProvider = messagingServiceProvider;
  }

  @Override
  public MessageBus get() {
    // The MessagingService is looked up on every call and the module is asked again each time, so
    // this factory never returns a stored bus.
    return provideMessageBus(module, messagingServiceProvider.get());
  }

  public static MessageBus provideMessageBus(LoggingModule instance,
      MessagingService messagingService) {
    return Preconditions.checkNotNullFromProvides(instance.provideMessageBus(messagingService));
  }
}

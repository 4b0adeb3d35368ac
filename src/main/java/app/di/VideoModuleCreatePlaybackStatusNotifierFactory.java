/*
 * Supplies KeyedUpdateRegistry from VideoModule.providePlaybackStatusNotifier with no inputs. Each
 * get() calls the module anew and throws NullPointerException if it returns null; nothing is
 * cached here.
 */
package app.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.updates.KeyedUpdateRegistry;

public final class VideoModuleCreatePlaybackStatusNotifierFactory implements Provider<KeyedUpdateRegistry> {
  private final VideoModule module;

  public VideoModuleCreatePlaybackStatusNotifierFactory(VideoModule module) {
    this.module = module;
  }

  @Override
  public KeyedUpdateRegistry get() {
    return createPlaybackStatusNotifier(module);
  }

  public static KeyedUpdateRegistry createPlaybackStatusNotifier(VideoModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePlaybackStatusNotifier());
  }
}

/*
 * Injects an InitializationReceiver's fields on its first broadcast: onReceive calls
 * injectIfNecessary, which casts the component found through the Context to
 * InitializationReceiverInjector and passes this object to it. Fields stay unset until that runs,
 * so an override must call super.onReceive before reading them.
 */
package tv.tou.android.launcher.amazon.live;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class InitializationReceiverBase extends BroadcastReceiver {

    private volatile boolean injected = false;
    private final Object lock = new Object();

    protected void injectIfNecessary(Context context) {
        if (!injected) {
            synchronized (lock) {
                // Checked again under the lock so two broadcasts racing here inject only once.
                if (!injected) {
                    ((InitializationReceiverInjector) BroadcastReceiverComponentManager.generatedComponent(context))
                            .injectInitializationReceiver((InitializationReceiver)
                                    UnsafeCasts.unsafeCast(this));
                    injected = true;
                }
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        injectIfNecessary(context);
    }
}

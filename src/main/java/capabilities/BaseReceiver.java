/*
 * Injection runs through a double-checked flag: onReceive hands its Context to injectIfNecessary,
 * which reads the flag without the lock and again under it, then injects from the receiver
 * component.
 */
package capabilities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import tv.tou.android.launcher.amazon.vod.CapabilityRequestReceiver;
import tv.tou.android.launcher.amazon.vod.CapabilityRequestReceiverInjector;

/**
 * Injects CapabilityRequestReceiver's fields on the first onReceive, since the Context that
 * injection needs arrives only there (the same once-only injection as the launcher receivers).
 */
public abstract class BaseReceiver extends BroadcastReceiver {

    /**
     * Volatile, so a thread that sees true outside the lock also sees the fields that injection
     * wrote.
     */
    private volatile boolean injected = false;
    private final Object lock = new Object();

    protected void injectIfNecessary(Context context) {
        if (!injected) {
            synchronized (lock) {
                if (!injected) {
                    ((CapabilityRequestReceiverInjector) BroadcastReceiverComponentManager.generatedComponent(context))
                            .injectCapabilityRequestReceiver((CapabilityRequestReceiver) UnsafeCasts.unsafeCast(this));
                    // Set only after injection returns; if injection throws, the next receive
                    // tries again.
                    injected = true;
                }
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // After the first broadcast this costs only the unlocked flag read.
        injectIfNecessary(context);
    }
}

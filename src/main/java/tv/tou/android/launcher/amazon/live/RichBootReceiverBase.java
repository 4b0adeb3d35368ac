/*
 * Injects a RichBootReceiver's fields when its first broadcast arrives: onReceive runs
 * injectIfNecessary, which casts the Context's receiver component to RichBootReceiverInjector and
 * passes this object. Overrides must call super.onReceive before touching injected fields.
 */
package tv.tou.android.launcher.amazon.live;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class RichBootReceiverBase extends BroadcastReceiver {

    private volatile boolean injected = false;
    private final Object lock = new Object();

    protected void injectIfNecessary(Context context) {
        if (!injected) {
            synchronized (lock) {
                if (!injected) {
                    ((RichBootReceiverInjector) BroadcastReceiverComponentManager.generatedComponent(context))
                        .injectRichBootReceiver((RichBootReceiver) UnsafeCasts.unsafeCast(this));
                    // Set only after the injection call returns, so if that call throws, the next
                    // broadcast tries again.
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

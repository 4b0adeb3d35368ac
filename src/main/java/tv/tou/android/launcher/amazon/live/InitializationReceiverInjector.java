package tv.tou.android.launcher.amazon.live;

/**
 * Cast target for the object BroadcastReceiverComponentManager.generatedComponent returns in InitializationReceiverBase.
 */
public interface InitializationReceiverInjector {
    void injectInitializationReceiver(InitializationReceiver receiver);
}

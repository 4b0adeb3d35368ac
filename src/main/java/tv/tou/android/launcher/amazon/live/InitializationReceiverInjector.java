package tv.tou.android.launcher.amazon.live;

/**
 * Cast target for the object e_2.a returns in InitializationReceiverBase.
 */
public interface InitializationReceiverInjector {
    void injectInitializationReceiver(InitializationReceiver receiver);
}

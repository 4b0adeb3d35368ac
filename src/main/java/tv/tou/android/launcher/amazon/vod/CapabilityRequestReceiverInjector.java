package tv.tou.android.launcher.amazon.vod;

/**
 * Cast target for the component that capabilities.BaseReceiver injects from.
 */
public interface CapabilityRequestReceiverInjector {
    void injectCapabilityRequestReceiver(CapabilityRequestReceiver receiver);
}

package tv.tou.android.launcher.amazon.live;

/**
 * Cast target for the object BroadcastReceiverComponentManager.generatedComponent returns in RichBootReceiverBase.
 */
public interface RichBootReceiverInjector {
    void injectRichBootReceiver(RichBootReceiver bootReceiver);
}

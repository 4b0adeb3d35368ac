package tv.tou.android.launcher.amazon.live;

/**
 * Cast target for the object e_2.a returns in RichBootReceiverBase.
 */
public interface RichBootReceiverInjector {
    void injectRichBootReceiver(RichBootReceiver bootReceiver);
}
